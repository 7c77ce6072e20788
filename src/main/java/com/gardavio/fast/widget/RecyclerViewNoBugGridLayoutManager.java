package com.gardavio.fast.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.utils.LogUtil;

/**
 * A GridLayoutManager that survives the "Inconsistency detected" crash RecyclerView throws when
 * a list is replaced while a layout pass is running, as the albums do on each refresh.
 */
public class RecyclerViewNoBugGridLayoutManager extends GridLayoutManager {
    public RecyclerViewNoBugGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.d("RecyclerViewNoBug", e.getMessage());
        }
    }
}
