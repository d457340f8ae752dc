package com.midero.phucxuyen.multistations

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.Station
import com.midero.phucxuyen.utils.PositionListener
import java.util.Collections

/**
 * The stops of a multi-stop trip, in order. The first row is the pickup, the last row can add a
 * stop, and every row but the first can be removed; rows are dragged by their handle. The list is
 * the host's own (kept by reference): the adapter only reports clicks to the host and reorders or
 * drops rows when dragged or swiped.
 */
class MultiStationsAdapter(
    private val context: Context,
    private val arrStations: ArrayList<Station>,
    private val iMultiStationsAdapter: IMultiStationsAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PositionListener {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = arrStations.size

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_FIRST
        arrStations.size - 1 -> TYPE_LAST
        else -> TYPE_AMONG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StationViewHolder(inflater.inflate(R.layout.item_multi_station, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val station = arrStations[position]
        val description = holder.itemView.findViewById<TextView>(R.id.tvDescriptionItemMultiStations)
        // An unset stop is marked as (0, 0): the pickup or where-to hint is shown instead.
        if (station.latLng == null || station.latLng!!.latitude == 0.0) {
            description.text = context.getString(if (position == 0) R.string.pickup else R.string.where_to)
            description.setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview_hint))
        } else {
            description.text = station.address
            description.setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview))
        }
        val remove = holder.itemView.findViewById<View>(R.id.imbRemoveItemMultiStations)
        val add = holder.itemView.findViewById<View>(R.id.imbAddItemMultiStations)
        val drag = holder.itemView.findViewById<View>(R.id.imgDragItemMultiStations)
        when (getItemViewType(position)) {
            TYPE_FIRST -> {
                remove.visibility = View.GONE
                add.visibility = View.GONE
                description.setOnClickListener(StationClickListener(this, position))
                drag.setOnTouchListener(StationTouchListener(this, holder))
            }
            TYPE_LAST -> {
                remove.visibility = View.VISIBLE
                add.visibility = View.VISIBLE
                description.setOnClickListener(PlaceClickListener(this, position))
                remove.setOnClickListener(PlaceDetailListener(this, position))
                add.setOnClickListener(PlaceFavoriteListener(this, position))
                drag.setOnTouchListener(PlaceTouchListener(this, holder))
            }
            else -> {
                remove.visibility = View.VISIBLE
                add.visibility = View.GONE
                description.setOnClickListener(ItemClickListener(this, position))
                remove.setOnClickListener(ItemDetailListener(this, position))
                drag.setOnTouchListener(ItemTouchListener(this, holder))
            }
        }
    }

    /** A dragged row changes places with the row it is dropped on; the host then redraws. */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(arrStations, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        iMultiStationsAdapter.onItemMoved()
        return true
    }

    /** A swiped row is removed by the host, like a click on its remove button. */
    override fun onSwiped(position: Int) {
        iMultiStationsAdapter.removeStation(position)
    }

    class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** The screen that owns the stops. Positions are adapter positions at bind time. */
    interface IMultiStationsAdapter {
        fun onDragViewHolder(viewHolder: RecyclerView.ViewHolder)

        fun addStation(position: Int)

        fun onClickDescription(position: Int)

        fun removeStation(position: Int)

        fun onItemMoved()
    }

    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_AMONG = 1
        private const val TYPE_LAST = 2

        @JvmStatic
        fun getFragment(adapter: MultiStationsAdapter): IMultiStationsAdapter = adapter.iMultiStationsAdapter
    }
}
