/*
 * Extension properties that fetch the all-places layout, list and loading bar from a Fragment's
 * view. Each read searches the view tree again, and it throws if the view does not exist yet.
 */
package kotlinx.android.synthetic.main.fragment_all_places

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.midero.phucxuyen.R

val Fragment.linearAllPlaces: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.linearAllPlaces)!!
val Fragment.recyclerviewAllFavourite: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerviewAllFavourite)!!
val Fragment.progressBarLoadingAllPlaces: ProgressBar get() = view!!.findViewById<ProgressBar>(R.id.progressBarLoadingAllPlaces)!!
