package com.bridelor.univcube.util

import android.content.res.Resources

/**
 * dp to px with the screen's density; needs no Context.
 */
fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

@JvmName("dp2pxExt")
fun Float.dp2px(): Float = dp2px(this)
