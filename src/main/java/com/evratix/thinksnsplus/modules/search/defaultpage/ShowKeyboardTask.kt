/*
 * Runnable that toggles the soft keyboard through the given view's InputMethodManager; the
 * fragment posts it so it runs after the add-friend popup is shown.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class ShowKeyboardTask(private val view: View) : Runnable {

    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //利用toggleSoftInput根据系统状态切换弹出或收起
        //InputMethodManager.SHOW_FORCED 表示强制显示
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
    }
}
