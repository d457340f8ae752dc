/*
 * Screen for choosing the address of a home or work place. Its arguments carry the position and
 * the place being edited. Typing more than two characters makes SearchTextWatcher ask the
 * presenter to search, and the results arrive in showPlaces, which refills the places list behind
 * the adapter. Tapping a row lets PlaceItemClickListener copy that result into the edited place
 * and pass it to the presenter. After a successful save, showSelectedPlace returns the place and
 * position to the target fragment and closes the screen. onResume loads places and starts the
 * keyboard timer, and onDestroyView cancels it.
 */
package com.midero.phucxuyen.searchplace2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.SearchPlaceAdapter2;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.GestureItemClickListener;
import com.midero.phucxuyen.utils.KeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/*
* Màn hình tìm kiếm địa điểm nhà`, công ty
* */
public final class FragmentSearchPlaceHomeOrWork
        extends BaseMvpFragment<SearchPlaceHomeOrWorkPresenter, MainActivity>
        implements SearchPlaceHomeOrWorkView
{
    /**
     * Holds newInstance, which packs position and place into the arguments under the same keys
     * that handleIntentExtras reads.
     */
    public static final FragmentSearchPlaceHomeOrWork.Companion companion;
    /**
     * This one list instance is shared with the adapter made in initViews. showPlaces changes its
     * contents but never replaces it, and PlaceItemClickListener indexes it by the tapped row.
     */
    private final ArrayList<Place> places = new ArrayList<>();
    /**
     * True between onResume and onPause; showLocationUnavailable touches the drawer only while it
     * is set.
     */
    private boolean isRunning;
    /**
     * Position received in the arguments and sent back unchanged in the result intent; it stays 0
     * if the key is missing.
     */
    private int position;
    private SearchPlaceAdapter2 adapterSeachPlaceHomeOrWork;
    /**
     * Pending keyboard timer, disposed in onDestroyView so its consumer does not run after the
     * view is gone.
     */
    private Disposable disposable;
    /**
     * Place being edited. It is null unless the arguments carried one, and PlaceItemClickListener
     * throws if it is null when a row is tapped.
     */
    private Place place;
    /**
     * Map from view id to found view, created on first use and cleared in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * These static accessors let the listener classes in this package read and replace the edited
     * place and read the result list.
     */
    public static final Place getPlace(FragmentSearchPlaceHomeOrWork fragment) {
        return fragment.place;
    }

    public static final void setPlace(FragmentSearchPlaceHomeOrWork fragment, Place place) {
        fragment.place = place;
    }

    public static final ArrayList getPlaces(FragmentSearchPlaceHomeOrWork fragment) {
        return fragment.places;
    }

    // Focuses the search field and shows the keyboard after a short delay
    private final void showKeyboardDelayed() {
        // The timer emits once after 700 ms on the main thread; SearchKeyboardConsumer then shows
        // the keyboard and focuses the search field.
        this.disposable = Observable.timer(700L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchKeyboardConsumer(this));
    }

    /**
     * Looks up an id under the root view on the first request and caches the result. While the
     * fragment has no root view it returns null and caches nothing.
     */
    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View currentView = (View) viewCache.get(id);
        if (currentView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            currentView = view.findViewById(id);
            viewCache.put(id, currentView);
        }
        return currentView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_place_home_work;
    }

    @Override
    public void setupViews() {
        this.getTypedActivity().popBackStack();
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void showLocationUnavailable() {
        // Opening the activity's drawer is disabled only while the fragment is resumed.
        if (this.isRunning) {
            this.getTypedActivity().enableOpenDrawerLayout(false);
        }

    }

    @Override
    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void showSelectedPlace(Place place) {
        Intent intent = new Intent();
        // The target fragment reads these two keys in its onActivityResult, together with the
        // request code it was given.
        intent.putExtra("key place to favourite", place);
        intent.putExtra("key position to favourite", this.position);
        Fragment targetFragment = this.getTargetFragment();
        if (targetFragment != null) {
            // Without a target fragment no result is delivered, but the
            // screen still closes.
            targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, intent);
        }

        this.getTypedActivity().popBackStack();
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // A missing bundle or missing keys leave position at 0 and place unchanged.
        if (bundle != null) {
            if (bundle.containsKey("key position to work to home")) {
                this.position = bundle.getInt("key position to work to home");
            }

            if (bundle.containsKey("key place to work to home")) {
                this.place = (Place) bundle.getParcelable("key place to work to home");
                DebugLog log = DebugLog.INSTANCE;
                Place extraPlace = this.place;
                // If the key is present but holds a null value, this throws.
                if (extraPlace == null) {
                    throw new NullPointerException();
                }

                log.debug(extraPlace.toString());
            }
        }

    }

    @Override
    public void showMessage(int messageId) {
    }

    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showMessageWithCode(int errorCode, int messageId) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void showMessageWithText(int errorCode, String serverMsg) {
    }

    @Override
    public void showPlaces(ArrayList<Place> arrPlaces) {
        DebugLog.INSTANCE.debug("" + arrPlaces.size());
        // Clearing and refilling keeps the list instance the adapter holds. If the adapter does
        // not exist yet because initViews has not run, this throws.
        this.places.clear();
        this.places.addAll(arrPlaces);
        SearchPlaceAdapter2 adapter = adapterSeachPlaceHomeOrWork;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public SearchPlaceHomeOrWorkPresenter getBasePresenter() {
        // Each call builds a new presenter bound to this view.
        return new SearchPlaceHomeOrWorkPresenter2(this);
    }

    @Override
    public void initViews() {
        // The text watcher attached here starts searches as the user types.
        EditText editText = (EditText) this.getCachedView(R.id.edtKeySearchPlaceHomeOrWork);
        if (editText == null) {
            throw new NullPointerException();
        }
        editText.addTextChangedListener(new SearchTextWatcher(this));
        if (this.place != null) {
            Place currentPlace = this.place;
            if (currentPlace == null) {
                throw new NullPointerException();
            }

            int type = currentPlace.getType();
            ImageView imageView;
            TextView textView;
            int tvType102;
            String textType;
            // Home sets image level 1 and the home label; work sets level 2 and the office label.
            // Any other type leaves the icon and label as laid out, and so does a null place.
            if (type == Place.Type.HOME) {
                imageView = (ImageView) this.getCachedView(R.id.imgTypeSearchPlaceHomeOrWork);
                if (imageView == null) {
                    throw new NullPointerException();
                }

                imageView.setImageLevel(1);
                textView = (TextView) this.getCachedView(R.id.tvTypeSearchPlaceHomeOrWork);
                if (textView == null) {
                    throw new NullPointerException();
                }

                tvType102 = R.string.home;
                textType = this.getString(tvType102);
                textView.setText(textType);
            } else if (type == Place.Type.WORK) {
                imageView = (ImageView) this.getCachedView(R.id.imgTypeSearchPlaceHomeOrWork);
                if (imageView == null) {
                    throw new NullPointerException();
                }

                imageView.setImageLevel(2);
                textView = (TextView) this.getCachedView(R.id.tvTypeSearchPlaceHomeOrWork);
                if (textView == null) {
                    throw new NullPointerException();
                }

                tvType102 = R.string.office;
                textType = this.getString(tvType102);
                textView.setText(textType);
            }
        }

        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        ArrayList<Place> _arrPlaces = places;
        // The adapter wraps the same places list, so showPlaces only has to notify it.
        adapterSeachPlaceHomeOrWork = new SearchPlaceAdapter2(context, _arrPlaces);
        Context context1 = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycleView = (RecyclerView) getCachedView(R.id.recyclerViewSearchPlaceHomeOrWork);
        if (recycleView == null) {
            throw new NullPointerException();
        }

        recycleView.setLayoutManager(linearLayoutManager);
        recycleView = (RecyclerView) getCachedView(R.id.recyclerViewSearchPlaceHomeOrWork);
        if (recycleView == null) {
            throw new NullPointerException();
        }

        recycleView.setAdapter(adapterSeachPlaceHomeOrWork);
        recycleView = (RecyclerView) getCachedView(R.id.recyclerViewSearchPlaceHomeOrWork);
        if (recycleView == null) {
            throw new NullPointerException();
        }

        Context context2 = getContext();
        // GestureItemClickListener detects taps and passes the tapped row's position to
        // PlaceItemClickListener.
        PlaceItemClickListener itemClickListener = new PlaceItemClickListener(this);
        recycleView.addOnItemTouchListener(new GestureItemClickListener(context2, itemClickListener));
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base fragment's teardown.
        this.getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The keyboard timer is cancelled and the keyboard hidden first. The view cache is cleared
        // only after the base class has released the view, so no found views outlive it.
        Disposable currentDisposable = disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        KeyboardUtils.INSTANCE.hideKeyboard(this.getTypedActivity());
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onPause() {
        // Cleared before the base pause so that drawer changes stop at once.
        isRunning = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        // Every resume reloads places and schedules a new keyboard timer, replacing the stored
        // disposable.
        this.getPresenter().loadPlaces();
        this.showKeyboardDelayed();
    }


    static {
        companion = new FragmentSearchPlaceHomeOrWork.Companion();
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * The keys here must match those read in handleIntentExtras. With a null place, initViews
         * shows no type and row taps throw.
         */
        public final FragmentSearchPlaceHomeOrWork newInstance(int position, Place place) {
            Bundle bundle = new Bundle();
            bundle.putInt("key position to work to home", position);
            bundle.putParcelable("key place to work to home", place);
            FragmentSearchPlaceHomeOrWork fragment = new FragmentSearchPlaceHomeOrWork();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
