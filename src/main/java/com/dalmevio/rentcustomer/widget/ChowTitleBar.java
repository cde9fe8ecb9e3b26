/*
 * Builds a title bar from layout_title_bar with a left button, a title with optional description,
 * and two right buttons, all configured from XML attributes. The constructor reads attributes
 * first and then inflates, injects and configures the views, so the attribute fields are ready
 * when setupViews runs. A left click finishes the attached activity if one is set and otherwise
 * goes to the listener; right clicks go only to the listener. The height caught during measuring
 * drives hideTitleBar, which slides the bar up by exactly that height.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 标题栏控件
 */
public class ChowTitleBar extends RelativeLayout {
    private Context context;
    @InjectView(R.id.tv_left)
    TextView leftView;
    @InjectView(R.id.tv_title)
    TextView titleView;
    @InjectView(R.id.tv_title_description)
    TextView descriptionView;
    @InjectView(R.id.tv_right)
    TextView rightView;
    @InjectView(R.id.tv_right_second)
    TextView rightSecondView;
    // 左边按钮文本
    private String leftText = "";
    // 右边按钮文本
    private String rightText = "";

    private String rightSecondText = "";

    // 标题
    private String title = "";

    private String description = "";

    private Drawable rightIcon;
    private Drawable rightSecondIcon;
    private Drawable leftIcon;
    private OnClickTitleBar listener;
    private BaseActivity parentActivity;
    // 左边按钮类型：1 图标，2 文字
    private int leftType;
    // 左边图标样式：1 返回，2 关闭
    private int leftIconStyle;

    /**
     * Updated on each measure pass and 0 until the first one. Before layout, hideTitleBar
     * therefore does nothing and getTitleHeight returns 0.
     */
    private int measuredHeight;

    /**
     * Slide duration in milliseconds for hideTitleBar.
     */
    private int animDuration = 1000;

    public ChowTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttrs(attrs);
        setupViews();
    }

    public ChowTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChowTitleBar(Context context) {
        this(context, null);
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChowTitleBar);
        // getString returns null for absent attributes, so the empty-string defaults are
        // overwritten with null here. Later checks use TextUtils.isEmpty, which treats null and
        // empty alike.
        leftText = typedArray.getString(R.styleable.ChowTitleBar_ctb_leftText);
        rightText = typedArray.getString(R.styleable.ChowTitleBar_ctb_rightText);
        rightSecondText = typedArray.getString(R.styleable.ChowTitleBar_ctb_rightSecondText);
        rightIcon = typedArray.getDrawable(R.styleable.ChowTitleBar_ctb_rightIcon);
        rightSecondIcon = typedArray.getDrawable(R.styleable.ChowTitleBar_ctb_rightSecondIcon);
        leftIcon = typedArray.getDrawable(R.styleable.ChowTitleBar_ctb_leftIcon);
        title = typedArray.getString(R.styleable.ChowTitleBar_ctb_title);
        description = typedArray.getString(R.styleable.ChowTitleBar_ctb_description);
        // Both default to 1 when unset, so without a leftIcon the bar shows the back selector.
        leftType = typedArray.getInt(R.styleable.ChowTitleBar_ctb_leftType, 1);
        leftIconStyle = typedArray.getInt(R.styleable.ChowTitleBar_ctb_leftIconStyle, 1);
        typedArray.recycle();
    }

    private void setupViews() {
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this));
        // Type 1 shows an icon: an explicit leftIcon wins, otherwise style 1 or 2 picks back or
        // close, and any other style sets no background here. Type 2 shows leftText, and other
        // values configure nothing in this switch.
        switch (leftType) {
            case 1:// 图标
                if (leftIcon != null) {
                    leftView.setBackgroundDrawable(leftIcon);
                } else if (leftIconStyle == 1) {
                    leftView.setBackgroundResource(R.drawable.selector_back_red);
                } else if (leftIconStyle == 2) {
                    leftView.setBackgroundResource(R.drawable.icon_title_close);
                }
                break;
            case 2:// 文字
                leftView.setText(leftText);
                // In text mode the right text is also set here, but the right-icon block below
                // sets it again unless a right icon is given.
                if (!TextUtils.isEmpty(rightText)) {
                    rightView.setText(rightText);
                }
                break;
            default:
                break;
        }
        setTitle(title);
        // The description view is made visible only when text exists; otherwise its visibility
        // stays as the layout defines it.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }


        // For each right button an icon takes precedence over text. With no icon, a null text from
        // an unset attribute is passed to setText.
        if (rightIcon != null) {
            rightView.setBackgroundDrawable(rightIcon);
        } else {
            rightView.setText(rightText);
        }

        if (rightSecondIcon != null) {
            rightSecondView.setBackgroundDrawable(rightSecondIcon);
        } else {
            rightSecondView.setText(rightSecondText);
        }

        setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
    }

    @OnClick(R.id.tv_left)
    public void onClickLeft() {
        // A set parent activity takes priority, so the listener's onClickLeft is never called
        // while one is attached.
        if (parentActivity != null) {
            parentActivity.finish();
        } else if (listener != null) {
            listener.onClickLeft();
        }
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        if (listener != null) {
            listener.onClickRight();
        }
    }

    @OnClick(R.id.tv_right_second)
    public void onClickSecondRight() {
        if (listener != null) {
            listener.onClickSecondRight();
        }
    }

    public void setTitle(String newTitle) {
        this.titleView.setText(newTitle);
    }

    public void setTitleDescriptionText(String newTitle) {
        // Changes only the text; the description view's visibility is set only in setupViews.
        this.descriptionView.setText(newTitle);
    }

    public interface OnClickTitleBar {
        void onClickLeft();

        void onClickRight();

        void onClickSecondRight();
    }

    public void setListener(OnClickTitleBar listener) {
        this.listener = listener;
    }

    public void setParentActivity(BaseActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    public void setRightVisable(int visable) {
        this.rightView.setVisibility(visable);
    }

    public void setRightText(int id) {
        this.rightView.setText(id);
    }

    public void setRightText(String text) {
        this.rightView.setText(text);
    }

    /**
     * The int is handed to TextView.setTextColor, which treats it as a color value.
     */
    public void setRightTextColor(int id) {
        this.rightView.setTextColor(id);
    }

    public void setRightIcon(int id) {
        rightIcon = getResources().getDrawable(id);
        rightView.setBackgroundDrawable(rightIcon);
    }


    public void setRightSecondVisiable(int visable) {
        this.rightSecondView.setVisibility(visable);
    }

    public void setRightSecondText(int id) {
        this.rightSecondView.setText(id);
    }

    public void setRightSecondText(String text) {
        this.rightSecondView.setText(text);
    }

    public void setRightSecondTextColor(int id) {
        this.rightSecondView.setTextColor(id);
    }

    public void setRightSecondIcon(int id) {
        rightSecondIcon = getResources().getDrawable(id);
        rightSecondView.setBackgroundDrawable(rightSecondIcon);
    }

    public void hideTitleBar() {
        if (measuredHeight > 0) {
            // Animates translationY from 0 to minus the measured height, so a 48-pixel bar moves
            // fully above its position over one second. Translation does not change the space the
            // layout reserves for the bar.
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "translationY",
                    0, -measuredHeight);
            animatorY.setDuration(animDuration);
            animatorY.start();
        }
    }

    public int getTitleHeight() {
        return measuredHeight;
    }
}
