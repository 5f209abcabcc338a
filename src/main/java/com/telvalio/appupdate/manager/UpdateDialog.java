/*
 * Builds the update dialog's views in code: a white, rounded vertical LinearLayout holding an
 * optional image, a title with the version name, a scrollable description, the update button and,
 * unless the upgrade is forced, a "later" button. DownloadManager.show() creates it with a
 * Runnable that starts the download. A click on the update button goes to the configuration's
 * listener with id 0 and isInstall true when a listener is set, and otherwise to that Runnable.
 * The window is 80% of the screen width and transparent, so the layout's rounded background forms
 * the visible edge.
 */
package com.telvalio.appupdate.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalio.appupdate.config.UpdateConfiguration;
import com.telvalio.appupdate.listener.OnButtonClickListener;

/**
 * 更新对话框：顶部图片、版本名、更新说明、升级按钮，非强制升级时还有“以后再说”。
 */
class UpdateDialog extends Dialog {
    private final UpdateConfiguration configuration;
    private final String versionName;
    private final String description;
    private final Runnable download;

    UpdateDialog(Context context, UpdateConfiguration configuration, String versionName, String description, Runnable download) {
        super(context);
        this.configuration = configuration;
        this.versionName = versionName;
        this.description = description;
        this.download = download;
        // A forced upgrade stops the back key from cancelling, and touching outside never cancels
        // in either case.
        setCancelable(!configuration.isForcedUpgrade());
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        layout.setBackground(background);

        // -1 means no image; any other value is a resource that fills the full width, with the
        // height wrapping the drawable.
        if (configuration.getDialogImage() != -1) {
            ImageView image = new ImageView(context);
            image.setImageResource(configuration.getDialogImage());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView title = new TextView(context);
        title.setText("发现新版本 " + versionName);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(dp(20), dp(16), dp(20), 0);
        layout.addView(title);

        TextView content = new TextView(context);
        content.setText(description);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        // Notes longer than ten lines scroll inside this view instead of making the dialog taller.
        content.setMaxLines(10);
        content.setMovementMethod(new ScrollingMovementMethod());
        content.setPadding(dp(20), dp(10), dp(20), dp(16));
        layout.addView(content);

        TextView update = new TextView(context);
        update.setText("升级");
        update.setGravity(Gravity.CENTER);
        update.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        update.setTextColor(configuration.getDialogButtonTextColor() != -1 ? configuration.getDialogButtonTextColor() : Color.WHITE);
        GradientDrawable button = new GradientDrawable();
        button.setColor(configuration.getDialogButtonColor() != -1 ? configuration.getDialogButtonColor() : Color.parseColor("#00CCBB"));
        button.setCornerRadius(dp(4));
        update.setBackground(button);
        // When a listener is set, the Runnable is not run and the dialog stays open, so nothing
        // downloads unless the listener starts it.
        update.setOnClickListener(v -> {
            OnButtonClickListener listener = configuration.getOnButtonClickListener();
            if (listener != null) {
                listener.onButtonClick(0, true);
            } else {
                download.run();
            }
        });
        LinearLayout.LayoutParams updateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        updateParams.setMargins(dp(20), 0, dp(20), dp(16));
        layout.addView(update, updateParams);

        // Without this button and with cancelling disabled, a forced-upgrade dialog can only be
        // closed by code.
        if (!configuration.isForcedUpgrade()) {
            TextView later = new TextView(context);
            later.setText("以后再说");
            later.setGravity(Gravity.CENTER);
            later.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            later.setTextColor(Color.parseColor("#999999"));
            // Dismissing here reaches the OnDismissListener that DownloadManager attached.
            later.setOnClickListener(v -> dismiss());
            LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36));
            laterParams.setMargins(0, 0, 0, dp(10));
            layout.addView(later, laterParams);
        }

        setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The transparent window background removes the default frame, and setLayout applies the
        // 80% width to the window itself.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels and adds 0.5 before truncating, which rounds half up: 20 dp at density
     * 2.625 is 52.5, which becomes 53.
     */
    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
