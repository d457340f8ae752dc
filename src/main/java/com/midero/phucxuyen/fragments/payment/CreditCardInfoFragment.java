package com.midero.phucxuyen.fragments.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail;
import com.midero.phucxuyen.dialog.ActionDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 \u00112\u00020\u00012\u00020\u0002:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\f\u001a\u00020\rH\u0014J\b\u0010\u000e\u001a\u00020\rH\u0014J\b\u0010\u000f\u001a\u00020\rH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0016R\u0014\u0010\u0004\u001a\u00020\u00058TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"}, d2 = {"Lcom/midero/phucxuyen/view/fragments/FragmentV3CreditCard;", "Lcom/midero/phucxuyen/view/fragments/BaseFragmentV3;", "Lcom/midero/phucxuyen/dialog/SaveCreditCardDialog$ISaveCreditCardDialog;", "()V", "fragmentLayout", "", "getFragmentLayout", "()I", "paymentMethodDetail", "Lcom/midero/phucxuyen/apihelper/dto/PaymentMethodDetail;", "saveCreditCardDialog", "Lcom/midero/phucxuyen/dialog/SaveCreditCardDialog;", "initData", "", "initViews", "onClickNo", "onClickYes", "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class CreditCardInfoFragment extends BaseFragment implements ActionDialog.SaveCreditCardDialogListener {
	private ActionDialog saveCreditCardDialog;
	private PaymentMethodDetail paymentMethodDetail;
	public static final com.midero.phucxuyen.fragments.payment.CreditCardInfoFragment.Companion Companion = new com.midero.phucxuyen.fragments.payment.CreditCardInfoFragment.Companion((DefaultConstructorMarker) null);
	private HashMap viewCache28;

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_credit_card_info;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void onClickNo() {
		Dialog dialog = this.saveCreditCardDialog;
		if (this.saveCreditCardDialog == null) {
			Intrinsics.throwNpe();
		}

		dialog.cancel();
		this.paymentMethodDetail.setChosen(false);
		Intent intent = new Intent();
		intent.putExtra("key credit card to payment", this.paymentMethodDetail);
		Fragment targetFragment = this.getTargetFragment();
		if (targetFragment != null) {
			targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, intent);
		}

		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			if (fragmentManager != null) {
				fragmentManager.popBackStack();
			}
		}

	}

	@Override
	public void onClickYes() {
		Dialog dialog = this.saveCreditCardDialog;
		if (this.saveCreditCardDialog == null) {
			Intrinsics.throwNpe();
		}

		dialog.cancel();
		this.paymentMethodDetail.setChosen(true);
		Intent intent = new Intent();
		intent.putExtra("key credit card to payment", this.paymentMethodDetail);
		Fragment targetFragment = this.getTargetFragment();
		if (targetFragment != null) {
			targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, intent);
		}

		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			if (fragmentManager != null) {
				fragmentManager.popBackStack();
			}
		}

	}

	@Override
	public View findViewCached(int id) {
		if (this.viewCache28 == null) {
			this.viewCache28 = new HashMap();
		}

		View view = (View)this.viewCache28.get(id);
		if (view == null) {
			View fragmentView = this.getView();
			if (fragmentView == null) {
				return null;
			}

			view = fragmentView.findViewById(id);
			this.viewCache28.put(id, view);
		}

		return view;
	}

	@Override
	public void clearViewCache() {
		HashMap cache = this.viewCache28;
		if (this.viewCache28 != null) {
			cache.clear();
		}

	}

	public static final class Companion {
		@NotNull
		public final CreditCardInfoFragment create() {
			return new CreditCardInfoFragment();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
