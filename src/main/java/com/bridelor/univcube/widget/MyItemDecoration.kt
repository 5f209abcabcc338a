/*
 * Reserves gaps around RecyclerView items and paints them with one Paint, using separate rules for
 * vertical or horizontal grids and vertical or horizontal linear lists. RecyclerView calls
 * getItemOffsets for each child to reserve the gaps, then calls onDraw. onDraw passes control to
 * one of four draw methods, which fill strips inside those gaps. Both paths test GridLayoutManager
 * before LinearLayoutManager, because a grid manager is also a linear one. The constructor values
 * are read each time offsets or strips are computed, except the paint colour, which init fixes
 * once; any other layout manager gets the zero offsets from super and no drawing.
 */
package com.bridelor.univcube.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * decorationWidth is the gap in pixels, and a color of 0 leaves the paint transparent. With
 * hasBorder, linear lists add a leading gap of borderMarginLeft and a trailing gap of
 * borderMarginRight. Grids instead give their first row or column decorationWidth on both sides.
 * decorationMarginLeft/RIght only inset the drawn list lines and grid row strips; they never
 * change the offsets.
 */
class MyItemDecoration(
    var decorationWidth: Int = 0,
    var color: Int = 0,
    var decorationMarginLeft: Int = 0,
    var decorationMarginRIght: Int = 0,
    var hasBorder: Boolean = false,
    var borderMarginLeft: Int = 0,
    var borderMarginRight: Int = 0
) : RecyclerView.ItemDecoration() {

    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    // 用于绘制间隔样式
    private val mBounds = Rect()
    /**
     * Only configured in init, so assigning color after construction does not recolour the strips.
     */
    private val paint = Paint()

    /**
     * Runs after the constructor properties are assigned, so it sees the passed values. With
     * hasBorder, a zero border margin falls back to decorationWidth: width 16 and borderMarginLeft
     * 0 give a 16-pixel leading border. Without hasBorder the margins stay as passed.
     */
    init {
        paint.color = if (color == 0) {
            Color.TRANSPARENT
        } else {
            color
        }
        paint.strokeWidth = decorationWidth.toFloat()
        if (hasBorder) { // 有边框
            if (borderMarginLeft == 0) { // 如果左边框宽度没被修改，设置为和间隔宽度一样
                borderMarginLeft = decorationWidth
            }
            if (borderMarginRight == 0) {
                borderMarginRight = decorationWidth
            }
        }
    }

    // 设置间隔
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (decorationWidth == 0) {
            outRect.set(0, 0, 0, 0) // 如果间隔宽度为0，则不设置
            return
        }
        // 位置
        val position = parent.getChildAdapterPosition(view)
        // This check must come before the LinearLayoutManager branch, because GridLayoutManager
        // extends it and would otherwise get list offsets.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount// 列数
            val orientation = layoutManager.orientation // 方向
            // mSpacing is the total horizontal offset each item in a row carries, so that
            // spanCount items share (spanCount-1) gaps. With spanCount 3 and width 30 it is 2*30/3
            // = 20.
            val mSpacing = (spanCount - 1) * decorationWidth / spanCount

            if (orientation == RecyclerView.VERTICAL) {
                if (hasBorder) {
                    // 换行和同行的left,right需要重新设置
                    if (parent.getChildLayoutPosition(view) < spanCount) { // 第一行
                        outRect.top = decorationWidth
                        outRect.bottom = decorationWidth
                        // For column c = position % spanCount, left = (width - mSpacing)*c and
                        // right = (c+1)*mSpacing - width*c. With spanCount 3 and width 30, columns
                        // 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0. Each item loses 20
                        // pixels, touching neighbours sum to 30, and the outer edges get nothing.
                        // The column comes from the adapter position, while the first-row test
                        // uses the layout position.
                        outRect.left = (decorationWidth - mSpacing) * (position % spanCount)
                        outRect.right =
                            (position % spanCount + 1) * mSpacing - decorationWidth * (position % spanCount)
                    } else { // 后面行
                        outRect.left = (decorationWidth - mSpacing) * (position % spanCount)
                        outRect.right =
                            (position % spanCount + 1) * mSpacing - decorationWidth * (position % spanCount)
                        outRect.bottom = decorationWidth
                    }
                } else { // 无边框
                    outRect.left = (decorationWidth - mSpacing) * (position % spanCount)
                    outRect.right =
                        (position % spanCount + 1) * mSpacing - decorationWidth * (position % spanCount)
                    outRect.bottom = decorationWidth
                }
            } else { // 横向偏移
                if (hasBorder) {
                    if (parent.getChildLayoutPosition(view) < spanCount) { // 第一列
                        outRect.right = decorationWidth
                        outRect.left = decorationWidth
                    } else {
                        outRect.right = decorationWidth
                    }
                    // Uses the same span split as the vertical grid, applied to top and bottom
                    // because spans run down the screen here. With a border, only the first column
                    // (layout position below spanCount) also gets a left gap.
                    outRect.top = (decorationWidth - mSpacing) * (position % spanCount)
                    outRect.bottom =
                        (position % spanCount + 1) * mSpacing - decorationWidth * (position % spanCount)
                } else {
                    outRect.top = (decorationWidth - mSpacing) * (position % spanCount)
                    outRect.bottom =
                        (position % spanCount + 1) * mSpacing - decorationWidth * (position % spanCount)
                    outRect.right = decorationWidth
                }
            }
        }
        else if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                if (hasBorder) { // 有边框
                    // The leading border uses borderMarginLeft as the top offset, and the trailing
                    // border uses borderMarginRight. Without an adapter the item count is 0, so no
                    // item matches the last-position test and every non-first item takes
                    // decorationWidth.
                    if (parent.getChildLayoutPosition(view) == 0) { // 如果第一个
                        outRect.top = borderMarginLeft
                        // A single item is also the last one, so it takes the bottom border.
                        outRect.bottom =
                            if ((parent.adapter?.itemCount ?: 0) == 1) borderMarginRight else decorationWidth
                    } else if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0)-1) {
                        outRect.bottom = borderMarginRight
                    } else {
                        outRect.bottom = decorationWidth
                    }
                } else { // 无边框
                    outRect.bottom = decorationWidth
                }

            } else {
                if (hasBorder) { // 有边框
                    // Same rules as the vertical list, with left and right in place of top and
                    // bottom.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.right =
                            if ((parent.adapter?.itemCount ?: 0) == 1) borderMarginRight else decorationWidth
                        outRect.left = borderMarginLeft
                    } else if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0)-1) {
                        outRect.right = borderMarginRight
                    } else {
                        outRect.right = decorationWidth
                    }
                } else {
                    outRect.right = decorationWidth
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Grid is tested first for the same subclass reason as in getItemOffsets.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                // 画垂直 ,同时裁剪
                drawGridVertical(c, parent)
            } else {
                drawGridHorizontal(c, parent)
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                drawVertical(c, parent)
            } else {
                drawHorizontal(c, parent)
            }
        }
    }

    /**
     * 绘制Grid横向
     */
    private fun drawGridHorizontal(canvas: Canvas, parent: RecyclerView) {
        // Paired with the restore at the end, so the padding clip does not affect later drawing on
        // this canvas; the other draw methods follow the same pattern.
        canvas.save()
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount// 列数
        val childCount = parent.childCount // 由于LayoutManager划分后，得到总子项个数
        val mSpacing = (spanCount - 1) * decorationWidth / spanCount
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        // With clipToPadding, the strips are clipped to the padded content box. Otherwise the
        // bounds are the whole view and nothing is clipped.
        if (parent.clipToPadding) { // 设置了padding，则内容会存在于padding之内
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, top, right, bottom) // 这里裁剪一下
            // 以内容的区域作为显示范围
        } else {
            left = 0
            right = parent.width
            top = 0
            bottom = parent.height
        }
        // 遍历所有的子节点
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // mBounds is overwritten for each child. The child's translation is added to these
            // bounds so the strips follow items during animations.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // 设置间隔样式，依据所在列偏移
            val rowTop = (mBounds.bottom + Math.round(child.translationY) - ((i % spanCount + 1) * mSpacing
                    - decorationWidth * (i % spanCount)))
            // The horizontal strip sits above the child's bottom edge by that column's bottom
            // offset from getItemOffsets. The column here comes from the child index i in visible
            // order, not the adapter position. With spanCount 3 and width 30, i=1 gives rowTop =
            // bottom - (40 - 30) = bottom - 10, and the strip is 30 tall. It stops decorationWidth
            // short of the right edge.
            canvas.drawRect(
                mBounds.left.toFloat(),
                rowTop.toFloat(),
                (mBounds.right - decorationWidth).toFloat(),
                (rowTop + (decorationWidth)).toFloat(),
                paint
            )


            //竖直：列间隔
            val columnRight = mBounds.left + Math.round(child.translationX)
            // Draws a decorationWidth-wide vertical strip ending at the child's translated left
            // edge and spanning the full clip height.
            canvas.drawRect(
                (columnRight - decorationWidth).toFloat(),
                top.toFloat(),
                columnRight.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
        canvas.restore()
    }

    /**
     * 绘制Grid竖向
     */
    private fun drawGridVertical(canvas: Canvas, parent: RecyclerView) {
        // Mirrors drawGridHorizontal with the axes swapped: one column strip per child on its
        // right, and one row strip above it.
        canvas.save()
        // 获得总共的跨度数量
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount// 列数
        val mSpacing = (spanCount - 1) * decorationWidth / spanCount
        // 由于LayoutManager划分后，得到总子项个数
        val childCount = parent.childCount
        var left =
            0  //l,r,t,b分别表示 Item 实际能用的范围，减去了父容器的padding
        var right = 0
        var top = 0
        var bottom = 0
        if (parent.clipToPadding) { // 设置了padding，则内容会存在于padding之内
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(left, top, right, bottom) // 这里裁剪一下
            // 以内容的区域作为显示范围
        } else { // 没有设置padding，则内容会存在于整个View范围之内
            left = 0
            right = parent.width
            top = 0
            bottom = parent.height
        }
        // 遍历所有的子节点
        for (i in 0 until childCount) {
            // The column index is i % spanCount over visible children, as in drawGridHorizontal.
            val child = parent.getChildAt(i) //从0-N遍历Item
            // 耦合 Item 的 margin
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            //间隔样式，依据所在列偏移
            val columnLeft =
                mBounds.right + Math.round(child.translationX) - ((i % spanCount + 1) * mSpacing - decorationWidth * (i % spanCount))
            // The column strip is decorationWidth wide, starts at columnLeft and spans the child's
            // translated height.
            val columnRight = columnLeft + (decorationWidth)
            val bottom = mBounds.bottom + Math.round(child.translationY)
            // With spanCount 3 and width 30, column 0 has a right offset of 20. Its 30-wide strip
            // therefore starts 20 inside the child's right edge and ends 10 past it, covering
            // column 1's 10-pixel left offset. The local bottom shadows the outer one, which only
            // feeds the clip.
            canvas.drawRect(
                columnLeft.toFloat(),
                (mBounds.top + Math.round(child.translationY)).toFloat(),
                columnRight.toFloat(),
                bottom.toFloat(),
                paint
            )

            //行间隔
            val rowTop =
                (mBounds.top + Math.round(child.translationY)) - decorationWidth
            // The row strip is decorationWidth tall and ends at the child's translated top. It
            // runs across the content width minus decorationMarginLeft/RIght, so every child in a
            // row redraws the same band.
            val rowBottom = mBounds.top + Math.round(child.translationY)
            canvas.drawRect(
                (left + decorationMarginLeft).toFloat(),
                rowTop.toFloat(),
                (right - decorationMarginRIght).toFloat(),
                rowBottom.toFloat(),
                paint
            )
        }
        canvas.restore()
    }

    /**
     * 绘制列表垂直方向
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var left = 0
        var right = 0
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // The last visible child gets no line, even when it is not the last adapter item.
            // Bounds are read only for children that draw.
            if (i != childCount - 1) { //除了最后一个Item
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // 这里处理了translationY的情况。translationY是平移动画移动的产生的距离
                val top = mBounds.bottom + Math.round(child.translationY) - decorationWidth
                val bottom = mBounds.bottom + Math.round(child.translationY)
                // The line fills the bottom decorationWidth pixels of the decorated bounds, which
                // is the gap getItemOffsets reserved below the item.
                canvas.drawRect(
                    (left + decorationMarginLeft).toFloat(),
                    top.toFloat(),
                    (right - decorationMarginRIght).toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
        canvas.restore()
    }

    /**
     * 绘制列表水平方向
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var top = 0
        var bottom = 0
        if (parent.clipToPadding) { // 设置了padding，则内容会存在于padding之内
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            // 以内容的区域作为显示范围
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // As in drawVertical, the last visible child is skipped.
            if (i == childCount - 1) { // 最后一个
                continue
            }
            val child = parent.getChildAt(i)
            val layoutManager = parent.layoutManager
            // 获取每一个Item经过偏移后的Rect
            layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
            // 这里处理了translationX的情况。translationX是平移动画移动的产生的距离
            val right = mBounds.right + Math.round(child.translationX)
            // The strip fills the rightmost decorationWidth pixels of the translated decorated
            // bounds at full clip height, without the decoration margins.
            canvas.drawRect(
                (right - decorationWidth).toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
        canvas.restore()
    }

    /**
     * Because it is inner, each Build instance holds its enclosing MyItemDecoration, so it can
     * only be created from an existing one. Its four fields start at zero.
     */
    inner class Build {

        var decorationWidth = 0
        var color = 0
        var marginLeft = 0
        var marginRight = 0
    }

}
