/*
 * Spaces list items by space pixels on the left, right and bottom, plus on top for adapter
 * position 0, and fills each bottom gap with a dark gray bar. onDraw runs before the items are
 * drawn; drawHorizontal paints, under every attached child, a bar space tall that is widened by
 * the child's margins.
 */
package com.gardavio.fast.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesItemDecoration extends RecyclerView.ItemDecoration {
    Paint mPaint;
    int space;

    public VerticalSpacesItemDecoration(int space) {
        this.space = space;

        mPaint = new Paint();
        mPaint.setColor(Color.rgb(62, 62, 62));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas c,RecyclerView parent) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int first = 0;
        int last = parent.getChildCount();
        for (int i = first; i < last; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the bottom margin and fills the bottom offset set in
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + space;
            c.drawRect(child.getLeft() - params.leftMargin,
                    top,
                    child.getRight() + params.rightMargin,
                    bottom,
                    mPaint);
        }
    }
}
