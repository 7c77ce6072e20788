/*
 * Draws a circular dial: a scale with one tick per degree and a label every five degrees turns
 * under a fixed red triangular pointer on a black bar at the left edge. The constructor converts
 * every size from dp to pixels and builds the paints, which both inner views share. onLayout
 * stacks both children on the same square and stores it in circleRectF, which both onDraw methods
 * read to find the center. setValue rotates only the scale about that center, bringing the
 * matching label to the pointer.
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.gardavio.fast.utils.DensityUtils;

/**
 * Dial widget: a rotating scale (CircleView) sits under a fixed red pointer (IndicatorView). Both
 * children are created in the two-argument constructor, which the one-argument one calls.
 */
public class RollView extends ViewGroup {
    IndicatorView indicatorView;
    CircleView circleView;
    Paint paintForIndicator;
    Paint paintForIndicatorBG;
    private int indicatorHeight;
    private int indicatorBGWidth;

    /**
     * Set in onLayout and read by both children for the square's size; it is null until the first
     * layout.
     */
    RectF circleRectF;
    Paint paint;
    private int mShortLineWidth = 0;
    private int mLongLineWidth = 0;
    private int mTextHeightOffset = 0;
    private int mShortScaleOffset = 0;
    private int value;

    /**
     * circleView is added after indicatorView, so it draws on top wherever the two overlap.
     */
    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = DensityUtils.dip2px(context, 20);
        indicatorBGWidth = DensityUtils.dip2px(context, 58);
        mShortLineWidth = DensityUtils.dip2px(context, 12);
        mLongLineWidth = DensityUtils.dip2px(context, 18);
        mTextHeightOffset = DensityUtils.dip2px(getContext(), 3);
        mShortScaleOffset = DensityUtils.dip2px(getContext(), 3);
        paintForIndicatorBG = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForIndicatorBG.setColor(Color.BLACK);
        paintForIndicatorBG.setStyle(Paint.Style.FILL);
        paint = new Paint();
        paint.setStrokeWidth(DensityUtils.dip2px(context, 1.2f));
        paint.setTextSize(DensityUtils.dip2px(context, 12f));
        paint.setColor(Color.WHITE);
        paintForIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintForIndicator.setColor(Color.RED);
        paintForIndicator.setStyle(Paint.Style.FILL);

