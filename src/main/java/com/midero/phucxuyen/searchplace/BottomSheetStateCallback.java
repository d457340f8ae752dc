/*
 * Reacts to state changes of the bottom sheet owned by FragmentSearchPlace. Dragging marks the
 * fragment as dragged. Expanding asks the getPresenter2() presenter to update the
 * remove-destination button and show content. Collapsing hides that button and, if a drag was
 * recorded, shows the pin image.
 */
package com.midero.phucxuyen.searchplace;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DebugLog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final FragmentSearchPlace owner;

    BottomSheetStateCallback(FragmentSearchPlace fragment) {
        this.owner = fragment;
    }

    @Override
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        switch (newState) {
            // 1 is BottomSheetBehavior.STATE_DRAGGING; this callback only ever sets the drag flag
            // to true.
            case 1:
                FragmentSearchPlace.setDrag(this.owner, true);
                break;
            // 3 is STATE_EXPANDED.
            case 3:
                this.owner.getPresenter2().updateRemoveDestinationButton();
                this.owner.getPresenter2().showContent();
                break;
            // 4 is STATE_COLLAPSED; settling, hidden and any other state matches no case and
            // changes nothing.
            case 4:
                Button removeButton = (Button) this.owner.getCachedView(R.id.btnRemoveDestination);
                if (removeButton != null) {
                    removeButton.setVisibility(View.GONE);
                }

                if (FragmentSearchPlace.isDrag(this.owner)) {
                    DebugLog.INSTANCE.debug("showPinViews");
                    ImageView pinImage = (ImageView) this.owner.getCachedView(R.id.imgPinSearchPlace);
                    if (pinImage != null) {
                        pinImage.setVisibility(View.VISIBLE);
                    }
                }
        }

    }

    @Override
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
    }
}
