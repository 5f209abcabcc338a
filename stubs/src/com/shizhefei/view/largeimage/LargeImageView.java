// Stand-in for LargeImageView (com.shizhefei.view.largeimage), which cannot be had here: shows an image file.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

/**
 * Shows the whole image centred and fitted in the view, decoded sampled down to the view's size
 * (no zoom).
 */
public class LargeImageView extends View {
    private FileBitmapDecoderFactory factory;
    private Bitmap bitmap;
    private final Rect source = new Rect();
    private final RectF target = new RectF();

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, which decodes only visible regions in tiles and lets the user zoom and
     * pan, this stub decodes the whole file once, sampled down, and draws it fitted.
     */
    public void setImage(FileBitmapDecoderFactory factory) {
        this.factory = factory;
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (factory == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (bitmap == null) {
            bitmap = factory.decode(getWidth(), getHeight());
            if (bitmap == null) {
                factory = null;
                return;
            }
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        source.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        target.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        canvas.drawBitmap(bitmap, source, target, null);
    }
}
