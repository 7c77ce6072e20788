/*
 * Wires LoginAndRegisterActivity to its layout through ButterKnife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click listeners that call the activity's handler methods. Each view that gets a
 * listener is also kept in a field of this object, so unbind can later detach those listeners. The
 * binding must be created after the activity's content view is set, because every lookup is
 * required, and unbind may run only once.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginAndRegisterActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; the other View fields below
   * serve the same purpose for their views.
   */
  private View view7f080110;

  private View view7f0800fc;

  private View view7f0800fb;

  private View view7f08008a;

  private View view7f08008b;

  private View view7f0800f9;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found.
   */
  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent under source or the view is of another class. A layout change therefore fails here
    // rather than as a null field later.
    target.mRLLoginViews = Utils.findRequiredViewAsType(source, R.id.rl_login_views, "field 'mRLLoginViews'", RelativeLayout.class);
    target.mRLRegisterViews = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'mRLRegisterViews'", RelativeLayout.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTVTitle'", TextView.class);
    target.mRegisterETUsername = Utils.findRequiredViewAsType(source, R.id.id_et_email, "field 'mRegisterETUsername'", EditText.class);
    target.mRegisterETPwdF = Utils.findRequiredViewAsType(source, R.id.id_et_password_f, "field 'mRegisterETPwdF'", EditText.class);
    target.mRegisterETPwdC = Utils.findRequiredViewAsType(source, R.id.id_et_password_c, "field 'mRegisterETPwdC'", EditText.class);
    target.mLoginETUsername = Utils.findRequiredViewAsType(source, R.id.id_et_email_login, "field 'mLoginETUsername'", EditText.class);
    target.mLoginETPwd = Utils.findRequiredViewAsType(source, R.id.id_login_password, "field 'mLoginETPwd'", EditText.class);
    // The password toggle is both a field and a click target, so it is fetched untyped once, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.id_login_password_sw, "field 'mPswSW' and method 'setPswVisiblePlainText'");
    target.mPswSW = Utils.castView(view, R.id.id_login_password_sw, "field 'mPswSW'", ImageButton.class);
    view7f080110 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap yields one
    // setPswVisiblePlainText call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPswVisiblePlainText();
      }
    });
    target.mRememberMeCK = Utils.findRequiredViewAsType(source, R.id.remember_me_ck, "field 'mRememberMeCK'", CheckBox.class);
    // The remaining views are looked up only to attach listeners; none of them is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.go_login_tv, "method 'goLogin'");
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_register_tv, "method 'goRegister'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_login, "method 'submitLogin'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_register, "method 'submitRegister'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_find_password, "method 'goFindPassword'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFindPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method still reach the
    // activity.
    LoginAndRegisterActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLLoginViews = null;
    target.mRLRegisterViews = null;
    target.mTVTitle = null;
    target.mRegisterETUsername = null;
    target.mRegisterETPwdF = null;
    target.mRegisterETPwdC = null;
    target.mLoginETUsername = null;
    target.mLoginETPwd = null;
    target.mPswSW = null;
    target.mRememberMeCK = null;

    // The listeners capture the activity, so clearing them stops these views from holding on to
    // it.
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
