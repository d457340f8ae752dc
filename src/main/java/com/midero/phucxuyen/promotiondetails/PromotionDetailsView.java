/*
 * View contract the details fragment implements, adding nothing to BaseView.
 */
package com.midero.phucxuyen.promotiondetails;

import com.midero.phucxuyen.base.BaseView;

public interface PromotionDetailsView extends BaseView<PromotionDetailsPresenter> {
}
