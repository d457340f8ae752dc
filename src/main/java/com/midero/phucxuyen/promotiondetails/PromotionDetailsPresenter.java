/*
 * Presenter contract for the promotion details screen, adding nothing to BasePresenter.
 */
package com.midero.phucxuyen.promotiondetails;

import com.midero.phucxuyen.base.BasePresenter;

public interface PromotionDetailsPresenter extends BasePresenter {
}
