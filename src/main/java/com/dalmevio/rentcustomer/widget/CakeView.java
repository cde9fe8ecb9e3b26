/*
 * Draws a ring-shaped progress chart with two centered lines of text. Each frame paints a full
 * outer disc, then a wedge from the top whose sweep reflects the fraction set by setAngle, then an
 * inner disc over the middle, so only a ring of width ringWidth shows the wedge. Size, ring width,
 * colors and both texts come from XML attributes read once in the constructor, before the paints
 * are created. The setters change state and call invalidate to redraw.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

/**
 * 摘要:
 * 饼图View
 */
public class CakeView extends View{
    private float size=460f;//饼状图外圆直径

    private float radius=230f;//饼状图外圆半径

    private float ringWidth=50f;//饼状图内外圆的间距

    private Paint circlePaint;//饼状图外圆画笔

    private Paint arcPaint;//扇形画笔

    private Paint innerPaint;//内圆画笔

    private Paint titlePaint;// 文字标题画笔

    private Paint contentPaint;//文字内容画笔

    /**
     * These resource ids are replaced by resolved color values in readAttributes before any paint
     * uses them.
     */
    private int circleColor=R.color.round_red; //圆环的色值

    private int arcColor=R.color.font_filter_tab;// 扇形的色值

    private int contentColor=R.color.round_red;//文字内容的色值

    private int titleColor=R.color.font_black_2;//文字标题的色值

    private String title;//标题
    private String content;//内容

    public CakeView(Context context) {
        this(context,null);
    }

    public CakeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CakeView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        readAttributes(context,attrs);
        initPaints();
    }
    /**
     * 270 degrees is the top of the circle, because canvas angles run clockwise from 3 o'clock;
     * the wedge grows clockwise from there.
     */
    private float startAngle=270f;
    private float sweepAngle=0f;
    /**
     * 先读取对应的控件所需要的属性
     */
    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CakeView);
        // Dimensions come back in pixels, and the 460 fallback is raw pixels too; radius is
        // derived here as half the size.
        size=typedArray.getDimension(R.styleable.CakeView_cake_size,460f);
        radius=size/2;
        ringWidth=typedArray.getDimension(R.styleable.CakeView_cake_ringWidth,50f);
        circleColor=typedArray.getColor(R.styleable.CakeView_cake_circleColor,getResources().getColor(R.color.round_red));
        arcColor=typedArray.getColor(R.styleable.CakeView_cake_arcColor,getResources().getColor(R.color.font_filter_tab));
        titleColor=typedArray.getColor(R.styleable.CakeView_cake_titleColor,getResources().getColor(R.color.font_black_2));
        contentColor=typedArray.getColor(R.styleable.CakeView_cake_contentColor,getResources().getColor(R.color.round_red));
        title=typedArray.getString(R.styleable.CakeView_cake_title);
        content=typedArray.getString(R.styleable.CakeView_cake_content);
        typedArray.recycle();
    }

    /**
     * 实例化画笔的方法
     */
    private void initPaints(){
        //实例化饼状图外圈画笔
        circlePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);
        //实例化扇形的画笔
        arcPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(arcColor);
        //实例化饼状图内圈画笔
        innerPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(getResources().getColor(R.color.bk));
        //实例化标题的画笔
        titlePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(titleColor);
        //实例化内容的画笔
        contentPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(contentColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing uses the fixed size from (0,0), not the view's measured bounds. With the
        // defaults the outer box is 460 by 460 and the inner box spans 50 to 410, leaving a
        // 50-pixel ring.
        RectF circle=new RectF(0,0,size,size);
        RectF innerCircle=new RectF(ringWidth,ringWidth,size-ringWidth,size-ringWidth);
        canvas.drawOval(circle,circlePaint);
        // The wedge is drawn between the two ovals so the inner disc hides its center; drawing the
        // inner oval earlier would let the wedge fill the middle.
        canvas.drawArc(circle, startAngle, sweepAngle, true, arcPaint);
        canvas.drawOval(innerCircle, innerPaint);
        Path path_title=new Path();
        // The title baseline runs from 0.25r to 1.75r at height 0.875r. With radius 230 that is y
        // = 201.25 from x = 57.5 to 402.5, and center alignment places the text around x = 230.
        path_title.moveTo(radius*0.25f,radius*0.875f);
        path_title.lineTo(radius*1.75f,radius*0.875f);
        titlePaint.setTextSize(DisplayUtil.sp2px(getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        if (title!=null) canvas.drawTextOnPath(title,path_title,0,0,titlePaint);
        Path path_content=new Path();
        // Content sits lower, at about 1.167r, which is about 268.3 with radius 230.
        path_content.moveTo(radius*0.25f,radius*1.1666666f);
        path_content.lineTo(radius*1.75f,radius*1.1666666f);
        contentPaint.setTextSize(DisplayUtil.sp2px(getContext(), 24));
        contentPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentPaint.setTextAlign(Paint.Align.CENTER);
        if (content!=null) canvas.drawTextOnPath(content, path_content, 0, 0, contentPaint);

    }

    /**
     * 根据传入的参数，设定扇形的角度
     * @param totalValue   总值
     * @param value  当前的值
     */
    public void setAngle(float  totalValue,float value){
        // Fraction of the total, clamped at 1 so the sweep never exceeds 360. For total 200 and
        // value 50 it is 0.25, a 90-degree wedge ending at 3 o'clock. A zero total with a positive
        // value gives infinity, which the clamp turns into a full ring.
        float percent = value / totalValue;

        if (percent>1) {
            percent=1;//当大于1时，旋转角度相等于360
        }

        sweepAngle=360*percent;

        invalidate();
    }

    public void setContent(String content){
        this.content=content;
        invalidate();
    }
    public void setTitle(String title){
        this.title=title;
        invalidate();
    }

}
