package com.norlatra.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlatra.dialog.BaseAnimatorSet;
import com.norlatra.dialog.listener.OnBtnClickL;

/**
 * 提示对话框：标题（可隐藏）、内容和一排按钮，按从左到右的顺序对应 btnText 与 setOnBtnClickL 的参数。
 * The views are built in code when the dialog is first shown; the setters return the dialog.
 */
public class NormalDialog extends Dialog {
    private boolean titleShow = true;
    private int bgColor = Color.WHITE;
    private float cornerRadius = 3;
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private String content = "";
    private int contentTextColor = Color.parseColor("#383838");
    private float contentTextSize = 17.5f;
    private float[] btnTextSizes = {15f, 15f};
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private int dividerColor = Color.parseColor("#DCDCDC");
    private float widthScale = 0.88f;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private OnBtnClickL[] btnClickLs = new OnBtnClickL[0];
    private LinearLayout contentLayout;
    private boolean dismissing;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /** 圆角半径，单位 dp */
    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    /** 单位 sp */
    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /** 单位 sp，依次对应各按钮 */
    public NormalDialog btnTextSize(float... btnTextSizes) {
        this.btnTextSizes = btnTextSizes;
        return this;
    }

    /** 按钮文字，数量即按钮个数 */
    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        this.btnTextColors = btnTextColors;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** 对话框宽度占屏幕宽度的比例 */
    public NormalDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /**
     * One listener per button, in button order. A button calls onBtnClick() and then dismisses
     * the dialog when dismiss() is true; a button without a listener only dismisses it.
     */
    public void setOnBtnClickL(OnBtnClickL... btnClickLs) {
        this.btnClickLs = btnClickLs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(dp(cornerRadius));
        contentLayout.setBackground(background);

        if (titleShow) {
            TextView title = new TextView(context);
            title.setText("温馨提示");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.parseColor("#383838"));
            title.setPadding(dp(15), dp(15), dp(15), 0);
            contentLayout.addView(title);
        }

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setGravity(contentGravity);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setPadding(dp(15), dp(20), dp(15), dp(20));
        contentLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        contentLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnTexts.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setGravity(Gravity.CENTER);
            if (i < btnTextSizes.length) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            }
            if (i < btnTextColors.length) {
                button.setTextColor(btnTextColors[i]);
            }
            final int index = i;
            button.setOnClickListener(v -> onBtnClick(index));
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        contentLayout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(contentLayout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void onBtnClick(int index) {
        OnBtnClickL l = index < btnClickLs.length ? btnClickLs[index] : null;
        if (l == null) {
            dismiss();
            return;
        }
        l.onBtnClick();
        if (l.dismiss()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        contentLayout.setAlpha(1f);
        if (showAnim != null) {
            showAnim.playOn(contentLayout, null);
        }
    }

    /** With a dismiss animation the dialog goes once the animation has played. */
    @Override
    public void dismiss() {
        if (dismissAnim == null || contentLayout == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(contentLayout, () -> {
            dismissing = false;
            NormalDialog.super.dismiss();
        });
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
