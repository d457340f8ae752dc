/*
 * Runs the rewards screen: a promotion-code query that CheckPromotionRunnable submits to the
 * presenter, a two-column grid of matching promotions, and a two-page pager below. The presenter
 * reports back through the RewardsView callbacks, which toggle the grid, the invalid-code message,
 * progress indicators and the tab and pager visibility. Tapping a promotion stores it, and only an
 * available one asks the presenter for details. The details screen answers through
 * onActivityResult with RC_DETAIL_PROMOTION, and a confirmed promotion, or a Book Now tap, is
 * handed to this fragment's own target before the screen pops. View lookups go through a cache
 * that onDestroyView empties, and the listener classes reach query and expired through static
 * accessors.
 */
package com.midero.phucxuyen.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.TabFragmentPagerAdapter;
import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.screen.catalogue.FragmentCatalogue;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.myrewards.FragmentMyRewards;
import com.midero.phucxuyen.promotiondetails.PromotionDetailsFragment;
import com.midero.phucxuyen.utils.DateUtils;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.GridSpacingItemDecoration;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.KotlinNullPointerException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements RewardsView for the presenter's callbacks and IPromotionAdapter for taps coming from
 * grid items.
 */
public final class FragmentRewards extends BaseFragment<RewardsContract, MainActivity> implements RewardsView, PromotionAdapter.IPromotionAdapter {
    /**
     * Bound to the looper of the thread that constructs the fragment; exposed together with the
     * runnable below through getters.
     */
    @NotNull
    private final Handler handler = new Handler();
    /**
     * A single instance built with this fragment; it reads query only at the moment it runs.
     */
    @NotNull
    private final Runnable checkPromotionRunnable = new CheckPromotionRunnable(this);
    /**
     * Latest promotion-code text, written and read through the static accessors; it starts empty,
     * so the runnable does nothing before any input.
     */
    private String query = "";
    /**
     * Starts true, so card taps are ignored until access$setExpired$p sets it false.
     */
    private boolean expired = true;
    /**
     * Backing list handed to the adapter when it is created; displayPromotionInCorrect clears it
     * and then notifies the adapter.
     */
    private List<CheckPromotionCodeResponse.Promotion> listPromotion = new ArrayList<>();
    private PromotionAdapter promotionAdapter;
    private CheckPromotionCodeResponse checkPromotionCodeResponse;
    /**
     * Promotion last tapped in the grid; read when building the details screen and when forwarding
     * its result.
     */
    private CheckPromotionCodeResponse.Promotion promotion;
    /**
     * Used for both the grid layout manager and the spacing decoration, so the spacing matches the
     * column count.
     */
    private static final int NUM_COLUMNS = 2;
    /**
     * Request code set on the details fragment; onActivityResult reacts to no other value.
     */
    private static final int RC_DETAIL_PROMOTION = 24;
    /**
     * Intent extra key under which the chosen promotion is delivered to the target fragment.
     */
    private static final String KEY_PROMOTION_RESPONSE_TO_MAP_REWARDS = "key promotion response to map";
    public static final Companion Companion = new Companion();
    /**
     * Lazily created map from view id to found View; emptied in onDestroyView so views of a
     * destroyed hierarchy are not returned.
     */
    private HashMap _$_findViewCache;

    // Accessors used by the listener classes of this screen.
    public static final void access$setQuery$p(FragmentRewards fragment, String query) {
        fragment.query = query;
    }

    public static final void access$setExpired$p(FragmentRewards fragment, boolean expired) {
        fragment.expired = expired;
    }

    public static final boolean access$getExpired$p(FragmentRewards fragment) {
        return fragment.expired;
    }

    public static final String access$getQuery$p(FragmentRewards fragment) {
        return fragment.query;
    }

    @NotNull
    public final Handler getHandler() {
        return handler;
    }

    @NotNull
    public final Runnable getCheckPromotionRunnable() {
        return checkPromotionRunnable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rewards;
    }

