// Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: the popup base class.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup is a FrameLayout added over the activity's content (android.R.id.content) when shown
 * and removed when dismissed. Its own area is a translucent shade; a tap on the shade dismisses
 * it. The impl layout is inflated and onCreate() runs on the first show only, so the popup keeps
 * its views and state between shows.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private View implView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setOnClickListener(v -> dismiss());
    }

    protected abstract int getImplLayoutId();

    /** Runs once, on the first show, after the impl layout is inflated. */
    protected void onCreate() {
    }

    /** Runs after the popup has appeared. */
    protected void onShow() {
    }

    /** Runs after the popup has gone. */
    protected void onDismiss() {
    }

    /**
     * Places the impl view (its layout params are a FrameLayout's, from its layout) and returns
     * where the popup itself goes in the activity's content. Runs on every show.
     */
    protected FrameLayout.LayoutParams placePopup(ViewGroup content, View implView) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        boolean first = implView == null;
        if (first) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // taps inside the popup's own content must not reach the shade
            implView.setClickable(true);
            addView(implView);
        }
        content.addView(this, placePopup(content, implView));
        showing = true;
        if (first) {
            onCreate();
        }
        if (popupInfo != null && popupInfo.autoOpenSoftInput) {
            openSoftInput(implView);
        }
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /** Shows the popup if it is hidden, else dismisses it. */
    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    private void openSoftInput(View view) {
        EditText editText = findEditText(view);
        if (editText != null && editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
