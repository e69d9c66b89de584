/*
 * Converts density-independent pixel values to physical pixels using the display density from a
 * Context's resources.
 */
package com.cydatra.videotrimmerlibrary.utils

import android.content.Context
import android.content.res.Resources

class DensityUtils {
    companion object {
        fun dip2px(context: Context, dpValue: Float): Int {
            val resources: Resources = context.resources
            val scale = resources.displayMetrics.density
            // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 3dp
            // at density 1.5 gives 4.5 + 0.5, which becomes 5.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
