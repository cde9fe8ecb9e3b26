/*
 * Combines a title label and a text input in one layout inflated from widget_edittext_hint, and
 * configures both from XML attributes. Construction runs in a fixed order. Attributes are first
 * read into fields, then the layout is inflated and its views injected, and only then are the
 * stored values pushed onto the views, because the views do not exist before inflation. After
 * that, callers read and write the input text, disable it, or attach click and text-change
 * listeners, and each of these acts directly on the injected EditText.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAEditTextHint extends LinearLayout {

    @InjectView(R.id.ecah_ll_container)
    LinearLayout container;
    @InjectView(R.id.input_edit_text)
    EditText inputView;
    @InjectView(R.id.txt_coach_title)
    TextView titleView;


    /**
     * These defaults apply when the matching attribute is absent. Field initializers run after the
     * LinearLayout constructor, so getResources() is already usable here.
     */
    private String leftTitle = "left title";
    private int leftTitleColor = getResources().getColor(R.color.font_black_1);
    /**
     * 16 sp is converted to pixels with the display metrics and truncated; at a scaled density of
     * 2.0 this is 32 px. It is later applied with COMPLEX_UNIT_PX, so no second scaling happens.
     */
    private int leftTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
            getResources().getDisplayMetrics());

    private String hintText = "right hint";
    private int hintColor = getResources().getColor(R.color.font_black_4);
    private int hintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
            getResources().getDisplayMetrics());

    /**
     * Copied to the input's focusable flag in applyAttributes. Because it is false by default, the
     * input takes no focus unless the attribute enables it.
     */
    private boolean focusable = false;

    /**
     * Picks TYPE_CLASS_NUMBER instead of TYPE_CLASS_TEXT for the input in applyAttributes.
     */
    private boolean numericInput = false;

    /**
     * Captured in readAttributes and used later by setDisabledSelectNo to resolve a color.
     */
    private Context context;

    public CAEditTextHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CAEditTextHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Inflating with this as the root attaches the layout as children. Injection must come
        // before applyAttributes, because that method dereferences the injected views.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.widget_edittext_hint, this));
        applyAttributes();
    }

    /**
     * 读取属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes come from the HListViewLayoutStyle styleable. Each case label is an index
        // into that styleable, named by its HListViewLayoutStyle_ constant.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HListViewLayoutStyle);
        // Loops only over attributes actually set in XML, so fields for unset attributes keep
        // their initializer values.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.HListViewLayoutStyle_hlv_leftTitle:// 左标题内容
                    leftTitle = typedArray.getString(index);
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_leftTitleColor:// 左标题颜色
                    leftTitleColor = typedArray.getColor(index, leftTitleColor);
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_leftTitleSize:// 左标题大小
                    // When the dimension can't be read, this falls back to 16 taken as raw pixels;
                    // the result is truncated to int.
                    leftTitleSize = (int) typedArray.getDimension(index,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_hintText:// 右提示文字
                    hintText = typedArray.getString(index);
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_hintColor:// 右提示颜色
                    hintColor = typedArray.getColor(index, R.color.font_black_4);
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_hintSize:// 右提示大小
                    hintSize = (int) typedArray.getDimension(index,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                    break;

                case R.styleable.HListViewLayoutStyle_hlv_canEditText:// 是否让让这个EditText弹出键盘
                    focusable = typedArray.getBoolean(index, true);
                    break;
                case R.styleable.HListViewLayoutStyle_hlv_numericInput:// 是否弹出数字键盘
                    numericInput = typedArray.getBoolean(index, true);
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray to the system for reuse; it must not be touched after this.
        typedArray.recycle();
    }

    /**
     * 应用属性
     */
    private void applyAttributes() {
        titleView.setText(leftTitle);
        titleView.setTextColor(leftTitleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);
        inputView.setHint(hintText);
        inputView.setHintTextColor(hintColor);
        // The hint-size attribute sets the text size of the input itself, and that size also
        // governs how large the hint is drawn.
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        inputView.setFocusable(focusable);
        inputView.setInputType(numericInput ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 设置文字
     *
     * @param leftTitle 左边标题
     * @param hintText  右边hint
     */
    public void setAllText(String leftTitle, String hintText) {
        // Stores the new strings and updates both views at once. The fields are not re-applied
        // anywhere after construction.
        this.leftTitle = leftTitle;
        this.hintText = hintText;
        this.titleView.setText(leftTitle);
        this.inputView.setHint(hintText);
    }

    public void setHintText (String text) {
        // Replaces the input's actual text, not its hint.
        inputView.setText(text);
    }

    public String getHintText () {
        // Trims surrounding whitespace, unlike getText: an input of "  12 " yields "12" here but "
        // 12 " from getText.
        return inputView.getText().toString().trim();
    }

    public void setDisabled (){
        inputView.setEnabled(false);
    }

    public void setDisabledSelectNo () {
        inputView.setEnabled(false);
        // Disables the input and greys its text with font_black_3, resolved through the context
        // stored during attribute reading.
        inputView.setTextColor(context.getResources().getColor(R.color.font_black_3));
    }

    public void setHintClickListener (View.OnClickListener listener) {
        inputView.setOnClickListener(listener);
    }

    public String getText(){
        return inputView.getText().toString();
    }

    public void addTextChangedListener (TextWatcher textWatcher) {
        inputView.addTextChangedListener(textWatcher);
    }
}
