/*
 * Shows a list of saved places (home, work, favourites and recent ones) and keeps it in step with
 * a presenter and a parent favourites screen. The presenter delivers an AllPlaceResponse to
 * displayAllPlaces, which rebuilds arrayPlaces in place. The adapter shares that same list, so
 * every change is made in place and followed by a notify call. Edits go to a home/work search
 * fragment whose result comes back with request code 17, and star clicks go to the parent
 * FragmentFavourite. initViews must run before any display or update call, since those use the
 * adapter with !!.
 */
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
import com.midero.phucxuyen.searchplace2.FragmentSearchPlaceHomeOrWork
import com.midero.phucxuyen.favourite.FragmentFavourite
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.GestureItemClickListener
import com.midero.phucxuyen.utils.SnackbarUtils
import kotlinx.android.synthetic.main.fragment_all_places.*

class FragmentAllPlaces : BaseFragment<AllPlacesPresenter, BaseActivity<*>>(), AllPlacesView,
    AdapterSearchPlace.IAdapterFavourite {

    // Assigned in initViews to a new AllPlacesPresenterImpl built on this fragment.
    private var allPlacesPresenter: AllPlacesPresenter? = null
    private var adapterSearchPlace: AdapterSearchPlace? = null
    // True only between onResume and onPause.
    private var isRunning = false

    companion object {
        /**
         * Arguments are an empty Bundle; this screen reads nothing from them.
         */
        fun newInstance(): FragmentAllPlaces = FragmentAllPlaces().apply {
            arguments = Bundle()
        }

        // Used by PlaceClickListener.
        @JvmStatic
        fun getPlaces(fragment: FragmentAllPlaces): ArrayList<Place> = fragment.arrayPlaces
    }

    // Layout holding the progress bar, the recycler view and linearAllPlaces, all reached through
    // synthetic accessors.
    override val layoutId: Int
        get() = R.layout.fragment_all_places

    override fun onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress")
    }

    override fun showProgress(messageId: Int) {
        // Only -1 shows the bar; any other message id is ignored. The !! throws if the view is not
        // created yet.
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
        // A parent is expected to be FragmentFavourite; any other parent type makes this cast
        // throw ClassCastException.
        if (parentFragment != null) {
            (parentFragment as FragmentFavourite).requestRemove(position, place)
        }
    }

    override fun showError(errorCode: Int, serverMsg: String?) {

    }

    // Adds mFragmentShow over content_main_map in the activity's fragment manager. The back stack
    // entry is named after its class, and the last two animations play on pop. An
    // IllegalStateException, such as one from committing after state is saved, is only logged.
    fun addToBackStackAnimationContainerViewId(mFragmentShow: Fragment, mFragmentHide: Fragment) {
        try {
            val ft = typedActivity.supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(
                R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
            )
            ft.add(R.id.content_main_map, mFragmentShow)
            ft.addToBackStack(mFragmentShow.javaClass.name)
            ft.commit()
        } catch (e: IllegalStateException) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment")
        }
    }

    // The same instance is handed to the adapter, so it is never reassigned, only cleared and
    // refilled.
    private val arrayPlaces = ArrayList<Place>()

    override fun displayAllPlaces(data: AllPlaceResponse?) {
        // Each response rebuilds the whole list, so rows from an earlier call never linger.
        arrayPlaces.clear()
        // The home row always sits at index 0. Coordinates become "x y"; for example x=105.8,
        // y=21.0 gives "105.8 21.0". With no home, a placeholder with an empty geocode, "0 0" and
        // a null id keeps the slot.
        data?.home?.let {
            arrayPlaces.add(
                Place(0,
                    "",
                    it.geocode,
                    Place.Type.HOME,
                    Place.Type.FAVOURITE,
                    "${it.coordinate!!.x} ${it.coordinate!!.y}",
                    null,
                    id = it.id)
            )
        } ?: run {
            arrayPlaces.add(
                Place(0,
                    "",
                    "",
                    Place.Type.HOME,
                    Place.Type.FAVOURITE,
                    "0 0",
                    null,
                    id = null)
            )
        }
        // The work row always sits at index 1, with the same placeholder rule as home.
        data?.work?.let {
            arrayPlaces.add(
                Place(0,
                    "",
                    it.geocode,
                    Place.Type.WORK,
                    Place.Type.FAVOURITE,
                    "${it.coordinate!!.x} ${it.coordinate!!.y}",
                    null,
                    id = it.id)
            )
        } ?: run {
            arrayPlaces.add(
                Place(0,
                    "",
                    "",
                    Place.Type.WORK,
                    Place.Type.FAVOURITE,
                    "0 0",
                    null,
                    id = null)
            )
        }
        // Favourites and recent are skipped when the response or list is null.
        data?.favorite?.let {
            // Favourites follow from index 2 on, in response order.
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    arrayPlaces.add(
                        Place(0,
                            "",
                            item.geocode,
                            Place.Type.FAVOURITE,
                            Place.Type.FAVOURITE,
                            "${item.coordinate!!.x} ${item.coordinate!!.y}",
                            null,
                            id = item.id)
                    )
                }
            }
        }

        // Recent places come last, typed RECENT for both type fields.
        data?.recent?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    arrayPlaces.add(
                        Place(0,
                            "",
                            item.geocode,
                            Place.Type.RECENT,
                            Place.Type.RECENT,
                            "${item.coordinate!!.x} ${item.coordinate!!.y}",
                            null,
                            id = item.id)
                    )
                }
            }
        }
        DebugLog.INSTANCE.debug("" + arrayPlaces.size)

        arrayPlaces.forEach {
            DebugLog.INSTANCE.debug(it.toString())
        }
        // Requires initViews to have made the adapter. Otherwise the !! throws.
        adapterSearchPlace!!.notifyDataSetChanged()
    }

    override fun onClickItemPin(position: Int, place: Place) {

    }

    override fun hideProgress() {
        // The bar is hidden whenever the view exists.
        if (progressBarLoadingAllPlaces != null) {
            val progressBar = progressBarLoadingAllPlaces!!
            progressBar.visibility = View.GONE
        }
    }

    override fun onClickContent(position: Int, place: Place) {
    }

    override fun displayRemovePlaceSuccess(position: Int, type: Int) {
        // Home and work rows are only blanked, so indexes 0 and 1 stay fixed. Other rows are
        // removed, and later rows shift down. For example, removing index 3 of 5 moves the old
        // index 4 to 3.
        if (type == Place.Type.HOME || type == Place.Type.WORK) {
            arrayPlaces[position].name = ""
            adapterSearchPlace!!.notifyItemChanged(position)
        } else {
            arrayPlaces.removeAt(position)
            adapterSearchPlace!!.notifyItemRemoved(position)
        }
    }

    override fun initEvents() {

    }

    // Edit of a row: the home / work search returns the chosen place to onActivityResult with
    // request code 17 and this position.
    // It answers through the parent: a target must share the search's fragment manager.
    override fun openFragmentSearchHomeOrWork(position: Int, place: Place) {
        val fragment = FragmentSearchPlaceHomeOrWork.companion.newInstance(position, place)
        fragment.setTargetFragment(parentFragment, 17)
        addToBackStackAnimationContainerViewId(fragment, this)
    }

    override fun initPresenter(): AllPlacesPresenter = AllPlacesPresenterImpl(this)

    // Copies only the name into the row. A position outside the list throws
    // IndexOutOfBoundsException.
    fun updatePlaceAfterProcesscing(position: Int, place: Place) {
        DebugLog.INSTANCE.debug("position: $position, place: $place")
        arrayPlaces[position].name = place.name
        adapterSearchPlace!!.notifyItemChanged(position)
    }

    override fun initViews() {
        // Throws if the fragment is not attached to a context.
        val context: Context = this.context!!

        adapterSearchPlace = AdapterSearchPlace(context, arrayPlaces, true, this)
        recyclerviewAllFavourite!!.adapter =
            adapterSearchPlace

        val mLayoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

        recyclerviewAllFavourite!!.layoutManager =
            mLayoutManager

        // Taps are routed to PlaceClickListener, which reads rows through getPlaces.
        recyclerviewAllFavourite!!.addOnItemTouchListener(
            GestureItemClickListener(
                this.context,
                PlaceClickListener(this)
            )
        )

        allPlacesPresenter = AllPlacesPresenterImpl(this)

        // Handler() binds to the current thread's looper. PresenterStartTask runs 150 ms later,
        // after the adapter and list are wired.
        Handler().postDelayed(PresenterStartTask(this), 150)
    }

    override fun displayError(errorCode: Int) {
        // Only requestFailedCode shows feedback, as a 1500 ms snackbar in linearAllPlaces. Other
        // codes are ignored.
        when (errorCode) {
            ErrorCodes.requestFailedCode -> {
                val context = this.context!!

                SnackbarUtils.showNotifySnackbar(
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
        // Code 17 matches the target request set in openFragmentSearchHomeOrWork.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { intent ->
                    var place = intent.getParcelableExtra<Place>("key place to favourite")
                    place?.let {
                        DebugLog.INSTANCE.debug(place.toString())
                        // A missing position extra defaults to 0, the home row.
                        val position = intent.getIntExtra("key position to favourite", 0)
                        arrayPlaces[position].name = it.name
                        adapterSearchPlace!!.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onFilterFinished(sizeList: Int) {

    }

    // Only delegates to the base class.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Cleared before the superclass pause runs.
    override fun onPause() {
        isRunning = false
        super.onPause()
    }

    // Set before the superclass resume runs.
    override fun onResume() {
        isRunning = true
        super.onResume()
    }
}
