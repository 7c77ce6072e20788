/*
 * Shows a horizontal compass strip in which eight direction labels slide past a fixed translucent
 * bar and red triangle at the center. setValue turns a heading in degrees into a pixel offset,
 * where one full turn spans eight label slots, and relayout places the labels around the center
 * from that offset. onLayout first lines up every child left to right, then centers the bar and
 * triangle and calls relayout, so the labels' final positions always come from the offset.
 */
package com.gardavio.fast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardavio.fast.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CompassView extends ViewGroup {
    private View bar;
    private IndicatorView indicatorView;
    private ArrayList<View> items;
    private int indicatorWidth;
    private int textWidth;
    private int textPaddingTop;
    /**
     * Scroll offset in pixels, with textWidth pixels per 45-degree step.
     */
    private double offsetX;


    public CompassView(Context context) {
        super(context);
        init(context);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        indicatorWidth = DensityUtils.dip2px(context, 30f);
        textPaddingTop = DensityUtils.dip2px(context, 11f);
        textWidth = DensityUtils.dip2px(context, 40f);
        bar = new View(context);
        bar.setBackgroundColor(Color.argb(153,0,0,0));
        addView(bar);
        indicatorView = new IndicatorView(context);
        addView(indicatorView);
        items = new ArrayList<>();
        // The order sets the heading of each label: index i sits at i*45 degrees.
        ArrayList<String> btnLabel = new ArrayList<>(Arrays.asList("N", "NE", "E", "SE", "S", "SW", "W", "NW"));
        for (String label:btnLabel) {
            TextView textView = new TextView(context);
            textView.setText(label);
            textView.setTextColor(Color.WHITE);
            textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            textView.setPadding(0, textPaddingTop, 0, 0);
            textView.setGravity(Gravity.BOTTOM);
            addView(textView);
            items.add(textView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int childWidthUnit = textWidth;
        int childHeight = bottom;
        int count = getChildCount();
        for (int c = 0; c < count; c++) {
            View v = getChildAt(c);
            int left = c*childWidthUnit;
            int right = left + childWidthUnit;
            v.layout (left, 0, right, childHeight);
        }
        int barWidth = indicatorWidth;
        // Centers the bar: with a 400 px wide view and a 60 px bar, left = 200 - 30 = 170 and
        // right = 230.
        int middle_letf = (int)(getMeasuredWidth()/2.0 - barWidth/2);
        int middle_right = barWidth + middle_letf;
        bar.layout(middle_letf, 0, middle_right, getMeasuredHeight());
        indicatorView.layout(middle_letf, 0, middle_letf + indicatorWidth, getMeasuredHeight());
        relayout();

    }

    public void setValue(float offsetXDegree) {
        // With textWidth 80 px, 90 degrees gives 90/360*80*8 = 160 px, two slots, which puts E at
        // the center.
        offsetX = offsetXDegree/360.0*textWidth*8;
        relayout();
    }

    private void relayout() {
        // layout 8 positions.
        int h = getMeasuredHeight();
        double middleBtnLeft = getMeasuredWidth()/2.0;
        // floor makes curIndex the slot at or before offsetX and curLocation the pixels past it:
        // offsetX 100 with textWidth 80 gives curIndex 1 (NE) and curLocation 20, so NE is drawn
        // 20 px left of center.
        int curIndex = (int) Math.floor(offsetX/textWidth);
        double curLocation = offsetX-textWidth*curIndex;
        int size = items.size();
        // Floor keeps curLocation in 0..textWidth for negative offsets too; -10 degrees gives
        // curIndex -1, wrapped here to 7 (NW).
        if (curIndex < 0) {
            curIndex += size;
        }
        // A heading of exactly 360 degrees gives curIndex 8, which is mapped back to N.
        if (curIndex >= size) {
            curIndex = 0;
        }
        View curItem = items.get(curIndex);
        double left = middleBtnLeft-curLocation;
        curItem.layout((int)(left-textWidth/2), 0, (int)(left-textWidth/2+textWidth), h);

        // Three labels to the left and four to the right, plus the current one, place all eight
        // labels once each.
        for (int i = -1; i >= -3; i--) {
            int leftIndex = (curIndex + i);
            // curIndex + i is at least -3 here, so one addition of size is enough.
            if (leftIndex < 0) {
                leftIndex += size;
            }
            View leftItem = items.get(leftIndex);
            leftItem.layout((int)(left+i*textWidth-textWidth/2), 0, (int)(left+i*textWidth-textWidth/2+textWidth), h);
        }

        for (int i = 1; i <= 4; i++) {
            // The modulo wraps indexes past NW back to N, e.g. 6 + 4 = 10 becomes 2 (E).
            int rightIndex = (curIndex + i + size) % size;
            View rightItem = items.get(rightIndex);
            rightItem.layout((int)(left+i*textWidth-textWidth/2), 0, (int)(left+i*textWidth-textWidth/2+textWidth), h);
        }
    }

    /**
     * Red downward-pointing triangle drawn at the top of the center bar, 30 dp wide and 10 dp
     * tall.
     */
    private class IndicatorView extends View {
        Paint paint;
        int width;
        int height;

        public IndicatorView(Context context) {
            super(context);
            init(context);
        }

        public IndicatorView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        private void init(Context context) {
            paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(5.0f);
            width = DensityUtils.dip2px(context, 30f);
            height = DensityUtils.dip2px(context, 10f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Point a = new Point(0, 0);
            Point b = new Point(width, 0);
            Point c = new Point(width/2, height);
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.moveTo(a.x, a.y);
            path.lineTo(b.x, b.y);
            path.lineTo(c.x, c.y);
            path.lineTo(a.x, a.y);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
