/*
 * Screen for topping up a wallet: the user types or picks an amount, chooses a payment gateway
 * from a list, and continues. Companion.newInstance stores the min and max limits as arguments,
 * and initData reads them back. initViews builds the toolbar, tabs, preset list, range hint and an
 * empty bank list, and initEvents attaches the listener classes. AmountTextWatcher writes the
 * amount string and onClickBank records the gateway; ContinueClickListener reads both. All view
 * lookups go through a per-fragment id cache that onDestroyView empties.
 */
package com.midero.phucxuyen.chargemoney;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.AllAmountOptionsAdapter;
import com.midero.phucxuyen.adapter.AllBanksAdapter;
import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.apihelper.model.TextFlag;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.ImageLoader;
import com.midero.phucxuyen.utils.StringFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChargeMoneyFragment extends BaseFragment<ChargeMoneyPresenter, MainActivity>
        implements ChargeMoneyView, AllAmountOptionsAdapter.AllAmountOptionsListener, AllBanksAdapter.IAllBanksAdapter {
    public static final Companion Companion;
    /**
     * Argument keys shared by newInstance and initData; both sides must use the same key for a
     * limit to arrive.
     */
    private static String minKey;
    private static String maxKey;
    private AllBanksAdapter allBanksAdapter;
    /**
     * Both limits stay 0 unless initData finds them, and the range hint is shown only when both
     * are non-zero.
     */
    private int minAmount;
    private int maxAmount;
    private AllAmountOptionsAdapter allAmountOptionsAdapter;
    /**
     * Null until a bank is tapped in the list; ContinueClickListener will not continue while it is
     * null.
     */
    private PaymentGateway selectedBank;
    /**
     * Maps a view id to its View for findCachedViewById; it is created on first lookup and emptied
     * when the view is destroyed.
     */
    private HashMap cached;
    @Nullable
    private String amount = "";

    static {
        minKey = "min";
        maxKey = "max";
        Companion = new Companion();
        minKey = "min";
        maxKey = "max";
    }

    /**
     * Maps a dotted preset string to its row, e.g. "200.000" to 1, and anything else to -1 for no
     * selection. The cases must match the labels built in initAllAmountOptions.
     */
    private final void checkAndSetAmountOptionSelected(String amount) {
        int position;
        switch (amount) {
            case "100.000":
                position = 0;
                break;
            case "200.000":
                position = 1;
                break;
            case "500.000":
                position = 2;
                break;
            default:
                position = -1;
                break;
        }
        setAmountSelected(position);
    }

    /**
     * Does nothing if the adapter was never created because no context was available.
     */
    private final void setAmountSelected(int position) {
        AllAmountOptionsAdapter adapter = allAmountOptionsAdapter;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    public static final String getMaxKey() {
        return maxKey;
    }

    public static final String getMinKey() {
        return minKey;
    }

    /**
     * Builds the three preset rows, none selected, in a horizontal list with a divider drawable
     * between items.
     */
    private final void initAllAmountOptions() {
        ArrayList<TextFlag> list = new ArrayList<>();
        list.add(new TextFlag("100.000", false));
        list.add(new TextFlag("200.000", false));
        list.add(new TextFlag("500.000", false));
        Context context = getContext();
        AllAmountOptionsAdapter adapter;
        // Without a context the adapter stays null, the list gets no adapter, and later selections
        // do nothing.
        if (context != null) {
            adapter = new AllAmountOptionsAdapter(context, list, this);
        } else {
            adapter = null;
        }
        allAmountOptionsAdapter = adapter;
        Context context1 = getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context1, LinearLayoutManager.HORIZONTAL, false);
        Context context2 = getContext();
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout
        // manager.
        DividerItemDecoration divider = new DividerItemDecoration(context2, 0);
        Context context3 = getContext();
        Drawable drawable;
        if (context3 != null) {
            drawable = ContextCompat.getDrawable(context3, R.drawable.drawable_divideritemdecoration_amount_option);
        } else {
            drawable = null;
        }
        // A missing context or divider drawable stops view setup with an exception instead of
        // adding a divider with no drawable.
        if (drawable == null) {
            throw new NullPointerException();
        }
        divider.setDrawable(drawable);
        ((RecyclerView) findCachedViewById(R.id.recyclerAllAmountOptions)).addItemDecoration(divider);
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.recyclerAllAmountOptions);
        view.setLayoutManager(manager);
        RecyclerView view1 = (RecyclerView) findCachedViewById(R.id.recyclerAllAmountOptions);
        view1.setAdapter(allAmountOptionsAdapter);
    }

    /**
     * Adds three tabs labelled with the preset amounts in undotted form; no tab listener is
     * attached here.
     */
    private final void initTabLayout() {
        ((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney))
                .addTab(((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney)).newTab().setText("100000"));
        ((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney))
                .addTab(((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney)).newTab().setText("200000"));
        ((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney))
                .addTab(((TabLayout) findCachedViewById(R.id.tablayoutChargeMoney)).newTab().setText("500000"));
    }

    /**
     * Sets the toolbar title and back icon, plus a navigation listener that runs onBackPressed.
     */
    private final void initToolbar() {
        ViewGroup group = (Toolbar) findCachedViewById(R.id.toolbar);
        if (group == null) {
            throw new NullPointerException();
        }
        TextView view = (TextView) group.findViewById(R.id.tvTitleToolbar);
        view.setText(getString(R.string.charge_money_to_wallet));
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException();
        }
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        Toolbar toolbar1 = (Toolbar) findCachedViewById(R.id.toolbar);
        if (toolbar1 == null) {
            throw new NullPointerException();
        }
        toolbar1.setNavigationOnClickListener(new BackPressedClickListener(this));
    }

    /**
     * Static bridges that let the listener classes reach the typed activity, the selection helpers
     * and the selected bank.
     */
    public static final MainActivity access$getBaseActivity(ChargeMoneyFragment fragment) {
        return fragment.getTypedActivity();
    }

    public static final void access$selectAmountOptionAt(ChargeMoneyFragment fragment, int position) {
        fragment.setAmountSelected(position);
    }

    public static final void access$setPaymentGateway$p(ChargeMoneyFragment fragment, PaymentGateway paymentGateway) {
        fragment.selectedBank = paymentGateway;
    }

    public static final void access$selectAmountOptionByValueStatic(ChargeMoneyFragment fragment, String amount) {
        fragment.checkAndSetAmountOptionSelected(amount);
    }

    public static final PaymentGateway access$getSelectedBank$p(ChargeMoneyFragment fragment) {
        return fragment.selectedBank;
    }

    /**
     * Looks up each view once and reuses it. With no root view yet it returns null without
     * caching. A null from findViewById is stored, but it is looked up again on the next call
     * because the map returns null for it.
     */
    public View findCachedViewById(int id) {
        if (cached == null) {
            cached = new HashMap<>();
        }
        View view = (View) cached.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cached.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_money;
    }

    /**
     * Back closes the open bank list instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.linearChooseMoneyResource);
        // close the bank list first when it is open
        if (layout.getVisibility() == View.VISIBLE) {
            getPresenter().hideAllBanks();
        } else {
            getTypedActivity().popBackStack();
        }
    }

    @Nullable
    public final String getAmount() {
        return amount;
    }

    /**
     * Reverse of showAllBanks: hides the bank panel and brings back the toolbar and the continue
     * button.
     */
    @Override
    public void hideAllBanks() {
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.linearChooseMoneyResource);
        layout.setVisibility(View.GONE);
        ViewGroup group = (Toolbar) findCachedViewById(R.id.toolbar);
        group.setVisibility(View.VISIBLE);
        Button button = (Button) findCachedViewById(R.id.btnContinueChargeMoney);
        button.setVisibility(View.VISIBLE);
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

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Missing keys leave a limit at 0, which turns off the range hint in initViews.
        if (bundle != null) {
            if (bundle.containsKey(minKey)) {
                minAmount = bundle.getInt(minKey);
            }
            if (bundle.containsKey(maxKey)) {
                maxAmount = bundle.getInt(maxKey);
            }
        }
    }

    @Override
    public void onClickBank(@NotNull PaymentGateway bankDetail) {
        DebugLog.INSTANCE.debug("Bank: " + bankDetail);
        TextView view = (TextView) findCachedViewById(R.id.tvNameBankChosenChargeMoney);
        view.setText(bankDetail.getName());
        ImageView view1 = (ImageView) findCachedViewById(R.id.imgBankChosenChargeMoney);
        view1.setVisibility(View.VISIBLE);
        String imageUrl = bankDetail.getImageUrl();
        if (imageUrl != null) {
            Context context = getContext();
            if (context != null) {
                ImageLoader.INSTANCE.loadImage(context, imageUrl,
                        (ImageView) findCachedViewById(R.id.imgBankChosenChargeMoney),
                        R.drawable.ic_no_image, R.drawable.ic_no_image);
            }
        }
        getPresenter().hideAllBanks();
        selectedBank = bankDetail;
    }

    @Override
    public void showAllBanks(@NotNull List<PaymentGateway> arrayListBanks, @NotNull String resource) {
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.linearChooseMoneyResource);
        layout.setVisibility(View.VISIBLE);
        Button button = (Button) findCachedViewById(R.id.btnContinueChargeMoney);
        button.setVisibility(View.GONE);
        ViewGroup group = (Toolbar) findCachedViewById(R.id.toolbar);
        group.setVisibility(View.GONE);
        AllBanksAdapter adapter = this.allBanksAdapter;
        if (adapter == null) {
            throw new NullPointerException();
        }
        adapter.setBanks(arrayListBanks, resource);
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Setting the field's text fires AmountTextWatcher, which stores the undotted amount and runs
     * the preset match again; the cursor is then moved to the end of the text.
     */
    @Override
    public void onClickAmountOption(@Nullable String amount, int adapterPosition) {
        setAmountSelected(adapterPosition);
        if (amount != null) {
            ((TextInputEditText) findCachedViewById(R.id.edtAmountOption)).setText(amount);
            EditText amountInput = (TextInputEditText) findCachedViewById(R.id.edtAmountOption);
            EditText amountInput1 = (TextInputEditText) findCachedViewById(R.id.edtAmountOption);
            amountInput.setSelection(amountInput1.getText().length());
        }
    }

    /**
     * Attaches the four listener classes; each holds this fragment and calls back into it or its
     * presenter.
     */
    @Override
    public void initEvents() {
        ((ImageView) findCachedViewById(R.id.btnBackLinearChooseMoneyResource))
                .setOnClickListener(new HideBanksClickListener(this));
        ((TextInputEditText) findCachedViewById(R.id.edtAmountOption))
                .addTextChangedListener(new AmountTextWatcher(this));
        ((LinearLayout) findCachedViewById(R.id.btnChooseMoneyResource))
                .setOnClickListener(new ChooseBankClickListener(this));
        ((Button) findCachedViewById(R.id.btnContinueChargeMoney))
                .setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    @NotNull
    public ChargeMoneyPresenter initPresenter() {
        return new ChargeMoneyPresenterImpl(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        initTabLayout();
        initAllAmountOptions();
        ((TextInputEditText) findCachedViewById(R.id.edtAmountOption)).requestFocus();
        // The hint shows the range only when both limits are non-zero; if either is 0, the field
        // keeps its layout hint.
        if (minAmount != 0 && maxAmount != 0) {
            EditText amountInput = (TextInputEditText) findCachedViewById(R.id.edtAmountOption);
            amountInput.setHint(getString(R.string.amount) + " (" + getString(R.string.between) + ": "
                    + StringFormatter.INSTANCE.formatThousands(minAmount) + " - "
                    + StringFormatter.INSTANCE.formatThousands(maxAmount) + ")");
        }
        Context context = getContext();
        AllBanksAdapter adapter = null;
        if (context != null) {
            ArrayList<PaymentGateway> list = new ArrayList<>();
            // The bank list starts empty and is filled later by showAllBanks.
            adapter = new AllBanksAdapter(context, list, this, null);
        }
        allBanksAdapter = adapter;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.recyclerAllBanks);
        view.setLayoutManager(manager);
        RecyclerView view1 = (RecyclerView) findCachedViewById(R.id.recyclerAllBanks);
        view1.setAdapter(allBanksAdapter);
    }

    @Override
    public void setEnableContinueButton(boolean enable) {
        Button button = (Button) findCachedViewById(R.id.btnContinueChargeMoney);
        button.setEnabled(enable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is cleared and the next
        // view is looked up afresh.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cached = this.cached;
        if (cached != null) {
            cached.clear();
        }
    }

    /**
     * AmountTextWatcher calls this with the undotted amount, or with an empty string when the
     * field is short.
     */
    public final void setAmount(@Nullable String amount) {
        this.amount = amount;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public static ChargeMoneyFragment newInstance(int min, int max) {
            // Creates the fragment with min and max stored as int arguments under the shared keys.
            Bundle bundle = new Bundle();
            bundle.putInt(ChargeMoneyFragment.getMinKey(), min);
            bundle.putInt(ChargeMoneyFragment.getMaxKey(), max);
            ChargeMoneyFragment fragment = new ChargeMoneyFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
