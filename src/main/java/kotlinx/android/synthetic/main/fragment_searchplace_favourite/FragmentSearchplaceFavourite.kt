/*
 * Looks up the favourite-places list in the Fragment's view on each read, and throws if the view
 * is absent.
 */
package kotlinx.android.synthetic.main.fragment_searchplace_favourite

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.midero.phucxuyen.R

val Fragment.recyclerFavouritePlace: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerFavouritePlace)!!
