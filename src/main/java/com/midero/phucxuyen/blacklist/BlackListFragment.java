package com.midero.phucxuyen.blacklist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetBlackListResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import kotlin.Metadata;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u0000 .2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001.B\u0005¢\u0006\u0002\u0010\u0005J\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0016J!\u0010\u0011\u001a\u00020\r2\b\u0010\u0012\u001a\u0004\u0018\u00010\t2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016¢\u0006\u0002\u0010\u0015J\u0010\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\tH\u0016J\b\u0010\u0018\u001a\u00020\rH\u0016J\u0012\u0010\u0019\u001a\u00020\r2\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\b\u0010\u001c\u001a\u00020\rH\u0016J\b\u0010\u001d\u001a\u00020\u0002H\u0016J\b\u0010\u001e\u001a\u00020\rH\u0002J\b\u0010\u001f\u001a\u00020\rH\u0016J\b\u0010 \u001a\u00020\rH\u0016J\b\u0010!\u001a\u00020\rH\u0016J\b\u0010\"\u001a\u00020\rH\u0016J\u001a\u0010#\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\t2\b\u0010$\u001a\u0004\u0018\u00010\u0014H\u0016J\u001a\u0010%\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\t2\b\u0010&\u001a\u0004\u0018\u00010\u0014H\u0016J\u0010\u0010'\u001a\u00020\r2\u0006\u0010(\u001a\u00020)H\u0016J\u0010\u0010*\u001a\u00020\r2\u0006\u0010+\u001a\u00020\tH\u0016J\u0018\u0010,\u001a\u00020\r2\u0006\u0010+\u001a\u00020\t2\u0006\u0010-\u001a\u00020\tH\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.¢\u0006\u0002\n\u0000R\u0014\u0010\b\u001a\u00020\t8TX\u0094\u0004¢\u0006\u0006\u001a\u0004\b\n\u0010\u000b¨\u0006/"}, d2 = {"Lcom/midero/phucxuyen/screen/blacklist/FragmentBlackList;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/blacklist/BlackListPresenter;", "Lcom/midero/phucxuyen/screen/mainactivity/MainActivity;", "Lcom/midero/phucxuyen/screen/blacklist/BlackListView;", "()V", "blackListAdapter", "Lcom/midero/phucxuyen/screen/blacklist/BlackListAdapter;", "layoutId", "", "getLayoutId", "()I", "displayAllBlackList", "", "data", "Lcom/midero/phucxuyen/apihelper/dto/GetBlackListResponse;", "displayBlackListEmpty", "displayRemoveDriverFailed", "errorCode", "message", "", "(Ljava/lang/Integer;Ljava/lang/String;)V", "displayRemoveDriverSuccessed", "position", "hideProgress", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initToolbar", "initViews", "onBackPressed", "onDestroy", "onResume", "showConfirmDialogRemoveDriver", "driverId", "showError", "serverMsg", "showLoadingProgress", "show", "", "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class BlackListFragment extends com.midero.phucxuyen.base.BaseMvpFragment<com.midero.phucxuyen.blacklist.IBlackListPresenter, com.midero.phucxuyen.screen.mainactivity.MainActivity> implements com.midero.phucxuyen.blacklist.IBlackListView {
    private com.midero.phucxuyen.blacklist.BlackListAdapter adapter;
    private java.util.HashMap _$_findViewCache;
    public static final com.midero.phucxuyen.blacklist.BlackListFragment.Companion companion = new com.midero.phucxuyen.blacklist.BlackListFragment.Companion();
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.midero.phucxuyen.blacklist.IBlackListPresenter getBasePresenter() {
        return new BlackListPresenter(this);
    }
    
    @java.lang.Override()
    protected int getLayoutResId() {
        return R.layout.fragment_black_list;
    }
    
    private final void initToolbar() {
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar);
        TextView titleView = (TextView) toolbar.findViewById(R.id.tvTitleToolbar);
        titleView.setText(getString(R.string.blacklist));
        ((Toolbar) getCachedView(R.id.toolbar)).setNavigationIcon(R.drawable.drawable_state_ic_back);
        ((Toolbar) getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }
    
    @java.lang.Override()
    public void initData() {
    }
    
    @java.lang.Override()
    public void initViews() {
        initToolbar();
        getPresenter().loadBlackList();
    }
    
    @java.lang.Override()
    public void setupViews() {
        getTypedActivity().popBackStack();
        getTypedActivity().enableOpenDrawerLayout(true);
    }
    
    @java.lang.Override()
    public void setLoading(boolean show) {
        ProgressBar bar;
        int visibility;
        if (show) {
            bar = (ProgressBar) getCachedView(R.id.progressBarLoadingBlacklist);
            visibility = View.VISIBLE;
        } else {
            bar = (ProgressBar) getCachedView(R.id.progressBarLoadingBlacklist);
            visibility = View.GONE;
        }
        bar.setVisibility(visibility);
    }
    
    @java.lang.Override()
    public void showMessage(int messageId) {
    }
    
    @java.lang.Override()
    public void showMessageWithCode(int errorCode, int messageId) {
    }
    
    @java.lang.Override()
    public void showMessageWithText(int type, @org.jetbrains.annotations.Nullable()
    java.lang.String message) {
    }
    
    @java.lang.Override()
    public void showProgress() {
        // The list shows its own progress bar through setLoading.
    }
    
    @java.lang.Override()
    public void showEmptyBlackList() {
        TextView emptyView = (TextView) getCachedView(R.id.tvEmptyBlacklist);
        emptyView.setVisibility(View.VISIBLE);
    }
    
    @java.lang.Override()
    public void handleIntentExtras(@org.jetbrains.annotations.Nullable()
    android.os.Bundle bundle) {
    }
    
    @java.lang.Override()
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }
    
    @java.lang.Override()
    public void dismiss() {
    }
    
    @java.lang.Override()
    public void showError(@org.jetbrains.annotations.Nullable()
    java.lang.Integer errorCode, @org.jetbrains.annotations.Nullable()
    java.lang.String message) {
        int tokenExpiredCode = ErrorCodes.INSTANCE.getSessionExpiredCode();
        if (errorCode == null || errorCode.intValue() != tokenExpiredCode) {
            Context context = getContext();
            if (context != null && message != null) {
                ToastHelper.INSTANCE.showToast(context, message, false);
            }
        } else {
            // this error code is handed over to the activity instead of being shown
            getTypedActivity().displaySessionExpired();
        }
    }
    
    @java.lang.Override()
    public void showBlackList(@org.jetbrains.annotations.Nullable()
    com.midero.phucxuyen.apihelper.model.GetBlackListResponse data) {
        Collection collection;
        if (data != null) {
            collection = data.getData();
        } else {
            collection = null;
        }
        if (collection == null || collection.isEmpty()) {
            getPresenter().showEmptyBlackList();
        } else {
            List<GetBlackListResponse.DriverItem> list = data.getData();
            BlackListRemoveListener removeListener = new BlackListRemoveListener(this);
            this.adapter = new com.midero.phucxuyen.blacklist.BlackListAdapter(list, removeListener);
            Context context = getContext();
            LinearLayoutManager manager = new LinearLayoutManager(context);
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerViewBlackList);
            recyclerView.setLayoutManager(manager);
            RecyclerView recyclerView1 = (RecyclerView) getCachedView(R.id.recyclerViewBlackList);
            recyclerView1.setAdapter(this.adapter);
        }
    }
    
    @java.lang.Override()
    public void showRemoveConfirm(int position, @org.jetbrains.annotations.Nullable()
    java.lang.String driverId) {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showConfirmDialog(context, R.string.confirm, R.string.are_you_sure_to_remove_driver, R.string.cancel, R.string.confirm,
                    false, true, new RemoveConfirmListener(this, position, driverId));
        }
    }
    
    @java.lang.Override()
    public void removeItem(int position) {
        Context context = getContext();
        if (context != null) {
            ToastHelper.INSTANCE.showToast(context, getString(R.string.remove_successed), false);
        }
        this.adapter.removeBlackDriverSuccessed(position);
        if (this.adapter.getListBlackDriver().isEmpty()) {
            getPresenter().showEmptyBlackList();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        getTypedActivity().enableOpenDrawerLayout(false);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View getCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    public BlackListFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.midero.phucxuyen.blacklist.BlackListFragment newInstance() {
            return new BlackListFragment();
        }
        
        private Companion() {
            super();
        }
    }
}
