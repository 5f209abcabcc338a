/*
 * Builds its view in code: a centered vertical column with a spinner above a line of text, padded
 * on all four sides. The user cannot cancel it, so it stays until code dismisses it.
 */
package com.bridelor.univcube.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept so setMessage can change the text after construction, including while the dialog shows.
     */
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) PixelUtilsKt.dp2px(24);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        message = new TextView(context);
        content.addView(message);
        setContentView(content);
        setCancelable(false);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
