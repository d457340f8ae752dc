/*
 * Keeps the indicators and book-now label of DialogAboutGroupService in step with its pager. On
 * each page selection it selects the matching indicator and sets the button text to the book_now
 * string, a space and that service's name. Scroll callbacks are ignored.
 */
package com.midero.phucxuyen.dialog;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.DebugLog;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final DialogAboutGroupService dialog;
    
    TabPageChangeListener(DialogAboutGroupService dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onPageScrollStateChanged(int position) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // position is used directly as an index into services, which works because there is one
        // page per service. An index past the end throws IndexOutOfBoundsException.
        DebugLog.INSTANCE.debug(String.valueOf(position) + " serviceName: " + ((GetServiceResponse.Services) DialogAboutGroupService.getServices(this.dialog)
                .get(position)).getName());
        DialogAboutGroupService.selectTab(this.dialog, position);
        Button btnBookNow = (Button)this.dialog.getCachedView(R.id.btnBookNowDialogAboutGroupService);
        if (btnBookNow != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.dialog.getString(R.string.book_now));
            sb.append(" ");
            sb.append(((GetServiceResponse.Services) DialogAboutGroupService.getServices(this.dialog).get(position)).getName());
            btnBookNow.setText(sb.toString());
        } else {
            // Reached only when the button is missing, after the indicator has already moved.
            throw new NullPointerException();
        }
    }
}
