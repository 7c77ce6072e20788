/*
 * Connects EmailActivity's email field and title to its fields, and attaches a debounced listener
 * that calls back. unbind clears those fields and removes the listener. The one-argument
 * constructor looks up views in the decor view, so the layout must already be inflated.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytalia.jscam.R;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  private View backView;

  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.email_edittext, "field 'email'", EditText.class);
    // A missing back view makes findRequiredView throw, naming method 'back'.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.email = null;

    // Removing the listener drops the reference from the back view to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
