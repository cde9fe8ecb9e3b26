/*
 * A compound input row made of a left title, an editable field and a right hint text, configured
 * through CAEditTextStyle XML attributes. Both constructors run init. init reads the attributes
 * before inflating the layout into this view, then binds the child views, pushes the stored values
 * onto them and attaches listeners. applyAttributes and setListeners would hit unbound views if
 * they ran earlier. Tapping the hint can focus the field, open the soft keyboard and notify an
 * optional listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAEditText extends LinearLayout {

	@InjectView(R.id.et_edit)
	EditText editText;
	@InjectView(R.id.tv_hint)
	TextView rightHintView;
	@InjectView(R.id.tv_title)
	TextView leftTitleView;
	private OnHintClickListener hintClickListener;

	private String leftTitle = "left title", rightHint = "right hint";
	/**
	 * These defaults apply when the XML leaves an attribute unset. Sizes are kept in pixels, so 16
	 * sp becomes 32 px where the scaled density is 2.0. getResources works here because field
	 * initializers run after the LinearLayout constructor.
	 */
	private int leftTitleColor = getResources().getColor(R.color.font_black_1),
			leftTitleSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 16, getResources()
							.getDisplayMetrics()),
			rightHintColor = getResources().getColor(R.color.font_black_4),
			rightHintSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 16, getResources()
							.getDisplayMetrics()), filledTextColor = getResources().getColor(R.color.font_black_1);
	/**
	 * focusableOnClick also decides whether the edit field is shown at all. numericInput switches
	 * the field to number input.
	 */
	private boolean numericInput = false, focusableOnClick = true;

	private Context context;

	public CAEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public CAEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		View view = LayoutInflater.from(context).inflate(
				R.layout.widget_ca_edittext, this);
		ButterKnife.inject(this, view);

		applyAttributes();
		setListeners();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CAEditTextStyle);

		// getIndexCount covers only the attributes present in the XML, so absent ones keep the
		// field defaults above.
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			// getIndex returns the position inside the CAEditTextStyle array, which the
			// CAEditTextStyle_ constants name.
			int attr = a.getIndex(i);

			switch (attr) {
			case R.styleable.CAEditTextStyle_caet_leftTitle:
				leftTitle = a.getString(attr);
				break;

			case R.styleable.CAEditTextStyle_caet_leftTitleColor:
				leftTitleColor = a.getColor(attr, R.color.font_black_1);
				break;

			case R.styleable.CAEditTextStyle_caet_leftTitleSize:
				// getDimension returns pixels and the cast drops the fraction, so 15.75 px becomes
				// 15. The fallback is 16 raw pixels, because COMPLEX_UNIT_PX does no scaling.
				leftTitleSize = (int) a.getDimension(
						attr,
						TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
										getResources().getDisplayMetrics()));
				break;

			case R.styleable.CAEditTextStyle_caet_rightHint:
				rightHint = a.getString(attr);
				break;

			case R.styleable.CAEditTextStyle_caet_rightHintColor:
				rightHintColor = a.getColor(attr, R.color.font_black_4);
				break;

			case R.styleable.CAEditTextStyle_caet_rightHintSize:
				rightHintSize = (int) a.getDimension(
						attr,
						TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
										getResources().getDisplayMetrics()));
				break;

			case R.styleable.CAEditTextStyle_caet_filledTextColor:
				filledTextColor = a.getColor(attr, R.color.font_black_1);
				break;

			case R.styleable.CAEditTextStyle_caet_focusableOnClick:
				focusableOnClick = a.getBoolean(attr, true);
				break;

			case R.styleable.CAEditTextStyle_caet_numericInput:
				numericInput = a.getBoolean(attr, true);
				break;
			}
		}

		// The TypedArray must not be read after recycling, so every value is copied into a field
		// first.
		a.recycle();
	}

	private void applyAttributes() {
		leftTitleView.setText(leftTitle);
		leftTitleView.setTextColor(leftTitleColor);
		// Sizes are passed in pixel units because the stored values are already converted. The
		// default sp unit would scale them a second time.
		leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);
		rightHintView.setText(rightHint);
		rightHintView.setTextColor(rightHintColor);
		rightHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightHintSize);
		editText.setVisibility(focusableOnClick ? View.VISIBLE : View.GONE);
		editText.setInputType(numericInput ? InputType.TYPE_CLASS_NUMBER
				: InputType.TYPE_CLASS_TEXT);
	}

	private void setListeners() {
		editText.setOnClickListener(createFocusClickListener(editText));

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				// getText trims, so whitespace-only input takes the empty branch. The filled
				// branch recolors the hint but does not hide it. The empty branch makes the hint
				// visible again and grays both views.
				if (getText().length() > 0) {
					rightHintView.setTextColor(filledTextColor);
					editText.setTextColor(filledTextColor);
				} else {
					rightHintView.setVisibility(View.VISIBLE);
					rightHintView.setTextColor(getResources().getColor(R.color.font_black_4));
					editText.setTextColor(getResources().getColor(R.color.font_black_4));
				}
			}
		});

		rightHintView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With focusableOnClick false the field is hidden, so only the listener call
				// happens.
				if (focusableOnClick)
					setEditTextFocusable(editText);

				if (hintClickListener != null)
					hintClickListener.onHintClick();
			}
		});

	}

	private OnClickListener createFocusClickListener(final EditText editText) {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				setEditTextFocusable(editText);
			}
		};
	}

	private void setEditTextFocusable(EditText editText) {
		// The cursor moves to the end of the current text. The field is made focusable before
		// focus is requested, since requestFocus does nothing on a view that cannot take focus.
		editText.setSelection(editText.getText().length());
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();

		InputMethodManager imm = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}

	public void setAllText(String leftTitle, String rightHint) {
		this.leftTitle = leftTitle;
		this.rightHint = rightHint;
		leftTitleView.setText(leftTitle);
		rightHintView.setText(rightHint);
	}

	public void setAllText(int leftTitleId, int rightHintId) {
		// Resource ids are resolved through the context saved in readAttributes.
		setAllText(context.getString(leftTitleId),
				context.getString(rightHintId));
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void setText(int textId) {
		editText.setText(textId);
	}

	public String getText() {
		// Leading and trailing whitespace is removed, so callers get the input without padding.
		return editText.getText().toString().trim();
	}

	public void setHintTextAndColor(String hint,int resId){
		this.rightHint=hint;
		// The int goes straight to setTextColor, so it is used as a color value, not as a resource
		// id.
		this.rightHintColor=resId;
		rightHintView.setText(hint);
		rightHintView.setTextColor(resId);
	}

	public TextView getRightHintTextView(){
		return rightHintView;
	}

	public String getLeftTitle() {
		return leftTitle;
	}

	/**
	 * Can be used to combine a onclick listener for the right hint text
	 * 
	 * @param listener
	 */
	public void setOnHintClickListener(OnHintClickListener listener) {
		hintClickListener = listener;
	}

	public void setDisabled() {
		// A non-clickable hint no longer runs the focus and listener path set in setListeners.
		rightHintView.setClickable(false);
		rightHintView.setTextColor(getResources().getColor(R.color.font_black_4));
	}

	public void setRightHintVisible(int visibility) {
		rightHintView.setVisibility(visibility);
	}

	public interface OnHintClickListener {
		void onHintClick();
	}

}