    /**
     * Needs a context and an existing view, because the recycler lookup is dereferenced without a
     * null check. Each call adds one more spacing decoration, so it runs once per view, from
     * initViews.
     */
    private final void initPromotionRecyclerview() {
        Context context = getContext();
        if (context == null) {
            throw new KotlinNullPointerException();
        }
        promotionAdapter = new PromotionAdapter(context, listPromotion, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), NUM_COLUMNS);
        RecyclerView recyclerPromotions = (RecyclerView) getCachedView(R.id.recyclerPromotions);
        int spacing = getResources().getDimensionPixelSize(R.dimen.padding_fragment_rewards);
        recyclerPromotions.addItemDecoration(new GridSpacingItemDecoration(spacing, NUM_COLUMNS));
        ((RecyclerView) getCachedView(R.id.recyclerPromotions)).setLayoutManager(layoutManager);
        ((RecyclerView) getCachedView(R.id.recyclerPromotions)).setAdapter(promotionAdapter);
    }

    @Override
    public void initEvents() {
        // The card view lookup is dereferenced directly, so this needs an existing view; both
        // listeners keep this fragment and act through it.
        getCachedView(R.id.cardViewPromotion).setOnClickListener(new CardViewClickListener(this));
        ((ImageView) getCachedView(R.id.imgClearQueryRewards))
                .setOnClickListener(new ClearQueryClickListener(this));
    }

    /**
     * Builds two pages in order, My Rewards then Catalogue, owned by the child fragment manager so
     * they live inside this fragment. A null pager throws only after the adapter has been built.
     */
    private final void setupViewPager(@Nullable ViewPager viewPager) {
        FragmentMyRewards myRewardsFragment = FragmentMyRewards.Companion.newInstance();
        FragmentCatalogue catalogueFragment = FragmentCatalogue.Companion.newInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(childFragmentManager);
        pagerAdapter.addFragment(myRewardsFragment, getString(R.string.my_rewards));
        pagerAdapter.addFragment(catalogueFragment, getString(R.string.catalogue));
        if (viewPager == null) {
            throw new KotlinNullPointerException();
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
    }

    @Override
    public void hideTabLayout() {
        // The lookup is null when the fragment has no view, so this and the show and hide methods
        // below are no-ops then.
        HorizontalScrollView tabLayout = (TabLayout) getCachedView(R.id.tablayoutReward);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTabLayout() {
        HorizontalScrollView tabLayout = (TabLayout) getCachedView(R.id.tablayoutReward);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showViewPager() {
        ViewGroup viewPager = (ViewPager) getCachedView(R.id.viewpagerRewards);
        if (viewPager != null) {
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideViewPager() {
        ViewGroup viewPager = (ViewPager) getCachedView(R.id.viewpagerRewards);
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressbarCheckPromotion() {
        ProgressBar progressBar = (ProgressBar) getCachedView(R.id.progressbarRewards);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressbarCheckPromotion() {
        ProgressBar progressBar = (ProgressBar) getCachedView(R.id.progressbarRewards);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(int messageId) {
        // The dialog needs a context, so the call is silently skipped while the fragment is
        // detached.
        Context context = getContext();
        if (context != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            dialogUtils.showProgressDialog(context, messageId);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    /**
     * Session expiry never shows a snackbar; it asks the activity's presenter to log out. Any
     * other code shows the server message, or nothing when that is null. Example: the session code
     * with any message gives logout only; another code with a null message has no visible effect.
     */
    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
        if (serverMsg != null && errorCode != ErrorCodes.INSTANCE.getSessionExpiredCode()) {
            SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
            Context context = getContext();
            // A detached fragment with a message to show throws here.
            if (context == null) {
                throw new KotlinNullPointerException();
            }
            ConstraintLayout layout = (ConstraintLayout) getCachedView(R.id.coordinatorLayoutRewards);
            snackbarUtils.showNotifySnackbar(context, layout, serverMsg, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
        if (errorCode == ErrorCodes.INSTANCE.getSessionExpiredCode()) {
            getTypedActivity().getPresenter().logout();
        }
    }

    @Override
    public void displayPromotionCorrect(@Nullable String promotionCode, @Nullable CheckPromotionCodeResponse data) {
        // A null code throws before anything is displayed.
        if (promotionCode == null) {
            throw new KotlinNullPointerException();
        }
        displayPromotion(promotionCode, data);
        // The code was accepted, so any earlier invalid message is hidden.
        TextView tvInvalid = (TextView) getCachedView(R.id.tvPromotionRedeemedOrInvalidRewads);
        if (tvInvalid != null) {
            tvInvalid.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayPromotionInCorrect(@Nullable Integer errorCode, @Nullable String serverMsg,
            @Nullable CheckPromotionCodeResponse data, @Nullable String promotionCode) {
        // Earlier results are cleared first, whatever the outcome.
        listPromotion.clear();
        RecyclerView.Adapter adapter = promotionAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        DebugLog.INSTANCE.debug("errorCode: " + errorCode);
        // This local holds the session-expired code; a match is routed to showError, which logs
        // out without a snackbar.
        int generalErrorCode = ErrorCodes.INSTANCE.getSessionExpiredCode();
        if (errorCode == null || errorCode.intValue() != generalErrorCode) {
            // A redeemed-promotion code is still shown as a promotion in the grid; any other code,
            // null included, counts as invalid.
            int displayableCode = ErrorCodes.INSTANCE.getPromotionRedeemedCode();
            if (errorCode == null || errorCode.intValue() != displayableCode) {
                DebugLog.INSTANCE.debug("Code236 : " + serverMsg);
                // Falls back to the generic invalid text when the server sent none.
                if (serverMsg == null) {
                    serverMsg = getString(R.string.promotion_invalid);
                }
                // The grid is hidden and the message shown in its place.
                ViewGroup recyclerPromotions = (RecyclerView) getCachedView(R.id.recyclerPromotions);
                recyclerPromotions.setVisibility(View.GONE);
                TextView tvInvalid = (TextView) getCachedView(R.id.tvPromotionRedeemedOrInvalidRewads);
                if (tvInvalid != null) {
                    tvInvalid.setVisibility(View.VISIBLE);
                }
                TextView tvInvalidText = (TextView) getCachedView(R.id.tvPromotionRedeemedOrInvalidRewads);
                if (tvInvalidText != null) {
                    tvInvalidText.setText(serverMsg);
                }
            } else {
                // A null code throws before the redeemed promotion is displayed.
                if (promotionCode == null) {
                    throw new KotlinNullPointerException();
                }
                displayPromotion(promotionCode, data);
            }
        } else {
            showError(ErrorCodes.INSTANCE.getSessionExpiredCode(), serverMsg);
        }
    }

    /**
     * Shows the grid, hands the code and response to the adapter, then hides the keyboard. It
     * leaves the invalid message as it is, which is why displayPromotionCorrect hides that message
     * itself.
     */
    public final void displayPromotion(@NotNull String promotionCode, @Nullable CheckPromotionCodeResponse data) {
        ViewGroup recyclerPromotions = (RecyclerView) getCachedView(R.id.recyclerPromotions);
        recyclerPromotions.setVisibility(View.VISIBLE);
        PromotionAdapter adapter = promotionAdapter;
        if (adapter != null) {
            adapter.setPromotionData(promotionCode, data);
        }
        KeyboardUtils.INSTANCE.hideKeyboard(getTypedActivity());
    }

    /**
     * Sets up the toolbar, the code field and its watcher, the grid and the pager. The tab layout
     * is bound last, because it builds its tabs from the pager whose adapter setupViewPager has
     * just set.
     */
    @Override
    public void initViews() {
        // The title view lives inside the toolbar, so it is looked up from the toolbar and skipped
        // if either one is absent.
        ViewGroup toolbarView = (Toolbar) getCachedView(R.id.toolbar);
        TextView titleView;
        if (toolbarView != null) {
            titleView = (TextView) toolbarView.findViewById(R.id.tvTitleToolbar);
        } else {
            titleView = null;
        }
        if (titleView != null) {
            titleView.setText(getString(R.string.midero_reward));
        }
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar);
        // Unlike the title, a missing toolbar throws.
        if (toolbar == null) {
            throw new KotlinNullPointerException();
        }
        toolbar.setNavigationOnClickListener(new RewardsClickListener(this));
        EditText edtPromotionCode = (EditText) getCachedView(R.id.edtPromotionCodeRewards);
        if (edtPromotionCode != null) {
            Context context = getContext();
            if (context == null) {
                throw new KotlinNullPointerException();
            }
            edtPromotionCode.setHintTextColor(ContextCompat.getColor(context, R.color.color_texthint_promotion_code_input));
        }
        Toolbar toolbarForIcon = (Toolbar) getCachedView(R.id.toolbar);
        if (toolbarForIcon == null) {
            throw new KotlinNullPointerException();
        }
        toolbarForIcon.setNavigationIcon(R.drawable.ic_close_white_24dp);
        EditText edtPromotionCodeInput = (EditText) getCachedView(R.id.edtPromotionCodeRewards);
        if (edtPromotionCodeInput != null) {
            edtPromotionCodeInput.addTextChangedListener(new PromotionCodeWatcher(this));
        }
        initPromotionRecyclerview();
        setupViewPager((ViewPager) getCachedView(R.id.viewpagerRewards));
        ((TabLayout) getCachedView(R.id.tablayoutReward)).setupWithViewPager((ViewPager) getCachedView(R.id.viewpagerRewards));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void openFragmentPromotionDetails() {
        // The text is the remaining label, then N, then the day label, where N =
        // round(daysFromNow(end time) + 1); for example 2.3 days gives round(3.3) = 3. With no
        // stored promotion, null is passed as the end time.
        StringBuilder builder = new StringBuilder().append(getString(R.string.remaining)).append(" ");
        DateUtils dateUtils = DateUtils.INSTANCE;
        CheckPromotionCodeResponse.Promotion promotion = this.promotion;
        String remainingText = builder
                .append(Math.round(dateUtils.daysFromNow(promotion != null ? promotion.getEnd_time() : null) + 1.0F))
                .append(" ").append(getString(R.string.day)).toString();
        Fragment detailsFragment = PromotionDetailsFragment.Companion.newInstance(remainingText, this.promotion, false);
        // Targets this fragment with RC_DETAIL_PROMOTION, so the details screen's result comes
        // back to onActivityResult.
        detailsFragment.setTargetFragment(this, RC_DETAIL_PROMOTION);
        getTypedActivity().addToBackStackWithOutAnimationContainerViewId(detailsFragment, this);
    }

    @Override
    public void onClickBookNowButton(@NotNull CheckPromotionCodeResponse.Promotion promotion) {
        // A Book Now tap delivers the promotion straight away, without opening details.
        transPromotionResponseToMap(promotion);
    }

    /**
     * The result is delivered by calling the target directly, then
     * this screen is popped. Without a target, it only pops.
     */
    public final void transPromotionResponseToMap(@NotNull CheckPromotionCodeResponse.Promotion promotion) {
        Intent intent = new Intent();
        // The promotion is cast to Parcelable for the extra; one that does not implement it fails
        // with ClassCastException.
        intent.putExtra(KEY_PROMOTION_RESPONSE_TO_MAP_REWARDS, (Parcelable) promotion);
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // getTargetRequestCode returns the code supplied when the target was attached.
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        getTypedActivity().popBackStack();
    }

    @Override
    public void onClickPromotionView(@NotNull CheckPromotionCodeResponse.Promotion promotion) {
        // Stored even when unavailable, so the last tapped promotion is the one that details and
        // result forwarding use.
        this.promotion = promotion;
        if (promotion.getAvailable() == 1) {
            // Only an available promotion (1) opens its details.
            getPresenter().openPromotionDetails();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        DebugLog.INSTANCE.debug("requestCode: " + requestCode);
        // This closes the chain begun in openFragmentPromotionDetails: the details result lands
        // here and moves on to this fragment's own target through transPromotionResponseToMap.
        if (requestCode == RC_DETAIL_PROMOTION) {
            DebugLog.INSTANCE.debug("resultCode: " + resultCode);
            // Forwards only on RESULT_OK, and only if a promotion was stored by
            // onClickPromotionView.
            if (resultCode == Activity.RESULT_OK) {
                CheckPromotionCodeResponse.Promotion promotion = this.promotion;
                if (promotion != null) {
                    transPromotionResponseToMap(promotion);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class finishes destruction.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void showPromotionItem() {
    }

    @Override
    public void hidePromotionItemAndResetPromotionResponse() {
        // Hides the promotion card and drops the stored response.
        View cardViewPromotion = getCachedView(R.id.cardViewPromotion);
        if (cardViewPromotion != null) {
            cardViewPromotion.setVisibility(View.GONE);
        }
        checkPromotionCodeResponse = null;
    }

    @Override
    public void onResume() {
        // Each resume switches to the non-white status bar, focuses the code field, opens the
        // keyboard and locks the drawer; onBackPressed restores the white status bar.
        super.onResume();
        getTypedActivity().setWhiteStatusBar(false);
        EditText edtPromotionCode = (EditText) getCachedView(R.id.edtPromotionCodeRewards);
        if (edtPromotionCode != null) {
            edtPromotionCode.requestFocus();
        }
        Context context = getContext();
        // The keyboard needs a context, so it is skipped while the fragment is detached.
        if (context != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            keyboardUtils.showKeyboard(context, (EditText) getCachedView(R.id.edtPromotionCodeRewards));
        }
        getTypedActivity().enableOpenDrawerLayout(false);
    }

    @Override
    public void onBackPressed() {
        // The white status bar is restored before popping, for the screen below.
        getTypedActivity().setWhiteStatusBar(true);
        getTypedActivity().popBackStack();
        // The keyboard is hidden after the pop, through the activity rather than this fragment's
        // views.
        KeyboardUtils.INSTANCE.hideKeyboard(getTypedActivity());
    }

    public FragmentRewards() {
        super();
    }

    /**
     * Looks a view up once per hierarchy. Example: the first call for an id searches the root view
     * and stores the result, and later calls return the stored view. A null result is stored too,
     * but it reads as a miss, so the next call searches again. Returns null without searching when
     * the fragment has no view.
     */
    @Override
    public View getCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * After this runs, the next lookup searches whatever hierarchy exists then.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Each call builds a new presenter bound to this view.
     */
    @Override
    @NotNull
    public RewardsPresenter initPresenter() {
        return new RewardsPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class destroys the view, so later lookups never
        // return views from the old hierarchy.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Factory holder exposed as the static Companion field; newInstance passes no arguments.
     */
    public static final class Companion {

        @NotNull
        public final FragmentRewards newInstance() {
            return new FragmentRewards();
        }

        private Companion() {
            super();
        }
    }
}
