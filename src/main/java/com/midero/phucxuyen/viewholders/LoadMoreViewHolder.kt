/*
 * RecyclerView holder that finds its progress bar once, when it is built, so binding code can
 * reach it directly.
 */
package com.midero.phucxuyen.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import com.midero.phucxuyen.R

class LoadMoreViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var progressBar: ProgressBar = itemView.findViewById<View>(R.id.progressbarLoadMore) as ProgressBar
}
