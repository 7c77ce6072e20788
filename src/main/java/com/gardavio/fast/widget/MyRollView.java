/*
 * Draws a circular dial of 361 ticks with a label every 5 degrees and a red triangle on the left
 * edge, sized from a fixed 360 dp square. setValue rotates the whole view by the negative value,
 * triangle included, instead of redrawing with new geometry.
 */
package com.gardavio.fast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavio.fast.utils.DensityUtils;

public class MyRollView extends View {
    private int value;
    private int indicatorHeight;
    Paint paint;
    Paint paintForIndicator;
    RectF circleRectF;


    public MyRollView(Context context) {
        super(context);
        init(context);
    }

    public MyRollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyRollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setValue(int value) {
        this.value = value;
        // setRotation turns the view about its pivot, which is its center unless set otherwise.
        setRotation(-value);
    }

    private void init(Context context) {
        indicatorHeight = DensityUtils.dip2px(context, 20f);
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paintForIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForIndicator.setColor(Color.RED);
        paintForIndicator.setStyle(Paint.Style.FILL);
        paintForIndicator.setStrokeWidth(5.0f);
        circleRectF = new RectF(0f, 0f, DensityUtils.dip2px(context, 360), DensityUtils.dip2px(context, 360));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Triangle with its vertical side on x = 0, pointing right: with a 720 px dial and a 40 px
        // indicatorHeight, a = (0, 340), b = (0, 380) and c = (34, 360).
        Point a = new Point(0, (int)(circleRectF.height()/2-indicatorHeight/2));
        Point b = new Point(0, (int)(circleRectF.height()/2+indicatorHeight/2));
        Point c = new Point((int)(indicatorHeight/2*1.732), (int)(circleRectF.height()/2));
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(a.x, a.y);
        path.close();
        canvas.drawPath(path, paintForIndicator);

        canvas.translate(circleRectF.height()*0.5f, circleRectF.height()*0.5f);
        // After moving the origin to the dial center, the 90-degree turn puts angle 0, at local
        // (0, r), on the left beside the triangle.
        canvas.rotate(90);

        float r1 = circleRectF.height()*0.43f;
        // r1 is the outer end of long ticks, r2 the label radius and r3 the inner end of every
        // tick; the 15 is in raw pixels, not dp.
        float r2 = r1+15;
        float r3 = r1-15;
        float startX = 0;
        float startY = 0;
        int text = 0;

        for (int i = 0; i <= 360; i++) {
            double ra = Math.PI * i / 180.0D;
            // cos(0.0) is 1, so x is r times sin of the angle.
            double x1 = startX + r3 * Math.sin(ra) * Math.cos(0.0);
            double y1 = startY + r3 * Math.cos(ra);
            double x2, y2;

            if (i % 5 == 0) {
                x2 = startX + r1 * Math.sin(ra) * Math.cos(0.0);
                y2 = startY + r1 * Math.cos(ra);
                double x3 = startX + r2 * Math.sin(ra) * Math.cos(0.0);
                double y3 = startY + r2 * Math.cos(ra);

                // paint text
                canvas.save();
                canvas.translate((float)x3, (float)y3);
                canvas.rotate((float)(90 - i));
                canvas.drawText(""+text, -10f, 0, paint);
                canvas.restore();
            } else {
                x2 = startX + (r1-5) * Math.sin(ra) * Math.cos(0.0);
                y2 = startY + (r1-5) * Math.cos(ra);
            }

            // Labels run 0 to 180, then count up from -179, so the tick at i = 360 again reads 0
            // over the first one.
            if (i >= 180 && text == 180) {
                text = -179;
            } else {
                text++;
            }
            canvas.drawLine((float)x1, (float)y1, (float)x2, (float)y2, paint);
        }
    }
}
