/*
 * Adds a clear button to an EditText: a bitmap drawn at the right edge, and a touch to the right
 * of its zone's left edge empties the text. A text watcher and a focus listener show the icon when
 * the text is not blank and hide it on blur, through checkInputAndShowClear and setShowClear,
 * which obey the clearEnable switch. onDraw paints the icon and records mLeft, the boundary that
 * onTouchEvent tests. The bitmap is recycled on detach and decoded again on attach.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class ClearEditText extends EditText {

    /**
     * Width of the clear zone in dp; onDraw converts it to pixels and measures it from the right
     * edge.
     */
    private static int DEFAULT_CLEAR_WIDTH = 44;
    private static int DEFAULT_CLEAR_ICON = R.drawable.ic_clear_input;

    private int mClearIcon;//删除按钮的引用
    private int mClearWidth;
    private float mLeft;
    private Bitmap mBitmap;//删除按钮的引用
    private Context mContext;

    public void setOnTextChangedListener(OnTextChangedListener mOnTextChageListener) {
        this.mOnTextChageListener = mOnTextChageListener;
    }

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    private OnTextChangedListener mOnTextChageListener;


    /**
     * 是否显示删除图标
     */
    private boolean isShowClear;
    /**
     * Master switch for the icon; while it is false, setShowClear ignores requests and isShowClear
     * reports false.
     */
    private boolean clearEnable;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 控制删除图标的显示与隐藏
     */
    private void setShowClear(boolean isShowClear) {
        if (this.clearEnable) {
            this.isShowClear = isShowClear;
            invalidate();
        }
    }

    public void setClearEnable(boolean clearEnable) {
        this.clearEnable = clearEnable;
        if (!clearEnable) {
            isShowClear = false;
            invalidate();
        }
    }


    private void init(Context context) {
        this.mContext = context;
        // This call has no effect because clearEnable is still false here; the icon starts hidden
        // since isShowClear defaults to false.
        setShowClear(false);
        setClearEnable(true);
        mClearWidth = DEFAULT_CLEAR_WIDTH;

        mClearIcon = DEFAULT_CLEAR_ICON;
        mBitmap = BitmapFactory.decodeResource(getResources(), mClearIcon);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the icon before notifying the external listener, which receives no
                // details of the change.
                checkInputAndShowClear();

                if (mOnTextChageListener != null) {
                    mOnTextChageListener.onTextChanged();
                }

            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 判断清除按钮是否该显示
                    checkInputAndShowClear();
                } else {
                    setShowClear(false);
                }
            }
        });
    }

    /**
     * 隐藏显示删除图标
     */
    private void checkInputAndShowClear() {
        // Because of the trim, text made only of spaces hides the icon.
        String text = getText().toString().trim();

        if ("".equals(text) || text.length() <= 0) {
            setShowClear(false);
        } else {
            setShowClear(true);
        }
    }

    public boolean isShowClear() {
        if (!this.clearEnable) {
            return false;
        }
        return isShowClear;
    }

    /**
     * onTouchEvent() 处理点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any action that lands past mLeft, not only a tap, empties the field and is consumed, so
        // the EditText never handles it. mLeft changes only in onDraw while the icon is shown.
        float x = event.getX();
        if (isShowClear() && x > mLeft) {
            setText("");
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the bitmap that onDetachedFromWindow recycled when the view is attached again.
        if (mBitmap == null || mBitmap.isRecycled()) {
            mBitmap = BitmapFactory.decodeResource(getResources(), mClearIcon);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowClear) {
            // At density 2, with a 600 px wide view and a 40 px bitmap, the zone is 88 px and
            // mLeft is 512. The icon's x is 600 − 44 − 20 = 536, which centres it in the zone; y
            // centres it vertically.
            mLeft = getWidth() - DisplayUtil.dip2px(mContext, mClearWidth);
            float mTop = getWidth() - DisplayUtil.dip2px(mContext, mClearWidth) / 2 - mBitmap.getWidth() / 2;
            float mRight = getHeight() / 2 - mBitmap.getHeight() / 2;
            canvas.drawBitmap(mBitmap, mTop, mRight, new Paint());
        }
    }
}
