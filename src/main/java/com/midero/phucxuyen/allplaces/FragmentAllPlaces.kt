package com.midero.phucxuyen.allplaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.AdapterSearchPlace
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse
import com.midero.phucxuyen.apihelper.model.Place
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.screen.favourite.FragmentFavourite
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.GestureItemClickListener
import com.midero.phucxuyen.utils.SnackbarUtils
import kotlinx.android.synthetic.main.fragment_all_places.*

class FragmentAllPlaces : BaseFragment<AllPlacesPresenter, BaseActivity<*>>(), AllPlacesView,
    AdapterSearchPlace.IAdapterFavourite {

    private var allPlacesPresenter: AllPlacesPresenter? = null
    private var adapterSearchPlace: AdapterSearchPlace? = null
    private var isRunning = false

    companion object {
        fun newInstance(): FragmentAllPlaces = FragmentAllPlaces().apply {
            arguments = Bundle()
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_all_places

    override fun onBackPressed() {
        DebugLog.debug("onBackPress")
    }

    override fun showProgress(messageId: Int) {
        // Only messageId -1 shows the bar; other ids do nothing.
        if (messageId == -1) {
            val progressBar = progressBarLoadingAllPlaces!!
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {

    }

    override fun initData(bundle: Bundle?) {

    }

    override fun onClickStar(position: Int, place: Place) {
        // A parent other than FragmentFavourite throws ClassCastException.
        if (parentFragment != null) {
            (parentFragment as FragmentFavourite).requestRemove(position, place)
        }
    }

    override fun showError(errorCode: Int, serverMsg: String?) {

    }

    fun addToBackStackAnimationContainerViewId(mFragmentShow: Fragment, mFragmentHide: Fragment) {
        try {
            val ft = typedActivity.supportFragmentManager.a()
            ft.setCustomAnimations(
                R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
            )
            ft.a(R.id.content_main_map, mFragmentShow)
            // The back stack entry is named after the shown fragment's class.
            ft.addToBackStack(mFragmentShow.javaClass.name)
            ft.a()
        } catch (e: IllegalStateException) {
            DebugLog.debug("Cannot show SimpleArrivalListFragment")
        }
    }

    private val arrayPlaces = ArrayList<Place>()

    // The list always opens with a home row and a work row, then favourites, then recent, so home
    // and work stay at positions 0 and 1 and other callers index into it by position.
    override fun displayAllPlaces(data: AllPlaceResponse?) {
        arrayPlaces.clear()
        // A missing home or work is still shown as a row with an empty geocode, coordinates "0 0"
        // and a null id, so the home and work positions never shift.
        data?.home?.let {
            arrayPlaces.add(
                Place(0,
                    "",
                    it.geocode,
                    Place.HOME,
                    Place.TYPE_FAVOURITE,
                    "${it.coordinate!!.x} ${it.coordinate!!.y}",
                    null,
                    id = it.id)
            )
        } ?: run {
            arrayPlaces.add(
                Place(0,
                    "",
                    "",
                    Place.HOME,
                    Place.TYPE_FAVOURITE,
                    "0 0",
                    null,
                    id = null)
            )
        }
        data?.work?.let {
            arrayPlaces.add(
                Place(0,
                    "",
                    it.geocode,
                    Place.WORK,
                    Place.TYPE_FAVOURITE,
                    "${it.coordinate!!.x} ${it.coordinate!!.y}",
                    null,
                    id = it.id)
            )
        } ?: run {
            arrayPlaces.add(
                Place(0,
                    "",
                    "",
                    Place.WORK,
                    Place.TYPE_FAVOURITE,
                    "0 0",
                    null,
                    id = null)
            )
        }
        // Favourites and recent must be non-null (empty is fine); a null response or list throws
        // after home and work are already added.
        data?.favorite!!.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    arrayPlaces.add(
                        Place(0,
                            "",
                            item.geocode,
                            Place.FAVOURITE,
                            Place.FAVOURITE,
                            "${item.coordinate!!.x} ${item.coordinate!!.y}",
                            null,
                            id = item.id)
                    )
                }
            }
        }

        data.recent!!.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    arrayPlaces.add(
                        Place(0,
                            "",
                            item.geocode,
                            Place.RECENT,
                            Place.TYPE_HISTORY,
                            "${item.coordinate!!.x} ${item.coordinate!!.y}",
                            null,
                            id = item.id)
                    )
                }
            }
        }
        DebugLog.debug("" + arrayPlaces.size)

        arrayPlaces.forEach {
            DebugLog.debug(it.toString())
        }
        // The adapter holds this same list instance, so clearing and refilling it in place is what
        // the adapter shows.
        adapterSearchPlace!!.notifyDataSetChanged()
    }

    override fun onClickItemPin(position: Int, place: Place) {

    }

    override fun hideProgress() {
        // The bar is hidden only between onResume and onPause.
        if (isRunning) {
            val progressBar = progressBarLoadingAllPlaces!!
            progressBar.visibility = View.GONE
        }
    }

    override fun onClickContent(position: Int, place: Place) {
    }

    // Home and work rows are only blanked, never removed, so the fixed first two positions hold;
    // other rows are deleted and later rows shift up.
    override fun displayRemovePlaceSuccess(position: Int, type: Int) {
        if (type == Place.HOME || type == Place.WORK) {
            arrayPlaces[position].geocode = ""
            adapterSearchPlace!!.e(position)
        } else {
            arrayPlaces.removeAt(position)
            adapterSearchPlace!!.g(position)
        }
    }

    override fun initEvents() {

    }

    override fun openFragmentSearchHomeOrWork() {

    }

    override fun initPresenter(): AllPlacesPresenter = AllPlacesPresenterImpl(this)

    fun updatePlaceAfterProcesscing(position: Int, place: Place) {
        DebugLog.debug("position: $position, place: $place")
        // position must be a valid index in arrayPlaces.
        arrayPlaces[position].geocode = place.geocode
        adapterSearchPlace!!.e(position)
    }

    override fun initViews() {
        val context: Context = this.context!!

        // The adapter gets arrayPlaces itself, so it must stay the same list for the life of the
        // view.
        adapterSearchPlace = AdapterSearchPlace(context, arrayPlaces, true, this)
        recyclerviewAllFavourite!!.adapter =
            adapterSearchPlace

        val mLayoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

        recyclerviewAllFavourite!!.layoutManager =
            mLayoutManager

        recyclerviewAllFavourite!!.a(
            GestureItemClickListener(
                this.context,
                PlaceClickListener(this)
            )
        )

        allPlacesPresenter = AllPlacesPresenterImpl(this)

        // The presenter task runs 150 ms later on this thread's looper, not during initViews.
        Handler().postDelayed(PresenterStartTask(this), 150)
    }

    override fun displayError(errorCode: Int) {
        when (errorCode) {
            ErrorCodes.CODE_ALL_PLACE_FAILED.code -> {
                val context = this.context!!

                SnackbarUtils.showNotifySnackbarById(
                    context,
                    linearAllPlaces,
                    R.string.error_100,
                    1500,
                    SnackbarUtils.NOTIFY
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 17 are handled.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { intent ->
                    var place = intent.getParcelableExtra<Place>("key place to favourite")
                    place?.let {
                        DebugLog.debug(place.toString())
                        // With no position extra this updates row 0, which is always the home row.
                        val position = intent.getIntExtra("key position to favourite", 0)
                        arrayPlaces[position].geocode = it.geocode
                        adapterSearchPlace!!.e(position)
                    }
                }
            }
        }
    }

    override fun onFilterFinished(sizeList: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        isRunning = false
        super.onPause()
    }

    override fun onResume() {
        isRunning = true
        super.onResume()
    }
}
