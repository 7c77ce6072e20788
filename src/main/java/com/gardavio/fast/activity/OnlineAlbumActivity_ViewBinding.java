/*
 * Connects an OnlineAlbumActivity to its layout. The constructor looks up six text views and
 * stores them in the activity's fields, then attaches debounced click listeners to five views that
 * call the activity's handler methods. The clicked views are kept in fields of this binding so
 * that unbind() can detach their listeners later. The binding must be created after the activity's
 * content view is set, because every lookup is required, and unbind() may be called only once.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytalia.jscam.R;

/**
 * Binds OnlineAlbumActivity's views by id and wires five click targets to its handler methods.
 * unbind() undoes both. Ids come from two R classes: activity_title and back from
 * cn.sytalia.jscam.R, the rest from com.gardavio.fast.R.
 */
public class OnlineAlbumActivity_ViewBinding implements Unbinder {
  private OnlineAlbumActivity target;

  private View rightBtnView1;

  private View backView1;

  private View selectAllViews1;

  private View selectPhotoViews1;

  private View selectVideoViews1;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public OnlineAlbumActivity_ViewBinding(OnlineAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineAlbumActivity_ViewBinding(final OnlineAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    // The right button is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast to TextView. A missing id throws, and the quoted description names
    // both the field and the method.
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.right_btn, "field 'mRightBtn' and method 'rightBtnOnClick'");
    target.mRightBtn = Utils.castView(view, com.gardavio.fast.R.id.right_btn, "field 'mRightBtn'", TextView.class);
    rightBtnView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBtnOnClick();
      }
    });
    target.mFileCount = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.file_count, "field 'mFileCount'", TextView.class);
    target.selectAllTV = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.select_all, "field 'selectAllTV'", TextView.class);
    target.selectPhotoTV = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.select_photo, "field 'selectPhotoTV'", TextView.class);
    target.selectVideoTV = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.select_video, "field 'selectVideoTV'", TextView.class);
    // The back, select-all, select-photo and select-video targets are looked up only for their
    // click listeners, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.select_all_views, "method 'titleAllClick'");
    selectAllViews1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleAllClick();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.select_photo_views, "method 'titlePhotoClick'");
    selectPhotoViews1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.select_video_views, "method 'titleVideoClick'");
    selectVideoViews1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAlbumActivity target = this.target;
    // Clearing target first makes a second unbind() fail fast with this exception instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRightBtn = null;
    target.mFileCount = null;
    target.selectAllTV = null;
    target.selectPhotoTV = null;
    target.selectVideoTV = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer reference it.
    rightBtnView1.setOnClickListener(null);
    rightBtnView1 = null;
    backView1.setOnClickListener(null);
    backView1 = null;
    selectAllViews1.setOnClickListener(null);
    selectAllViews1 = null;
    selectPhotoViews1.setOnClickListener(null);
    selectPhotoViews1 = null;
    selectVideoViews1.setOnClickListener(null);
    selectVideoViews1 = null;
  }
}
