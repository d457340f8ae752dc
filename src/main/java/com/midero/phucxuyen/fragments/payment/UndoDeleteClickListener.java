/*
 * Undo action for the delete snackbar. It puts the removed payment method back into the adapter at
 * its former index and scrolls there. The chosen flag is cleared first, so a restored method is
 * never reinserted as the chosen one.
 */
package com.midero.phucxuyen.fragments.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.PaymentMethodAdapter;
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail;

import kotlin.jvm.internal.Intrinsics;

final class UndoDeleteClickListener implements View.OnClickListener {
	/**
	 * Despite its name, this holds the swipe callback; its own fragment field gives access to the
	 * ManagePaymentFragment.
	 */
	final SwipeToDeleteCallback fragment;
	final PaymentMethodDetail paymentMethod;
	final int position;

	@Override
	public final void onClick(View view) {
		if (this.paymentMethod.isChosen()) {
			this.paymentMethod.setChosen(false);
		}

		PaymentMethodAdapter adapter = ManagePaymentFragment.getPaymentMethodAdapter(this.fragment.fragment);
		if (adapter == null) {
			Intrinsics.throwNpe();
		}

		adapter.insert(this.paymentMethod, this.position);
		RecyclerView recyclerView = (RecyclerView) this.fragment.fragment.findViewCached(R.id.recyclerViewPaymentMethodManagePayment);
		if (recyclerView != null) {
			recyclerView.scrollToPosition(this.position);
		} else {
			Intrinsics.throwNpe();
		}
	}

	UndoDeleteClickListener(SwipeToDeleteCallback callback, PaymentMethodDetail paymentMethod, int position) {
		this.fragment = callback;
		this.paymentMethod = paymentMethod;
		this.position = position;
	}
}
