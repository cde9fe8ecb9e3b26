/*
 * Combines a clickable label, the point, with a single-line EditText in one RelativeLayout,
 * placing the label on the left or right of the field. Constructors given XML attributes read them
 * through setAttributes before initialize inflates the layout, because initialize uses the hint,
 * side, length limit and input type stored there. Callers then reach the inner field through the
 * forwarding methods for text, focus, watchers and enabling, and reach the label through its text,
 * color, visibility and click methods.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;

public class EditViewHelper extends RelativeLayout {

    private TextView pointView;
    private EditText inputEdit;
    private String hint;// 提示文字以及点的文字
    private int inputType;
    /**
     * Upper limit on characters, applied in initialize as a LengthFilter; the one-argument
     * constructor reads no attributes and keeps this default of 50.
     */
    private int maxLength = 50;
    private boolean pointOnLeft = true; // 设置点是在左边还是右边
    private Context context;
    private boolean editable;

    public EditViewHelper(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public EditViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        initialize();
    }

    @TargetApi(11)
    public EditViewHelper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttributes(attrs);
        initialize();
    }

    /**
     * 设置自定义属性
     *
     * @param attrs
     */
    public void setAttributes(AttributeSet attrs) {
        // Resets type and limit before reading, so each call starts from the same defaults; a
        // later call only changes these fields and does not rebuild views that are already
        // inflated.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.EditViewHelper);
        this.inputType = 0;
        this.editable = false;
        this.maxLength = 50;

        try {
            hint = a.getString(R.styleable.EditViewHelper_evh_hint);
            editable = a.getBoolean(R.styleable.EditViewHelper_evh_editable, true);
            pointOnLeft = a.getBoolean(R.styleable.EditViewHelper_evh_pointOnLeft,
                    true);
            maxLength = a.getInteger(R.styleable.EditViewHelper_evh_maxLength, 50);
            inputType = a.getInteger(R.styleable.EditViewHelper_evh_inputType,
                    InputType.TYPE_CLASS_TEXT);

        } finally {
            a.recycle();
        }
    }

    public void initialize() {
        if (isInEditMode()) {
            return;
        }
        View view;
        // Inflating with this as root attaches the chosen layout to this view and returns this, so
        // the lookups below search the whole widget.
        if (pointOnLeft) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.editview_helper_tv_left, this);
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.editview_helper_tv_right, this);
        }
        pointView = (TextView) view.findViewById(R.id.tv_point);
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        inputEdit.setSingleLine(true);
        inputEdit.setTextColor(getResources().getColor(R.color.font_blue_deep));
        pointView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the label focuses the field, opens the keyboard and moves the cursor to
                // the end of any existing text.
                inputEdit.setFocusable(true);
                inputEdit.requestFocus();
                KeyBoardUtil.showKeyboard(inputEdit);
                String content = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    inputEdit.setSelection(content.length());
                }
            }
        });
        if (hint != null) {
            pointView.setText(hint);
        }
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // A bare decimal flag carries no input class, so the number class is added: 0x2000 |
        // 0x0002 gives 0x2002, a numeric keyboard with a decimal point; any other value is used as
        // given.
        if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            inputEdit.setInputType(inputType | InputType.TYPE_CLASS_NUMBER);
        } else {
            inputEdit.setInputType(inputType);
        }
    }

    public void addTextWatch(TextWatcher watch) {
        inputEdit.addTextChangedListener(watch);
    }

    public interface OnClickUnitListener {
        public void onClickUnit(Object object);
    }

    /**
     * Replaces the label listener set in initialize: the new one passes the label's tag to the
     * listener and focuses the field, but no longer opens the keyboard or moves the cursor.
     */
    public void setListenerClickUnit(final OnClickUnitListener listener) {
        pointView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClickUnit(view.getTag());
                inputEdit.setFocusable(true);
                inputEdit.requestFocus();
            }
        });
    }

    public void setPointVisibility(int visibility) {
        pointView.setVisibility(visibility);
    }

    public Editable getText() {
        return inputEdit.getText();
    }

    public void setText(String string) {
        inputEdit.setText(string);
    }

    public void requestFocusInput() {
        inputEdit.requestFocus();
    }

    /**
     * Only the inner field changes state; super is not called, so the layout and the label keep
     * their enabled state and the label still takes clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        inputEdit.setEnabled(enabled);
    }

    public void setPointText(String strPoint) {
        pointView.setText(strPoint);
    }

    public void setPointTextColor(int color) {
        pointView.setTextColor(color);
    }

}
