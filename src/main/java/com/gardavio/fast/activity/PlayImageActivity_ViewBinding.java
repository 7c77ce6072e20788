/*
 * Binds PlayImageActivity's image view and title text view into its fields, and routes debounced
 * clicks on the btn_back view to onBackClick(). unbind() clears those fields and the listener.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class PlayImageActivity_ViewBinding implements Unbinder {
  private PlayImageActivity target;

  private View backView1;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set.
   */
  public PlayImageActivity_ViewBinding(PlayImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayImageActivity_ViewBinding(final PlayImageActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    // The title id comes from cn.sytalia.jscam.R, not from the app's own R.
    target.title = Utils.findRequiredViewAsType(source, cn.sytalia.jscam.R.id.activity_title, "field 'title'", TextView.class);
    // Only the click listener needs this view, so it is kept in backView1 rather than in an
    // activity field.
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
    PlayImageActivity target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.title = null;

    backView1.setOnClickListener(null);
    backView1 = null;
  }
}
