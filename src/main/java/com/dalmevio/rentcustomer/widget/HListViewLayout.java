/*
 * A LinearLayout that shows a left title, a right text with a hint, a single-row grid of
 * selectable items inside a horizontal scroll, and an optional bottom text. Construction reads XML
 * attributes into fields, inflates and binds the child views, applies the fields to them, then may
 * wire a tap on the right text that shows or hides the list. setAdapter must run before any
 * selection method, because they all go through the adapter it creates; it sizes the grid, wires
 * item clicks and selects item 0. The item click handler, the header toggle and the text setters
 * share lastSelection, showBottom, collapse and hasBottomContent.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;
import com.dalmevio.rentcustomer.ui.adapter.HListViewAdapter;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带底标的横向滚动的列表
 */
@TargetApi(11)
public class HListViewLayout extends LinearLayout {

    /**
     * Child views are filled by ButterKnife.inject in init and stay null until then, so nothing
     * may touch them before inflation.
     */
    TextView mTvLeftTitle;
    TextView mTvRightTitle;
    GridView mGvListView;
    LinearLayout mLlEntryLayout;
    HorizontalScrollView mHsvEntryLayout;
    TextView mTVBottomTitle;
    private OnHLVItemClickListener onHLVItemClickListener;
    private Context context;
    private HListViewAdapter hlvAdapter;

