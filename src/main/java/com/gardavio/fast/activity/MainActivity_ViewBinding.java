/*
 * Binds MainActivity's title-bar and bottom-tab TextViews through ButterKnife. It routes debounced
 * clicks on the right title button to rightBtnClick. The one clickable view is kept in a field so
 * unbind can detach its listener after nulling the activity's fields; unbind throws if called
 * twice.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0801c9;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, covering the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped once because it serves as both a field and a click target; a missing id or
    // wrong class throws.
    view = Utils.findRequiredView(source, R.id.right_tv_btn, "field 'mRightBtn' and method 'rightBtnClick'");
    target.mRightBtn = Utils.castView(view, R.id.right_tv_btn, "field 'mRightBtn'", TextView.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBtnClick();
      }
    });
    // The title id comes from the cn.sytalia.jscam R class rather than com.gardavio.fast.R.
    target.mTitle = Utils.findRequiredViewAsType(source, cn.sytalia.jscam.R.id.activity_title, "field 'mTitle'", TextView.class);
    target.mBottomTVDevice = Utils.findRequiredViewAsType(source, R.id.main_device_table, "field 'mBottomTVDevice'", TextView.class);
    target.mBottomTVAlbum = Utils.findRequiredViewAsType(source, R.id.main_album_table, "field 'mBottomTVAlbum'", TextView.class);
    target.mBottomTVSetting = Utils.findRequiredViewAsType(source, R.id.main_settings_table, "field 'mBottomTVSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightBtn = null;
    target.mTitle = null;
    target.mBottomTVDevice = null;
    target.mBottomTVAlbum = null;
    target.mBottomTVSetting = null;

    // The listener captures the activity, so clearing it stops the view from holding on to it.
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
  }
}
