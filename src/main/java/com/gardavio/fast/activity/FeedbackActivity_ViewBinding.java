/*
 * Wires a FeedbackActivity to its layout. The constructor fills the title and mContent fields from
 * the source view and gives the back and submit views debounced click listeners that call back()
 * and sendFeedback(). unbind() undoes this once, clearing the fields and listeners, and throws if
 * it is called again.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytalia.jscam.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090038;

  private View view7f09009a;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.feedback_edittext, "field 'mContent'", EditText.class);
    // findRequiredView throws if the id is missing, and the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.submit_feedback, "method 'sendFeedback'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before it touches any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mContent = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the activity.
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
