/*
 * Connects AboutActivity's views to its fields and click methods. The constructor looks up each
 * required view in the source, assigns title and mVersion, and attaches debounced listeners that
 * call back, privacyPolicy and userAgreement. unbind reverses all of this. The one-argument form
 * uses the window's decor view as the source, so it has to run after setContentView has inflated
 * the layout. ButterKnife's findRequired helpers throw when an id is missing, using the given
 * description to name the field or method that failed.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytalia.jscam.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View privacyPolicyView;

  private View userAgreementView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, com.gardavio.fast.R.id.about_version, "field 'mVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.privacy_policy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, com.gardavio.fast.R.id.user_agreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind a second time throws. The target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mVersion = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
