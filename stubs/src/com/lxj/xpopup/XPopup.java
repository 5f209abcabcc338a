// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the Builder members the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    /**
     * Collects the options and hands them to the popup in asCustom. The popup shows itself over
     * the content of the activity it was made with.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** The side a drawer slides in from. */
        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /** The popup lives in the activity's content, below the status bar, so this shades nothing more. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        /** A part-shadow popup is shown right below this view. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The popup covers only the area below its anchor, so touches above it always reach the activity. */
        public Builder isClickThrough(boolean isClickThrough) {
            return this;
        }

        /** Focuses the popup's first text field and opens the keyboard when it shows. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