    /**
     * Defaults used when the matching XML attribute is absent; readAttributes overwrites only
     * fields whose attribute is present.
     */
    private String leftTitleText = "left title";
    private int leftTitleColor = getResources().getColor(R.color.font_black_1);
    /**
     * applyDimension with COMPLEX_UNIT_PX returns the number unchanged, so this is 16, and
     * setTextSize later reads it as 16 sp.
     */
    private int leftTitleSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
    private String hintText = "right hint";
    private int hintColor = getResources().getColor(R.color.font_black_4);
    private int hintSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
    private String bottomText = "bottom content";
    private int bottomColor = getResources().getColor(R.color.font_black_4);
    private int bottomSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics());
    /**
     * When the list is shown, hasBottomContent decides whether the bottom text is shown with it.
     */
    private boolean hasBottomContent = false;
    //如果底部显示，可以点击收起
    private boolean showBottom = false;
    //是否显示列表
    private boolean showList = true;
    //是否可点击进行编辑
    private boolean canEditText = false;
    /**
     * Index of the last tapped item whose title lacks "其他"; setOriginalSelection returns to it.
     */
    private int lastSelection = 0;
    private boolean collapse = true;//点击时是否收起

    /**
     * @param context
     * @param attrs   XML文件的属性集
     */
    public HListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HListViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Order matters: attributes must be read before applyAttributes and setupToggleClick use the
     * fields, and the layout must be inflated and injected before any view is touched.
     */
    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.widget_hlistview_layout, this);
        ButterKnife.inject(this, layout);
        applyAttributes();
        setupToggleClick();
    }

    /**
     * Also stores the context, which later getString calls and adapter creation use.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HListViewLayoutStyle);
        // getIndexCount and getIndex walk only the attributes actually set, so fields for unset
        // attributes keep their initializer values.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // 属性下标按 HListViewLayoutStyle 中的顺序
            switch (attr) {
                case R.styleable.HListViewLayoutStyle_hlv_leftTitle: {
                    leftTitleText = typedArray.getString(attr);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_leftTitleColor: {
                    leftTitleColor = typedArray.getColor(attr, R.color.font_black_1);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_leftTitleSize: {
                    // getDimension returns pixels, and dividing by scaledDensity turns them back
                    // into sp for setTextSize. Example: 24sp at scaledDensity 1.5 arrives as 36
                    // px, and 36 / 1.5 gives 24; the cast drops any fraction.
                    leftTitleSize = (int) (typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 16,
                            getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_hintText: {
                    hintText = typedArray.getString(attr);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_hintColor: {
                    hintColor = typedArray.getColor(attr, R.color.font_black_4);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_hintSize: {
                    hintSize = (int) (typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 16,
                            getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_bottomText: {
                    bottomText = typedArray.getString(attr);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_bottomColor: {
                    bottomColor = typedArray.getColor(attr, R.color.font_black_4);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_bottomSize: {
                    bottomSize = (int) (typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 12,
                            getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_hasBottomContent: {
                    hasBottomContent = typedArray.getBoolean(attr, false);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_showBottom: {
                    showBottom = typedArray.getBoolean(attr, false);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_showList: {
                    showList = typedArray.getBoolean(attr, true);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_canEditText: {
                    canEditText = typedArray.getBoolean(attr, true);
                }
                break;
                case R.styleable.HListViewLayoutStyle_hlv_collapse: {
                    collapse = typedArray.getBoolean(attr, true);
                }
                break;
                default:
                    break;
            }
        }
        // 记得用完释放资源
        typedArray.recycle();
    }

    /**
     * Text sizes are passed as sp values. The right view gets only a hint until setHintText or
     * setHintTextAndColor writes real text, and it is focusable only when canEditText is set.
     */
    private void applyAttributes() {
        mTvLeftTitle.setText(leftTitleText);
        mTvLeftTitle.setTextColor(leftTitleColor);
        mTvLeftTitle.setTextSize(leftTitleSize);
        mTvRightTitle.setHint(hintText);
        mTvRightTitle.setHintTextColor(hintColor);
        mTvRightTitle.setTextSize(hintSize);
        mTvRightTitle.setFocusable(canEditText);
        mTVBottomTitle.setText(bottomText);
        mTVBottomTitle.setTextColor(bottomColor);
        mTVBottomTitle.setTextSize(bottomSize);

        // The bottom text is visible only together with the list, so with showList false both
        // start gone.
        if (showList) {
            mHsvEntryLayout.setVisibility(View.VISIBLE);
            mTVBottomTitle.setVisibility(hasBottomContent ? View.VISIBLE : View.GONE);
        } else {
            mHsvEntryLayout.setVisibility(View.GONE);
            mTVBottomTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is attached only when showBottom was true at construction. A tap while the list
     * is visible hides the list and the bottom text only if collapse is true. A tap while it is
     * hidden shows it, with the bottom text following hasBottomContent. The grid item click
     * handler applies the same rule.
     */
    private void setupToggleClick() {
        if (showBottom) {
            mTvRightTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHsvEntryLayout.getVisibility() == View.VISIBLE) {
                        if (collapse) {
                            mHsvEntryLayout.setVisibility(View.GONE);
                            mTVBottomTitle.setVisibility(View.GONE);
                        }
                    } else {
                        mHsvEntryLayout.setVisibility(View.VISIBLE);
                        mTVBottomTitle.setVisibility(hasBottomContent ? View.VISIBLE : View
                                .GONE);
                    }
                }
            });
        }

    }

    /**
     * 设置列表的适配器
     *
     * @param activity
     * @param idRes
     */
    public void setAdapter(Activity activity, int idRes) {
        // Each string becomes an entity paired with its array index, e.g. {"A","B"} gives (A,0)
        // and (B,1).
        String[] temp = getResources().getStringArray(idRes);
        List<String> data = Arrays.asList(temp);
        ArrayList<HListViewEntity> values = new ArrayList<HListViewEntity>();
        for (int i = 0; i < data.size(); i++) {
            values.add(new HListViewEntity(data.get(i), i));
        }
        setAdapter(activity, values);
    }

    /**
     * 设置列表的适配器
     *
     * @param activity
     * @param data
     */
    public void setAdapter(Activity activity, ArrayList<HListViewEntity> data) {
        // Replaces any previous adapter, and the selection is reset to 0 at the end of this
        // method.
        hlvAdapter = new HListViewAdapter(context, data);
        // Column width in dp. With 1 to 3 items the columns share the window width minus 30 dp on
        // each side; otherwise each column gets 70 dp and the grid may run past the screen into
        // the horizontal scroll. Example: a 360 dp window with 3 items gives (360 - 60) / 3 = 100
        // dp per column and a 300 dp grid, while 5 items give 5 × 70 = 350 dp. Integer division
        // drops any remainder.
        int length = 70;
        int count = data.size();
        if (count > 0 && count <= 3) {
            // 适配列表宽度（用空间宽度除以列表元素个数）
            length = (DisplayUtil.px2dip(
                    context, DisplayUtil.getWindowWidth(activity))
                    - 30 * 2) / count;
        }
        ViewGroup.LayoutParams params = mGvListView.getLayoutParams();
        // The grid width is the column width in pixels times the item count, so with no items it
        // becomes 0.
        params.width = DisplayUtil.dip2px(context, length) * count;
        mGvListView.setLayoutParams(params);
        mGvListView.setNumColumns(count);
        mGvListView.setAdapter(hlvAdapter);
        mGvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Titles containing "其他" are selected but not remembered. Example: tap item 1,
                // then an item titled "其他"; lastSelection stays 1, so setOriginalSelection goes
                // back to item 1.
                if (!((HListViewEntity) hlvAdapter.getItem(position)).getTitle()
                        .contains("其他")) {
                    lastSelection = position;
                }
                // The selection is updated before the show/hide toggle and before the external
                // listener runs, so the listener already sees the new selection through
                // getSelection.
                setSelection(position);
                if (showBottom) {
                    if (mHsvEntryLayout.getVisibility() == View.VISIBLE) {
                        if (collapse) {
                            mHsvEntryLayout.setVisibility(View.GONE);
                            mTVBottomTitle.setVisibility(View.GONE);
                        }
                    } else {
                        mHsvEntryLayout.setVisibility(View.VISIBLE);
                        mTVBottomTitle.setVisibility(hasBottomContent ? View.VISIBLE : View
                                .GONE);
                    }
                }
                if (onHLVItemClickListener != null) {
                    onHLVItemClickListener.onHLVItemClick(parent, view,
                            position, id);
                }
            }

        });
        // 设置默认选中
        setSelection(0);
    }

    /**
     * 设置选中状态
     *
     * @param position
     */
    public void setSelection(int position) {
        // Requires setAdapter to have run, because hlvAdapter is null before that.
        // notifyDataSetChanged makes the grid redraw the highlight.
        hlvAdapter.setSelection(position);
        hlvAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the first item whose title equals the given one exactly. With no match, or with no
     * data, the selection is left unchanged.
     */
    public void setSelection(String title) {
        List data = hlvAdapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (((HListViewEntity) data.get(i)).getTitle().equals(title)) {
                hlvAdapter.setSelection(i);
                hlvAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Restores lastSelection, which is 0 until an ordinary item is tapped.
     */
    public void setOriginalSelection() {
        setSelection(lastSelection);
    }
    public int getSelection() {
        return hlvAdapter.getSelection();
    }
    /**
     * 获取当前选中的项目
     *
     * @return
     */
    public HListViewEntity getSelectionEntity() {
        // Looks up the item at the adapter's current selection index.
        return (HListViewEntity) hlvAdapter.getItem(getSelection());
    }

    /**
     * 获取列表数量
     *
     * @return
     */
    public int getDataCount() {
        // Counts the grid's items, which come from the adapter.
        return mGvListView.getCount();
    }

    /**
     * 设置左边标题文字，右边提示文字和底部内容文字。底部内容为空时隐藏底部
     *
     * @param leftTitle
     * @param hintText
     * @param bottomContent
     */
    public void setAllText(String leftTitle, String hintText, String bottomContent) {
        // The fields are updated along with the views, so later reads see the same text. Null or
        // empty bottom content hides the bottom text at once. Non-empty content sets the text and
        // the flag but does not change visibility, so it appears only if it is already visible or
        // at the next list toggle.
        leftTitleText = leftTitle;
        this.hintText = hintText;
        mTvLeftTitle.setText(leftTitle);
        mTvRightTitle.setHint(hintText);
        if (TextUtils.isEmpty(bottomContent)) {
            hasBottomContent = false;
            mTVBottomTitle.setVisibility(View.GONE);
        } else {
            bottomText = bottomContent;
            hasBottomContent = true;
            mTVBottomTitle.setText(bottomContent);
        }
    }

    /**
     * Passing null as the bottom content hides the bottom text.
     */
    public void setAllText(String leftTitle, String hintText) {
        setAllText(leftTitle, hintText, null);
    }

    /**
     * 设置左边标题文字，右边提示文字。
     *
     * @param leftTitleId
     * @param hintTextId
     */
    public void setAllText(int leftTitleId, int hintTextId) {
        // Resource ids are resolved through the context stored during construction.
        setAllText(context.getString(leftTitleId),
                context.getString(hintTextId), null);
    }

    /**
     * 设置左边标题文字，右边提示文字和底部内容文字。
     *
     * @param leftTitleId
     * @param hintTextId
     * @param bottomContentId
     */
    public void setAllText(int leftTitleId, int hintTextId, int bottomContentId) {
        setAllText(context.getString(leftTitleId),
                context.getString(hintTextId),
                context.getString(bottomContentId));
    }

    /**
     * Writes the right view's text, not its hint, so getHintText returns it; the hint stays as it
     * was.
     */
    public void setHintText(String hint) {
        hintText = hint;
        mTvRightTitle.setText(hint);
    }

    /**
     * Colors the text itself; the hint color does not change.
     */
    public void setHintTextAndColor(String hint, int color) {
        hintText = hint;
        hintColor = color;
        mTvRightTitle.setText(hint);
        mTvRightTitle.setTextColor(color);
    }

    /**
     * 获取文字信息
     *
     * @return
     */
    public String getHintText() {
        // Returns the trimmed displayed text, which is empty when only the hint is showing.
        return mTvRightTitle.getText().toString().trim();
    }

    public void setOnHLVItemClickListener(
            OnHLVItemClickListener onHLVItemClickListener) {
        this.onHLVItemClickListener = onHLVItemClickListener;
    }

    /**
     * Stops both the header toggle taps and the item clicks.
     */
    public void setDisabled() {
        mTvRightTitle.setEnabled(false);
        mGvListView.setEnabled(false);
    }

    /**
     * Called after the widget has updated its own selection and visibility.
     */
    public static interface OnHLVItemClickListener {
        void onHLVItemClick(AdapterView<?> parent, View view, int position,
                            long id);
    }

}
