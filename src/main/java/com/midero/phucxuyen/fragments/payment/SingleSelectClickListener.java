/*
 * Item-click handler for the payment method list that makes the tapped row the only chosen one and
 * then redraws the list. It reaches the fragment's list and adapter through static accessors on
 * ManagePaymentFragment.
 */
package com.midero.phucxuyen.fragments.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail;
import com.midero.phucxuyen.utils.GestureItemClickListener;

import kotlin.jvm.internal.Intrinsics;

final class SingleSelectClickListener implements GestureItemClickListener.ItemClickListener {
    final ManagePaymentFragment fragment;

    SingleSelectClickListener(ManagePaymentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        int count = ManagePaymentFragment.getPaymentMethods(this.fragment).size();

        int index;
        // Every entry is rewritten, so a previously chosen one is cleared. A position outside
        // 0..count-1 leaves none chosen; for example, position 5 with three items clears all
        // three.
        for(index = 0; index < count; ++index) {
            if (index != position) {
                ((PaymentMethodDetail) ManagePaymentFragment.getPaymentMethods(this.fragment).get(index)).setChosen(false);
            } else {
                ((PaymentMethodDetail) ManagePaymentFragment.getPaymentMethods(this.fragment).get(index)).setChosen(true);
            }
        }

        RecyclerView.Adapter adapter = ManagePaymentFragment.getPaymentMethodAdapter(this.fragment);
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.notifyDataSetChanged();
    }
}
