/*
 * Displays a circular avatar with a VIP badge over it, built from an inflated layout inside a
 * FrameLayout. Each constructor builds the same Universal Image Loader options, which cache in
 * memory and on disk and show a default head image while loading, for an empty URL and on failure.
 * Constructors given attributes read the badge flag before initView, so initView can apply it to
 * the badge. The fillCircleHeadView overloads fill the image and badge from an AgentBase or from a
 * resource id, and can attach a click listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AgentBase;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class FlagCircleImageView extends FrameLayout {
    CircleImageView headView;
    ImageView vipView;
    /**
     * Badge state read from the fciv_vipFlag attribute; it stays 0, badge hidden, in the
     * one-argument constructor.
     */
    int vipFlag;
    private Context context;
    private DisplayImageOptions displayOptions;

    public FlagCircleImageView(Context context) {
        super(context);
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_agent_head)
                .showImageForEmptyUri(R.drawable.default_agent_head)
                .showImageOnFail(R.drawable.default_agent_head).build();
        initView(context);
    }

    public FlagCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_agent_head)
                .showImageForEmptyUri(R.drawable.default_agent_head)
                .showImageOnFail(R.drawable.default_agent_head).build();
        setAttributes(attrs);
        initView(context);
    }

    public FlagCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_agent_head)
                .showImageForEmptyUri(R.drawable.default_agent_head)
                .showImageOnFail(R.drawable.default_agent_head).build();
        setAttributes(attrs);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so addView below adds it with the FrameLayout's default
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(
                R.layout.vip_circle_image_view, null);

        headView = (CircleImageView) view.findViewById(R.id.circle_head);
        vipView = (ImageView) view.findViewById(R.id.vip);
        setVipFlag(vipFlag);

        addView(view);
    }

    /**
     * 设置自定义属性
     *
     * @param attrs
     */
    public void setAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.FlagCircleImageView);
        try {
            vipFlag = a.getInteger(R.styleable.FlagCircleImageView_fciv_vipFlag, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Loads asynchronously into the circle view; the options supply the default head for an empty
     * URL or a failed load.
     */
    public void displayImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, headView,
                displayOptions);
    }

    /**
     * Only 1 shows the badge; 0 and every other value hide it, for example 2 takes the default
     * branch and hides it.
     */
    public void setVipFlag(int flag) {
        // 0 不显示 1 显示vip标志
        switch (flag) {
            case 0://不是Vip
                vipView.setVisibility(GONE);
                break;
            case 1://是Vip
                vipView.setVisibility(VISIBLE);
                break;
            default:
                vipView.setVisibility(GONE);
                break;
        }
    }

    public void setImageResource(int id) {
        headView.setImageResource(id);
    }

    /**
     * A null entity leaves image and badge unchanged; otherwise the avatar URL goes to the image
     * loader and the user's authorized value becomes the badge flag.
     */
    public void fillCircleHeadView(AgentBase entity) {
        if (entity != null) {
            displayImage(entity.getUser_avatar());
            setVipFlag(entity.getUserEntity().getAuthorized());
        }
    }

    /**
     * The listener is set only when non-null, so passing null keeps any listener already on the
     * view.
     */
    public void fillCircleHeadView(int id, int agentEntity,
                                   OnClickListener clickListener) {
        setImageResource(id);
        setVipFlag(agentEntity);
        if (clickListener != null)
            setOnClickListener(clickListener);
    }

    public void fillCircleHeadView(final AgentBase agentEntity,
                                   final Context context, boolean clickable) {
        fillCircleHeadView(agentEntity);
        // The listener is attached only for a clickable, non-null agent; when
        // UrlManager.checkToken fails, the click opens the login screen through launchLoginPop
        // with the context passed here.
        if (clickable && agentEntity != null) {
            setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    if (!UrlManager.checkToken()) {
                        launchLoginPop(context);
                    } else {
                        if (agentEntity.getUid() != null && agentEntity.getUid().startsWith("a")) {
                        }

                    }
                }
            });
        }

    }

    /**
     * Uses the context argument, not the stored field.
     */
    public void launchLoginPop(Context context) {
        NavigateManager.goToLoginActivity(context , 1);

    }

}