        indicatorView = new IndicatorView(context);
        addView(indicatorView);
        circleView = new CircleView(context);
        addView(circleView);
    }

    public RollView(Context context) {
        this(context, null);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the side of the square both children occupy, twice the 320dp figure.
        float radius = DensityUtils.dip2px(getContext(), 320) * 2.0f;
        // Centers the square vertically; a view shorter than the square gives a negative offset,
        // e.g. height 1000px and side 1280px give -140, so the square overflows top and bottom.
        float offset = (getMeasuredHeight() - radius) * 0.5f;
        circleRectF = new RectF(0, 0, radius, radius);
        circleView.layout(0, (int) offset, (int) circleRectF.width(), (int) (offset + circleRectF.width()));
        // Pivot at the square's center so the rotation in setValue spins the scale in place.
        circleView.setPivotX(circleRectF.width() * 0.5f);
        circleView.setPivotY(circleRectF.width() * 0.5f);

        indicatorView.layout(0, (int) offset, (int) circleRectF.width(), (int) (offset + circleRectF.width()));
    }

    public void setValue(int value) {
        this.value = value;
        // Positive view rotation is clockwise, so the scale turns counterclockwise by value
        // degrees, carrying the tick drawn that many degrees clockwise from the pointer back to
        // it; e.g. setValue(30) brings label 30 to the pointer.
        circleView.setRotation(-value);
    }

    private class IndicatorView extends View {
        public IndicatorView(Context context) {
            super(context);
        }

        public IndicatorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            canvas.drawRect(0, (circleRectF.height()) / 2 - indicatorHeight / 2, indicatorBGWidth, (circleRectF.height()) / 2 + indicatorHeight / 2, paintForIndicatorBG);
            Point x1 = new Point(0, (int) (((circleRectF.height())) / 2 - indicatorHeight / 2));
            Point x2 = new Point(0, (int) (((circleRectF.height())) / 2 + indicatorHeight / 2));
            // 1.732 approximates the square root of 3, so the apex forms a near-equilateral
            // triangle of side indicatorHeight pointing right; e.g. a height of 40px puts the apex
            // at x = 34.
            Point x3 = new Point((int) (indicatorHeight / 2 * 1.732), (int) ((circleRectF.height()) / 2));

            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.moveTo(x1.x, x1.y);
            path.lineTo(x2.x, x2.y);
            path.lineTo(x3.x, x3.y);
            path.lineTo(x1.x, x1.y);
            path.close();
            canvas.drawPath(path, paintForIndicator);
        }
    }

    private class CircleView extends View {
        public CircleView(Context context) {
            super(context);
        }

        public CircleView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //1.x轴翻转 2.向下平移原始的y轴 3.顺时针旋转90度
            canvas.scale(1, -1);
            canvas.translate(circleRectF.height() * 0.5f, -circleRectF.height() * 0.5f);
            // Together the three transforms map local (px, py) to center + (-py, -px) on screen,
            // so a point at x = r sin a, y = r cos a appears a degrees clockwise from the 9
            // o'clock position, where the pointer sits.
            canvas.rotate(90);

            // Every tick starts at radiusForShortScale and labels sit at radiusForLongScale,
            // outside the ring.
            float radius = circleRectF.height() * 0.41f;
            float radiusForShortScale = radius - mShortLineWidth;
            float radiusForLongScale = radius + mLongLineWidth;
            int v = 0;
            double angle = 0; // 当前位置所在角度
            // i and angle advance together, so i = 360 redraws the tick and label at angle 0.
            for (int i = 0; i <= 360; i += 1) {
                double x1 = 0 + radiusForShortScale * Math.sin(Math.PI * angle / 180) * Math.cos(0);
                double y1 = 0 + radiusForShortScale * Math.cos(Math.PI * angle / 180);
                double x = 0;
                double y = 0;
                double x_txt = 0;
                double y_txt = 0;
                if (i % 5 == 0) { //5的倍数时为长刻度
                    // Major ticks stop mShortScaleOffset/5 inside the ring (integer division) and
                    // minor ones a full mShortScaleOffset inside, so major ticks are longer.
                    x = 0 + (radius - mShortScaleOffset/5) * Math.sin(Math.PI * angle / 180) * Math.cos(0);
                    y = 0 + (radius - mShortScaleOffset/5) * Math.cos(Math.PI * angle / 180);
                    x_txt = 0 + radiusForLongScale * Math.sin(Math.PI * angle / 180) * Math.cos(0);
                    y_txt = 0 + radiusForLongScale * Math.cos(Math.PI * angle / 180);

                    canvas.save();
                    canvas.translate((float) x_txt - mTextHeightOffset, (float) y_txt - mTextHeightOffset);
                    // scale(-1, 1) cancels the mirror from the initial scale(1, -1), so the
                    // rotated glyphs are not reversed.
                    canvas.rotate((float) (90 - angle));
                    canvas.scale(-1, 1);
                    canvas.drawText(v + "", -10, 0, paint);
                    Log.d(">>>line", "x_txt=" + x_txt + "__y_txt=" + y_txt + "_" + "90 - y1=" + (90 - angle) + "_v=" + v);
                    canvas.restore();
                } else {
                    x = 0 + (radius - mShortScaleOffset) * Math.sin(Math.PI * angle / 180) * Math.cos(0);
                    y = 0 + (radius - mShortScaleOffset) * Math.cos(Math.PI * angle / 180);
                }

                // Labels run 0 to 180, then jump to -179 and climb back to 0 at i = 360; e.g. i =
                // 185 is labelled -175.
                if (i >= 180 && v == 180) {
                    v = -179;
                } else {
                    v++;
                }

                canvas.drawLine((float) x1, (float) y1, (float) x, (float) y, paint);
                Log.d(">>>line", "x_inner=" + x1 + "_y_inner=" + y1 + "_x=" + x + "_y=" + y);

                angle = angle + 1;
            }
        }
    }


}
