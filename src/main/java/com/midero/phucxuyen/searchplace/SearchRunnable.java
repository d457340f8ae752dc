/*
 * Runs the delayed search posted by QueryTextWatcher. Unless the fragment is in drag mode, it
 * passes the query stored at run time to the presenter, so only the latest text is searched.
 */
package com.midero.phucxuyen.searchplace;

final class SearchRunnable implements Runnable {
    final FragmentSearchPlace fragment;

    SearchRunnable(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void run() {
        String query;
        if (!FragmentSearchPlace.isDrag(fragment)) {
            query = FragmentSearchPlace.getQuery(fragment);
            if (query != null) {
                fragment.getPresenter().searchPlaces(query);
            }
        }
    }
}
