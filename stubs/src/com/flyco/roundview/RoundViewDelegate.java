package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for FlycoRoundView's com.flyco.roundview.RoundViewDelegate (not served): holds the
 * background colour of a round view and repaints it as a rounded rectangle.
 */
public class RoundViewDelegate {

    private final View view;
    private final float cornerRadius;
    private int backgroundColor;

    RoundViewDelegate(View view) {
        this.view = view;
        // The layouts set no radius, so every round view gets the same small one.
        this.cornerRadius = 4 * view.getResources().getDisplayMetrics().density;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
