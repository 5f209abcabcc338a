// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the popup shown below an anchor view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Shown at full width right below the Builder's atView, its content at the top and the shade
 * over the rest of the area below the anchor. What is above the anchor stays uncovered.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams placePopup(ViewGroup content, View implView) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        implView.setLayoutParams(params);

        FrameLayout.LayoutParams popupParams = super.placePopup(content, implView);
        View anchor = popupInfo != null ? popupInfo.atView : null;
        if (anchor != null) {
            int[] anchorLocation = new int[2];
            int[] contentLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            content.getLocationInWindow(contentLocation);
            popupParams.topMargin = anchorLocation[1] + anchor.getHeight() - contentLocation[1];
        }
        return popupParams;
    }
}
