/*
 * Gives a ViewPager2 carousel depth by scaling and fading each page according to its distance from
 * the centred position.
 */
package com.gardavio.fast.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades the pages beside the current one of a ViewPager2 carousel.
 */
public class ViewPageTransform implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    ViewPager2 mViewPager2;

    public ViewPageTransform(ViewPager2 viewPager2) {
        mViewPager2 = viewPager2;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Distance is clamped to 1. Position 0 keeps scale 1 and alpha 1, and position 0.5 gives
        // scale 0.925 and alpha 0.75. Any page a full step or more away stays at 0.85 and 0.5.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
