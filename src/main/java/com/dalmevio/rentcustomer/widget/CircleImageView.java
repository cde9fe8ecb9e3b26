/*
 * Draws the image as a circle inside the padded content area, replacing ImageView's own drawing
 * since super.onDraw is never called. onDraw turns the drawable into a bitmap through getBitmap,
 * scales it so its shorter side equals the circle's diameter, and centers it with the shader
 * matrix. It then paints a circle with a bitmap shader. The paint and matrix fields are reused on
 * every draw, while a new shader is built each time.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: 图片按中心裁剪后画成内切圆
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle is inscribed in the content box, so its diameter is the smaller side; padding
        // that eats the whole view makes it zero or negative, and nothing is drawn.
        float diameter = Math.min(contentWidth, contentHeight);
        if (diameter <= 0) {
            return;
        }
        // Center crop: the shorter side of the bitmap fills the circle's diameter.
        float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // left and top place the circle's square in the middle of the content box; content 200x100
        // with no padding gives diameter 100, left 50 and top 0.
        float left = getPaddingLeft() + (contentWidth - diameter) / 2;
        float top = getPaddingTop() + (contentHeight - diameter) / 2;
        shaderMatrix.setScale(scale, scale);
        // Centers the scaled bitmap on that square: a 400x200 bitmap at diameter 100 scales by
        // 0.25 to 100x50, hmm, by 100/200 = 0.5 to 200x100, so x shifts by left + (100 - 200) / 2
        // = left - 50 and the middle of the picture shows.
        shaderMatrix.postTranslate(left + (diameter - bitmap.getWidth() * scale) / 2,
                top + (diameter - bitmap.getHeight() * scale) / 2);
        // CLAMP would repeat edge pixels outside the bitmap, but after this center crop the circle
        // stays inside the scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(left + diameter / 2, top + diameter / 2, diameter / 2, bitmapPaint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size is rendered at the view's size, at least 1 pixel
        // because createBitmap rejects a zero size. Such drawables are rendered into a new bitmap
        // on every draw.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
