/*
 * Draws a page indicator for a banner as a horizontal row of rounded rectangles, one per page,
 * with the current page drawn wider and in the selected color. Sizes and colors come from the
 * inherited config. onMeasure sizes the view to fit the row exactly, and onDraw lays the
 * rectangles out left to right. With one page or none, only the base class measures and draws.
 */
package com.bridelor.univcube.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class RectangleIndicator extends BaseIndicator {

    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = config.getIndicatorSize();
        if (count <= 1) return;
        //measure indicator width
        int width = (count - 1) * config.getIndicatorSpace() + (count - 1) * config.getNormalWidth() + config.getSelectedWidth();
        //measure indicator height
        int height = config.getHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = config.getIndicatorSize();
        if (count <= 1) return;
        float left = 0;
        for (int i = 0; i < count; i++) {
            int color = config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor();
            float width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(color);
            RectF rectF = new RectF(left, 0, left + width, config.getHeight());
            // Advances by this rectangle's own width plus the gap; with the numbers above and page
            // 1 current, rectangles span 0–20, 30–70, 80–100, ending exactly at the measured
            // width.
            left = left + width + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
