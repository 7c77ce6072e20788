/*
 * Connects LocalAlbumFragment's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, stores the text and line views in the fragment's
 * fields, and wires the three tab containers to titleAllClick, titlePhotoClick and
 * titleVideoClick. unbind reverses all of this: it nulls the fragment's fields, removes the
 * listeners, and can run only once.
 */
package com.gardavio.fast.frag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class LocalAlbumFragment_ViewBinding implements Unbinder {

    private LocalAlbumFragment target;

    /**
     * Kept so unbind can remove the listeners set on them.
     */
    private View selectAllViews, selectPhotoViews, selectVideoViews;

    public LocalAlbumFragment_ViewBinding(final LocalAlbumFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.mFileCount = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'mFileCount'",
            TextView.class);

        target.selectAllTV = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAllTV'",
            TextView.class);
        target.selectPhotoTV = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'selectPhotoTV'",
            TextView.class);
        target.selectVideoTV = Utils.findRequiredViewAsType(source, R.id.select_video, "field 'selectVideoTV'",
            TextView.class);

        target.selectAllLine = Utils.findRequiredView(source, R.id.select_all_line, "field 'selectAllLine'");
        target.selectPhotoLine = Utils.findRequiredView(source, R.id.select_photo_line, "field 'selectPhotoLine'");
        target.selectVideoLine = Utils.findRequiredView(source, R.id.select_video_line, "field 'selectVideoLine'");

        selectAllViews = Utils.findRequiredView(source, R.id.select_all_views, "method 'titleAllClick'");
        // ButterKnife's debouncing listener ignores a click that comes right after another, so a
        // quick double tap on a tab runs its handler once.
        selectAllViews.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleAllClick();
            }
        });

        selectPhotoViews = Utils.findRequiredView(source, R.id.select_photo_views, "method 'titlePhotoClick'");
        selectPhotoViews.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titlePhotoClick();
            }
        });

        selectVideoViews = Utils.findRequiredView(source, R.id.select_video_views, "method 'titleVideoClick'");
        selectVideoViews.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleVideoClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LocalAlbumFragment target = this.target;
        // A second unbind throws because target is already null; clearing target first marks this
        // binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFileCount = null;
        target.selectAllTV = null;
        target.selectPhotoTV = null;
        target.selectVideoTV = null;

        target.selectAllLine = null;
        target.selectPhotoLine = null;
        target.selectVideoLine = null;

        selectAllViews.setOnClickListener(null);
        selectAllViews = null;

        selectPhotoViews.setOnClickListener(null);
        selectPhotoViews = null;

        selectVideoViews.setOnClickListener(null);
        selectVideoViews = null;

    }
}
