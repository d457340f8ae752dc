package com.midero.phucxuyen.favouritetrip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.AdapterFavouriteTrip;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SnackbarUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\0 (2\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00030\u00012\u00020\u0004:\u0001(B\u0005\u00a2\u0006\u0002\u0010\u0005J\u001c\u0010\u000f\u001a\u00020\u00102\u0012\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\n0\u0012H\u0016J\u0018\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u0015\u001a\u00020\f2\u0006\u0010\u0016\u001a\u00020\nH\u0016J\b\u0010\u0017\u001a\u00020\u0010H\u0016J\u0012\u0010\u0018\u001a\u00020\u00102\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\b\u0010\u001b\u001a\u00020\u0010H\u0016J\b\u0010\u001c\u001a\u00020\u0002H\u0016J\b\u0010\u001d\u001a\u00020\u0010H\u0016J\b\u0010\u001e\u001a\u00020\u0010H\u0016J\b\u0010\u001f\u001a\u00020\u0010H\u0016J\u0010\u0010 \u001a\u00020\u00102\u0006\u0010\u0015\u001a\u00020\fH\u0016J\u001a\u0010!\u001a\u00020\u00102\u0006\u0010\"\u001a\u00020\f2\b\u0010#\u001a\u0004\u0018\u00010\u0013H\u0016J\u0010\u0010$\u001a\u00020\u00102\u0006\u0010%\u001a\u00020\fH\u0016J\u0018\u0010&\u001a\u00020\u00102\u0006\u0010%\u001a\u00020\f2\u0006\u0010\'\u001a\u00020\fH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\u00020\f8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000e\u00a8\u0006)"}, d2 = {"Lcom/midero/phucxuyen/screen/favouritetrip/FragmentFavouriteTrip;", "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/favouritetrip/FavouriteTripPresenter;", "Lcom/midero/phucxuyen/base/BaseActivity;", "Lcom/midero/phucxuyen/screen/favouritetrip/FavouriteTripView;", "()V", "adapterFavouriteTrip", "Lcom/midero/phucxuyen/adapter/AdapterFavouriteTrip;", "arrTrips", "Ljava/util/ArrayList;", "Lcom/midero/phucxuyen/apihelper/dto/FavouriteTripSQLite;", "layoutId", "", "getLayoutId", "()I", "displayAllFavouriteTrips", "", "arrayTrips", "Ljava/util/HashMap;", "", "displayAllFavouritesTripsAfterDeleteSuccess", "position", "favouriteTripSQLite", "hideProgress", "initData", "bundle", "Landroid/os/Bundle;", "initEvents", "initPresenter", "initViews", "onBackPressed", "onDestroy", "refreshAllFavouriteTripsAfterExchangeAddress", "showError", "errorCode", "serverMsg", "showProgress", "messageId", "showSnackbarMessage", "type", "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class FragmentFavouriteTrip extends BaseFragment<FavouriteTripPresenter, BaseActivity<?>> implements FavouriteTripView {
    private final ArrayList<FavouriteTripSQLite> arrTrips = new ArrayList<>();
    private AdapterFavouriteTrip adapterFavouriteTrip;
    private HashMap _$_findViewCache;
    public static final FragmentFavouriteTrip.Companion Companion = new FragmentFavouriteTrip.Companion(null);
    
    @java.lang.Override()
    protected int getLayoutId() {
        return R.layout.fragment_favourite_trip;
    }
    
    @java.lang.Override()
    public void initData(@Nullable
    Bundle bundle) {
    }
    
    @java.lang.Override()
    public void initViews() {
        Context context = getContext();
        AdapterFavouriteTrip adapter;
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            ArrayList<FavouriteTripSQLite> trips = this.arrTrips;
            FavouriteTripItemListener listener = new FavouriteTripItemListener(context, this);
            adapter = new AdapterFavouriteTrip(context, trips, listener);
        } else {
            adapter = null;
        }
        adapterFavouriteTrip = adapter;
        Context layoutContext = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerFavouriteTrip);
        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView1 = (RecyclerView) getCachedView(R.id.recyclerFavouriteTrip);
        if (recyclerView1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        recyclerView1.setAdapter(adapterFavouriteTrip);
        // Loads the trips shortly after the list has been set up
        new Handler().postDelayed(new LoadTripsRunnable(this), 150);
    }
    
    @java.lang.Override()
    public void initEvents() {
    }
    
    @NotNull
    @java.lang.Override()
    public FavouriteTripPresenter initPresenter() {
        return new FavouriteTripPresenterImpl(this);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }
    
    @java.lang.Override()
    public void showSnackbarMessage(int messageId, int type) {
    }
    
    @java.lang.Override()
    public void showError(int errorCode, @Nullable
    String serverMsg) {
    }
    
    @java.lang.Override()
    public void hideProgress() {
    }
    
    @java.lang.Override()
    public void showProgress(int messageId) {
    }
    
    @java.lang.Override()
    public void displayAllFavouriteTrips(@NotNull
    HashMap<String, FavouriteTripSQLite> arrayTrips) {
        Intrinsics.checkParameterIsNotNull(arrayTrips, "arrayTrips");
        if (arrayTrips.isEmpty()) {
            LinearLayout layout = (LinearLayout) getCachedView(R.id.linearDoNotHaveFavouriteTrip);
            if (layout == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout = (LinearLayout) getCachedView(R.id.linearDoNotHaveFavouriteTrip);
            if (layout == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            layout.setVisibility(View.GONE);
            arrTrips.clear();
            arrTrips.addAll(arrayTrips.values());
            Collections.reverse(arrTrips);
            RecyclerView.Adapter adapter = this.adapterFavouriteTrip;
            if (adapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
    }
    
    @java.lang.Override()
    public void displayAllFavouritesTripsAfterDeleteSuccess(int position, @NotNull
    FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        arrTrips.remove(position);
        RecyclerView.Adapter adapter = this.adapterFavouriteTrip;
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter.notifyItemRemoved(position);
        RecyclerView.Adapter adapter1 = this.adapterFavouriteTrip;
        if (adapter1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter1.notifyItemRangeChanged(position, arrTrips.size());
        Context context = getContext();
        if (context != null) {
            SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            // Offers an undo; the trip is removed from storage once the snackbar is dismissed
            snackbarUtils.showNotifySnackbarWithAction(context, (RelativeLayout) getCachedView(R.id.relaytiveFavouriteTrip),
                    R.string.delete_trip_success, R.string.undo, 2500, SnackbarUtils.INSTANCE.getWARNING(),
                    new DeleteTripUndoCallback(this, position, favouriteTripSQLite));
        }
    }
    
    @java.lang.Override()
    public void refreshAllFavouriteTripsAfterExchangeAddress(int position) {
        RecyclerView.Adapter adapter = this.adapterFavouriteTrip;
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter.notifyItemChanged(position);
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress");
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @java.lang.Override()
    public View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public FragmentFavouriteTrip() {
        super();
    }
    
    public static final AdapterFavouriteTrip getAdapterFavouriteTrip(FragmentFavouriteTrip $this) {
        return $this.adapterFavouriteTrip;
    }
    
    public static final void setAdapterFavouriteTrip(FragmentFavouriteTrip $this, AdapterFavouriteTrip adapter) {
        $this.adapterFavouriteTrip = adapter;
    }
    
    public static final ArrayList getArrTrips(FragmentFavouriteTrip $this) {
        return $this.arrTrips;
    }
    
    public static final BaseActivity getBaseActivity(FragmentFavouriteTrip $this) {
        return $this.getTypedActivity();
    }
    
    public static final class Companion {
        
        @NotNull
        public final FragmentFavouriteTrip newInstance() {
            Bundle bundle = new Bundle();
            FragmentFavouriteTrip fragment = new FragmentFavouriteTrip();
            fragment.setArguments(bundle);
            return fragment;
        }
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
