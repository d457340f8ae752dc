/*
 * Closes the search screen on click. It first notifies any target fragment through
 * onActivityResult, then pops the back stack of the fragment's base activity.
 */
package com.midero.phucxuyen.searchplace;

import android.support.v4.app.Fragment;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final FragmentSearchPlace fragment;

    DismissClickListener(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onClick(View view) {
        // Report back to the target fragment before leaving this screen
        Fragment targetFragment = fragment.getTargetFragment();
        if (targetFragment != null) {
            // The result code 6000 is passed with a null Intent, so the target receives no data.
            targetFragment.onActivityResult(fragment.getTargetRequestCode(),
                    6000, null);
        }
        FragmentSearchPlace.getBaseActivity(fragment).popBackStack();
    }
}
