/*
 * Shows an editable, reorderable list of stations beside a Google map and keeps the map markers in
 * step with that list. initData fills arrStations from the fragment arguments, and initViews
 * builds the list adapter over it and requests the map. Tapping a row opens a place search as a
 * target fragment with request code 21, and the result is applied to the remembered row. After
 * each add, edit, remove or drag, presenter.showStations is called, and the showStations callback
 * redraws the markers through mapManager. That callback needs mapManager, which is set only
 * through the companion setters.
 */
package com.midero.phucxuyen.multistations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.Place
import com.midero.phucxuyen.apihelper.model.Station
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.searchplace.FragmentSearchPlace
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.ItemTouchCallback
import com.midero.phucxuyen.utils.MapManager
import com.midero.phucxuyen.utils.MapUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * Serves as the hosting screen, the view the presenter calls back, and the listener for the
 * adapter's row clicks, drags, additions and removals.
 */
class FragmentMultiStations : BaseFragment<StationMapPresenter, MainActivity>(), StationMapView, MultiStationsAdapter.IMultiStationsAdapter {
    override fun hideProgress() {

    }

    private var multiStationsAdapter: MultiStationsAdapter? = null
    /**
     * Row index saved by onClickDescription, so that onActivityResult applies the search result or
     * the removal to that same row.
     */
    private var searchPosition = 0
    /**
     * Created in setupAdapter; onDragViewHolder relies on it already existing.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Stays null until setMapManager is called; showStations dereferences it with !!.
     */
    private var mapManager: MapManager? = null
    private var googleMap : GoogleMap? = null

    companion object {
        private var arrStationsKey = "key arr stations from map to multistations"

        /**
         * Packs the stations as a parcelable list under arrStationsKey; initData reads them back
         * under the same key.
         */
        fun newInstance(arrStations: ArrayList<Station>): FragmentMultiStations {
            val bundle = Bundle()
            bundle.putParcelableArrayList(arrStationsKey, arrStations)
            val fragmentMultiStations = FragmentMultiStations()
            fragmentMultiStations.arguments = bundle
            return fragmentMultiStations
        }

        // Reach the screen's private state for the listeners of this package.
        @JvmStatic fun enoughStationsData(fragment: FragmentMultiStations) = fragment.enoughStationsData()
        @JvmStatic fun removeUnnecessaryStation(fragment: FragmentMultiStations) = fragment.removeUnnecessaryStation()
        @JvmStatic fun getArrStations(fragment: FragmentMultiStations) = fragment.arrStations
        @JvmStatic fun getMapManager(fragment: FragmentMultiStations) = fragment.mapManager
        @JvmStatic fun setMapManager(fragment: FragmentMultiStations, mapManager: MapManager?) { fragment.mapManager = mapManager }
        @JvmStatic fun setGoogleMap(fragment: FragmentMultiStations, googleMap: GoogleMap?) { fragment.googleMap = googleMap }
    }

