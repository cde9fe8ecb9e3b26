/*
 * Builds, in code, a horizontal row of two number boxes, each followed by a fixed unit label.
 * initViews runs from both constructors and adds the children in the order input, unit, input,
 * unit. The getters read each box's text trimmed, and getOverInputText joins both boxes with their
 * units.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 双输入框: [  ]室 [  ]厅
 */
public class CoolEditTextLayout extends LinearLayout {
    private static final String FIRST_UNIT = "室";
    private static final String SECOND_UNIT = "厅";

    private EditText firstInput;
    private EditText secondInput;

    public CoolEditTextLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CoolEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstInput = addInput(context);
        addUnit(context, FIRST_UNIT);
        secondInput = addInput(context);
        addUnit(context, SECOND_UNIT);
    }

    private EditText addInput(Context context) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps each box at two characters and TYPE_CLASS_NUMBER asks for a digit
        // keyboard, so a box holds at most 99.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        input.setGravity(Gravity.CENTER);
        input.setSingleLine(true);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 48dp is converted to pixels for this screen. The fixed width keeps both boxes the same
        // size whatever they hold.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(input, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        return input;
    }

    private void addUnit(Context context, String unit) {
        TextView unitView = new TextView(context);
        unitView.setText(unit);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        unitView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        // 6dp of padding on each side keeps the unit apart from the boxes on either side of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        unitView.setPadding(padding, 0, padding, 0);
        addView(unitView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns an empty string for an empty box; nothing here checks that the text is a number, so
     * parsing is left to the caller.
     */
    public String getFirstInputText() {
        return firstInput.getText().toString().trim();
    }

    public String getSecondInputText() {
        return secondInput.getText().toString().trim();
    }

    /**
     * The whole line as read, e.g. "2室1厅"; "室厅" while both boxes are empty.
     */
    public String getOverInputText() {
        // Nothing is checked here: with only the first box filled the result is e.g. "2室厅".
        return getFirstInputText() + FIRST_UNIT + getSecondInputText() + SECOND_UNIT;
    }
}
