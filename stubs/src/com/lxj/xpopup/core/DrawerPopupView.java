// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the drawer popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A drawer at full height against the side given by popupPosition (left unless Right), with the
 * shade over the rest of the content.
 */
public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams placePopup(ViewGroup content, View implView) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.height = LayoutParams.MATCH_PARENT;
        params.gravity = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        implView.setLayoutParams(params);
        return super.placePopup(content, implView);
    }
}
