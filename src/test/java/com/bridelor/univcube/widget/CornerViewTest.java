/*
 * Checks the outline that CornerView.INSTANCE.setOvalView gives a view: it is read back as a
 * rectangle and must be the centred square whose side is the view's shorter dimension, measured on
 * the whole view.
 */
package com.bridelor.univcube.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.bridelor.univcube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CornerViewTest extends AppTestBase {

    private static Rect oval(View view) {
        CornerView.INSTANCE.setOvalView(view);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        // Outline.getRect returns false unless the outline is a rectangle or rounded rectangle, so
        // this also checks the outline's kind.
        assertTrue(outline.getRect(rect));
        return rect;
    }

    @Test
    public void theOvalIsTheCentredSquareOfTheWholeView() {
        Context context = RuntimeEnvironment.getApplication();
        View tall = new View(context);
        tall.layout(0, 0, 100, 200);
        // 100 by 200: the side is 100 and the top is (200 - 100) / 2 = 50, giving 0,50 to 100,150.
        assertEquals(new Rect(0, 50, 100, 150), oval(tall));

        // half of it is outside its parent
        FrameLayout parent = new FrameLayout(context);
        parent.layout(0, 0, 100, 100);
        View half = new View(context);
        parent.addView(half);
        half.layout(0, 50, 100, 150);
        // Although the parent clips it, the view gets the square of its own full 100 by 100 size,
        // in its own coordinates.
        assertEquals(new Rect(0, 0, 100, 100), oval(half));
    }
}
