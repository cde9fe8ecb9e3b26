package com.dalmevio.rentcustomer.im.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Pin over the middle of the window: its tip marks the map centre, which is the place to send.
 * It draws only and lets every touch through to the map.
 */
public class MyMarker extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double density;

    public MyMarker(Context context, double density) {
        super(context);
        this.density = density;
        paint.setColor(Color.RED);
        paint.setStrokeWidth((float) (2 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = (float) (8 * density);
        float stem = (float) (16 * density);
        canvas.drawLine(x, y, x, y - stem, paint);
        canvas.drawCircle(x, y - stem - radius, radius, paint);
    }
}
