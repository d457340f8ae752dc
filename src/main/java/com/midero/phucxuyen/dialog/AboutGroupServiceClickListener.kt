/*
 * Confirms the service shown in the dialog's pager: the current page index is passed to the
 * dialog's target fragment through IDialogAboutGroupService, and then the dialog is cancelled.
 */
package com.midero.phucxuyen.dialog

import android.support.v4.view.ViewPager
import android.view.View
import com.midero.phucxuyen.R
import com.midero.phucxuyen.dialog.DialogAboutGroupService.IDialogAboutGroupService

class AboutGroupServiceClickListener(val dialogFragment: DialogAboutGroupService) : View.OnClickListener {
    override fun onClick(view: View?) {
        val iAboutGroupService = dialogFragment.targetFragment as IDialogAboutGroupService
        // The index is zero-based, so the third page passes 2.
        val currentPos = (dialogFragment.getCachedView(R.id.viewpagerDialogAboutGroupService) as ViewPager?)!!.currentItem
        iAboutGroupService.onServiceSelected(currentPos)
        dialogFragment.dialog?.cancel()
    }
}
