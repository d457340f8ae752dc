package com.midero.phucxuyen.screen.aboutservice;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\u0018\0 \u001e2\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00030\u00012\u00020\u0004:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\u0012\u0010\u0010\u001a\u00020\u000f2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u000fH\u0016J\b\u0010\u0014\u001a\u00020\u0002H\u0016J\b\u0010\u0015\u001a\u00020\u000fH\u0016J\b\u0010\u0016\u001a\u00020\u000fH\u0016J\u001a\u0010\u0017\u001a\u00020\u000f2\u0006\u0010\u0018\u001a\u00020\t2\b\u0010\u0019\u001a\u0004\u0018\u00010\u0007H\u0016J\u0010\u0010\u001a\u001a\u00020\u000f2\u0006\u0010\u001b\u001a\u00020\tH\u0016J\u0018\u0010\u001c\u001a\u00020\u000f2\u0006\u0010\u001b\u001a\u00020\t2\u0006\u0010\u001d\u001a\u00020\tH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\u00020\t8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f"},
        d2 = {"Lcom/midero/phucxuyen/screen/aboutservice/FragmentAboutService;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/aboutservice/AboutServicePresenter;", "Lcom/midero/phucxuyen/base/BaseActivity;", "Lcom/midero/phucxuyen/screen/aboutservice/AboutServiceView;", "()V", "aboutService", "", "layoutId", "", "getLayoutId", "()I", "serviceName", "serviceUrl", "hideProgress", "", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initViews", "onBackPressed", "showError", "errorCode", "serverMsg", "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_phucxuyenRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class FragmentAboutService extends BaseFragment<AboutServicePresenter, BaseActivity<?>> implements AboutServiceView {
    private static String SERVICE_URL_KEY;
    private static String SERVICE_NAME_KEY;
    private static String ABOUT_SERVICE_KEY;
    private String serviceUrl;
    private String serviceName;
    private String aboutService;
    private HashMap _$_findViewCache;
    public static final FragmentAboutService.Companion Companion = new FragmentAboutService.Companion(null);

    public static final String getABOUT_SERVICE_KEY() {
        return ABOUT_SERVICE_KEY;
    }

    public static final String getSERVICE_NAME_KEY() {
        return SERVICE_NAME_KEY;
    }

    public static final String getSERVICE_URL_KEY() {
        return SERVICE_URL_KEY;
    }

    @Override
    public void onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress");
    }

    @Override
    public void showError(int errorCode, @org.jetbrains.annotations.Nullable String serverMsg) {
    }

    @Override
    public void showProgress(int messageId) {
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                this._$_findViewCache.put(id, view);
            }
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_service;
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initData(@org.jetbrains.annotations.Nullable Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(SERVICE_URL_KEY)) {
                this.serviceUrl = bundle.getString(SERVICE_URL_KEY);
            }

            if (bundle.containsKey(SERVICE_NAME_KEY)) {
                this.serviceName = bundle.getString(SERVICE_NAME_KEY);
            }

            if (bundle.containsKey(ABOUT_SERVICE_KEY)) {
                this.aboutService = bundle.getString(ABOUT_SERVICE_KEY);
            }
        }

    }

    @Override
    public void initViews() {
        CharSequence text = this.serviceUrl;
        if (this.serviceUrl != null) {
            text = this.serviceUrl;
            if (this.serviceUrl == null) {
                Intrinsics.throwNpe();
            }

            if (text.length() != 0) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                imageLoader.loadImage(context, this.serviceUrl, (CircleImageView)this.getCachedView(R.id.imgServiceAboutService));
            }
        }

        text = this.serviceName;
        if (this.serviceName != null) {
            text = this.serviceName;
            if (this.serviceName == null) {
                Intrinsics.throwNpe();
            }

            if (text.length() != 0) {
                TextView nameView = (TextView)this.getCachedView(R.id.tvServiceNameAboutService);
                if (nameView == null) {
                    Intrinsics.throwNpe();
                }

                nameView.setText((CharSequence)this.serviceName);
            }
        }

        text = this.aboutService;
        if (this.aboutService != null) {
            text = this.aboutService;
            if (this.aboutService == null) {
                Intrinsics.throwNpe();
            }

            if (text.length() != 0) {
                Spanned spanned;
                if (Build.VERSION.SDK_INT >= 24) {
                    text = (CharSequence)this.aboutService;
                    spanned = Html.fromHtml((String)text, 63);
                    Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(aboutServi…l.FROM_HTML_MODE_COMPACT)");
                } else {
                    text = (CharSequence)this.aboutService;
                    spanned = Html.fromHtml((String)text);
                    Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(aboutService)");
                }

                TextView aboutView = (TextView)this.getCachedView(R.id.tvAboutService);
                if (aboutView == null) {
                    Intrinsics.throwNpe();
                }

                aboutView.setMovementMethod(new ScrollingMovementMethod());
                TextView aboutTextView = (TextView)this.getCachedView(R.id.tvAboutService);
                if (aboutTextView == null) {
                    Intrinsics.throwNpe();
                }

                aboutTextView.setText(spanned);
            }
        }

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public AboutServicePresenter initPresenter() {
        return (AboutServicePresenter)(new AboutServicePresenterImpl((AboutServiceView)this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    static {
        SERVICE_URL_KEY = "serviceChosen url";
        SERVICE_NAME_KEY = "serviceChosen name";
        ABOUT_SERVICE_KEY = "about serviceChosen";
    }

    public static final class Companion {
        @org.jetbrains.annotations.NotNull
        public final FragmentAboutService newInstance(@org.jetbrains.annotations.NotNull String serviceUrl, @org.jetbrains.annotations.NotNull String serviceName, @org.jetbrains.annotations.NotNull String aboutService) {
            Intrinsics.checkParameterIsNotNull(serviceUrl, "serviceUrl");
            Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
            Intrinsics.checkParameterIsNotNull(aboutService, "aboutService");
            Bundle bundle = new Bundle();
            bundle.putString(FragmentAboutService.getSERVICE_URL_KEY(), serviceUrl);
            bundle.putString(FragmentAboutService.getSERVICE_NAME_KEY(), serviceName);
            bundle.putString(FragmentAboutService.getABOUT_SERVICE_KEY(), aboutService);
            FragmentAboutService aboutServiceFragment = new FragmentAboutService();
            aboutServiceFragment.setArguments(bundle);
            return aboutServiceFragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
