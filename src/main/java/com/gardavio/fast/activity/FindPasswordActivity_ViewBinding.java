/*
 * Connects a FindPasswordActivity to its views. The constructor fills the title field and sends
 * debounced taps on the back view to back(). unbind() clears both once and throws on a repeat
 * call.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytalia.jscam.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view7f090038;

  /**
   * The search starts at the decor view, so this works only after the content view is set.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A null target means unbind already ran, so the views are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listener is removed so that the back view no longer holds the activity.
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
  }
}