    /**
     * Needs the fragment view to exist. The ItemTouchCallback wraps the adapter, so drag gestures
     * on the RecyclerView reach the adapter.
     */
    private fun setupAdapter() {
        val thisContext = requireContext()
        multiStationsAdapter = MultiStationsAdapter(
            context = thisContext,
            arrStations = arrStations,
            iMultiStationsAdapter = this
        )

        touchHelper = ItemTouchHelper(
            ItemTouchCallback(multiStationsAdapter!!)
        )
        touchHelper!!.attachToRecyclerView(view!!.findViewById(R.id.recyclerMultiStations))

        // Vertical list, not reversed, so rows appear in the same order as arrStations.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerMultiStations).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerMultiStations).adapter = multiStationsAdapter
        view!!.findViewById<RecyclerView>(R.id.recyclerMultiStations).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerMultiStations).isNestedScrollingEnabled = false
    }

    override val layoutId: Int
        get() = R.layout.fragment_multi_stations

    override fun initPresenter(): StationMapPresenter = StationMapPresenterImpl(this)

    override fun initViews() {
        (view!!.findViewById<RecyclerView>(R.id.recyclerMultiStations) as RecyclerView).setHasFixedSize(true)
        setupAdapter()

        (childFragmentManager.findFragmentById(R.id.mapMultiStations) as SupportMapFragment).getMapAsync(MapReadyListener(this))
    }

    /**
     * A property initializer runs during construction, so the list exists before any lifecycle
     * method uses it.
     */
    private val arrStations = ArrayList<Station>()

    /**
     * Closing goes through the presenter rather than popping the back stack directly.
     */
    override fun onBackPressed() {
        // Đóng màn hình này lại
        presenter.closeScreen()
    }

    /**
     * True when the first station has a location and at least one station is located
     */
    private fun enoughStationsData(): Boolean {
        // Latitude 0.0 marks a station with no location, so a real point on the equator also
        // counts as unset, as does a null latLng. This throws on an empty list.
        if ((arrStations[0].latLng?.latitude ?: 0.0) == 0.0) return false
        else {
            // Example: latitudes [10.7, 0.0] give a located first station and a count of 1, so the
            // result is true.
            var numStationChoosen = 0
            arrStations.forEach {
                if ((it.latLng?.latitude ?: 0.0) != 0.0)
                    numStationChoosen++
            }

            if (numStationChoosen >= 1)
                return true
            else return false
        }
    }

    // Drops the stations that have no location yet
    private fun removeUnnecessaryStation(): ArrayList<Station> {
        // Works in place on arrStations, which is shared with the other methods.
        var index = 0
        while (index < arrStations.size) {
            if ((arrStations[index].latLng?.latitude ?: 0.0) == 0.0) {
                arrStations.removeAt(index)
                // Stepping back after removeAt makes the element that shifted into this index get
                // checked too. Example: latitudes [x, 0, 0, y] leave only [x, y].
                index--
            }
            index++
        }
        return arrStations
    }

    /**
     * Only sets the map padding. Left and right are fixed at 25 px; top and bottom add the
     * measured done-button height to a dimension. Example: a 120 px button and a 32 px bottom
     * dimension give 120+32+10 = 162 px at the bottom.
     */
    override fun refreshMarkers() {
        // set padding cho google
        val paddingCameraLeft = 25
        val paddingTopGoogleMap = Utils.measureViewHeight(view!!.findViewById(R.id.btnDoneMultiStations)) + Utils.getDimensionPixelSize(requireContext(), R.dimen.padding_fragment_verification_otp)
        val paddingCameraRight = 25
        val paddingBottomContainerView =
            Utils.measureViewHeight(view!!.findViewById(R.id.btnDoneMultiStations)) + Utils.getDimensionPixelSize(requireContext(), R.dimen.padding_fragment_multi_stations) + 10
        MapUtils.setMapPadding(
            googleMap,
            paddingCameraLeft,
            paddingTopGoogleMap,
            paddingCameraRight,
            paddingBottomContainerView
        )
    }

    /**
     * Both listeners receive this fragment, so they can use its private state through the
     * companion accessors.
     */
    override fun initEvents() {
        view!!.findViewById<View>(R.id.viewButtonBackToolbarFakeMultiStations).setOnClickListener(CloseClickListener(this))
        view!!.findViewById<View>(R.id.btnDoneMultiStations).setOnClickListener(ConfirmClickListener(this))
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null && bundle.containsKey(arrStationsKey)) {
            val arrStationsre = bundle.getParcelableArrayList<Station>(arrStationsKey)
            arrStations.addAll(arrStationsre)

            // Adds a "where to" placeholder at latitude 0.0 only while there are fewer than 4
            // stations. Example: 2 incoming stations become 3 rows; 4 incoming stations get no
            // placeholder.
            if (arrStations.size < 4) {
                arrStations.add(
                    Station(
                        getString(R.string.where_to),
                        LatLng(0.0, 0.0),
                        "",
                        ""
                    )
                )
            }
        }
    }

    /**
     * Called from the adapter so that a row handle can start a drag.
     */
    override fun onDragViewHolder(viewHolder: RecyclerView.ViewHolder) {
        touchHelper!!.startDrag(viewHolder)
    }

    /**
     * The place's name fills both name and address, and its latLng text is parsed by MapUtils. The
     * whole list is then refreshed, not just this row.
     */
    override fun showPlace(place: Place, searchPosition: Int) {
        arrStations[searchPosition].name = place.name
        arrStations[searchPosition].latLng = MapUtils.parseLatLng(place.latLng)
        arrStations[searchPosition].address = place.name

        multiStationsAdapter!!.notifyDataSetChanged()

        // cover all marker if correct lat lng
        presenter.showStations(
            arrStations
        )
    }

    /**
     * Copies the three fields into the existing entry instead of replacing the object, then
     * refreshes only that row.
     */
    override fun showStation(
        station: Station,
        searchPosition: Int
    ) {
        arrStations[searchPosition].name = station.name
        arrStations[searchPosition].latLng = station.latLng
        arrStations[searchPosition].address = station.address

        multiStationsAdapter!!.notifyItemChanged(searchPosition)

        // cover all marker if correct lat lng
        presenter.showStations(
            arrStations
        )
    }

    override fun showStations(arrStations: ArrayList<Station>) {
        mapManager!!.drawAndCoverAllMarkerStation(arrStations)
    }

    override fun showProgress(messageId: Int) {}
    override fun showError(errorCode: Int, serverMsg: String?) {}

    /**
     * The snackbar shows for 2500 ms inside the screen's root layout.
     */
    override fun showSnackbarMessage(messageId: Int, type: Int) {
        SnackbarUtils.showNotifySnackbar(
            context = typedActivity,
            viewGroup = view!!.findViewById(R.id.relativeLayoutMultiStations),
            stringMessageId = messageId,
            duration = 2500,
            type = type
        )
    }

    override fun onResume() {
        super.onResume()
        // The drawer stays locked while this screen is shown; closeScreen unlocks it.
        typedActivity.enableOpenDrawerLayout(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DebugLog.INSTANCE.debug("requestCode: $requestCode")
        DebugLog.INSTANCE.debug("resultCode: $resultCode")
        // 21 is the request code given to setTargetFragment in onClickDescription. A Station extra
        // is forwarded to the presenter for the saved row. Result code 6000 removes that row, and
        // all other codes are ignored.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getParcelableExtra<Station>("place fr searchplace to map")?.let {
                    DebugLog.INSTANCE.debug(it.toString())
                    presenter.showStation(it, searchPosition)
                }
            }
        }
        else if(requestCode==21&&resultCode==6000){
            removeStation(searchPosition)
        }
    }

    /**
     * The position is ignored; a blank station at latitude 0.0 is always appended at the end.
     */
    override fun addStation(position: Int) {
        arrStations.add(Station("", LatLng(0.0,0.0), "",""))
        multiStationsAdapter!!.notifyDataSetChanged()
    }

    override fun onClickDescription(position: Int) {
        searchPosition = position

        // Search is only opened once the first station is located or has no location at all
        val firstLatLng = arrStations[0].latLng
        if (firstLatLng == null || firstLatLng.latitude != 0.0) {
            val fragmentSeachPlace = FragmentSearchPlace.newInstance(
                position,
                arrStations[position])
            // Registers this fragment to receive the search result in onActivityResult.
            fragmentSeachPlace.setTargetFragment(this, 21)

            typedActivity.addToBackStackAnimationContainerViewId(fragmentSeachPlace, this)
        }
    }

    /**
     * removeAt throws for an index outside the list. After removal the markers are redrawn from
     * the shortened list.
     */
    override fun removeStation(position: Int) {
        arrStations.removeAt(position)
        multiStationsAdapter!!.notifyDataSetChanged()

        presenter.showStations(arrStations)
    }

    /**
     * The adapter has already reordered the list; the markers are redrawn in the new order.
     */
    override fun onItemMoved() {
        presenter.showStations(arrStations)
    }

    override fun closeScreen() {
        for(station in arrStations)
            DebugLog.INSTANCE.debug("Stationnnnnnnnnnnnnnn: ${station.toString()}")

        // Reports result code 6001 with no intent data to whichever fragment targeted this one,
        // then leaves and resets the navigation selection and drawer.
        targetFragment?.onActivityResult(targetRequestCode, 6001, null)
        typedActivity.popBackStack()
        typedActivity.setSelectNavigationView(0)
        typedActivity.enableOpenDrawerLayout(true)
    }

}
