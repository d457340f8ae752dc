/*
 * Callbacks the presenter uses to update the blacklist screen: showing the list, an empty state or
 * errors, toggling loading, confirming a removal and dropping a row at a given position.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.apihelper.model.GetBlackListResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface IBlackListView extends BaseView<IBlackListPresenter> {
    void showError(@Nullable Integer errorCode, @Nullable String message);

    void showBlackList(@Nullable GetBlackListResponse response);

    void setLoading(boolean loading);

    void showRemoveConfirm(int position, @Nullable String driverId);

    void removeItem(int position);

    void dismiss();

    void showEmptyBlackList();
}
