/*
 * Connects a PreviewActivity to the views of its layout and routes their taps to the activity's
 * handler methods. The constructor looks up each view by id under a root view, stores many of them
 * in the activity's fields, and gives each tappable one a debounced click listener that calls one
 * no-argument method on the activity. Every view that gets a listener is also kept in a field of
 * this object, because that is the only way unbind can reach it again. unbind clears the
 * activity's view fields, removes every listener and drops the target, so it works once per
 * instance; a second call throws. Build the binding after the layout is in place and call unbind
 * before the views are discarded.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;
import com.gardavio.fast.widget.CompassView;
import com.gardavio.fast.widget.PtichView;
import com.gardavio.fast.widget.RollView;

/**
 * Implements ButterKnife's Unbinder. The target field marks whether bindings are live, and the
 * View fields below let unbind detach listeners from views the activity itself may not reference.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared by unbind. Null here is the signal unbind uses
   * to reject a second call.
   */
  private PreviewActivity target;

  /**
   * This field and each View field after it holds a view that received a click listener. Some of
   * these views also go into an activity field, but several, such as the back and settings-row
   * views, are referenced only here. Without this field unbind could not remove their listeners.
   */
  private View mMenuRecView;

  private View mMenuScopeView;

  private View mMenuEyeView;

  private View mZoomInView;

  private View mZoomOutView;

  private View mMenuSettingsView;

  private View mMenuWiFiView;

  private View mGoAlbumView;

  private View mCaptureRecordView;

  private View mEditorDLeftView;

  private View mEditorDRightView;

  private View mEditorXLeftView;

  private View mEditorXRightView;

  private View mEditorYLeftView;

  private View mEditorYRightView;

  private View mBtnTopView;

  private View mBtnLeftView;

  private View mBtnRightView;

  private View mBtnBottomView;

  private View mChangeIRLightView;

  private View mInnerMonitorView;

  private View mBackView;

  private View mLeftMenuView;

  private View mSightColorViews;

  private View mSightShapeViews;

  private View mSightPointsView;

  private View mSightUsedPointViews;

  private View mBrightnessViews;

  private View mZoomStepViews;

  private View mPipZoomViews;

  private View mScreenAutoOffViews;

  private View mOsdViews;

  private View mLanguageViews;

  private View mDateFormatViews;

  private View mGSensorViews;

  private View mAutoShutdownViews;

  private View mDistanceUnitViews;

  private View mZoomView;

  private View mFrozenView;

  private View mFormatView;

  private View mDefaultConfigsView;

  private View mChangeModeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. If
   * it is not, the first required lookup fails and construction throws before any listener is
   * attached.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id used below. Each lookup is required, so
   * a layout missing even one id makes the whole binding fail rather than leaving a field null.
   */
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    // The listeners below capture the final parameter, not this field. Clearing the field in
    // unbind therefore does not stop a listener that is still attached, which is why unbind also
    // removes each listener explicitly.
    this.target = target;

    // Scratch reference reused for each view that needs both a cast field and a listener, or only
    // a listener. It is copied into the matching View field before being overwritten by the next
    // lookup.
    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view is a different type. The quoted description is used only to build that error message.
    target.mMenusViews = Utils.findRequiredViewAsType(source, R.id.menus_views, "field 'mMenusViews'", RelativeLayout.class);
    target.mSettingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'mSettingTitle'", TextView.class);
    target.mMenuOptionsList = Utils.findRequiredViewAsType(source, R.id.menu_options, "field 'mMenuOptionsList'", RecyclerView.class);
    // Here the raw view is looked up first and cast separately because the same view is then
    // stored and given a listener. The description names both the field and the handler so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.btn_menus_rec, "field 'mMenuRec' and method 'menuRecOnClick'");
    target.mMenuRec = Utils.castView(view, R.id.btn_menus_rec, "field 'mMenuRec'", ImageButton.class);
    // Storing the view is what lets unbind reach it later. A view bound without this step would
    // keep its listener, and through it a reference to the activity, after unbind.
    mMenuRecView = view;
    // ButterKnife's DebouncingOnClickListener keeps one flag shared by all its instances. A click
    // clears the flag, posts a task that sets it again, and only then calls doClick. Any other
    // debounced tap that arrives before that posted task runs is dropped, including taps on other
    // buttons in this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is discarded. A handler that
        // needs to know which view fired must use the activity's field instead.
        target.menuRecOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menus_scope, "field 'mMenuScope' and method 'menuScopeOnClick'");
    target.mMenuScope = Utils.castView(view, R.id.btn_menus_scope, "field 'mMenuScope'", ImageButton.class);
    mMenuScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuScopeOnClick();
      }
    });
    // The button stored in mMenuEye is wired to menuScreenOnClick, so the field name and handler
    // name differ. Searching by the field name alone will not find this handler.
    view = Utils.findRequiredView(source, R.id.btn_menus_eye, "field 'mMenuEye' and method 'menuScreenOnClick'");
    target.mMenuEye = Utils.castView(view, R.id.btn_menus_eye, "field 'mMenuEye'", ImageButton.class);
    mMenuEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuScreenOnClick();
      }
    });
    // Zoom in and zoom out are separate buttons with separate handlers. The debounce means two
    // quick taps may count as one step.
    view = Utils.findRequiredView(source, R.id.btn_zoom_in, "field 'mBtnZoomIn' and method 'btnZoomInClick'");
    target.mBtnZoomIn = Utils.castView(view, R.id.btn_zoom_in, "field 'mBtnZoomIn'", ImageButton.class);
    mZoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnZoomInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_out, "field 'mBtnZoomOut' and method 'btnZoomOutClick'");
    target.mBtnZoomOut = Utils.castView(view, R.id.btn_zoom_out, "field 'mBtnZoomOut'", ImageButton.class);
    mZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnZoomOutClick();
      }
    });
    // Settings and WiFi menu buttons follow the same find, cast, store and listen pattern as the
    // buttons above.
    view = Utils.findRequiredView(source, R.id.btn_menus_settings, "field 'mMenuSettings' and method 'menuSettingsOnClick'");
    target.mMenuSettings = Utils.castView(view, R.id.btn_menus_settings, "field 'mMenuSettings'", ImageButton.class);
    mMenuSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuSettingsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menus_wifi, "field 'mMenuWiFi' and method 'menuWiFiOnClick'");
    target.mMenuWiFi = Utils.castView(view, R.id.btn_menus_wifi, "field 'mMenuWiFi'", ImageButton.class);
    mMenuWiFiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuWiFiOnClick();
      }
    });
    // Opens whatever goAlbum does on the activity. Its view is stored in mGoAlbumView so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.btn_dev_album, "field 'mGoAlbum' and method 'goAlbum'");
    target.mGoAlbum = Utils.castView(view, R.id.btn_dev_album, "field 'mGoAlbum'", ImageButton.class);
    mGoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    // A single handler, takePhotoOrRecord, serves the capture button. The shared debounce flag
    // stops a fast double tap from invoking it twice within the same posted cycle.
    view = Utils.findRequiredView(source, R.id.capture_record_btn, "field 'mCaptureRecordBtn' and method 'takePhotoOrRecord'");
    target.mCaptureRecordBtn = Utils.castView(view, R.id.capture_record_btn, "field 'mCaptureRecordBtn'", ImageButton.class);
    mCaptureRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoOrRecord();
      }
    });
    // The containers and display views from here on get no listener, so only their activity fields
    // need clearing in unbind.
    target.mMenuSubclassScrollView = Utils.findRequiredViewAsType(source, R.id.menu_subclass, "field 'mMenuSubclassScrollView'", ScrollView.class);
    target.mSightViews = Utils.findRequiredViewAsType(source, R.id.sight_views, "field 'mSightViews'", LinearLayout.class);
    target.mViewViews = Utils.findRequiredViewAsType(source, R.id.view_views, "field 'mViewViews'", LinearLayout.class);
    target.mBaseSettingsViews = Utils.findRequiredViewAsType(source, R.id.base_settings_views, "field 'mBaseSettingsViews'", LinearLayout.class);
    target.mWiFiViews = Utils.findRequiredViewAsType(source, R.id.wifi_views, "field 'mWiFiViews'", LinearLayout.class);
    // These three lookups cast to the app's own widget classes. If the layout declares a different
    // class for these ids, the lookup throws during construction.
    target.mRollView = Utils.findRequiredViewAsType(source, R.id.roll_view, "field 'mRollView'", RollView.class);
    target.mCompassView = Utils.findRequiredViewAsType(source, R.id.compass_view, "field 'mCompassView'", CompassView.class);
    target.mPtich = Utils.findRequiredViewAsType(source, R.id.ptich_view, "field 'mPtich'", PtichView.class);
    // Record time text, its container and the dot are looked up separately. Each must exist under
    // source even when hidden.
    target.mRecordTimeTV = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'mRecordTimeTV'", TextView.class);
    target.mRecordtimeViews = Utils.findRequiredViewAsType(source, R.id.record_time_views, "field 'mRecordtimeViews'", RelativeLayout.class);
    target.mRecordDot = Utils.findRequiredViewAsType(source, R.id.live_view_dot, "field 'mRecordDot'", TextView.class);
    target.mCurrentPointInfoTV = Utils.findRequiredViewAsType(source, R.id.current_point_info, "field 'mCurrentPointInfoTV'", TextView.class);
    target.mTopRightInfoViews = Utils.findRequiredViewAsType(source, R.id.top_right_info_views, "field 'mTopRightInfoViews'", RelativeLayout.class);
    target.mPreviewCrossUsedBtnViews = Utils.findRequiredViewAsType(source, R.id.cross_used_point_btn_views, "field 'mPreviewCrossUsedBtnViews'", RelativeLayout.class);
    target.mZoomViews = Utils.findRequiredViewAsType(source, R.id.btn_zoom_views, "field 'mZoomViews'", RelativeLayout.class);
    target.mPreviewCrossUsedEditorViews = Utils.findRequiredViewAsType(source, R.id.cross_used_point_editor_views, "field 'mPreviewCrossUsedEditorViews'", LinearLayout.class);
    // Six editor text views, each with its own handler. Every one is both cast to TextView into
    // the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_d_left, "field 'mPreviewCrossUsedEditorDLeft' and method 'userCrossPointEditorDLeft'");
    target.mPreviewCrossUsedEditorDLeft = Utils.castView(view, R.id.preview_cross_used_point_editor_d_left, "field 'mPreviewCrossUsedEditorDLeft'", TextView.class);
    mEditorDLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorDLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_d_right, "field 'mPreviewCrossUsedEditorDRight' and method 'userCrossPointEditorDRight'");
    target.mPreviewCrossUsedEditorDRight = Utils.castView(view, R.id.preview_cross_used_point_editor_d_right, "field 'mPreviewCrossUsedEditorDRight'", TextView.class);
    mEditorDRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorDRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_x_left, "field 'mPreviewCrossUsedEditorXLeft' and method 'userCrossPointEditorXLeft'");
    target.mPreviewCrossUsedEditorXLeft = Utils.castView(view, R.id.preview_cross_used_point_editor_x_left, "field 'mPreviewCrossUsedEditorXLeft'", TextView.class);
    mEditorXLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorXLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_x_right, "field 'mPreviewCrossUsedEditorXRight' and method 'userCrossPointEditorXRight'");
    target.mPreviewCrossUsedEditorXRight = Utils.castView(view, R.id.preview_cross_used_point_editor_x_right, "field 'mPreviewCrossUsedEditorXRight'", TextView.class);
    mEditorXRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorXRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_y_left, "field 'mPreviewCrossUsedEditorYLeft' and method 'userCrossPointEditorYLeft'");
    target.mPreviewCrossUsedEditorYLeft = Utils.castView(view, R.id.preview_cross_used_point_editor_y_left, "field 'mPreviewCrossUsedEditorYLeft'", TextView.class);
    mEditorYLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorYLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_y_right, "field 'mPreviewCrossUsedEditorYRight' and method 'userCrossPointEditorYRight'");
    target.mPreviewCrossUsedEditorYRight = Utils.castView(view, R.id.preview_cross_used_point_editor_y_right, "field 'mPreviewCrossUsedEditorYRight'", TextView.class);
    mEditorYRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorYRight();
      }
    });
    // These four are cast to Button, not ImageButton. ImageButton is not a Button subclass, so
    // changing any of these layout entries to an ImageButton would make castView throw.
    view = Utils.findRequiredView(source, R.id.cross_used_point_btn_top, "field 'mPreviewCrossUsedBtnTop' and method 'userCrossPointEditorBtnTop'");
    target.mPreviewCrossUsedBtnTop = Utils.castView(view, R.id.cross_used_point_btn_top, "field 'mPreviewCrossUsedBtnTop'", Button.class);
    mBtnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorBtnTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_used_point_btn_left, "field 'mPreviewCrossUsedBtnLeft' and method 'userCrossPointEditorBtnLeft'");
    target.mPreviewCrossUsedBtnLeft = Utils.castView(view, R.id.cross_used_point_btn_left, "field 'mPreviewCrossUsedBtnLeft'", Button.class);
    mBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorBtnLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_used_point_btn_right, "field 'mPreviewCrossUsedBtnRight' and method 'userCrossPointEditorBtnRight'");
    target.mPreviewCrossUsedBtnRight = Utils.castView(view, R.id.cross_used_point_btn_right, "field 'mPreviewCrossUsedBtnRight'", Button.class);
    mBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorBtnRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_used_point_btn_bottom, "field 'mPreviewCrossUsedBtnBottom' and method 'userCrossPointEditorBtnBottom'");
    target.mPreviewCrossUsedBtnBottom = Utils.castView(view, R.id.cross_used_point_btn_bottom, "field 'mPreviewCrossUsedBtnBottom'", Button.class);
    mBtnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCrossPointEditorBtnBottom();
      }
    });
    // Value text views for the editor and the used point are display-only. They are bound to
    // fields without listeners.
    target.mPreviewCrossUsedValueD = Utils.findRequiredViewAsType(source, R.id.preview_cross_used_point_editor_d_value, "field 'mPreviewCrossUsedValueD'", TextView.class);
    target.mPreviewCrossUsedValueX = Utils.findRequiredViewAsType(source, R.id.preview_cross_used_point_editor_x_value, "field 'mPreviewCrossUsedValueX'", TextView.class);
    target.mPreviewCrossUsedValueY = Utils.findRequiredViewAsType(source, R.id.preview_cross_used_point_editor_y_value, "field 'mPreviewCrossUsedValueY'", TextView.class);
    target.mPreviewCrossUsedValue = Utils.findRequiredViewAsType(source, R.id.sight_used_point_value, "field 'mPreviewCrossUsedValue'", TextView.class);
    // Top bar SD card icon and zoom level text are read-only indicators. They have no click
    // handler.
    target.mTopInfoSDCard = Utils.findRequiredViewAsType(source, R.id.top_info_sd_card, "field 'mTopInfoSDCard'", ImageView.class);
    target.mTopZoomLevel = Utils.findRequiredViewAsType(source, R.id.top_info_scale, "field 'mTopZoomLevel'", TextView.class);
    // IR light toggle and inner monitor follow the same pattern as the menu buttons above: a
    // field, a stored view and a debounced listener.
    view = Utils.findRequiredView(source, R.id.change_ir_light, "field 'mChangeIRLight' and method 'changeIRLightClick'");
    target.mChangeIRLight = Utils.castView(view, R.id.change_ir_light, "field 'mChangeIRLight'", ImageButton.class);
    mChangeIRLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeIRLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inner_monitor, "field 'mInnerMonitor' and method 'innerMonitorClick'");
    target.mInnerMonitor = Utils.castView(view, R.id.inner_monitor, "field 'mInnerMonitor'", ImageButton.class);
    mInnerMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.innerMonitorClick();
      }
    });
    // A run of display-only lookups for battery, firmware version, roll and pitch readouts, WiFi
    // details and setting values. None of them get listeners.
    target.mBatteryImg = Utils.findRequiredViewAsType(source, R.id.top_info_battery, "field 'mBatteryImg'", ImageView.class);
    target.mFWVersionTV = Utils.findRequiredViewAsType(source, R.id.base_settings_fw_version_value, "field 'mFWVersionTV'", TextView.class);
    target.mRollValueTV = Utils.findRequiredViewAsType(source, R.id.roll_value_tv, "field 'mRollValueTV'", TextView.class);
    target.mPitchValueTV = Utils.findRequiredViewAsType(source, R.id.pitch_value_tv, "field 'mPitchValueTV'", TextView.class);
    // The WiFi password and SSID values are bound as plain TextViews. What text they hold is set
    // by the activity.
    target.mWifiPasswordValue = Utils.findRequiredViewAsType(source, R.id.wifi_password_value, "field 'mWifiPasswordValue'", TextView.class);
    target.mWifiSSIDValue = Utils.findRequiredViewAsType(source, R.id.wifi_ssid_value, "field 'mWifiSSIDValue'", TextView.class);
    // Each setting has a value text view bound here and, further down, a separate view with a
    // matching views id that receives the tap. The two ids are distinct lookups.
    target.mCrossColorValue = Utils.findRequiredViewAsType(source, R.id.sight_color_value, "field 'mCrossColorValue'", TextView.class);
    target.mCrossShapeValue = Utils.findRequiredViewAsType(source, R.id.sight_shape_value, "field 'mCrossShapeValue'", TextView.class);
    target.mBrightnessValue = Utils.findRequiredViewAsType(source, R.id.view_brightness_value, "field 'mBrightnessValue'", TextView.class);
    target.mPIPZoomValue = Utils.findRequiredViewAsType(source, R.id.view_pip_zoom_value, "field 'mPIPZoomValue'", TextView.class);
    target.mZoomStepValue = Utils.findRequiredViewAsType(source, R.id.view_zoom_step_value, "field 'mZoomStepValue'", TextView.class);
    target.mScreenAutoOffValue = Utils.findRequiredViewAsType(source, R.id.view_screen_auto_off_value, "field 'mScreenAutoOffValue'", TextView.class);
    target.mOSDValue = Utils.findRequiredViewAsType(source, R.id.view_osd_value, "field 'mOSDValue'", TextView.class);
    target.mLanguageValue = Utils.findRequiredViewAsType(source, R.id.base_settings_lang_value, "field 'mLanguageValue'", TextView.class);
    target.mDateFormatValue = Utils.findRequiredViewAsType(source, R.id.base_settings_date_value, "field 'mDateFormatValue'", TextView.class);
    target.mGSensorValue = Utils.findRequiredViewAsType(source, R.id.base_settings_g_sensor_value, "field 'mGSensorValue'", TextView.class);
    target.mAutoShutdownValue = Utils.findRequiredViewAsType(source, R.id.base_settings_shutdown_value, "field 'mAutoShutdownValue'", TextView.class);
    target.mDistanceUnitValue = Utils.findRequiredViewAsType(source, R.id.base_settings_distance_unit_value, "field 'mDistanceUnitValue'", TextView.class);
    // The frozen text and image go into fields, but the tap is handled on a different id,
    // preview_cross_used_point_editor_frozen, bound near the end of this constructor.
    target.mFrozenBtn = Utils.findRequiredViewAsType(source, R.id.preview_cross_used_point_editor_frozen_tv, "field 'mFrozenBtn'", TextView.class);
    target.mFrozenImg = Utils.findRequiredViewAsType(source, R.id.preview_cross_used_point_editor_frozen_img, "field 'mFrozenImg'", ImageView.class);
    // This id comes from cn.sytalia.jscam.R, not from the app's own R class. The view must carry
    // that package's resource id, and moving or renaming the resource there breaks this lookup.
    view = Utils.findRequiredView(source, cn.sytalia.jscam.R.id.back, "method 'back'");
    // The back view has no activity field, so this stored reference is the only handle unbind has
    // on it.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // From here on each lookup is for a listener only. The description names just the method, and
    // the view is kept solely in this object.
    view = Utils.findRequiredView(source, R.id.left_menu, "method 'showLeftMenu'");
    mLeftMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLeftMenu();
      }
    });
    // Taps on the sight color row call sightColorViewsClick. The text showing the current color is
    // the separate mCrossColorValue bound above.
    view = Utils.findRequiredView(source, R.id.sight_color_views, "method 'sightColorViewsClick'");
    mSightColorViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sightColorViewsClick();
      }
    });
    // Same split for the sight shape row: the tap goes to sightShapeViewsClick, and the shown
    // value lives in mCrossShapeValue.
    view = Utils.findRequiredView(source, R.id.sight_shape_views, "method 'sightShapeViewsClick'");
    mSightShapeViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sightShapeViewsClick();
      }
    });
    // sight_points gets a click handler but no value text view in this binding.
    view = Utils.findRequiredView(source, R.id.sight_points, "method 'sightPointsClick'");
    mSightPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sightPointsClick();
      }
    });
    // The used-point row's tap goes to sightUsedPointsClick, while its displayed value is the
    // mPreviewCrossUsedValue text view bound earlier.
    view = Utils.findRequiredView(source, R.id.sight_used_point_views, "method 'sightUsedPointsClick'");
    mSightUsedPointViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sightUsedPointsClick();
      }
    });
    // View settings rows for brightness, zoom step, PIP zoom, screen auto off and OSD each pair a
    // tap view with a value text view bound earlier.
    view = Utils.findRequiredView(source, R.id.view_brightness_views, "method 'brightnessViewsClick'");
    mBrightnessViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brightnessViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zoom_step_views, "method 'zoomStepViewsClick'");
    mZoomStepViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomStepViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pip_zoom_views, "method 'PIPZoomViewsClick'");
    mPipZoomViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PIPZoomViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_screen_auto_off_views, "method 'screenAutoOffViewsClick'");
    mScreenAutoOffViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenAutoOffViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_osd_views, "method 'OSDViewsClick'");
    mOsdViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OSDViewsClick();
      }
    });
    // Base settings rows for language, date format, G sensor, auto shutdown and distance unit
    // follow the same tap-row pattern.
    view = Utils.findRequiredView(source, R.id.base_settings_lang_views, "method 'settingLanguageViewsClick'");
    mLanguageViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingLanguageViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_settings_date_views, "method 'settingDateFormatViewsClick'");
    mDateFormatViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingDateFormatViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_settings_g_sensor_views, "method 'settingGSensorViewsClick'");
    mGSensorViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingGSensorViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_settings_shutdown_views, "method 'settingAutoShutdownViewsClick'");
    mAutoShutdownViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingAutoShutdownViewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_settings_distance_unit_views, "method 'settingDistanceUnitViewsClick'");
    mDistanceUnitViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingDistanceUnitViewsClick();
      }
    });
    // btn_zoom is a different id from btn_zoom_in, btn_zoom_out and the btn_zoom_views container.
    // It has its own handler.
    view = Utils.findRequiredView(source, R.id.btn_zoom, "method 'btnZoomClick'");
    mZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnZoomClick();
      }
    });
    // This container receives the frozen tap, while its text and image children are bound to
    // mFrozenBtn and mFrozenImg.
    view = Utils.findRequiredView(source, R.id.preview_cross_used_point_editor_frozen, "method 'btnFrozen'");
    mFrozenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFrozen();
      }
    });
    // Format and default-config actions are reached only through these listeners. The activity
    // holds no field for either view.
    view = Utils.findRequiredView(source, R.id.base_settings_format, "method 'btnFormatClick'");
    mFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFormatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_settings_default_configs, "method 'btnDefaultConfigsClick'");
    mDefaultConfigsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDefaultConfigsClick();
      }
    });
    // Last binding. Because every lookup is required, reaching this point means all listener
    // fields below are non-null, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.change_mode, "method 'changeModeClick'");
    mChangeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeModeClick();
      }
    });
  }

  /**
   * Clears everything this binding set up. It must run at most once per instance.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-field work, while the work
    // still has a reference to use.
    PreviewActivity target = this.target;
    // A second call finds the field already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that if anything below threw partway through, a retry would still
    // report the bindings as cleared.
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets null. Code that
    // can run after unbind must check for it.
    target.mMenusViews = null;
    target.mSettingTitle = null;
    target.mMenuOptionsList = null;
    target.mMenuRec = null;
    target.mMenuScope = null;
    target.mMenuEye = null;
    target.mBtnZoomIn = null;
    target.mBtnZoomOut = null;
    target.mMenuSettings = null;
    target.mMenuWiFi = null;
    target.mGoAlbum = null;
    target.mCaptureRecordBtn = null;
    target.mMenuSubclassScrollView = null;
    target.mSightViews = null;
    target.mViewViews = null;
    target.mBaseSettingsViews = null;
    target.mWiFiViews = null;
    target.mRollView = null;
    target.mCompassView = null;
    target.mPtich = null;
    target.mRecordTimeTV = null;
    target.mRecordtimeViews = null;
    target.mRecordDot = null;
    target.mCurrentPointInfoTV = null;
    target.mTopRightInfoViews = null;
    target.mPreviewCrossUsedBtnViews = null;
    target.mZoomViews = null;
    target.mPreviewCrossUsedEditorViews = null;
    target.mPreviewCrossUsedEditorDLeft = null;
    target.mPreviewCrossUsedEditorDRight = null;
    target.mPreviewCrossUsedEditorXLeft = null;
    target.mPreviewCrossUsedEditorXRight = null;
    target.mPreviewCrossUsedEditorYLeft = null;
    target.mPreviewCrossUsedEditorYRight = null;
    target.mPreviewCrossUsedBtnTop = null;
    target.mPreviewCrossUsedBtnLeft = null;
    target.mPreviewCrossUsedBtnRight = null;
    target.mPreviewCrossUsedBtnBottom = null;
    target.mPreviewCrossUsedValueD = null;
    target.mPreviewCrossUsedValueX = null;
    target.mPreviewCrossUsedValueY = null;
    target.mPreviewCrossUsedValue = null;
    target.mTopInfoSDCard = null;
    target.mTopZoomLevel = null;
    target.mChangeIRLight = null;
    target.mInnerMonitor = null;
    target.mBatteryImg = null;
    target.mFWVersionTV = null;
    target.mRollValueTV = null;
    target.mPitchValueTV = null;
    target.mWifiPasswordValue = null;
    target.mWifiSSIDValue = null;
    target.mCrossColorValue = null;
    target.mCrossShapeValue = null;
    target.mBrightnessValue = null;
    target.mPIPZoomValue = null;
    target.mZoomStepValue = null;
    target.mScreenAutoOffValue = null;
    target.mOSDValue = null;
    target.mLanguageValue = null;
    target.mDateFormatValue = null;
    target.mGSensorValue = null;
    target.mAutoShutdownValue = null;
    target.mDistanceUnitValue = null;
    target.mFrozenBtn = null;
    target.mFrozenImg = null;

    // Each listener field is non-null here because every required lookup in the constructor either
    // succeeded or threw, so no null check is needed. Passing null drops the anonymous listener
    // and with it the captured activity reference.
    mMenuRecView.setOnClickListener(null);
    mMenuRecView = null;
    mMenuScopeView.setOnClickListener(null);
    mMenuScopeView = null;
    mMenuEyeView.setOnClickListener(null);
    mMenuEyeView = null;
    mZoomInView.setOnClickListener(null);
    mZoomInView = null;
    mZoomOutView.setOnClickListener(null);
    mZoomOutView = null;
    mMenuSettingsView.setOnClickListener(null);
    mMenuSettingsView = null;
    mMenuWiFiView.setOnClickListener(null);
    mMenuWiFiView = null;
    mGoAlbumView.setOnClickListener(null);
    mGoAlbumView = null;
    mCaptureRecordView.setOnClickListener(null);
    mCaptureRecordView = null;
    mEditorDLeftView.setOnClickListener(null);
    mEditorDLeftView = null;
    mEditorDRightView.setOnClickListener(null);
    mEditorDRightView = null;
    mEditorXLeftView.setOnClickListener(null);
    mEditorXLeftView = null;
    mEditorXRightView.setOnClickListener(null);
    mEditorXRightView = null;
    mEditorYLeftView.setOnClickListener(null);
    mEditorYLeftView = null;
    mEditorYRightView.setOnClickListener(null);
    mEditorYRightView = null;
    mBtnTopView.setOnClickListener(null);
    mBtnTopView = null;
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    mBtnBottomView.setOnClickListener(null);
    mBtnBottomView = null;
    mChangeIRLightView.setOnClickListener(null);
    mChangeIRLightView = null;
    mInnerMonitorView.setOnClickListener(null);
    mInnerMonitorView = null;
    // The back view, found by the id from the other R class, is detached the same way as the rest.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLeftMenuView.setOnClickListener(null);
    mLeftMenuView = null;
    // The settings-row views from here down exist only in this object. Detaching them here is the
    // only way their listeners are ever removed.
    mSightColorViews.setOnClickListener(null);
    mSightColorViews = null;
    mSightShapeViews.setOnClickListener(null);
    mSightShapeViews = null;
    mSightPointsView.setOnClickListener(null);
    mSightPointsView = null;
    mSightUsedPointViews.setOnClickListener(null);
    mSightUsedPointViews = null;
    mBrightnessViews.setOnClickListener(null);
    mBrightnessViews = null;
    mZoomStepViews.setOnClickListener(null);
    mZoomStepViews = null;
    mPipZoomViews.setOnClickListener(null);
    mPipZoomViews = null;
    mScreenAutoOffViews.setOnClickListener(null);
    mScreenAutoOffViews = null;
    mOsdViews.setOnClickListener(null);
    mOsdViews = null;
    mLanguageViews.setOnClickListener(null);
    mLanguageViews = null;
    mDateFormatViews.setOnClickListener(null);
    mDateFormatViews = null;
    mGSensorViews.setOnClickListener(null);
    mGSensorViews = null;
    mAutoShutdownViews.setOnClickListener(null);
    mAutoShutdownViews = null;
    mDistanceUnitViews.setOnClickListener(null);
    mDistanceUnitViews = null;
    // Zoom, frozen, format and default-config views are detached next, in the same order they were
    // bound.
    mZoomView.setOnClickListener(null);
    mZoomView = null;
    mFrozenView.setOnClickListener(null);
    mFrozenView = null;
    mFormatView.setOnClickListener(null);
    mFormatView = null;
    mDefaultConfigsView.setOnClickListener(null);
    mDefaultConfigsView = null;
    // After this line the binding holds no view or activity references. Only a second unbind,
    // which throws, remains possible.
    mChangeModeView.setOnClickListener(null);
    mChangeModeView = null;
  }
}
