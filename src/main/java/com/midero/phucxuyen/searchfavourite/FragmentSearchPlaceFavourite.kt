/*
 * Lists favourite places inside a parent FragmentSearchPlace, using a RecyclerView whose adapter
 * is built over arrPlaces. The presenter's updateScreenSearchPlace and the public update methods
 * change arrPlaces and then notify the adapter, so they must run after initViews has created it.
 * Tapping a star hides the keyboard and passes the chosen place up to the parent.
 */
package com.midero.phucxuyen.searchfavourite

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.SearchPlaceAdapter
import com.midero.phucxuyen.apihelper.model.Place
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.searchplace.FragmentSearchPlace
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.KeyboardUtils
import kotlinx.android.synthetic.main.fragment_searchplace_favourite.*

class FragmentSearchPlaceFavourite : BaseFragment<SearchFavouritePlacePresenter, BaseActivity<*>>(),
        SearchPlaceAdapter.ISearchPlaceAdapter, SearchFavouritePlaceView {

    companion object {
        fun newInstance(): FragmentSearchPlaceFavourite {
            return FragmentSearchPlaceFavourite()
        }
    }

    private val arrPlaces = ArrayList<Place>()
    private var searchPlaceAdapter: SearchPlaceAdapter? = null
    private var fragmentSearchPlace: FragmentSearchPlace? = null

    override val layoutId: Int
        get() = R.layout.fragment_searchplace_favourite

    override fun showProgress(messageId: Int) {

    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {

    }

    override fun showError(errorCode: Int, serverMsg: String?) {

    }

    override fun initData(bundle: Bundle?) {
        // The cast throws unless this fragment is a child of FragmentSearchPlace, so it must be
        // added through that parent's child fragment manager.
        fragmentSearchPlace = parentFragment as FragmentSearchPlace
    }

    override fun initViews() {
        searchPlaceAdapter = SearchPlaceAdapter(context!!, arrPlaces, this)
        recyclerFavouritePlace.adapter = searchPlaceAdapter
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerFavouritePlace.layoutManager = llm

        recyclerFavouritePlace.setOnKeyListener(FavouritePlaceKeyListener(this))
    }

    override fun initEvents() {

    }

    override fun onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress")
    }

    // The contents are replaced in place instead of assigning a new list, so the list object given
    // to the adapter stays the same.
    fun notifyDataChanged(arr: ArrayList<Place>) {
        arrPlaces.clear()
        arrPlaces.addAll(arr)
        searchPlaceAdapter!!.notifyDataSetChanged()
    }

    fun updateScreenSearchPlaceAfterAdd(place: Place) {
        arrPlaces.add(place)
        // The new place is last, so its index is size minus one: a list of three grows to four and
        // notifies index 3.
        searchPlaceAdapter!!.notifyItemInserted(arrPlaces.size-1)
    }

    fun updateAfterRemove(position: Int) {
        searchPlaceAdapter!!.removeItem(position)
    }

    override fun hideProgress() {

    }

    override fun initPresenter(): SearchFavouritePlacePresenter = SearchFavouritePlacePresenterImpl(this)

    override fun onClickContent(position: Int) {
        DebugLog.INSTANCE.debug(arrPlaces[position].toString())
    }

    override fun onClickStar(position: Int) {
        val place = Bundle()
        place.putParcelable("place is chosen", arrPlaces[position])
        KeyboardUtils.hideKeyboard(typedActivity)
        // Both the position and the place are passed, so the parent does not need its own copy of
        // this list to find the item.
        fragmentSearchPlace!!.onClickItemPin(position, arrPlaces[position])
    }

    override fun updateScreenSearchPlace(arrPlaces: ArrayList<Place>) {
        notifyDataChanged(arrPlaces)
    }
}
