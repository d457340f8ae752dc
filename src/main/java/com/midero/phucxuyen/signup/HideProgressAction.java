package com.midero.phucxuyen.signup;

final class HideProgressAction implements io.reactivex.functions.Action {
    final SignUpPresenterImpl presenter;

    HideProgressAction(SignUpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Closes the progress that register opened; attached to the register request.
        this.presenter.getView().hideProgress();
    }
}
