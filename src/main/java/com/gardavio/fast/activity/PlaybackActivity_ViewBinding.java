/*
 * Binds PlaybackActivity's surface view, progress bar, two time labels and title into its fields,
 * and routes debounced clicks on btn_back to onBackClick(). unbind() reverses this and may run
 * only once.
 */
package com.gardavio.fast.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  private View backView1;

  /**
   * Uses the decor view as the search root, so the content view must be set first. A missing
   * required id throws with the quoted description.
   */
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mPb'", ProgressBar.class);
    target.mTimeProgress = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mTimeProgress'", TextView.class);
    target.mTimeTotal = Utils.findRequiredViewAsType(source, R.id.progress_tv_total, "field 'mTimeTotal'", TextView.class);
    // The title id comes from cn.sytalia.jscam.R, unlike the other ids here.
    target.title = Utils.findRequiredViewAsType(source, cn.sytalia.jscam.R.id.activity_title, "field 'title'", TextView.class);
    // The back view is needed only for its listener, so it is held here in backView1 for unbind().
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to this layout's views.
    target.mSurfaceView = null;
    target.mPb = null;
    target.mTimeProgress = null;
    target.mTimeTotal = null;
    target.title = null;

    backView1.setOnClickListener(null);
    backView1 = null;
  }
}
