/*
 * Draws a vertical pitch scale that scrolls with value: a tick every 5 dp for each unit, with
 * longer ticks and number labels at multiples of 5, 30 steps above and 30 below the center. A
 * black band across the center carries a red triangle on the right edge marking the current value.
 * setValue stores the value and invalidates, so the next onDraw redraws the whole scale around it.
 */
package com.gardavio.fast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavio.fast.utils.DensityUtils;

public class PtichView extends View {
    private PorterDuffXfermode xfermode;
    private int value = 0;
    private int mIndicatorHeight = 0;
    private int mShortLineWidth = 0;
    private int mLongLineWidth = 0;
    private int mTextLeftOffset = 0;
    private int mTextHeightOffset = 0;
    Paint paint;
    Paint paintForText;
    Paint paintForIndicatorBG;
    Paint paintForIndicator;


    public PtichView(Context context) {
        super(context);
        init(context);
    }

    public PtichView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtichView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtils.dip2px(context, 1.5f));

        paintForText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForText.setColor(Color.WHITE);
        paintForText.setTextSize(DensityUtils.dip2px(context, 12f));


        paintForIndicatorBG = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForIndicatorBG.setColor(Color.BLACK);
        paintForIndicatorBG.setStyle(Paint.Style.FILL);

        paintForIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForIndicator.setColor(Color.RED);
        paintForIndicator.setStyle(Paint.Style.FILL);

        mIndicatorHeight = DensityUtils.dip2px(context, 20f);
        mShortLineWidth = DensityUtils.dip2px(context, 10f);
        mLongLineWidth = DensityUtils.dip2px(context, 15f);
        mTextLeftOffset = DensityUtils.dip2px(getContext(), 21f);
        mTextHeightOffset = DensityUtils.dip2px(getContext(), 2f);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int unit = 5;
        // unit is both the label interval and the dp spacing between steps; at density 2 each step
        // is 10 px.
        float bigUnitPx = DensityUtils.dip2px(getContext(), unit);
        float centerY = getMeasuredHeight()*0.5f;

        canvas.drawRect(0, centerY-mIndicatorHeight/2,
                getMeasuredWidth(), centerY + mIndicatorHeight/2, paintForIndicatorBG);

        Point a = new Point(getMeasuredWidth(), (int)(centerY-mIndicatorHeight/2));
        Point b = new Point(getMeasuredWidth(), (int)(mIndicatorHeight/2+centerY));
        // Triangle on the right edge pointing left, its tip indicatorHeight/2*1.732 px in from the
        // edge.
        Point c = new Point((int)(getMeasuredWidth()-mIndicatorHeight/2*1.732), (int)(centerY));
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(a.x, a.y);
        path.close();
        canvas.drawPath(path, paintForIndicator);


        float y = centerY;
        float shortLineX = 0;
        float longLineX = 0;
        Rect rect = new Rect();
        // Upward pass: y falls by one step per unit, so larger values sit above the center. With
        // value 12 at density 2, the 15 tick is 30 px above center.
        for (int i = value; i < value+30; i++) {
            // Java's % gives 0 for negative multiples such as -10 too, so negative values also get
            // long ticks and labels.
            if (i % unit == 0) {
                // shortLineX and longLineX are both 0, so every tick starts at the left edge; long
                // ones are 15 dp and short ones 10 dp.
                canvas.drawLine(shortLineX, y, longLineX+mLongLineWidth, y, paint);

                String s = ""+i;
                paintForText.getTextBounds(s, 0, s.length(), rect);
                // Adding half the text height and 2 dp to y roughly centers the label on its tick,
                // 21 dp from the left.
                canvas.drawText(s, longLineX+mTextLeftOffset, y+rect.height()/2+mTextHeightOffset, paintForText);
            }else {
                canvas.drawLine(shortLineX, y, shortLineX+mShortLineWidth, y, paint);
            }
            y = y-bigUnitPx;
        }
        // The downward pass restarts at value, so the center tick is drawn by both loops.
        y = centerY;
        for (int i = value; i > value-30; i--) {
            if (i % unit == 0) {
                canvas.drawLine(shortLineX, y, longLineX+mLongLineWidth, y, paint);

                String s = ""+i;
                paintForText.getTextBounds(s, 0, s.length(), rect);
                canvas.drawText(s, longLineX+mTextLeftOffset, y+rect.height()/2+mTextHeightOffset, paintForText);
            }else {
                canvas.drawLine(shortLineX, y, shortLineX+mShortLineWidth, y, paint);
            }
            y = y+bigUnitPx;
        }
    }
}
