package com.midero.phucxuyen.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.TripHistoryAdapter;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.tripdetail.TripDetailFragment;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Trip history of the drawer: the trips page by page (the next page loads when the list is
 * scrolled near its end), a star to keep a trip as favourite trip, and a tap that opens the trip
 * detail. A trip deleted in the detail is removed from the list on return.
 */
public final class HistoryFragment extends BaseFragment<HistoryPresenter, MainActivity> implements HistoryView {

    /**
     * Request code of the trip detail; its result carries the position of a deleted trip.
     */
    private static final int RC_TRIP_DETAIL = 20;
    private static final String KEY_POSITION_DELETE_HISTORY = "key position delete history";

    private final ArrayList<AllTripsHistoryResponse.Histories> histories = new ArrayList<>();
    private TripHistoryAdapter tripHistoryAdapter;
    /**
     * True while a page is being requested, so scrolling does not ask for it again.
     */
    private boolean loading;
    /**
     * Set once a page comes back empty; no further page is asked for.
     */
    private boolean lastPage;

    // Used by the listener classes of this screen.
    public static final ArrayList<AllTripsHistoryResponse.Histories> getHistories(HistoryFragment fragment) {
        return fragment.histories;
    }

    public static final boolean isLoading(HistoryFragment fragment) {
        return fragment.loading;
    }

    public static final void setLoading(HistoryFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static final boolean isLastPage(HistoryFragment fragment) {
        return fragment.lastPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @NotNull
    @Override
    public HistoryPresenter initPresenter() {
        return new HistoryPresenterImpl(this);
    }

    @Override
    public void initViews() {
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tvTitleToolbar)).setText(getString(R.string.history));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new HistoryClickListener(this));
        Context context = getContext();
        tripHistoryAdapter = new TripHistoryAdapter(context, histories, new HistoryItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerViewHistory);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tripHistoryAdapter);
        recyclerView.addOnScrollListener(new HistoryScrollListener(this, layoutManager, layoutManager));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        loading = true;
        getPresenter().loadHistories(0);
    }

    @Override
    public void initEvents() {
    }

    /**
     * The toolbar's back button.
     */
    public final void handleClick() {
        getPresenter().goBack();
    }

    /**
     * One page of trips; an empty page ends the paging, and an empty first page shows the empty
     * view.
     */
    @Override
    public void showHistory(@Nullable AllTripsHistoryResponse emmdiHistoryResponse) {
        loading = false;
        ArrayList<AllTripsHistoryResponse.Histories> page =
                emmdiHistoryResponse != null ? emmdiHistoryResponse.getHistories() : null;
        if (page == null || page.isEmpty()) {
            lastPage = true;
        } else {
            int start = histories.size();
            histories.addAll(page);
            tripHistoryAdapter.notifyItemRangeInserted(start, page.size());
        }
        if (histories.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Loads the trips again from the first page.
     */
    @Override
    public void showRetry() {
        histories.clear();
        tripHistoryAdapter.notifyDataSetChanged();
        lastPage = false;
        loading = true;
        getPresenter().loadHistories(0);
    }

    @Override
    public void showEmptyView() {
        getCachedView(R.id.tvEmptyHistory).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        getCachedView(R.id.tvEmptyHistory).setVisibility(View.GONE);
    }

    @Override
    public void showTripDetail(@NotNull TripHistory tripHistory) {
        TripDetailFragment tripDetailFragment = TripDetailFragment.Companion.newInstance(tripHistory);
        tripDetailFragment.setTargetFragment(this, RC_TRIP_DETAIL);
        getTypedActivity().addToBackStackAnimationContainerViewId(tripDetailFragment, this);
    }

    /**
     * A trip deleted in the trip detail leaves the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == RC_TRIP_DETAIL && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra(KEY_POSITION_DELETE_HISTORY)) {
            int position = data.getIntExtra(KEY_POSITION_DELETE_HISTORY, 0);
            histories.remove(position);
            tripHistoryAdapter.notifyItemRemoved(position);
            if (histories.isEmpty()) {
                showEmptyView();
            }
        }
    }

    @Override
    public void showProgress(int messageId) {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showProgressDialog(context, messageId);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
        Context context = getContext();
        if (context != null && serverMsg != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getCachedView(R.id.coordinatorLayoutHistory), serverMsg,
                    3000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
    }

    /**
     * Leaves the screen back to the map, with the drawer usable again.
     */
    @Override
    public void onBackPressed() {
        getTypedActivity().popBackStack();
        getTypedActivity().enableOpenDrawerLayout(true);
        getTypedActivity().setSelectNavigationView(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }
}
