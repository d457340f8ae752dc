package com.midero.phucxuyen.apihelper.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A row of the place lists (home, work, favourites, recent, nearby and search results).
 * stt is the row number the local place table keys on, name the text shown (the place's address),
 * latLng the coordinates as "lat lng", id the server's id of a saved place.
 */
@Parcelize
data class Place(
    var stt: Int,
    var placeId: String?,
    var name: String?,
    var type: Int,
    var status: Int,
    var latLng: String?,
    var coordinate: String?,
    var id: Int?
) : Parcelable {

    /** Set from the place details lookup. */
    var province: String? = null

    /**
     * Values of type and status. HOME, WORK, FAVOURITE and RECENT are also the type codes the
     * server takes and returns for saved places.
     */
    object Type {
        const val DEFAULT = 0
        const val HOME = 1
        const val WORK = 2
        const val FAVOURITE = 3
        const val RECENT = 4
        const val NEARBY = 5
        const val SEARCH = 6
        const val HEADER = 7
        const val UNSAVED = 8
        const val SEARCH_FAVOURITE = 9
        const val RECENT_FAVOURITE = 10
        const val RECENT_NOT_FAVOURITE = 11
    }
}
