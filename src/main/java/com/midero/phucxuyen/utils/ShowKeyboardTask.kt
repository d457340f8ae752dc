/*
 * A Runnable that asks InputMethodManager to show the soft keyboard for the given EditText.
 * KeyboardUtils.showKeyboardDelayed schedules it 100 ms after the request.
 */
package com.midero.phucxuyen.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal class ShowKeyboardTask(private val context: Context, private val editText: EditText?) : Runnable {
    override fun run() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
