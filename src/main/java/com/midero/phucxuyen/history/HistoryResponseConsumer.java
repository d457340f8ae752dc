/*
 * Handles one page of trip history. A failed response shows its error code and message, and a
 * successful one is passed to the view's showHistory. For page 0 it also stores the response's
 * services and reports on the application instance before the page is shown.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class HistoryResponseConsumer<T> implements Consumer<ApiResponse<AllTripsHistoryResponse>> {

  HistoryResponseConsumer(HistoryPresenterImpl presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override
  public final void accept(ApiResponse<AllTripsHistoryResponse> response) {
      if (response != null) {
          Integer success = response.getSuccess();
          // A null success counts as failure; if the error code is also null, nothing is shown at
          // all.
          if (success == null || success.intValue() != 1) {
              Integer errorCode = response.getErrorCode();
              if (errorCode != null) {
                  int code = errorCode.intValue();
                  this.presenter.getView().showMessageWithText(code, response.getMessage());
              }
          } else {
              ArrayList list;
              AllTripsHistoryResponse emmdiHistoryResponse;
              // The first page also refreshes the services and reports cached in the application.
              if (this.page == 0) {
                  MideroApplication.Companion companion = MideroApplication.Companion;
                  MideroApplication data = companion.getInstance();
                  // The application must exist here, or a NullPointerException is thrown before
                  // the view is updated.
                  if (data == null) {
                      throw new NullPointerException();
                  }

                  emmdiHistoryResponse = response.getData();
                  if (emmdiHistoryResponse != null) {
                      list = emmdiHistoryResponse.getServices();
                  } else {
                      // A response without data stores null services and reports, replacing any
                      // earlier lists.
                      list = null;
                  }

                  data.setServices(list);
                  data = companion.getInstance();
                  if (data == null) {
                      throw new NullPointerException();
                  }

                  emmdiHistoryResponse = response.getData();
                  if (emmdiHistoryResponse != null) {
                      list = emmdiHistoryResponse.getReports();
                  } else {
                      list = null;
                  }

                  data.setReports(list);
              }

              // When success is 1 but data is absent, showHistory receives null.
              this.presenter.getView().showHistory(response.getData());
          }

      }
  }

  final HistoryPresenterImpl presenter;

  /**
   * The page number of the request; 0 marks the first page.
   */
  final int page;
}
