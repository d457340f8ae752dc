/*
 * Holds the views of one credit-card row in a RecyclerView, finding the number text and the check
 * image once, when the holder is built, so each bind can reuse them.
 */
package com.midero.phucxuyen.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.midero.phucxuyen.R

class CreditCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvCreditCardNumber: TextView = itemView.findViewById(R.id.tvCreditCardNumberItemCreditCard)
    var imgCheck: ImageView = itemView.findViewById(R.id.imgCheckCreditCardItemCreditCard)
}
