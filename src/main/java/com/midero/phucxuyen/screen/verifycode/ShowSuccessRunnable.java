/*
 * Task posted with a delay by ActivateResponseConsumer. It tells the presenter's view that
 * activation succeeded.
 */
package com.midero.phucxuyen.screen.verifycode;

final class ShowSuccessRunnable implements Runnable {

    final ActivateResponseConsumer holder;

    ShowSuccessRunnable(ActivateResponseConsumer holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.presenter.getView().showActivateSuccess();
    }
}
