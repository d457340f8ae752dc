package com.midero.phucxuyen.notifdetail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DebugLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\u0018\0 \u001d2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\f\u001a\u00020\rH\u0016J\u0012\u0010\u000e\u001a\u00020\r2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\b\u0010\u0011\u001a\u00020\rH\u0016J\b\u0010\u0012\u001a\u00020\u0002H\u0016J\b\u0010\u0013\u001a\u00020\rH\u0016J\b\u0010\u0014\u001a\u00020\rH\u0016J\b\u0010\u0015\u001a\u00020\rH\u0016J\u001a\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\u00072\b\u0010\u0018\u001a\u0004\u0018\u00010\u000bH\u0016J\u0010\u0010\u0019\u001a\u00020\r2\u0006\u0010\u001a\u001a\u00020\u0007H\u0016J\u0018\u0010\u001b\u001a\u00020\r2\u0006\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u001c\u001a\u00020\u0007H\u0016R\u0014\u0010\u0006\u001a\u00020\u00078TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e"}, d2 = {"Lcom/midero/phucxuyen/screen/notificationdetail/FragmentNotificationDetail;",
        "Lcom/midero/phucxuyen/base/BaseFragment;",
        "Lcom/midero/phucxuyen/screen/notificationdetail/NotificationDetailPresenter;",
        "Lcom/midero/phucxuyen/screen/mainactivity/MainActivity;",
        "Lcom/midero/phucxuyen/screen/notificationdetail/NotificationDetailView;", "()V", "layoutId", "", "getLayoutId",
        "()I", "notificationDetail", "", "hideProgress", "", "initData", "bundle", "Landroid/os/Bundle;", "initEvents",
        "initPresenter", "initViews", "onBackPressed", "onResume", "showError", "errorCode", "serverMsg",
        "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1,
        1, 15})
public final class FragmentNotificationDetail extends BaseFragment<NotificationDetailPresenter, MainActivity> implements NotificationDetailView {
    public static final Companion Companion = new Companion(null);
    private static final String DETAIL_KEY = "detail";
    private HashMap _$_findViewCache;
    private String notificationDetail;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final FragmentNotificationDetail newInstance(@Nullable String detail) {
            Bundle bundle = new Bundle();
            bundle.putString(FragmentNotificationDetail.DETAIL_KEY, detail);
            FragmentNotificationDetail fragment = new FragmentNotificationDetail();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void showProgress(int messageId) {
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_detail;
    }

    @Override
    @NotNull
    public NotificationDetailPresenter initPresenter() {
        return new NotificationDetailPresenterImpl(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null && bundle.containsKey(DETAIL_KEY)) {
            this.notificationDetail = bundle.getString(DETAIL_KEY);
            String str = this.notificationDetail;
            if (str != null) {
                DebugLog.INSTANCE.debug(str);
            }
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initViews() {
        View toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        if (toolbar != null) {
            TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitleToolbar);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitleToolbar");
            tvTitle.setText(getString(R.string.detail));
            Toolbar toolbar2 = (Toolbar) _$_findCachedViewById(R.id.toolbar);
            if (toolbar2 != null) {
                toolbar2.setNavigationIcon((int) R.drawable.ic_back_white);
                toolbar2 = (Toolbar) _$_findCachedViewById(R.id.toolbar);
                if (toolbar2 != null) {
                    toolbar2.setNavigationOnClickListener(new BackClickListener(this));
                    WebView webView = (WebView) _$_findCachedViewById(R.id.webViewNotificationDetail);
                    Intrinsics.checkExpressionValueIsNotNull(webView, "webViewNotificationDetail");
                    WebSettings settings = webView.getSettings();
                    Intrinsics.checkExpressionValueIsNotNull(settings, "webViewNotificationDetail.settings");
                    settings.setDefaultTextEncodingName("utf-8");
                    ((WebView) _$_findCachedViewById(R.id.webViewNotificationDetail)).loadDataWithBaseURL(null, this.notificationDetail, "text/html; charset=utf-8", "utf-8", null);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setCurrentScreen(-1);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        getTypedActivity().popBackStack();
    }
}
