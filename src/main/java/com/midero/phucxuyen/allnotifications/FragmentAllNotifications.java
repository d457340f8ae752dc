package com.midero.phucxuyen.allnotifications;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.AllNotificationAdapter;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.apihelper.model.NotificationDetailResponse;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.notifdetail.FragmentNotificationDetail;
import com.midero.phucxuyen.utils.DateUtils;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\0 42\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00014B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0010\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u001a\u001a\u00020\u000eH\u0016J\b\u0010\u001b\u001a\u00020\u0015H\u0016J\b\u0010\u001c\u001a\u00020\u0015H\u0016J\u0018\u0010\u001d\u001a\u00020\u00152\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010\u001a\u001a\u00020\u000eH\u0016J\b\u0010 \u001a\u00020\u0015H\u0016J\u0012\u0010!\u001a\u00020\u00152\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\b\u0010$\u001a\u00020\u0015H\u0016J\b\u0010%\u001a\u00020\u0002H\u0016J\b\u0010&\u001a\u00020\u0015H\u0002J\b\u0010'\u001a\u00020\u0015H\u0016J\b\u0010(\u001a\u00020\u0015H\u0016J\b\u0010)\u001a\u00020\u0015H\u0016J\b\u0010*\u001a\u00020\u0015H\u0016J\b\u0010+\u001a\u00020\u0015H\u0016J\u001a\u0010,\u001a\u00020\u00152\u0006\u0010-\u001a\u00020\u000e2\b\u0010.\u001a\u0004\u0018\u00010/H\u0016J\u0010\u00100\u001a\u00020\u00152\u0006\u00101\u001a\u00020\u000eH\u0016J\u0018\u00102\u001a\u00020\u00152\u0006\u00101\u001a\u00020\u000e2\u0006\u00103\u001a\u00020\u000eH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\u000e8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00065",
        d2 = {"Lcom/midero/phucxuyen/screen/allnotifications/FragmentAllNotifications;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/allnotifications/AllNotificationPresenter;", "Lcom/midero/phucxuyen/screen/mainactivity/MainActivity;", "Lcom/midero/phucxuyen/screen/allnotifications/AllNotificationsView;", "()V", "allNotificationAdapter", "Lcom/midero/phucxuyen/adapter/AllNotificationAdapter;", "arrNotifications", "Ljava/util/ArrayList;", "Lcom/midero/phucxuyen/apihelper/dto/AllNotificationResponse$Notify_history;", "isRunning", "", "layoutId", "", "getLayoutId", "()I", "notificationId", "p", "Landroid/graphics/Paint;", "checkDoNotHaveNotification", "", "displayAllNotification", "responseData", "Lcom/midero/phucxuyen/apihelper/dto/AllNotificationResponse;", "displayDeleteNotificationSuccess", "pos", "displayLoadMore", "displayLoadMoreFinished", "displayNotificationDetail", "data", "Lcom/midero/phucxuyen/apihelper/dto/NotificationDetailResponse;", "hideProgress", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initSwipe", "initViews", "onBackPressed", "onDestroy", "onPause", "onResume", "showError", "errorCode", "serverMsg", "", "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_exampleRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class FragmentAllNotifications extends BaseMvpFragment<NotificationPresenter, MainActivity> implements NotificationsView {
    private static final String notificationIdKey = "notification id";
    public static final FragmentAllNotifications.Companion Companion = new FragmentAllNotifications.Companion(null);
    private int notificationId;
    private AllNotificationAdapter allNotificationAdapter;
    private boolean isRunning;
    private HashMap viewCache9;
    private final Paint p = new Paint();
    private final ArrayList<AllNotificationResponse.Notify_history> arrNotifications = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_notification;
    }

    @Override
    public void setupViews() {
        this.getTypedActivity().setWhiteStatusBar(true);
        this.getTypedActivity().popBackStack();
        this.getTypedActivity().setSelectNavigationView(0);
        this.getTypedActivity().enableOpenDrawerLayout(true);
        this.getTypedActivity().startGettingListDrivers();
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void startRefreshing() {
        throw new NotImplementedError("An operation is not implemented: " + "load more");
    }

    @Override
    public void showMessage(int messageId) {
        DialogUtils.instance.showProgressDialog(getContext(), messageId);
    }

    @Override
    public void showMessageWithCode(int errorCode, int messageId) {
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String message) {
        if(message != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(getContext(), (CoordinatorLayout)this.getCachedView(R.id.coordinatorLayoutAllNotifications), message, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }

        if(errorCode == ErrorCodes.INSTANCE.getSessionExpiredCode()) {
            this.getTypedActivity().displaySessionExpired();
        }

    }

    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
        if(bundle != null && bundle.containsKey("notification id")) {
            this.notificationId = bundle.getInt("notification id");
            DebugLog.INSTANCE.debug("NotificationId");
        }

    }

    @Override
    public void showNotificationDetail(@NotNull NotificationDetailResponse data, int position) {
        if(this.isRunning) {
            FragmentNotificationDetail notificationDetail = FragmentNotificationDetail.Companion.newInstance(data.getNotifyDetail().getBody());
            this.getTypedActivity().addToBackStackWithOutAnimationContainerViewId(notificationDetail, this);
            if(position >= 0 && this.arrNotifications.get(position).getSeen() == 0) {
                this.arrNotifications.get(position).setSeen(1);
                this.allNotificationAdapter.notifyItemChanged(position);
                this.allNotificationAdapter.notifyItemRangeChanged(position, this.arrNotifications.size());
            }
        }
    }

    @Override
    public void showNotificationList(@NotNull AllNotificationResponse responseData) {
        if(!this.arrNotifications.isEmpty()) {
            this.arrNotifications.remove(this.arrNotifications.size() - 1);
            this.allNotificationAdapter.notifyItemRemoved(this.arrNotifications.size());
        }

        ArrayList<AllNotificationResponse.Notify_history> notifyHistory = responseData.getNotifyHistory();
        if(!notifyHistory.isEmpty()) {
            int start = this.arrNotifications.size();
            if(!this.arrNotifications.equals(responseData.getNotifyHistory())) {
                this.arrNotifications.addAll(responseData.getNotifyHistory());
            }

            for(AllNotificationResponse.Notify_history it : this.arrNotifications.subList(start, this.arrNotifications.size())) {
                it.setSendDate(DateUtils.INSTANCE.convertDateTimeFormat(it.getSendDate()));
                DebugLog.INSTANCE.debug("notify_history: " + it.toString());
            }

            this.allNotificationAdapter.notifyDataSetChanged();
        }

        this.checkDoNotHaveNotification();
        if(this.notificationId != -1) {
            int position = -1;
            for(int i = 0; i < this.arrNotifications.size(); i++) {
                if(this.arrNotifications.get(i).getNotifyId() == this.notificationId) position = i;
            }
            this.getPresenter2().loadNotificationDetail(this.notificationId, MideroApplication.Companion.getInstance().getToken(), position);
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    @NotNull
    public NotificationPresenter getBasePresenter() {
        return new NotificationListPresenter(this);
    }

    @Override
    public void initViews() {
        ((TextView)this.getCachedView(R.id.toolbar).findViewById(R.id.tvTitleToolbar)).setText(this.getString(R.string.notification));
        ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.ic_back_white);
        ((Toolbar)this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        this.allNotificationAdapter = new AllNotificationAdapter(this.getContext(), this.arrNotifications, new NotificationItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.recyclerViewAllNotifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.allNotificationAdapter);
        this.getPresenter2().loadAllNotifications(1, 1, MideroApplication.Companion.getInstance().getToken());
        this.initSwipe();
    }

    private final void initSwipe() {
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(this, 0, 4);
        new ItemTouchHelper(swipeHandler).attachToRecyclerView((RecyclerView)this.getCachedView(R.id.recyclerViewAllNotifications));
    }

    private final void checkDoNotHaveNotification() {
        if(this.arrNotifications.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.recyclerViewAllNotifications);
            recyclerView.setVisibility(View.GONE);
            LinearLayout emptyLayout = (LinearLayout)this.getCachedView(R.id.linearDoNotHaveNotifications);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static final AllNotificationAdapter getAllNotificationAdapter(FragmentAllNotifications fragment) {
        return fragment.allNotificationAdapter;
    }

    public static final void setAllNotificationAdapter(FragmentAllNotifications fragment, AllNotificationAdapter adapter) {
        fragment.allNotificationAdapter = adapter;
    }

    public static final ArrayList getArrNotifications(FragmentAllNotifications fragment) {
        return fragment.arrNotifications;
    }

    public static final Paint getPaint(FragmentAllNotifications fragment) {
        return fragment.p;
    }

    @Override
    public void removeNotificationAt(int position) {
        this.checkDoNotHaveNotification();
    }

    @Override
    public void onDestroy() {
        this.getPresenter2().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        this.isRunning = false;
        super.onPause();
        this.getTypedActivity().enableOpenDrawerLayout(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getTypedActivity().setWhiteStatusBar(false);
        this.isRunning = true;
        this.getTypedActivity().enableOpenDrawerLayout(false);
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache9 != null) {
            this.viewCache9.clear();
        }

    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }

        View cached = (View)this.viewCache9.get(Integer.valueOf(id));
        if(cached == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache9.put(Integer.valueOf(id), cached);
        }

        return cached;
    }

    public static final class Companion {
        @NotNull
        public final FragmentAllNotifications newInstance(int notificationId) {
            Bundle bundle = new Bundle();
            bundle.putInt(notificationIdKey, notificationId);
            FragmentAllNotifications fragment = new FragmentAllNotifications();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void showProgress() {
    }
}
