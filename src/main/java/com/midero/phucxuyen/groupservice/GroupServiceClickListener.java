/*
 * Shows a DialogAboutGroupService when a view is clicked, filling it with the fragment's service
 * list and chosen position, which are read through static accessors on FragmentGroupServices.
 */
package com.midero.phucxuyen.groupservice;

import android.view.View;

import com.midero.phucxuyen.dialog.DialogAboutGroupService;

final class GroupServiceClickListener implements View.OnClickListener {
    final FragmentGroupServices fragment;

    GroupServiceClickListener(FragmentGroupServices fragmentGroupServices) {
        this.fragment = fragmentGroupServices;
    }

    @Override
    public final void onClick(View view) {
        DialogAboutGroupService newInstance = DialogAboutGroupService.Companion.newInstance(FragmentGroupServices.getArrServices(this.fragment), FragmentGroupServices.getServiceChosenPosition(this.fragment));
        // Targeting the fragment with request code 20 lets the dialog send its result back to that
        // fragment.
        newInstance.setTargetFragment(this.fragment, 20);
        newInstance.show(this.fragment.getFragmentManager(), "dialog about group serviceChosen");
    }
}
