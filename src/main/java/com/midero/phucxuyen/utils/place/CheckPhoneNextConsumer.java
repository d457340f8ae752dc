/*
 * Next consumer for the phone-number check. A response whose success flag is not 1 goes to onError
 * with the server's own error code and message, which may be null. A successful response goes to
 * onSuccess with the verifyBy value.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.CheckPhoneNumberExisted;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class CheckPhoneNextConsumer<T>
  implements Consumer<ApiResponse<CheckPhoneNumberExisted>> {

  final PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener;

  CheckPhoneNextConsumer(PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(ApiResponse<CheckPhoneNumberExisted> apiResponse) {
    if (apiResponse != null) {
      Integer success = apiResponse.getSuccess();
      if (success == null || success != 1) {
        listener.onError(apiResponse.getErrorCode(), apiResponse.getMessage());
      } else {
        PlaceInteractorImpl.ICheckPhoneNumberExistedListener currentListener = this.listener;
        CheckPhoneNumberExisted data = apiResponse.getData();
        // verifyBy comes from data.component1(). A response with no data still counts as success
        // and passes null.
        String verifyBy = data != null ? data.component1() : null;
        currentListener.onSuccess(verifyBy);
      }
    }
  }
}
