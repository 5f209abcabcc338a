/*
 * Draws a filled triangle spanning the view's bounds, pointing up when mGravity is Gravity.TOP and
 * down when it is Gravity.BOTTOM. Color and direction come from XML attributes at inflation or
 * from the setters, which invalidate so onDraw rebuilds the shared Path.
 */
package com.norlatra.dialog.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.norlatra.dialog.R;

/* 等腰三角形
 */
public class TriangleView extends View {

    /**
     * Only TOP and BOTTOM draw anything; the one-argument constructor leaves this at 0, which
     * matches neither, so nothing appears until setGravity is called.
     */
    private int mGravity;
    private int mColor;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
            try {
                String direction = ta.getString(R.styleable.TriangleView_direction);
                this.mColor = ta.getColor(R.styleable.TriangleView_arrow_color, Color.WHITE);

                // Any direction other than "top", including a missing attribute, falls back to
                // BOTTOM; the color defaults to white.
                if (TextUtils.equals(direction, "top")) {
                    this.mGravity = Gravity.TOP;
                } else {
                    this.mGravity = Gravity.BOTTOM;
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws.
                ta.recycle();
            }
        }
    }

    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    public void setGravity(int direction) {
        this.mGravity = direction;
        invalidate();
    }

    public int getColor() {
        return this.mColor;
    }

    public int getGravity() {
        return this.mGravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        this.mPaint.setColor(this.mColor);
        // The path is reused across draws, so reset clears the previous triangle first.
        this.mPath.reset();
        if (this.mGravity == Gravity.TOP) {
            // Apex at top-centre, base along the bottom edge; a 21x10 view gives (10,0), (0,10),
            // (21,10), since width / 2 is integer division.
            this.mPath.moveTo(width / 2, 0.0F);
            this.mPath.lineTo(0.0F, height);
            this.mPath.lineTo(width, height);
            this.mPath.close();
        } else if (this.mGravity == Gravity.BOTTOM) {
            this.mPath.moveTo(0.0F, 0.0F);
            this.mPath.lineTo(width, 0.0F);
            this.mPath.lineTo(width / 2, height);
            this.mPath.close();
        }

        canvas.drawPath(this.mPath, this.mPaint);
    }
}
