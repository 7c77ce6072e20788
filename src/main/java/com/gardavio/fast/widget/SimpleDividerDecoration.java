/*
 * Adds dividerHeight of spacing around grid items and paints a bar under the laid-out children.
 * getItemOffsets needs a GridLayoutManager with GridLayoutManager.LayoutParams: the first span
 * group gets an extra leading gap, each item a trailing gap, and cross-axis gaps are split by span
 * index. onDraw paints a bar below every child except the last, across the parent's padded width.
 */
package com.gardavio.fast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.R;
import com.gardavio.fast.utils.DensityUtils;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();

    private int dividerHeight;

    public SimpleDividerDecoration(Context context) {

        dividerPaint.setColor(context.getResources().getColor(R.color.trans_color));
        dividerHeight = DensityUtils.dip2px(context, 1);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int currPos = parent.getChildAdapterPosition(view);

        GridLayoutManager lmanager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int currSpanCount = lmanager.getSpanCount();

        if (lmanager.getOrientation() == lmanager.VERTICAL) {

            // Only span group 0 gets a top gap; later rows are spaced by the bottom gap of the row
            // above.
            if (lmanager.getSpanSizeLookup().getSpanGroupIndex(currPos, currSpanCount) == 0) {
                outRect.top = dividerHeight;
            }
            outRect.bottom = dividerHeight;


            if (lp.getSpanSize() == currSpanCount) {
                outRect.left = dividerHeight;
                outRect.right = dividerHeight;
            } else {
                // Left and right of each item sum to dividerHeight times (n+1)/n; e.g. n = 3,
                // dividerHeight = 3 gives spans 0, 1 and 2 the pairs (3, 1), (2, 2) and (1, 3), so
                // every gap, edges included, is 3 wide.
                outRect.left = (int) ((currSpanCount - lp.getSpanIndex()) / (float) currSpanCount * dividerHeight);
                outRect.right = (int) ((float) dividerHeight * (currSpanCount + 1) / (float) currSpanCount - outRect.left);
            }

        } else {
            // Horizontal grids apply the same rules with left/right and top/bottom swapped.
            if (lmanager.getSpanSizeLookup().getSpanGroupIndex(currPos, currSpanCount) == 0) {
                outRect.left = dividerHeight;
            }
            outRect.right = dividerHeight;


            if (lp.getSpanSize() == currSpanCount) {
                outRect.top = dividerHeight;
                outRect.bottom = dividerHeight;
            } else {
                outRect.top = (int) ((currSpanCount - lp.getSpanIndex()) / (float) currSpanCount * dividerHeight);
                outRect.bottom = (int) ((float) dividerHeight * (currSpanCount + 1) / (float) currSpanCount - outRect.top);
            }

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Stops before the last child, and every bar sits below child.getBottom() whatever the
        // orientation.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
