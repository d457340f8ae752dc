/*
 * Opens the payment gateway list when the bank selector is tapped. It walks from the application
 * instance to its config data and then its gateway list, and if any link in that chain is null the
 * tap does nothing. Otherwise the presenter gets the gateways together with the bank name
 * currently shown.
 */
package com.midero.phucxuyen.chargemoney;

import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.PaymentGateway;

import java.util.List;

final class ChooseBankClickListener implements View.OnClickListener {
    final ChargeMoneyFragment fragment;

    ChooseBankClickListener(ChargeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppConfig appConfig = application.getAppConfig();
            if (appConfig != null) {
                AppConfig.AppConfigData payment = appConfig.getData();
                if (payment != null) {
                    List<PaymentGateway> gateways = payment.getPaymentGateways();
                    if (gateways != null) {
                        ChargeMoneyPresenter presenter = fragment.getPresenter();
                        TextView bankName = (TextView) fragment.findCachedViewById(R.id.tvNameBankChosenChargeMoney);
                        // The label text is passed, not a gateway object; before any choice, it is
                        // whatever the layout shows.
                        presenter.showAllBanks(gateways, bankName.getText().toString());
                    }
                }
            }
        }
    }
}
