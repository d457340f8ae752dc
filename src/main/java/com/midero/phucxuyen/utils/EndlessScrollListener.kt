package com.midero.phucxuyen.utils

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once each time the last visible item comes within visibleThreshold of the end.
 * It then waits for the item count to grow before it can fire again.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener {

    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private var startingPageIndex = 0

    private val layoutManager: RecyclerView.LayoutManager

    /**
     * Counted in items. Grid constructors scale it by spanCount, e.g. 3 spans gives 15.
     */
    private var visibleThreshold = 5

    /**
     * Configure for GridLayoutManager
     *
     * @param layoutManager GridLayoutManager object which you're using
     */
    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Configure for LinearLayoutManager
     *
     * @param layoutManager LinearLayoutManager object which you're using
     */
    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    /**
     * Configure for StaggeredGridLayoutManager
     *
     * @param layoutManager StaggeredGridLayoutManager object which you're using
     */
    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.layoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * An empty array returns 0. For [7, 9, 8], it returns 9.
     */
    private fun findMax(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        val len = lastVisibleItemPositions.size
        for (i in 0 until len) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    /**
     * Reset current page and previous total count
     */
    fun reset() {
        // Sets loading back to true so the next count increase is taken as the first page
        // arriving.
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    /**
     * Define the behavior to load more
     *
     * @param page            The page to load
     * @param totalItemsCount The current total number of items
     * @param view            The view is being loaded
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    /**
     * Total items and the last visible item
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount

        val manager = layoutManager
        if (manager is StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one slot per span.
            val lastVisibleItemPositions = manager.findLastVisibleItemPositions(null)
            lastVisibleItemPosition = findMax(lastVisibleItemPositions)
        } else if (manager is GridLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        } else if (manager is LinearLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            // loading is forced true only for an empty list. A shrunk but non-empty list can
            // trigger onLoadMore on this same scroll.
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading & update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            // Any growth in count while loading counts as the load finishing, whatever its size.
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn't current loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // Incremented before the call, so the first request gets startingPageIndex + 1.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Set after onLoadMore, so no further calls happen until itemCount rises above
            // previousTotalItemCount.
            loading = true
        }
    }

}
