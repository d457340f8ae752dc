/*
 * Adds gaps between grid cells in a RecyclerView: the first row gets no top gap, and horizontal
 * offsets are split so that each cell in a row loses roughly the same width. The flipped field
 * carries state from one getItemOffsets call to the next, so the result depends on the order in
 * which items are measured.
 */
package com.midero.phucxuyen.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
	private var flipped: Boolean = false;
	
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val paddingTotal = (spacing * (spanCount - 1)).toFloat()
		// Example: width 1000, spacing 30, spanCount 3 gives 333 minus (940 / 3 = 313), so 20. The
		// first column gets 0/20, the middle gets 10/10 and the last gets 20/0. Every cell loses
		// 20 and each gap is 30.
		val itemWidth = parent.width / spanCount - ((parent.width - paddingTotal) / spanCount).toInt();
		val rowIndex = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
		
		if (rowIndex < spanCount) {
			outRect.top = 0;
		} else {
			outRect.top = spacing;
		}
		
		if (rowIndex % spanCount == 0) {
			outRect.left = 0;
			outRect.right = itemWidth;
			flipped = true;
		} else if ((rowIndex + 1) % spanCount == 0) {
			flipped = false;
			outRect.right = 0;
			outRect.left = itemWidth;
		} else if (flipped) {
			flipped = false;
			outRect.left = spacing - itemWidth;
			if ((rowIndex + 2) % spanCount == 0) {
				outRect.right = spacing - itemWidth;
			} else {
				outRect.right = spacing / 2;
			}
		} else {
			if ((rowIndex + 2) % spanCount == 0) {
				flipped = false;
				outRect.left = spacing / 2;
				outRect.right = spacing - itemWidth;
			} else {
				flipped = false;
				outRect.left = spacing / 2;
				outRect.right = spacing / 2;
			}
		}
		outRect.bottom = 0;
	}
}
