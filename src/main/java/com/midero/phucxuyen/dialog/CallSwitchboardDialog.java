/*
 * Shows switchboard phone numbers in a full-screen dialog fragment and opens the phone dialer for
 * the one the user picks. newInstance stores the list in the arguments Bundle under
 * keyListSwitchboards, and initData copies it back into listSwitchboards. initViews then gives
 * that list to an AdapterCallSwitchboards on a RecyclerView, and the adapter reports a chosen
 * number through callSwitchboard. View lookups go through a per-fragment id-to-view cache that
 * onDestroyView empties.
 */
package com.midero.phucxuyen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.AdapterCallSwitchboards;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallSwitchboardDialog extends BaseFragment implements AdapterCallSwitchboards.IAdapterCallSwitchboards {
    @NotNull
    private static String keyListSwitchboards = "key list switchboards map to call switchboard";
    public static final Companion Companion = new Companion();
    /**
     * Stays null until initData finds the key or setListSwitchboards is called; while it is null,
     * displayListSwitchBoards shows nothing.
     */
    @Nullable
    private List<GetServiceResponse.Switchboard> listSwitchboards;
    /**
     * Lazily created cache from view id to the view found for it. Ids are boxed to Integer keys
     * when stored.
     */
    private HashMap viewMap;

    public static final String getKeyListSwitchboards() {
        return keyListSwitchboards;
    }

    @Nullable
    public final List<GetServiceResponse.Switchboard> getListSwitchboards() {
        return listSwitchboards;
    }

    public final void setListSwitchboards(@Nullable List<GetServiceResponse.Switchboard> listSwitchboards) {
        this.listSwitchboards = listSwitchboards;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_switchboards;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isZoomAnimation() {
        return false;
    }

    /**
     * On a cache miss it searches the fragment's root view and stores the result, so the second
     * lookup of recyclerviewListSwitchboards in displayListSwitchBoards hits the cache. A null
     * from findViewById is stored too, and the next call searches again. With no root view yet it
     * returns null and caches nothing.
     */
    @Override
    public View getCachedView(int viewId) {
        if (viewMap == null) {
            viewMap = new HashMap();
        }
        View view = (View) viewMap.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            viewMap.put(viewId, view);
        }
        return view;
    }

    //clear view map
    @Override
    public void clearViewCache() {
        if (viewMap != null) {
            viewMap.clear();
        }
    }

    //view
    @Override
    protected void initData(@NotNull Bundle arguments) {

        // The parcelled list is copied into a new ArrayList, so later changes to listSwitchboards
        // do not touch the list held in the arguments Bundle.
        if (arguments.containsKey(keyListSwitchboards)) {
            listSwitchboards = new ArrayList<>();
            listSwitchboards.addAll(arguments.getParcelableArrayList(keyListSwitchboards));
            DebugLog.INSTANCE.debug("listSwitchboards: " + listSwitchboards);
        } else {
            // Without the key, listSwitchboards keeps its earlier value, so a dialog built without
            // newInstance shows an empty list unless the setter was used.
            DebugLog.INSTANCE.debug("not contains KEY_LIST_SWITCHBOARDS_MAP_TO_CALLSWITCHBOARDS");
        }
    }

    @Override
    protected void initViews() {

        // Depends on listSwitchboards having been filled by initData or by setListSwitchboards
        // beforehand.
        displayListSwitchBoards(listSwitchboards);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * A null list leaves the RecyclerView with no layout manager or adapter. If the RecyclerView
     * is not in the layout, the cast view is null and setLayoutManager throws
     * NullPointerException.
     */
    private final void displayListSwitchBoards(List<GetServiceResponse.Switchboard> switchboards) {
        if (switchboards != null) {
            AdapterCallSwitchboards adapterCallSwitchboards = new AdapterCallSwitchboards(switchboards, this);
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerviewListSwitchboards);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.recyclerviewListSwitchboards);
            recyclerView2.setAdapter(adapterCallSwitchboards);
        }
    }
    //end view

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the cache holds no views from the destroyed hierarchy; a recreated
        // view is then looked up afresh.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start. The width fills the parent and the height follows the content. It is
        // skipped silently when there is no dialog or no window.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Fix dialog width
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, "19001234" becomes tel:19001234 through Uri.fromParts. If the fragment has no
     * context, nothing is started.
     */
    @Override
    public void callSwitchboard(@NotNull String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        Context context = getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Static holder for the factory and the key accessor.
     */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final CallSwitchboardDialog newInstance(@NotNull List<GetServiceResponse.Switchboard> listSwitchboards) {
            Bundle bundle = new Bundle();
            // The list passed in must really be an ArrayList, or this cast throws
            // ClassCastException.
            bundle.putParcelableArrayList(getKeyListSwitchboards(), (ArrayList) listSwitchboards);
            CallSwitchboardDialog callSwitchboardDialog = new CallSwitchboardDialog();
            callSwitchboardDialog.setArguments(bundle);
            return callSwitchboardDialog;
        }

        @NotNull
        public final String getKeyListSwitchboards() {
            return CallSwitchboardDialog.getKeyListSwitchboards();
        }
    }
}
