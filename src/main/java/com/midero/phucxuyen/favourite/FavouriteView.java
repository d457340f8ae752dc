/*
 * View contract that lets a presenter show a favourite place, tagged with an integer navigation
 * type.
 */
package com.midero.phucxuyen.favourite;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface FavouriteView extends BaseView<FavouritePresenter> {

    void displayFavourite(int navType, @NotNull Place place);

}
