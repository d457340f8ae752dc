package com.midero.phucxuyen.createpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\b\u0018\0 \u001f2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001\u001fB\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\b\u0010\r\u001a\u00020\u000bH\u0016J\u0012\u0010\u000e\u001a\u00020\u000b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u000bH\u0016J\b\u0010\u0012\u001a\u00020\u0002H\u0016J\b\u0010\u0013\u001a\u00020\u000bH\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016J\u001a\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u00072\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\u0010\u0010\u0019\u001a\u00020\u000b2\u0006\u0010\u001a\u001a\u00020\u0007H\u0016J\u0018\u0010\u001b\u001a\u00020\u000b2\u0006\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u001c\u001a\u00020\u0007H\u0016J\u0012\u0010\u001d\u001a\u00020\u000b2\b\u0010\u001e\u001a\u0004\u0018\u00010\u0018H\u0016R\u0014\u0010\u0006\u001a\u00020\u00078TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\t\u00a8\u0006 "},
        d2 = {"Lcom/midero/phucxuyen/screen/createnewpassword/FragmentCreateNewPassword;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/createnewpassword/CreateNewPasswordPresenter;", "Lcom/midero/phucxuyen/screen/startactivity/StartActivity;", "Lcom/midero/phucxuyen/screen/createnewpassword/CreateNewPasswordView;", "()V", "layoutId", "", "getLayoutId", "()I", "displayChangePasswordSuccessed", "", "hideKeyboard", "hideProgress", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initViews", "onBackPressed", "showError", "errorCode", "serverMsg", "", "showProgress", "messageId", "showSnackbarMessage", "type", "transToFragmentSignInByPhoneNumberV2", "phoneNumber", "Companion", "app_demoRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class CreatePasswordFragment extends BaseMvpFragment<CreatePasswordPresenter, StartActivity> implements CreatePasswordView {
    private HashMap _$_findViewCache;
    public static final Companion Companion = new Companion(null);

    // Lets the click listeners of this package reach the protected activity getter
    public static final StartActivity access$getTypedActivity$p(CreatePasswordFragment fragment) {
        return fragment.getTypedActivity();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_newpassword;
    }

    @Override
    @NotNull
    public CreatePasswordPresenter getBasePresenter() {
        return new CreatePasswordPresenterImpl(this);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void showMessage(int messageId) {
        Context context = this.getContext();
        if (context != null) {
            Context it = context;
            DialogUtils.instance.showProgressDialog(it, messageId);
        }

    }

    @Override
    public void showMessageWithCode(int messageId, int type) {
    }

    /**
     * Opens the progress dialog without a message.
     */
    @Override
    public void showProgress() {
        this.showMessage(-1);
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String serverMessage) {
        if (errorCode == ErrorCodes.INSTANCE.getRequestFailedCode()) {
            Context context = this.getContext();
            if (context != null) {
                Context it = context;
                ToastHelper.INSTANCE.showToast(it, R.string.error_100, false);
            }
        }

    }

    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
        if (bundle != null) {
            this.getPresenter().restoreState(bundle);
        }

    }

    @Override
    public void showLoading() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void initData() {
        ((TextView)this._$_findCachedViewById(R.id.btnSubmitCreateNewPassword)).setOnClickListener(new SubmitClickListener(this));
        ((LinearLayout)this._$_findCachedViewById(R.id.layoutMainCreateNewPassword)).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        ((EditText)this._$_findCachedViewById(R.id.edtPasswordCreateNewPassword)).requestFocus();
    }

    @Override
    public void navigateToSignIn(@Nullable String phoneNumber) {
        SignInFragment signInFragment = SignInFragment.Companion.newInstance(phoneNumber);
        this.getTypedActivity().replaceWithAnimationAtContainerViewId(signInFragment);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.INSTANCE.hideKeyboard(this.getTypedActivity());
    }

    @Override
    public void showChangePasswordSuccess() {
        Context context = this.getContext();
        if (context != null) {
            Context it = context;
            ToastHelper.INSTANCE.showToast(it, R.string.change_pass_success, false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cachedView = (View)this._$_findViewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            View foundView = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, foundView);
            cachedView = foundView;
        }

        return cachedView;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final CreatePasswordFragment newInstance(@NotNull String phoneNumber) {
            CreatePasswordFragment fragment = new CreatePasswordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key phonenumber to create newpassword", phoneNumber);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
