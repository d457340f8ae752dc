/*
 * Drives a place-picking screen: a map sits under a bottom-sheet list of saved, recent, nearby and
 * searched places, and the chosen place goes back to the fragment that opened it. It implements
 * the SearchPlaceView callbacks of an MVP pair. The presenter from getBasePresenter does the
 * loading, and the fragment turns its results into rows in places, which initViews hands to
 * AdapterSearchPlace. placeHashMap holds the saved places and is what showFavorites,
 * showNearbyPlaces and the star handlers rebuild or patch the rows from, so the two must be
 * changed together. A pick becomes a Station in showPlace and leaves through showStation.
 */
package com.midero.phucxuyen.searchplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.AdapterSearchPlace
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse
import com.midero.phucxuyen.apihelper.model.AllPlacesNearResponse
import com.midero.phucxuyen.apihelper.model.Place
import com.midero.phucxuyen.apihelper.model.Station
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.myprogressbar.SpinKitView
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.utils.AnswersLogger
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.MapManager
import com.midero.phucxuyen.utils.MapUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlin.math.min

/**
 * As the adapter's IAdapterFavourite, it receives row taps and star taps, which it either resolves
 * locally or forwards to the presenter.
 */
class FragmentSearchPlace : BaseMvpFragment<PlaceSearchView, MainActivity>(), SearchPlaceView,
        AdapterSearchPlace.IAdapterFavourite {

    /**
     * Scratch key for placeHashMap, reassigned before every use; it carries no meaning between
     * calls.
     */
    private var placeKey: String? = null
    /**
     * Station built from a geocoded map centre; showAddress reuses and mutates it, and
     * setRefreshing(false) drops it so the next address starts a fresh Station.
     */
    private var stationAfterGeo: Station? = null
    /**
     * Set true by showProgress and exposed to the screen's listener classes through isDrag and
     * setDrag.
     */
    private var drag: Boolean = false
    /**
     * Stays null until setGoogleMap is called; hideProgress uses ?. so the map padding is skipped
     * until then.
     */
    private var googleMap: GoogleMap? = null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Station passed in through newInstance; initViews prefills the query from it and
     * updateRemoveDestinationButton decides visibility from it.
     */
    private var searchStation: Station? = null
    private var mapManager: MapManager? = null
    private var query: String? = null
    private var adapterSearchPlace: AdapterSearchPlace? = null
    /**
     * Position argument from newInstance, or -1 when absent. The value 0 changes three things:
     * recents are left out of showFavorites, showDirections goes on to load nearby places, and the
     * remove-destination button is hidden.
     */
    private var searchPosition = -1
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy removes
     * searchRunnable from it so a pending post does not fire after the fragment is gone.
     */
    private val handler = Handler()


    /**
     * Insert position for a newly starred place in places. Evaluates to 1 with neither HOME nor
     * WORK stored, 2 with one of them, and 3 with both.
     */
    private val indexOfFirstFavourite: Int
        get() {
            // The offset skips the HOME and WORK rows plus the FAVOURITE header that showFavorites
            // always puts before the favourites.
            var indexOfFirstFavourite = if (placeHashMap.containsKey("" + Place.Type.HOME)) 2 else 1
            if (placeHashMap.containsKey("" + Place.Type.WORK)) {
                indexOfFirstFavourite++
            }
            DebugLog.INSTANCE.debug("getIndexOfFirstFavourite: $indexOfFirstFavourite")
            return indexOfFirstFavourite
        }
    /**
     * Keys are the place name concatenated with its Place.Type constant, or the type alone for
     * HOME and WORK, so one name can be stored once as a favourite and once as a recent. As a
     * LinkedHashMap it iterates in insertion order, and putting to an existing key keeps that
     * key's first position.
     */
    private val placeHashMap = LinkedHashMap<String, Place>()
    /**
     * Rows in display order; every position passed to the onClick* and show* methods indexes into
     * this list.
     */
    private val places = ArrayList<Place>()
    /**
     * One instance for the fragment's whole life, so removeCallbacks in onDestroy matches anything
     * posted with it.
     */
    private val searchRunnable = SearchRunnable(this)


    private fun initBottomSheet() {
        // Needs the inflated view; the sheet starts expanded and reports its state changes to
        // BottomSheetStateCallback.
        bottomSheetBehavior = BottomSheetBehavior.from(view!!.findViewById(R.id.linearLayoutBottomSheetSearchPlace))
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.setBottomSheetCallback(BottomSheetStateCallback(this))
    }

    override fun updateRemoveDestinationButton() {

        // A latLng whose latitude is exactly 0.0 counts like having no station; a null latLng
        // fails that test, so the button shows.
        if (searchPosition == 0 || searchStation == null || searchStation?.latLng?.latitude == 0.0) {
            view?.findViewById<Button>(R.id.btnRemoveDestination)?.visibility = View.GONE
        } else {
            view?.findViewById<Button>(R.id.btnRemoveDestination)?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds places in display order: HOME, WORK, a FAVOURITE header row, the favourites, then
     * the recents, each in the order the server keeps them (newest first).
     */
    override fun showFavorites() {
        // Rebuilt from placeHashMap every time, so a row edit that was not mirrored into the map
        // is lost here.
        places.clear()

        if (placeHashMap.containsKey("" + Place.Type.HOME)) {
            DebugLog.INSTANCE.debug(placeHashMap[Place.Type.HOME.toString() + ""].toString())
            placeHashMap[Place.Type.HOME.toString() + ""]?.let { places.add(it) }
        }

        if (placeHashMap.containsKey("" + Place.Type.WORK)) {
            DebugLog.INSTANCE.debug(placeHashMap[Place.Type.WORK.toString() + ""].toString())
            placeHashMap[Place.Type.WORK.toString() + ""]?.let { places.add(it) }
        }

        // Synthetic header row with empty name and no coordinates; it is added even with no
        // favourites, so places is never empty after this call.
        places.add(Place(0, "", "", Place.Type.HEADER, Place.Type.FAVOURITE, "", null, null))

        for (place in placeHashMap.values) {
            if (place.type == Place.Type.FAVOURITE) {
                places.add(place)
            }
        }

        // With searchPosition 0 the recents are appended later by showNearbyPlaces, after the
        // nearby rows.
        if (searchPosition != 0) {
            for (place in placeHashMap.values) {
                if (place.type == Place.Type.RECENT) {
                    places.add(place)
                }
            }
        }

        for (place in places) {
            DebugLog.INSTANCE.debug(place.toString())
        }

        // Full refresh, because every row may have moved.
        adapterSearchPlace?.notifyDataSetChanged()


    }

    override fun showSearchingInQuery() {
        view?.findViewById<EditText>(R.id.edtQuery)?.setText(getString(R.string.searching_place))
    }

    override fun moveToCurrentLocation() {
        // The application instance is asserted non-null. Exceptions from conversion or the camera move are
        // logged only when they carry a message.
        val lastLocation = MideroApplication.instance!!.currentLocation
        if (lastLocation != null) {
            try {
                mapManager?.moveCamera(MapUtils.toLatLng(lastLocation))
            } catch (e: Exception) {
                if (e.message != null) {
                    AnswersLogger.instance.logCustomEvent("convertLocationToLatLng", "FragmentSearchPlace-moveToCurrentlocation", e.message!!)
                }
            }

        }

    }

    override fun showSearching() {
        // Changes visibility only when it differs, and does nothing while there is no view.
        if (view?.findViewById<SpinKitView>(R.id.progressbarSearchPlace) != null && view!!.findViewById<SpinKitView>(R.id.progressbarSearchPlace)!!.visibility != View.VISIBLE) {
            view!!.findViewById<SpinKitView>(R.id.progressbarSearchPlace)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the shared progress dialog with the given string; showLoading is what dismisses it.
     * Nothing opens when the fragment has no context.
     */
    override fun showMessage(resId: Int) {
        context?.let {
            DialogUtils.instance.showProgressDialog(it, resId)
        }
    }

    /**
     * Shows the error_100 string as a NOTIFY snackbar for 3000 ms in the screen's root layout; a
     * failure while showing it is logged to debug output and to Answers instead of being thrown.
     */
    override fun showMessageWithCode(resId: Int, duration: Int) {
        try {
            context?.let {
                SnackbarUtils.showNotifySnackbar(it, view?.findViewById<RelativeLayout>(R.id.relaytiveLayoutSeachPlace), R.string.error_100, 3000, SnackbarUtils.NOTIFY)
            }
        } catch (e: Exception) {
            e.message?.let {
                DebugLog.INSTANCE.debug(it)
            }
            Answers.getInstance().logCustom(CustomEvent("FrSearchPlae").putCustomAttribute("showSnackbar", e.message))
        }
    }

    /**
     * id is the row position in places and type the requested type. A RECENT or NEARBY row asked
     * to become FAVOURITE moves up into the favourites block. Example with HOME and WORK stored:
     * indexOfFirstFavourite is 3, so starring row 6 removes it, inserts it at 3 and refreshes the
     * 4 rows 3 to 6, covering every row that shifted. Any other combination of type and requested
     * type changes nothing.
     */
    override fun showPlaceDetail(id: Int, type: Int, place: Place) {
        DebugLog.INSTANCE.debug(place.toString())
        if (place.type == Place.Type.RECENT || place.type == Place.Type.NEARBY) {
            if (type == Place.Type.FAVOURITE) {
                place.type = Place.Type.FAVOURITE
                places.removeAt(id)
                places.add(indexOfFirstFavourite, place)
                adapterSearchPlace?.notifyItemRangeChanged(indexOfFirstFavourite, id - indexOfFirstFavourite + 1)
                view?.findViewById<RecyclerView>(R.id.recyclerViewSearchPlace)?.scrollToPosition(indexOfFirstFavourite)
                placeKey = place.name + "" + Place.Type.FAVOURITE
                if (placeKey != null) {
                    // The map receives a fresh Place with status FAVOURITE rather than the row
                    // object, so a later showFavorites lists it among the favourites.
                    placeHashMap[placeKey!!] = Place(0, "", place.name, Place.Type.FAVOURITE,
                            Place.Type.FAVOURITE, place.latLng, place.coordinate, place.id)
                }
                // Now a favourite, it is no longer listed among the recents (as showDirections does).
                placeHashMap.remove(place.name + "" + Place.Type.RECENT)
            }
        } else if (place.type == Place.Type.SEARCH) {
            // SEARCH rows keep their position; only their status becomes SEARCH_FAVOURITE, which
            // onClickStar reads to unstar instead of starring again.
            places[id].status = Place.Type.SEARCH_FAVOURITE
            placeKey = place.name + "" + Place.Type.FAVOURITE
            if (placeKey != null) {
                // When the search result has no id, the id of an existing favourite with the same
                // name is kept; the lookup runs before the put, so it still reads the old entry.
                placeHashMap[placeKey!!] = Place(0, "", place.name, Place.Type.FAVOURITE,
                        Place.Type.SEARCH_FAVOURITE, place.latLng, place.coordinate, place.id ?: placeHashMap[placeKey!!]?.id)
            }

            adapterSearchPlace?.notifyItemChanged(id)
        }
    }

    /**
     * A null text shows nothing. The session-expired check sits outside the try, so the activity
     * is told even when the snackbar fails.
     */
    override fun showMessageWithText(resId: Int, text: String?) {
        try {
            context?.let {
                if (text != null) {
                    SnackbarUtils.showNotifySnackbar(it, view!!.findViewById<RelativeLayout>(R.id.relaytiveLayoutSeachPlace)!!, text, 3000, SnackbarUtils.NOTIFY)
                }
            }
        } catch (e: Exception) {
            e.message?.let {
                DebugLog.INSTANCE.debug(it)
            }
            Answers.getInstance().logCustom(CustomEvent("FrSearchPlae").putCustomAttribute("showSnackbar", e.message))
        }

        if (resId == ErrorCodes.sessionExpiredCode) {
            getTypedActivity().displaySessionExpired()
        }
    }

    /**
     * Reads the two arguments that newInstance writes; a missing key leaves searchPosition at -1
     * and searchStation null.
     */
    override fun handleIntentExtras(extras: Bundle?) {
        setHasOptionsMenu(true)

        getPresenter2().openMain(getTypedActivity())

        if (extras != null && extras.containsKey(keySearchPosition)) {
            searchPosition = extras.getInt(keySearchPosition)
        }
        if (extras != null && extras.containsKey(keySearchStation)) {
            searchStation = extras.getParcelable(keySearchStation)
        }

    }

    override fun showPlace(place: Place) {
        // latLng is the space-separated pair built by showDirections and showNearbyPlaces, parsed
        // back here by MapUtils.parseLatLng.
        val station = Station(place.name, MapUtils.parseLatLng(place.latLng), place.placeId, place.coordinate)
        DebugLog.INSTANCE.debug("transSearchPlaceToFragmentMap: " + station.toString())

        getPresenter2().showPlace(station)
    }


    override fun showPlaceMarker(place: Place, selectId: Int, i1: Int) {

    }

    /**
     * The result goes straight to the target fragment's onActivityResult with RESULT_OK before
     * this fragment is popped; with no target fragment only the pop happens.
     */
    override fun showStation(station: Station) {
        val intent = Intent()
        intent.putExtra("place fr searchplace to map", station)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        getTypedActivity().popBackStack()
    }

    override fun showLoading() {
        DialogUtils.instance.dismissProgressDialog()
    }

    /**
     * One Station is reused across calls by overwriting its address, position and place id, then
     * passed to the presenter.
     */
    override fun showAddress(centerScreenLatLng: LatLng, addressName: String, placeId: String) {
        if (stationAfterGeo == null) {
            stationAfterGeo = Station(addressName, centerScreenLatLng, placeId, null)
        } else {
            stationAfterGeo?.address = addressName
            stationAfterGeo?.latLng = centerScreenLatLng
            stationAfterGeo?.placeId = placeId
        }
        getPresenter2().showPlace(stationAfterGeo!!)
    }

    /**
     * Undoes a star on row id. A RECENT row stays but turns UNSAVED; a FAVOURITE row is removed
     * and the recent map entry of the same name turns UNSAVED; any other type just turns UNSAVED.
     * The RECENT and FAVOURITE cases also drop the name's favourite key from placeHashMap.
     */
    override fun showPlaceAt(id: Int, place: Place) {
        if (place.type == Place.Type.RECENT) {
            DebugLog.INSTANCE.debug("Place.RECENT")
            places[id].status = Place.Type.UNSAVED
            adapterSearchPlace?.notifyItemChanged(id)
            placeHashMap.remove(place.name + "" + Place.Type.FAVOURITE)
        } else if (place.type == Place.Type.FAVOURITE) {
            DebugLog.INSTANCE.debug("Place.FAVOURITE")
            places.removeAt(id)
            adapterSearchPlace?.notifyItemRemoved(id)
            // showDirections skips recents that are already favourites, so this entry can be
            // absent, and ?. then does nothing.
            placeHashMap[place.name + "" + Place.Type.RECENT]?.status = Place.Type.UNSAVED
            placeHashMap.remove(place.name + "" + Place.Type.FAVOURITE)
        } else {
            DebugLog.INSTANCE.debug("Place.SEARCH")
            places[id].status = Place.Type.UNSAVED
            adapterSearchPlace?.notifyItemChanged(id)
        }

    }

    /**
     * Replaces placeHashMap with the server's lists in the order HOME, WORK, favourites, recents,
     * then rebuilds the rows. Each entry needs a geocode and a coordinate or it is dropped.
     * Coordinates become the string of x and y joined by a space, the form showPlace parses.
     */
    override fun showDirections(allPlaceResponse: AllPlaceResponse) {
        placeHashMap.clear()

        //home
        if (allPlaceResponse.home?.geocode != null) {
            placeKey = "" + Place.Type.HOME
            if (placeKey != null) {
                if (allPlaceResponse.home!!.coordinate != null) {
                    placeHashMap[placeKey!!] = Place(0, allPlaceResponse.home!!.placeId, allPlaceResponse.home!!.geocode,
                            Place.Type.HOME, Place.Type.DEFAULT,
                            allPlaceResponse.home!!.coordinate!!.x.toString() + " " + allPlaceResponse.home!!.coordinate!!.y.toString(), null, null)
                }
            }
        }

        //work
        if (allPlaceResponse.work != null && allPlaceResponse.work?.geocode != null) {
            placeKey = "" + Place.Type.WORK
            if (placeKey != null) {
                if (allPlaceResponse.work!!.coordinate != null) {
                    placeHashMap[placeKey!!] = Place(0, allPlaceResponse.work!!.placeId, allPlaceResponse.work!!.geocode,
                            Place.Type.WORK, Place.Type.DEFAULT,
                            allPlaceResponse.work!!.coordinate!!.x.toString() + " " + allPlaceResponse.work!!.coordinate!!.y.toString(), null, allPlaceResponse.work!!.id)
                }
            }
        }

        //favourite
        if (allPlaceResponse.favorite != null) {
            // Two favourites with the same geocode share one key: the later one's value wins but
            // keeps the earlier one's place in iteration order.
            for (location in allPlaceResponse.favorite!!) {
                placeKey = location.geocode + "" + Place.Type.FAVOURITE
                if (placeKey != null) {
                    if (location.coordinate != null) {
                        placeHashMap[placeKey!!] = Place(0, location.placeId, location.geocode, Place.Type.FAVOURITE,
                                Place.Type.FAVOURITE, location.coordinate!!.x.toString() + " " + location.coordinate!!.y.toString(), null, location.id)
                    }
                }
            }
        }

        //recent
        if (allPlaceResponse.recent != null) {
            for (location in allPlaceResponse.recent!!) {
                // This check works only because favourites were inserted above.
                val favKeyFoundRecent = location.geocode + "" + Place.Type.FAVOURITE

                // Recent co favo roi thi ko add Recent
                if (!placeHashMap.containsKey(favKeyFoundRecent)) {
                    placeKey = location.geocode + "" + Place.Type.RECENT
                    if (placeKey != null) {
                        if (location.coordinate != null) {
                            placeHashMap[placeKey!!] = Place(0, location.placeId, location.geocode, Place.Type.RECENT,
                                    Place.Type.RECENT_NOT_FAVOURITE, location.coordinate!!.x.toString() + " " + location.coordinate!!.y.toString(), null, location.id)
                        }
                    }
                }
            }
        }

        showFavorites()

        // showNearbyPlaces then appends its rows after the ones just built.
        if (searchPosition == 0) {
            getPresenter2().loadNearbyPlaces()
        }


    }

    override fun initData() {
        // Every view is asserted non-null, so this needs the inflated layout; each listener gets
        // the fragment itself and works through the companion accessors.
        view!!.findViewById<ImageView>(R.id.imgClearQuery)!!.setOnClickListener(ClearQueryClickListener(this))
        view!!.findViewById<RelativeLayout>(R.id.relaytiveLayoutBackSearchPlace)!!.setOnClickListener(RetryClickListener(this))
        view!!.findViewById<Button>(R.id.btnDoneSearchPlace)!!.setOnClickListener(CenterMapClickListener(this))
        view!!.findViewById<Button>(R.id.btnRemoveDestination)!!.setOnClickListener(DismissClickListener(this))
        view!!.findViewById<FloatingActionButton>(R.id.btnMyLocationSearchPlace)!!.setOnClickListener(ConfirmClickListener(this))

    }

    /**
     * A row that already carries coordinates is picked at once; one with a null or empty latLng
     * goes to the presenter with false, the same call onClickStar makes with true.
     */
    override fun onClickContent(position: Int, place: Place) {
        if (!TextUtils.isEmpty(place.latLng)) {
            showPlace(place)
        } else {
            getPresenter2().showPlaceDetails(position, place, false)
        }
    }


    /**
     * Picks starring or unstarring from type and status. FAVOURITE rows, starred SEARCH rows and
     * RECENT_FAVOURITE rows go to the presenter's showPlaceAt. Unstarred SEARCH rows and NEARBY
     * rows ask for details with true. RECENT_NOT_FAVOURITE rows go to updatePlace with FAVOURITE.
     * Any other type, such as HOME, WORK or the header, and a recent with any other status, is
     * ignored.
     */
    override fun onClickStar(position: Int, place: Place) {
        DebugLog.INSTANCE.debug("onCLickStar: " + place.toString())
        when (place.type) {
            Place.Type.FAVOURITE -> {
                DebugLog.INSTANCE.debug("Place.FAVOURITE")
                getPresenter2().showPlaceAt(position, place)
            }

            Place.Type.SEARCH -> {
                if (place.status != Place.Type.SEARCH_FAVOURITE) {
                    DebugLog.INSTANCE.debug("getPresenter().getLatLngByPlaceId")
                    getPresenter2().showPlaceDetails(position, place, true)
                } else {
                    DebugLog.INSTANCE.debug("Place.Place.SEARCH_FAVOURITE")
                    getPresenter2().showPlaceAt(position, place)
                }
            }

            Place.Type.RECENT -> {
                if (place.status == Place.Type.RECENT_NOT_FAVOURITE) {
                    DebugLog.INSTANCE.debug("Place.RECENT_NOT_FAVOURITE")
                    getPresenter2().updatePlace(position, Place.Type.FAVOURITE, place)
                } else if (place.status == Place.Type.RECENT_FAVOURITE) {
                    DebugLog.INSTANCE.debug("Place.RECENT_FAVOURITE")
                    getPresenter2().showPlaceAt(position, place)
                }
            }
            Place.Type.NEARBY -> getPresenter2().showPlaceDetails(position, place, true)
        }
    }

    /**
     * Builds a new SearchPlacePresenter bound to this fragment on each call.
     */
    override fun getBasePresenter(): PlaceSearchView {
        return SearchPlacePresenter(this)
    }

    /**
     * Same rule as onClickContent.
     */
    override fun onClickItemPin(position: Int, place: Place) {
        if (!TextUtils.isEmpty(place.latLng)) {
            showPlace(place)
        } else {
            getPresenter2().showPlaceDetails(position, place, false)
        }

    }


    /**
     * The bottom sheet and list need the inflated view, and the map arrives later through
     * MapReadyCallback. The text watcher is attached only after the query is prefilled from
     * searchStation, so the prefill never reaches it. Recent places are requested last.
     */
    override fun initViews() {
        getPresenter2().updateRemoveDestinationButton()
        initBottomSheet()
        (childFragmentManager.findFragmentById(R.id.mapSearchPlace) as SupportMapFragment).getMapAsync(MapReadyCallback(this))
        updateImageViewCenterMapLayoutParams()

        adapterSearchPlace = AdapterSearchPlace(context!!, places, false, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerViewSearchPlace)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.recyclerViewSearchPlace)?.adapter = adapterSearchPlace
        view?.findViewById<RecyclerView>(R.id.recyclerViewSearchPlace)?.setHasFixedSize(true)



        // Prefills when a station exists and its latLng is null or has a nonzero latitude: the
        // inverse of the hide test in updateRemoveDestinationButton, leaving out searchPosition.
        if (searchStation != null && (searchStation?.latLng == null || searchStation?.latLng!!.latitude != 0.0)) {
            view?.findViewById<EditText>(R.id.edtQuery)?.setText(searchStation?.address)
            view?.findViewById<EditText>(R.id.edtQuery)?.setSelectAllOnFocus(true)
            view?.findViewById<ImageView>(R.id.imgClearQuery)?.visibility = View.VISIBLE
        }

        view!!.findViewById<EditText>(R.id.edtQuery)!!.addTextChangedListener(QueryTextWatcher(this))

        getPresenter2().loadRecentPlaces()
    }


    /**
     * Keeps the pin's width and height and gives it a bottom margin equal to the navigation bar
     * height, with the other three margins 0.
     */
    private fun updateImageViewCenterMapLayoutParams() {
        val lParams = view?.findViewById<ImageView>(R.id.imgPinSearchPlace)?.layoutParams
        val margin = ViewGroup.MarginLayoutParams(lParams)
        margin.setMargins(0, 0, 0, Utils.getNavigationBarHeight(view?.findViewById<ImageView>(R.id.imgPinSearchPlace)))
        val layoutParams = RelativeLayout.LayoutParams(margin)
        view?.findViewById<ImageView>(R.id.imgPinSearchPlace)?.layoutParams = layoutParams
    }

    /**
     * Appends nearby rows after the rows already built, then the recents from placeHashMap. The
     * counter counts results, not added rows, so a result without geometry still uses one of the
     * ten slots: 12 results with one lacking geometry among the first ten give 9 rows. Each nearby
     * place also goes into placeHashMap under its name plus NEARBY.
     */
    override fun showNearbyPlaces(results: ArrayList<AllPlacesNearResponse.Results>) {
        val placesSize = places.size
        val nearbyPLaceSize = results.size
        var i = 0
        // at most 10 nearby places are shown
        while (i < min(nearbyPLaceSize, 10)) {
            placeKey = results[i].name + "" + Place.Type.NEARBY
            val placeName = results[i].name + ", " + results[i].vicinity
            if (results[i].geometry != null) {
                if (placeKey != null) {
                    val place = Place(0, results[i].placeId, placeName, Place.Type.NEARBY,
                            Place.Type.UNSAVED, results[i].geometry?.location?.lat.toString() + " " + results[i].geometry?.location?.lng.toString(), null, null)
                    places.add(place)
                    placeHashMap[placeKey!!] = place
                }
            }
            i++
        }

        for (place in placeHashMap.values) {
            if (place.type == Place.Type.RECENT) {
                places.add(place)
            }
        }

        for (place in places) {
            DebugLog.INSTANCE.debug("PLACE______" + place.toString())
        }
        // placesSize is the count before this call added anything; after showFavorites it is at
        // least 1 for the header, so the refresh runs whenever this follows showDirections.
        if (placesSize > 0) {
            adapterSearchPlace?.notifyDataSetChanged()

        }

    }

    /**
     * Only false acts: it drops stationAfterGeo so the next showAddress builds a new Station.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) {
            stationAfterGeo = null
        }
    }

    /**
     * Replaces all rows with the given list; placeHashMap is left unchanged.
     */
    override fun showRecentPlaces(arrPlaces: ArrayList<Place>) {
        places.clear()
        places.addAll(arrPlaces)
        adapterSearchPlace?.notifyDataSetChanged()
    }

    /**
     * The presenter is torn down and the pending runnable removed before super.onDestroy runs.
     */
    override fun onDestroy() {
        getPresenter2().onDestroy()
        handler.removeCallbacks(searchRunnable)
        KeyboardUtils.hideKeyboard(getTypedActivity())
        super.onDestroy()
    }

    /**
     * Disconnects the presenter on every pause; onResume calls openMain again.
     */
    override fun onPause() {
        getPresenter2().disconnect()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Repeats the openMain call from handleIntentExtras on each resume and keeps the navigation
     * drawer locked while this screen shows.
     */
    override fun onResume() {
        super.onResume()
        getPresenter2().openMain(getTypedActivity())
        KeyboardUtils.hideKeyboard(getTypedActivity())
        getTypedActivity().enableOpenDrawerLayout(false)
    }

    /**
     * Switches to map-picking form: the query is disabled, the list sheet hidden, and the done
     * button, location button and pin shown. Map padding is the sign-in button height plus 30 px
     * at top and bottom and 20 px at the sides.
     */
    override fun hideProgress() {
        view?.findViewById<EditText>(R.id.edtQuery)?.isEnabled = false
        view?.findViewById<ImageView>(R.id.imgClearQuery)?.isEnabled = false
        view?.findViewById<LinearLayout>(R.id.linearLayoutBottomSheetSearchPlace)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.btnDoneSearchPlace)?.visibility = View.VISIBLE
        view?.findViewById<FloatingActionButton>(R.id.btnMyLocationSearchPlace)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.imgPinSearchPlace)?.visibility = View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.frameLayoutBottomSheetSearchPlace)?.setPadding(0, 0, 0, 0)
        googleMap?.setPadding(20, resources.getDimensionPixelOffset(R.dimen.height_button_sign_in_by_phone_number) + 30, 20, resources.getDimensionPixelOffset(R.dimen.height_button_sign_in_by_phone_number) + 30)
    }

    /**
     * Sets drag, hides the keyboard and then calls the presenter's hideProgress.
     */
    override fun showProgress() {
        drag = true
        KeyboardUtils.hideKeyboard(getTypedActivity())
        getPresenter2().hideProgress()
    }

    /**
     * Hides the spinner only when it is visible.
     */
    override fun clearResults() {
        if (view?.findViewById<SpinKitView>(R.id.progressbarSearchPlace) != null && view!!.findViewById<SpinKitView>(R.id.progressbarSearchPlace)!!.visibility == View.VISIBLE) {
            view!!.findViewById<SpinKitView>(R.id.progressbarSearchPlace)!!.visibility = View.GONE
        }
    }

    override fun onFilterFinished(listSize: Int) {

    }

    /**
     * Returns to list form and pads the bottom-sheet frame by the peek height; the map padding set
     * by hideProgress is left as it was.
     */
    override fun showContent() {
        view?.findViewById<EditText>(R.id.edtQuery)?.isEnabled = true
        view!!.findViewById<ImageView>(R.id.imgClearQuery)!!.isEnabled = true
        view?.findViewById<LinearLayout>(R.id.linearLayoutBottomSheetSearchPlace)?.visibility = View.VISIBLE
        view?.findViewById<Button>(R.id.btnDoneSearchPlace)?.visibility = View.INVISIBLE
        view?.findViewById<FloatingActionButton>(R.id.btnMyLocationSearchPlace)?.visibility = View.INVISIBLE
        view?.findViewById<ImageView>(R.id.imgPinSearchPlace)?.visibility = View.INVISIBLE
        val bottomSheetPeekHeight = resources.getDimensionPixelOffset(R.dimen.peekheight_bottomsheet_search_place)
        view?.findViewById<FrameLayout>(R.id.frameLayoutBottomSheetSearchPlace)?.setPadding(0, 0, 0, bottomSheetPeekHeight)
    }

    /**
     * Unlocks the drawer only when at most one back-stack entry exists before the pop: with 2
     * entries it stays locked.
     */
    override fun setupViews() {
        val hasMoreBackStackEntry = getTypedActivity().supportFragmentManager.backStackEntryCount > 1
        getTypedActivity().enableOpenDrawerLayout(!hasMoreBackStackEntry)
        getTypedActivity().popBackStack()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_place
    }

    companion object {

        /**
         * Argument keys shared by newInstance and handleIntentExtras.
         */
        private val keySearchPosition = "key search position fragment search"
        private val keySearchStation = "key search station fragment search"

        /**
         * position becomes searchPosition and station becomes searchStation once
         * handleIntentExtras reads the arguments.
         */
        fun newInstance(position: Int, station: Station): FragmentSearchPlace {
            val args = Bundle()
            args.putInt(keySearchPosition, position)
            args.putParcelable(FragmentSearchPlace.keySearchStation, station)
            val fragment = FragmentSearchPlace()
            fragment.arguments = args
            return fragment
        }

        // Accessors for the listener and callback classes of this screen (searchplace/*).
        @JvmStatic
        fun getQuery(fragment: FragmentSearchPlace): String? = fragment.query

        @JvmStatic
        fun setQuery(fragment: FragmentSearchPlace, query: String?) {
            fragment.query = query
        }

        @JvmStatic
        fun isDrag(fragment: FragmentSearchPlace): Boolean = fragment.drag

        @JvmStatic
        fun setDrag(fragment: FragmentSearchPlace, drag: Boolean) {
            fragment.drag = drag
        }

        @JvmStatic
        fun getHandler(fragment: FragmentSearchPlace): Handler = fragment.handler

        @JvmStatic
        fun getSearchRunnable(fragment: FragmentSearchPlace): Runnable = fragment.searchRunnable

        @JvmStatic
        fun getSearchStation(fragment: FragmentSearchPlace): Station? = fragment.searchStation

        @JvmStatic
        fun getGoogleMap(fragment: FragmentSearchPlace): GoogleMap? = fragment.googleMap

        @JvmStatic
        fun setGoogleMap(fragment: FragmentSearchPlace, googleMap: GoogleMap?) {
            fragment.googleMap = googleMap
        }

        @JvmStatic
        fun setMapManager(fragment: FragmentSearchPlace, mapManager: MapManager?) {
            fragment.mapManager = mapManager
        }

        @JvmStatic
        fun getBottomSheetBehavior(fragment: FragmentSearchPlace): BottomSheetBehavior<LinearLayout>? =
            fragment.bottomSheetBehavior

        @JvmStatic
        fun getBaseActivity(fragment: FragmentSearchPlace): MainActivity = fragment.getTypedActivity()
    }
}
