/*
 * Builds a settings-style row from a left label and a right EditText, configured from XML
 * attributes at construction. The row switches between an editable field and a read-only display
 * that ends in an arrow. The input type chosen at construction is stored so that
 * setRightEditIsEditable can reinstate it after read-only mode clears the key listener. While
 * read-only, the row takes every touch for itself instead of passing it to the field.
 */
package com.bridelor.univcube.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bridelor.univcube.R;

public class SimpleItemView extends LinearLayout {

    private TextView tv_left_text;
    private EditText et_right;
    private int rightTextColor;
    private boolean rightEditIsEditable;
    /**
     * Captured once in the constructor and reapplied whenever the row becomes editable again.
     */
    private int rightInputType;
    private boolean isShowRightArrow;


    public SimpleItemView(Context context) {
        this(context, null);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 加载布局
    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view, which must happen before findView can locate its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_item_view, this, true);

        findView();

        // 加载自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleItemView);
        Drawable leftDrawable = typedArray.getDrawable(R.styleable.SimpleItemView_siv_left_drawable);
        String leftText = typedArray.getString(R.styleable.SimpleItemView_siv_left_text);
        String rightText = typedArray.getString(R.styleable.SimpleItemView_siv_right_value);
        rightTextColor = typedArray.getColor(R.styleable.SimpleItemView_siv_right_text_color, ContextCompat.getColor(context, R.color.material_on_surface_stroke));
        String rightHint = typedArray.getString(R.styleable.SimpleItemView_siv_right_hint);
        // Without the attribute, input is capped at 10000 characters.
        int rightEditMaxLength = typedArray.getInteger(R.styleable.SimpleItemView_siv_right_max_length, 10000);
        // The default of −1 matches none of the codes below, so the layout's own input type stays.
        int rightEditInputType = typedArray.getInteger(R.styleable.SimpleItemView_siv_right_input_type, -1);
        rightEditIsEditable = typedArray.getBoolean(R.styleable.SimpleItemView_siv_right_editable, true);
        isShowRightArrow = typedArray.getBoolean(R.styleable.SimpleItemView_siv_arrow_visible, true);
        // 回收资源
        typedArray.recycle();

        tv_left_text.setText(leftText);
        if (leftDrawable != null) {
            tv_left_text.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null ,null);
        }
        et_right.setText(rightText);
        et_right.setTextColor(rightTextColor);
        et_right.setHint(rightHint);
        InputFilter[] filters= {new InputFilter.LengthFilter(rightEditMaxLength)};
        et_right.setFilters(filters);
        // Codes map as 1 integer, 2 decimal number, 3 email text; any other value leaves the type
        // unchanged.
        if (rightEditInputType == 1) {
            et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (rightEditInputType == 2) {
            et_right.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (rightEditInputType == 3) {
            et_right.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Read after the mapping, so it records whatever type is now in effect, including the
        // layout's default.
        rightInputType = et_right.getInputType();
        setRightEditIsEditable(rightEditIsEditable); // 相当于初始化该控件的editable
        // The arrow shows only on read-only rows, and a false arrow_visible attribute hides it
        // even then.
        setRightEditRightDrawableIsVisible(!rightEditIsEditable);
        if (!isShowRightArrow) {
            setRightEditRightDrawableIsVisible(false);
        }
    }

    public void setRightEditIsEditable(boolean rightEditIsEditable) {
        this.rightEditIsEditable = rightEditIsEditable;
        et_right.setEnabled(rightEditIsEditable);
        et_right.setClickable(rightEditIsEditable);
        et_right.setFocusable(rightEditIsEditable);
        et_right.setFocusableInTouchMode(rightEditIsEditable);
        if (rightEditIsEditable) {
            et_right.setEllipsize(null);
            // This restores the key listener removed by the read-only branch, the one of the row's
            // input type, so numeric rows take digits only. Without it, an editable row accepts no
            // typing.
            et_right.setInputType(rightInputType);
        } else {
            // Removing the key listener stops typing while the text stays visible; long values are
            // cut with an ellipsis at the end.
            et_right.setKeyListener(null);
            et_right.setEllipsize(TextUtils.TruncateAt.END);
        }

    }

    /**
     * Returning true while read-only sends all touches to this row's own touch handling, so the
     * field never gets focus or a cursor.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (rightEditIsEditable)
            return super.onInterceptTouchEvent(ev);
        else
            return true;
    }

    public void setRightTextViewContent(String rightText) {
        et_right.setText(rightText);
    }

    public void setRightTextViewHint(String hint) {
        et_right.setHint(hint);
    }

    public EditText getRightEditText() {
        return et_right;
    }
    /**
     * Leading and trailing whitespace is stripped; an empty field yields an empty string.
     */
    public String getRightResultContent() {
        return et_right.getText().toString().trim();
    }

    public void setLeftTextViewContent(String leftText) {
        tv_left_text.setText(leftText);
    }

    public TextView getLeftText() { return tv_left_text; }

    /**
     * Shows or clears the arrow at the field's right end. Both branches replace all four compound
     * drawables, so any other drawable on the field is removed too.
     */
    public void setRightEditRightDrawableIsVisible(boolean isVisible) {
        if (isVisible) {
            Drawable rightDrawable= getResources().getDrawable(R.drawable.icon_right_arrow);
            et_right.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        } else {
            et_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Ids missing from the inflated layout leave these fields null, and the constructor's next
     * calls on them then throw.
     */
    private void findView() {
        tv_left_text = findViewById(R.id.tv_left_text);
        et_right = findViewById(R.id.et_right);
    }
}
