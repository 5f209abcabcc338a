package com.bridelor.univcube.widget

import android.annotation.TargetApi
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

object CornerView {

    /**
     * 设置圆角背景
     * @param radius 圆角半径
     */
    fun View.setRoundCorner(radius: Int) {
        // Below Lollipop the outline API is unavailable, so the view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setRoundRect(this, radius.toFloat())
        }
    }

    /**
     * 设置圆角
     *
     * @param radius 圆角半径
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    fun setRoundRect(view: View, radius: Float) {
        // Without clipToOutline the outline only shapes the shadow, and the content is still drawn
        // square.
        view.clipToOutline = true
        view.outlineProvider = RoundViewOutlineProvider(radius)
    }

    /**
     * 设置椭圆
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    fun View.setOvalView() {
        clipToOutline = true
        outlineProvider = OvalViewOutlineProvider()
    }

    /**
     * 清除形状样式
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    fun View.clearShapeStyle() {
        // Only clipping is turned off. The outline provider stays set and still shapes any
        // elevation shadow.
        clipToOutline = false
    }

    /**
     * 圆角修饰
     */
    class RoundViewOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                Rect(0, 0, view.width, view.height),
                mRadius
            )
        }
    }

    /**
     * 椭圆修饰
     */
    class OvalViewOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            // The size comes from the view itself, so a partly hidden view keeps its whole oval.
            rect.set(0, 0, view.width, view.height)
            outline.setOval(getOvalRect(rect))
        }

        /**
         * Returns a square whose side is the shorter side, centred along the longer one. For
         * example, 200x100 gives x=100, y=50 and Rect(50, 0, 150, 100), and 100x200 gives
         * Rect(0, 50, 100, 150). An odd side loses a pixel to integer division.
         */
        private fun getOvalRect(rect: Rect): Rect {
            val w = rect.right - rect.left
            val h = rect.bottom - rect.top
            val x = w / 2
            val y = h / 2
            return if (w > h) {
                Rect(x - y, 0, x + y, y * 2)
            } else {
                Rect(0, y - x, x * 2, y + x)
            }
        }
    }
}
