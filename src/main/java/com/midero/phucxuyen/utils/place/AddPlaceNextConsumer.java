/*
 * Next consumer for the add-place request. It reports success only when the response's success
 * flag is exactly 1, and it hands back the Place that was passed to savePlace rather than data
 * from the response.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.AddPlaceResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class AddPlaceNextConsumer<T>
  implements Consumer<ApiResponse<AddPlaceResponse>> {

  final PlaceInteractorImpl.IAddPlaceListener listener;

  final Place place;

  AddPlaceNextConsumer(PlaceInteractorImpl.IAddPlaceListener listener, Place place) {
    this.listener = listener;
	this.place = place;
  }

  @Override
  public final void accept(ApiResponse<AddPlaceResponse> apiResponse) {
    if (apiResponse != null) {
      Integer success = apiResponse.getSuccess();
      // Example: a success value of 0, or no value at all, leads to onFailure; a value of 1 leads
      // to onSuccess(place); doFinally then adds onComplete in either case.
      if (success == null || success != 1) {
        this.listener.onFailure();
      } else {
        this.listener.onSuccess(this.place);
      }
    }
  }
}
