/*
 * Runs the live preview screen for a connected NCCamera. It plays the camera's stream through an
 * EZMoviePlayer drawn on a SurfaceView, overlays attitude, battery, zoom and card status, and
 * offers a slide-in menu for changing camera settings. Settings live in the shared
 * FastApplication.mSettingOptions cache, which is fetched once from the camera and looked up by
 * cmd string; each change is sent to the camera and, in its completion callback, written back into
 * the cache and shown again. The menu's position is a breadcrumb list of title ids that back()
 * reads to step up one level. Most UI work from camera callbacks is posted through runOnUiThread
 * or the activity's Handler, often after a fixed delay before the progress dialog closes, and
 * isRecording blocks back, the menu, the album, inner monitor and IR buttons.
 */
package com.gardavio.fast.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.sytalia.novacamsdk.NCCamera;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.adapter.MenuOptionsAdapter;
import com.gardavio.fast.bean.Option;
import com.gardavio.fast.bean.PointInfo;
import com.gardavio.fast.bean.SettingOption;
import com.gardavio.fast.utils.CommenUitls;
import com.gardavio.fast.utils.DensityUtils;
import com.gardavio.fast.utils.LogUtil;
import com.gardavio.fast.utils.PreferencesUtils;
import com.gardavio.fast.widget.ActionDialog;
import com.gardavio.fast.widget.CompassView;
import com.gardavio.fast.widget.ProgressDialog;
import com.gardavio.fast.widget.PtichView;
import com.gardavio.fast.widget.RollView;
import com.gardavio.fast.widget.TipsDialog;
import com.gardavio.fast.widget.TipsDialogCallBack;
import com.gardavio.fast.widget.VerticalSpacesItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lifecycle: onCreate binds views and reads camera state, surface callbacks start and stop the
 * player, onStop and onResume detach and reattach the attitude listener, and onDestroy clears the
 * shared settings cache and all pending handler work.
 */
public class PreviewActivity extends AppCompatActivity {
    //handler
    public Handler handler;
    /**
     * Message code for the once-per-second recording clock; each handled message re-sends itself
     * with a 1000 ms delay, so the clock keeps running until removeCallbacksAndMessages(null)
     * clears the queue.
     */
    private final int WHAT_PLUS_RECORD_TIME =  17;
    //titles
    @BindView(R.id.setting_title)
    TextView mSettingTitle;
    //battery
    @BindView(R.id.top_info_battery)
    ImageView mBatteryImg;
    //zoom level
    @BindView(R.id.top_info_scale)
    TextView mTopZoomLevel;
    int mZoomLevel = 1;
    //record
    @BindView(R.id.record_time_tv)
    TextView mRecordTimeTV;
    /**
     * Whole seconds elapsed in the current recording, formatted by
     * FastApplication.getRecordTimeStr; reset to 0 both when a recording starts and when it stops.
     */
    int mRecordTime = 0;
    @BindView(R.id.live_view_dot)
    TextView mRecordDot;
    @BindView(R.id.record_time_views)
    RelativeLayout mRecordtimeViews;
    //camera mode
    int mCurrentMode = 1;
    //sd card
    @BindView(R.id.top_info_sd_card)
    ImageView mTopInfoSDCard;
    /**
     * Last card status read from the camera; 0 shows the no-card icon and makes takePhotoOrRecord
     * refuse to shoot, and any other value counts as a card present.
     */
    int mSDCardStatus = 0;
    //pitch
    @BindView(R.id.ptich_view)
    PtichView mPtich;
    @BindView(R.id.pitch_value_tv)
    TextView mPitchValueTV;
    //roll
    @BindView(R.id.roll_view)
    RollView mRollView;
    @BindView(R.id.roll_value_tv)
    TextView mRollValueTV;
    // compass
    @BindView(R.id.compass_view)
    CompassView mCompassView;
    //current point info
    @BindView(R.id.current_point_info)
    TextView mCurrentPointInfoTV;
    //live frozen image
    @BindView(R.id.preview_cross_used_point_editor_frozen_img)
    ImageView mFrozenImg;
    /**
     * Freeze state passed to frozenLiveview, toggled between 0 and 1; when it is 1 the freeze
     * button turns red, and back() sends 0 before leaving the point editor.
     */
    int mLiveFrozen = 0;

    /**
     * Points parsed from camera.crossPoints() in array order. setUsedPointInfo and
     * updateUsedPointInfoDisplay index it by a point's Index, so list position is expected to
     * equal each point's Index. updateCrossPointInfo rebuilds it with new objects every time the
     * array is non-empty.
     */
    List<PointInfo> mPointInfoList = new ArrayList<>();
    /**
     * Fields of camera.currentCrossPointInfo() from the last successful parse; if parsing fails
     * they keep their earlier values (0 at start) and are still shown in the labels.
     */
    private int currentCrossPointInfoX;
    private int currentCrossPointInfoY;
    private int currentCrossInfoDistance;
    private int currentCrossPointInfoNameIndex;
    //right menu
    @BindView(R.id.menus_views)
    RelativeLayout mMenusViews;
    //sub class
    @BindView(R.id.view_views)
    LinearLayout mViewViews;
    @BindView(R.id.wifi_views)
    LinearLayout mWiFiViews;
    @BindView(R.id.sight_views)
    LinearLayout mSightViews;
    @BindView(R.id.base_settings_views)
    LinearLayout mBaseSettingsViews;
    //camera
    protected NCCamera camera;

    //context
    Context context;
    //surface view
    SurfaceView mSurfaceView;
    SurfaceHolder mSurfaceHolder;

    //player
    protected EZMoviePlayer player;
    protected boolean isPlaying ;
    /**
     * Surface handed to the player; null means the next surfaceChanged must build a player and
     * start preview.
     */
    protected Surface playerSurface;
    //wifi
    private String mFWVersion = "";
    private String mSSID = "";
    private String mPassword = "";
    private String mDeviceSN = "";
    //player
    private int mVideoWidth = 1280;
    /**
     * Last stream size reported by the player, 1280x720 until onCheckoutInfo calls setSize.
     */
    private int mVideoHeight = 720;

    @BindView(R.id.preview_cross_used_point_editor_frozen_tv)
    TextView mFrozenBtn;
    //used point display
    @BindView(R.id.sight_used_point_value)
    TextView mPreviewCrossUsedValue;
    @BindView(R.id.preview_cross_used_point_editor_y_value)
    TextView mPreviewCrossUsedValueY;
    @BindView(R.id.preview_cross_used_point_editor_x_value)
    TextView mPreviewCrossUsedValueX;
    @BindView(R.id.preview_cross_used_point_editor_d_value)
    TextView mPreviewCrossUsedValueD;

    @BindView(R.id.cross_used_point_btn_views)
    RelativeLayout mPreviewCrossUsedBtnViews;
    @BindView(R.id.cross_used_point_editor_views)
    LinearLayout mPreviewCrossUsedEditorViews;
    //left view
    @BindView(R.id.preview_cross_used_point_editor_x_left)
    TextView mPreviewCrossUsedEditorXLeft;
    @BindView(R.id.preview_cross_used_point_editor_x_right)
    TextView mPreviewCrossUsedEditorXRight;
    @BindView(R.id.preview_cross_used_point_editor_d_left)
    TextView mPreviewCrossUsedEditorDLeft;
    @BindView(R.id.preview_cross_used_point_editor_d_right)
    TextView mPreviewCrossUsedEditorDRight;
    @BindView(R.id.preview_cross_used_point_editor_y_left)
    TextView mPreviewCrossUsedEditorYLeft;
    @BindView(R.id.preview_cross_used_point_editor_y_right)
    TextView mPreviewCrossUsedEditorYRight;
    //menu button

    @BindView(R.id.btn_menus_rec)
    ImageButton mMenuRec;
    @BindView(R.id.btn_menus_settings)
    ImageButton mMenuSettings;
    @BindView(R.id.btn_menus_eye)
    ImageButton mMenuEye;
    @BindView(R.id.btn_menus_scope)
    ImageButton mMenuScope;
    @BindView(R.id.btn_menus_wifi)
    ImageButton mMenuWiFi;

    @BindView(R.id.menu_options)
    RecyclerView mMenuOptionsList;
    /**
     * Replaced by every setMenuDisplay call and null until the first option list is shown, which
     * is why updateCrossPointInfo checks it before notifying.
     */
    MenuOptionsAdapter mMenuOptionsAdapter;

    @BindView(R.id.menu_subclass)
    ScrollView mMenuSubclassScrollView;
    //brightness
    @BindView(R.id.view_brightness_value)
    TextView mBrightnessValue;
    //zoom step
    @BindView(R.id.view_zoom_step_value)
    TextView mZoomStepValue;
    //OSD
    @BindView(R.id.view_osd_value)
    TextView mOSDValue;
    //screen off
    @BindView(R.id.view_screen_auto_off_value)
    TextView mScreenAutoOffValue;
    //PIP
    @BindView(R.id.view_pip_zoom_value)
    TextView mPIPZoomValue;
    //cross
    @BindView(R.id.sight_shape_value)
    TextView mCrossShapeValue;
    @BindView(R.id.sight_color_value)
    TextView mCrossColorValue;
    //wifi
    @BindView(R.id.wifi_ssid_value)
    TextView mWifiSSIDValue;
    @BindView(R.id.wifi_password_value)
    TextView mWifiPasswordValue;
    //language
    @BindView(R.id.base_settings_lang_value)
    TextView mLanguageValue;
    //UI
    @BindView(R.id.base_settings_shutdown_value)
    TextView mAutoShutdownValue;
    @BindView(R.id.base_settings_date_value)
    TextView mDateFormatValue;
    @BindView(R.id.base_settings_g_sensor_value)
    TextView mGSensorValue;
    @BindView(R.id.base_settings_fw_version_value)
    TextView mFWVersionTV;
    @BindView(R.id.base_settings_distance_unit_value)
    TextView mDistanceUnitValue;
    //明透模式 开关
    @BindView(R.id.inner_monitor)
    ImageButton mInnerMonitor;
    //change IR  level
    @BindView(R.id.change_ir_light)
    ImageButton mChangeIRLight;
    //截图&开始录像
    @BindView(R.id.capture_record_btn)
    ImageButton mCaptureRecordBtn;
    //缩放按钮
    @BindView(R.id.btn_zoom_views)
    RelativeLayout mZoomViews;
    @BindView(R.id.btn_zoom_in)
    ImageButton mBtnZoomIn;
    @BindView(R.id.btn_zoom_out)
    ImageButton mBtnZoomOut;
    //to album
    @BindView(R.id.btn_dev_album)
    ImageButton mGoAlbum;
    //record dot blink animation
    ObjectAnimator objectAnimator;
    /**
     * Cached IR level; the button only tells 0 from non-zero, and changeIRLightClick re-reads the
     * level from the camera before flipping it.
     */
    private int irLevel = 0;
    /**
     * Breadcrumb of title string ids: index 0 is the root title, 1 the top menu, 2 a sub-list and
     * 3 the point being edited. back() picks how far to step from the size, so every screen change
     * must add or remove exactly its own entry.
     */
    private ArrayList<Integer> mSettingTitleIDs = new ArrayList<>();

    /**
     * Point being edited; set only by updateUsedPointInfoDisplay, and every arrow handler
     * dereferences it, so the editor has to be opened through setUsedPoint first.
     */
    private PointInfo mCurrentPointInfo;

    //hasStop
    boolean hasStop = false;
    /** Set in onCreate, detached in onStop and attached again in onResume. */
    NCCamera.NotiftyListener attitudeListener;
    //mPointClick
    boolean mPointClick = false;

    /**
     * One-decimal pattern for the zoom label, e.g. a camera zoom of 25 times 0.1f prints as 2.5.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    /**
     * Mirror of the camera's inner monitor state, flipped only after the camera confirms; while
     * true the compass stays hidden whatever the OSD setting.
     */
    boolean enableInnerMonitor = false ;

    /**
     * Set in the startRecord and stopRecord callbacks; while true, back, the menu, the album,
     * inner monitor and IR buttons show a toast and do nothing else.
     */
    boolean isRecording = false ;

    NCCamera.CompleteListener changeModeListener ;

    /**
     * Cross shape index from camera.crossShape() or the cached 8002 option; setCrossInfoByPlayer
     * adds 1 to it in place, so each caller reloads it before that call.
     */
    private int currentCrossType;

    /**
     * The no-argument Handler binds to the looper of the calling thread, which is the UI thread
     * because onCreate calls this. Only WHAT_PLUS_RECORD_TIME messages are acted on; Runnables
     * posted to it run directly without reaching handleMessage.
     */
    void initHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                // Adds one second, redraws the clock and queues the next tick, so after 61 ticks
                // getRecordTimeStr receives 61.
                if (what == WHAT_PLUS_RECORD_TIME){
                    mRecordTime = mRecordTime + 1;
                    mRecordTimeTV.setText(FastApplication.getRecordTimeStr(mRecordTime));
                    handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME,1000);
                }
            }
        };
    }

    /**
     * Re-applies the immersive flags on every focus change, since the system bars can reappear
     * after another window such as a dialog has taken focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        decorView.setSystemUiVisibility(uiOptions);
        super.onWindowFocusChanged(hasFocus);
    }
    /**
     * Flags chosen in onCreate by API level and re-applied on focus change and on each touch
     * release.
     */
    int uiOptions;
    View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        decorView = getWindow().getDecorView();
        // From API 19 the sticky immersive flags hide both status and navigation bars while
        // keeping the layout stable; between Honeycomb and KitKat another value is used, and at or
        // below Honeycomb uiOptions stays 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            uiOptions = View.GONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE |  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
        // The listener returns false so touches still reach the views; it only re-applies the
        // flags on ACTION_UP in case a swipe brought the bars back.
        decorView.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                decorView.setSystemUiVisibility(uiOptions);
            }
            return false ;
        });

        setContentView(R.layout.activity_preview);
        // Views must be bound before any bound field is used below; ButterKnife also wires the
        // @OnClick methods at this point.
        ButterKnife.bind(this);
        initHandler();
        context = this;
        // Uses the camera that is already current. The listener is kept in attitudeListener so
        // onResume can attach the same instance again after onStop removed it.
        camera = NCCamera.currentCamera();
        camera.setNotiftyListener(attitudeListener = new NCCamera.NotiftyListener() {
            @Override
            public void onNotifty(int i, String s) {
                try {
                    // Each notification is a JSON object with integer roll, ptich and yaw; a
                    // missing key or bad JSON throws and that update is dropped. The three values
                    // are read into locals first, so the posted UI update shows one consistent
                    // set.
                    JSONObject jso = new JSONObject(s);
                    int roll = jso.getInt("roll");
                    int ptich = jso.getInt("ptich");
                    int yaw = jso.getInt("yaw");
                    runOnUiThread(() -> {
                        mPtich.setValue(ptich);
                        mPitchValueTV.setText(ptich+"");
                        mRollView.setValue(roll);
                        mRollValueTV.setText(roll+"");
                        mCompassView.setValue(yaw);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mode, firmware, AP and model info are read synchronously; SN, SSID and firmware version
        // are saved under the REPORT_DEVICE_INFO keys and shown in the menus. A key missing from
        // either map yields null for that value.
        mCurrentMode = camera.cameraMode();
        mFWVersion = camera.fwVersion();
        Map<String,String> mapAPInfo = camera.apInfo();
        Map<String,String> mapModelInfo = camera.modelInfo();
        mSSID = mapAPInfo.get("SSID");
        mPassword = mapAPInfo.get("PASSPHRASE");
        mDeviceSN = mapModelInfo.get("SN");
        PreferencesUtils.saveValue(this,PreferencesUtils.REPORT_DEVICE_INFO_SN,mDeviceSN);
        PreferencesUtils.saveValue(this,PreferencesUtils.REPORT_DEVICE_INFO_SSID,mSSID);
        PreferencesUtils.saveValue(this,PreferencesUtils.REPORT_DEVICE_INFO_FWVER,mFWVersion);
        Log.d("jdoe","mDeviceSN="+mDeviceSN+" mSSID="+mSSID+" mFWVersion="+mFWVersion);
        mFWVersionTV.setText(mFWVersion);
        mWifiSSIDValue.setText(mSSID);
        mWifiPasswordValue.setText(mPassword);
        //init setting menu title
        mSettingTitleIDs.add(R.string.dev_settings_title);
        mSettingTitleIDs.add(R.string.dev_settings_video_res);

        mSDCardStatus = camera.tfCardStatus();
        mTopInfoSDCard.setImageResource(mSDCardStatus == 0 ? R.mipmap.icon_no_tfcard : R.mipmap.icon_tf_w);

        // Starts the asynchronous menu fetch only if the cache is empty; point labels are filled
        // in when it completes.
        initMenuDisplay();
        // battery
        updateBatteryLevel();
        //zoom level
        updateZoomLevel();
        //frozen img level
        mFrozenImg.setImageLevel(mLiveFrozen);

        updateSettingTitleString();

        // Arrow labels for the distance, X and Y editors; their click handlers step the value by
        // one.
        mPreviewCrossUsedEditorDLeft.setText("<");
        mPreviewCrossUsedEditorDRight.setText(">");
        mPreviewCrossUsedEditorXLeft.setText("<");
        mPreviewCrossUsedEditorXRight.setText(">");
        mPreviewCrossUsedEditorYLeft.setText("<");
        mPreviewCrossUsedEditorYRight.setText(">");

        mSurfaceView = findViewById(R.id.surfaceView);
        mSurfaceHolder = mSurfaceView.getHolder();
        // surfaceCreated clears playerSurface so the next surfaceChanged builds a player and
        // starts preview once for that surface; later size changes on the same surface skip the
        // restart because playerSurface is then non-null.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.v(">>>", "surfaceCreated");
                playerSurface = null;
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.v("pb", "surfaceChanged format=" + format + ", width=" + width + ", height=" + height+"——playerSurface="+playerSurface);
                if (playerSurface == null) {
                    playerSurface = holder.getSurface();
                    startPreview() ;
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.v("pb", "surfaceDestroyed");
                // Destroying the surface stops and releases the player; startPreview builds a new
                // one when a surface comes back.
                deInitPlayer();
            }
        });
        // Initial button states follow the camera: capture or record icon by mode, IR icon by
        // level, inner monitor icon and compass, OSD overlays, then the record dot animator, which
        // has to exist before any recording starts.
        updateCaptureRecordBtn();
        //change ir level btn
        irLevel = camera.irLevel();
        setDisplayChangeIRLevelBtn() ;

        //明透模式 按钮状态
        LogUtil.d(".....","camera.innerMonitorEnabled()="+ camera.innerMonitorEnabled());
        enableInnerMonitor = camera.innerMonitorEnabled() ;
        mInnerMonitor.setImageResource(enableInnerMonitor?R.mipmap.btn_dev_screen_on:R.mipmap.btn_dev_screen);
        mCompassView.setVisibility(enableInnerMonitor?View.GONE:View.VISIBLE);

        int osd = camera.osd() ;
        setOSDInfoDisPlay(osd);

        initDotAnimator() ;
    }

    /**
     * Builds the player first, then asks the camera to start liveview; playback begins only in
     * that callback, once the camera reports liveview started.
     */
    private void startPreview() {
        initPlayer();
        NCCamera.currentCamera().startLiveview(true, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String s, String s1) {
                player.play();
            }
        });
    }

    /**
     * Index 0 shows the attitude, point and top-right overlays and any other index hides them all;
     * the compass also stays hidden while the inner monitor is on. The index is camera.osd() at
     * start or the chosen 11001 option later.
     */
    private void setOSDInfoDisPlay(int index) {
        if(index == 0){//on
            mRollView.setVisibility(View.VISIBLE);
            mCompassView.setVisibility(enableInnerMonitor?View.GONE:View.VISIBLE);
            mPtich.setVisibility(View.VISIBLE);
            mCurrentPointInfoTV.setVisibility(View.VISIBLE);
            mTopRightInfoViews.setVisibility(View.VISIBLE);
        }else{
            mRollView.setVisibility(View.GONE);
            mCompassView.setVisibility(View.GONE);
            mPtich.setVisibility(View.GONE);
            mCurrentPointInfoTV.setVisibility(View.GONE);
            mTopRightInfoViews.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.top_right_info_views)
    RelativeLayout mTopRightInfoViews;

    /**
     * Maps the camera's raw value to an image level for the battery drawable. The value 11 maps to
     * 5, then the BATTERY_LV thresholds are tested in the written order and the first that holds
     * decides; a value matching none is used unchanged as the level.
     */
    private void updateBatteryLevel() {
        int batteryLevel = camera.batteryLevel();
        Log.d(">batteryLevel","camera.batteryLevel()="+batteryLevel);
        if(batteryLevel == 11){
            batteryLevel = 5;
        }else if(batteryLevel <= NCCamera.BATTERY_LV9){
            batteryLevel = 4;
        }else if(batteryLevel <= NCCamera.BATTERY_LV6){
            batteryLevel = 3;
        }else if(batteryLevel <= NCCamera.BATTERY_LV3){
            batteryLevel = 2;
        }else if(batteryLevel <= NCCamera.BATTERY_LV0){
            batteryLevel = 1;
        }
        mBatteryImg.setImageLevel(batteryLevel);
    }

    /**
     * Converts the camera's integer zoom to a tenth-step factor, e.g. 15 gives 1.5 and the label
     * "x1.5". A negative reading leaves the label untouched and returns 0.
     */
    private float updateZoomLevel() {
        int zoomLevel = camera.zoomLevel();
        Log.d(">zoomLevel","camera.zoomLevel()="+zoomLevel);
        float xZoom = 0 ;
        if(zoomLevel >= 0){
            xZoom = zoomLevel * 0.1f ;
            String xZoomStr = df.format(xZoom) ;//四舍五入
            mTopZoomLevel.setText("x"+xZoomStr);
        }
        return xZoom ;
    }

    /**
     * Refreshes point data from two camera JSON strings: the current point object and the array of
     * all points. When the array is non-empty the list is rebuilt and the option labels of the
     * 80100 and 8010 menus are renamed to match, e.g. array position 1 with Distance 100 in meters
     * becomes "P1(100m)". An empty array leaves the old list and labels in place.
     */
    private void updateCrossPointInfo() {
        LogUtil.d(">zoomLevel","camera.crossPoints()="+camera.crossPoints()+"___currentCrossPointInfo="+camera.currentCrossPointInfo());
        // The suffix is "m" for DISTANCE_METER and "y" for any other unit value.
        String suffix = FastApplication.mDistanceUnit ==NCCamera.DISTANCE_METER?"m":"y";
        try{
            JSONObject jsobj = new JSONObject(camera.currentCrossPointInfo());
            currentCrossPointInfoX = jsobj.getInt("X-axis");
            currentCrossPointInfoY = jsobj.getInt("Y-axis");
            currentCrossInfoDistance = jsobj.getInt("Distance");
            currentCrossPointInfoNameIndex = jsobj.getInt("Index");
            //update multiple point info list
            JSONArray jsArray = new JSONArray(camera.crossPoints());
            LogUtil.d(">zoomLevel","jsForPoint="+jsArray);
            if(jsArray.length()>0){
                mPointInfoList.clear();
                SettingOption pointsOption = new SettingOption();
                pointsOption.setCmd("80100");
                // Both menus are found with probe objects that carry only a cmd; -1 means that
                // menu is absent and its labels are skipped.
                int index = FastApplication.mSettingOptions.indexOf(pointsOption);
                SettingOption usedPointOption = new SettingOption();
                usedPointOption.setCmd("8010");
                int indexPoint = FastApplication.mSettingOptions.indexOf(usedPointOption);
                LogUtil.d(">zoomLevel","index="+index+"_indexPoint"+indexPoint);
                for (int i = 0; i < jsArray.length(); i++) {
                    PointInfo info = new PointInfo();
                    JSONObject js = jsArray.getJSONObject(i);
                    info.setIndex(js.getInt("Index"));
                    info.setDistance(js.getInt("Distance"));
                    info.setXAxis(js.getInt("X-axis"));
                    info.setYAxis(js.getInt("Y-axis"));
                    mPointInfoList.add(info);
                    String pointDTXY = "P"+i+"(" + info.getDistance() + suffix + ")";
                    if(index > -1){
                        // Options are addressed by array position i, so each menu needs at least
                        // as many options as the camera reports points; otherwise get(i) throws,
                        // the catch logs it, the remaining points are not added and the adapter is
                        // not notified.
                        FastApplication.mSettingOptions.get(index).getOptions().get(i).setId(pointDTXY);
                    }

                    if(indexPoint>-1){
                        FastApplication.mSettingOptions.get(indexPoint).getOptions().get(i).setId(pointDTXY);
                    }

                }
                if(mMenuOptionsAdapter != null){
                    mMenuOptionsAdapter.notifyDataSetChanged();
                }
            }

        }catch (Exception ex){
            // A parse or index failure is only logged; the two labels below are still written from
            // whatever the current-point fields hold.
            LogUtil.d(">zoomLevel","ex="+ex.getMessage());
        }
        // Two label forms from the same fields, e.g. Index 2, Distance 150, meters, X 3 and Y -4
        // give "P2(150m)" and "P2 150m(X=3 Y=-4)".
        mPreviewCrossUsedValue.setText("P"+currentCrossPointInfoNameIndex+"(" + currentCrossInfoDistance + suffix + ")");
        mCurrentPointInfoTV.setText("P"+currentCrossPointInfoNameIndex+" "+currentCrossInfoDistance+suffix+"(X="+currentCrossPointInfoX+" Y="+currentCrossPointInfoY+")");
    }

    private void updateCaptureRecordBtn(){
        // The mode number is compared with the CameraMode ordinals (PHOTO 0, MOVIE 1); any value
        // other than 1 shows the capture icon.
        if(mCurrentMode == PreviewActivity.CameraMode.MOVIE.ordinal()){
            mCaptureRecordBtn.setImageResource(R.mipmap.btn_record);
        }else{
            mCaptureRecordBtn.setImageResource(R.mipmap.btn_capture);
        }
    }

    private void setFullScreen(boolean fullScreen) {

        // FLAG_FULLSCREEN is set or cleared in the window's attributes, and the change takes
        // effect when setAttributes writes them back.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().setAttributes(attrs);
    }

    /**
     * The system back key follows the same path as the on-screen back button, so it never finishes
     * the activity without the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        back() ;
    }
    /**
     * Ordinals are compared with the camera's integer mode and sent back to it: PHOTO is 0 and
     * MOVIE is 1, so reordering the constants changes what the camera receives.
     */
    enum CameraMode {
        PHOTO,
        MOVIE
    }
    //back
    @OnClick(R.id.btn_back)
    void back(){
        // Steps back one menu level chosen by breadcrumb size: 4 or more leaves the point editor,
        // 3 returns from a sub-list to its top menu, 2 or fewer closes the menu, and with the menu
        // closed it asks whether to leave preview. During a recording it only shows a toast.
        if(isRecording){
            Toast.makeText(PreviewActivity.this,R.string.is_recording,Toast.LENGTH_LONG).show();
            return;
        }
        if(mMenusViews.getVisibility() == View.VISIBLE){
            // Leaving any level first ends cross-position editing in the player.
            setEditingCrossPosition();
            if(mPreviewCrossUsedBtnViews.getVisibility() == View.VISIBLE){
                mPreviewCrossUsedBtnViews.setVisibility(View.GONE);
                mPreviewCrossUsedEditorViews.setVisibility(View.GONE);
            }
            if(mSettingTitleIDs.size() > 3 ){//handle curr point->frozen
                // A frozen view is unfrozen before leaving the editor; the breadcrumb entry is
                // removed only in the delayed step after the camera answers, so the title and the
                // restored list change together.
                if(mLiveFrozen == 1){
                    mLiveFrozen = 0;
                    ProgressDialog.showProgressDialog(this,true);
                    camera.frozenLiveview(mLiveFrozen, (s, s1) -> {
                        Log.d(">>>","btnFrozen="+mLiveFrozen);
                        mFrozenBtn.setTextColor(getResources().getColor(mLiveFrozen==1?R.color.btn_red:R.color.text_color));
                        mFrozenImg.setImageLevel(mLiveFrozen);
                        handler.postDelayed(() -> {
                            ProgressDialog.closeProgressDialog();
                            mSettingTitleIDs.remove(3);
                            updateSettingTitleString();
                            mMenuOptionsList.setVisibility(View.VISIBLE);
                        },1000);
                    });

                }else{
                    mSettingTitleIDs.remove(3);
                    updateSettingTitleString();
                    mMenuOptionsList.setVisibility(View.VISIBLE);
                }
            }else if(mSettingTitleIDs.size() > 2 ){
                mSettingTitleIDs.remove(2);
                // The top menu is reopened by matching its title id; onMainMenuBtnClick trims the
                // breadcrumb to the root and re-adds that title, so the list ends at size 2.
                if(mSettingTitleIDs.get(1) == R.string.dev_settings_video_res){
                    menuRecOnClick();
                }else if(mSettingTitleIDs.get(1) == R.string.dev_settings_video_cross){
                    menuScopeOnClick();
                }else if(mSettingTitleIDs.get(1) == R.string.dev_settings_screen){
                    menuScreenOnClick();
                }else if(mSettingTitleIDs.get(1) == R.string.dev_settings_title){
                    menuSettingsOnClick();
                }else if(mSettingTitleIDs.get(1) == R.string.dev_settings_wifi){
                    menuWiFiOnClick();
                }
            }else{
                mMenusViews.setVisibility(View.GONE);
            }
        }else{
            showDisconnectTips();
        }
    }

    @OnClick(R.id.btn_menus)
    void showLeftMenu(){
        // Toggles the menu. Closing ends cross editing; opening resets the breadcrumb to root plus
        // video resolution and shows the video resolution list first. Opening is refused while
        // recording, closing is not.
        if(mMenusViews.getVisibility() == View.VISIBLE){
            mMenusViews.setVisibility(View.GONE);
            setEditingCrossPosition();
        }else{
            if(isRecording){
                Toast.makeText(PreviewActivity.this,R.string.is_recording,Toast.LENGTH_LONG).show();
                return;
            }

            mSettingTitleIDs.clear();
            //init setting menu title
            mSettingTitleIDs.add(R.string.dev_settings_title);
            mSettingTitleIDs.add(R.string.dev_settings_video_res);

            mMenusViews.setVisibility(View.VISIBLE);
            menuRecOnClick();
            updateSettingTitleString();
        }
    }
    @OnClick(R.id.btn_dev_album)
    void goAlbum(){
        if(isRecording){
            Toast.makeText(PreviewActivity.this,R.string.is_recording,Toast.LENGTH_LONG).show();
            return;
        }else{
            // The camera is switched to playback mode before the album opens; the switch is not
            // awaited and its reply is only logged.
            changeMode(NCCamera.PlaybackMode);
            Intent intent = new Intent(PreviewActivity.this, OnlineAlbumActivity.class);
            startActivity(intent);
        }

    }

    public void changeMode(int modeType){
        // The listener only logs the camera's reply, together with the modeType of this call.
        changeModeListener = (info, error) -> Log.d("pb","mode="+modeType+"_info="+info+"__error="+error) ;
        NCCamera.currentCamera().changeMode(modeType, changeModeListener);
    }

    void updateSettingTitle(String settingTitle){
        mSettingTitle.setText(settingTitle);
    }

    /**
     * The fetch runs only when the shared cache is null or empty, so later previews reuse it until
     * onDestroy clears it. The callback parses the JSON, lets FastApplication fill in the menus
     * that depend on camera state, then refreshes point info on the UI thread.
     */
    private void initMenuDisplay(){
        //get data
        if(FastApplication.mSettingOptions == null || FastApplication.mSettingOptions.size()<1){
            camera.fetchMenus((s, s1) -> {
                Log.d("zoomLevel","menu="+s);
                FastApplication.mSettingOptions = CommenUitls.getSettingOptionsFromJson(s);
                Log.d("zoomLevel","FastApplication.mSettingOptions="+FastApplication.mSettingOptions.size());
                FastApplication.setCrossColorMenu(camera);
                FastApplication.setCrossShapeMenu(camera);
                FastApplication.setCrossPointsMenu(camera);
                FastApplication.setUsedCrossPointsMenu(camera);
                FastApplication.setPIPMultipleMenu(camera);
                FastApplication.setLanguageMenu(camera);
                FastApplication.setOSDMenu(camera);
                FastApplication.setDateFormatMenu(camera);
                FastApplication.setLCDOffMenu(camera);
                FastApplication.setLCDBrightnessMenu(camera);
                FastApplication.setZoomStepMenu(camera);
                FastApplication.setAutoShutdownMenu(camera);
                FastApplication.setDistanceUnitMenu(camera);
                runOnUiThread(() -> updateCrossPointInfo());
            });
        }
    }

    /**
     * Replaces the option list with a new adapter for one SettingOption, given its cmd, options
     * and current value; a null option leaves the list as it was. Option taps go to
     * startChangeSetting behind a progress dialog, while the 3030 and 11002 footers hold switches
     * that call the camera directly.
     */
    private void setMenuDisplay(SettingOption settingOption){
        if(settingOption == null){
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMenuOptionsAdapter = new MenuOptionsAdapter(this,settingOption.getCmd(),settingOption.getOptions()
                ,settingOption.getValue(),new MenuOptionsAdapter.OptionClickCallBack(){

            @Override
            public void optionClickCall(String cmd,Option option) {
                ProgressDialog.showProgressDialog(PreviewActivity.this,true);
                startChangeSetting(cmd,option);
            }

            @Override
            public void optionSwitchCall(String cmd, boolean isOn) {
                // Switch changes close the dialog 800 ms after the camera answers and do not touch
                // the settings cache.
                if(cmd.equals("3030")){//pre record
                    ProgressDialog.showProgressDialog(PreviewActivity.this,true);
                    camera.changePreRecord(isOn, new NCCamera.CompleteListener() {
                        @Override
                        public void onComplete(String s, String s1) {
                            handler.postDelayed(()->{
                                ProgressDialog.closeProgressDialog();
                            },800);
                        }
                    });
                }else if(cmd.equals("11002")){//24hours
                    ProgressDialog.showProgressDialog(PreviewActivity.this,true);
                    // Checked sends 0 and unchecked sends 1, matching the footer below, which
                    // starts checked when timeFormat() returns 0.
                    camera.changeTimeFormat(isOn?0:1, new NCCamera.CompleteListener() {
                        @Override
                        public void onComplete(String s, String s1) {
                            handler.postDelayed(()->{
                                ProgressDialog.closeProgressDialog();
                            },800);
                        }
                    });
                }
            }
        });
        if(settingOption.getCmd().equals("3030")){
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_pre_record_views,null);
            // The switch is taken as the second child of the inflated footer's root, so both
            // footer layouts must keep it at index 1.
            SwitchCompat switchCompat = (SwitchCompat) ((ViewGroup)headerView).getChildAt(1);
            switchCompat.setChecked( camera.isPreRecord());
            mMenuOptionsAdapter.setFooterView(headerView);
        }else if(settingOption.getCmd().equals("11002")){
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_is_24hours_time,null);
            SwitchCompat switchCompat = (SwitchCompat) ((ViewGroup)headerView).getChildAt(1);
            switchCompat.setChecked(camera.timeFormat() == 0);
            mMenuOptionsAdapter.setFooterView(headerView);
        }

        VerticalSpacesItemDecoration decoration = new VerticalSpacesItemDecoration(
                DensityUtils.dip2px(this,0));
        mMenuOptionsList.setLayoutManager(linearLayoutManager);
        mMenuOptionsList.addItemDecoration(decoration);
        mMenuOptionsList.setAdapter(mMenuOptionsAdapter);
        mMenuOptionsList.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one setting to the camera, chosen by the menu's cmd. After confirmation, the cached
     * value is updated and the visible menu is refreshed. Unlisted cmd values send nothing.
     */
    private void startChangeSetting(String cmd,Option option) {
        // The resolution change runs while the stream is halted: the player stops, liveview stops,
        // the resolution is sent, liveview restarts, and after 100 ms the cache is updated, the
        // list rebuilt and playback resumed. Each step starts only in the previous step's
        // callback.
        if("3030".equals(cmd)){
            ProgressDialog.showProgressDialog(this,true);
            player.stop(()->{
                NCCamera.currentCamera().startLiveview(false, (s, s1) -> {
                    camera.changeVideoResolution(option.getIndex(), (s2, s3) -> {
                        Log.d(">>>setting","info="+s2+"\nerror="+s3);
                        NCCamera.currentCamera().startLiveview(true, (s4, s5) -> {
                            handler.postDelayed(()->{
                                updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                                runOnUiThread(() -> setMenuDisplay(FastApplication.getSettingOptionByCMD("3030")));
                                player.play();
                            },100);
                        });
                    });
                });
            });

        }else if("8003".equals(cmd)){
            // Colour and shape changes refresh the cross summary, which also reloads the shape
            // index and pushes colour, position and cross image to the player.
            camera.changeCrossColor(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> updateCrossColorAndShape());
                }
            });
        }else if("8002".equals(cmd)){

            camera.changeCrossShape(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_option.getIndex()"+option.getIndex()+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> updateCrossColorAndShape());
                }
            });
        }else if("8010".equals(cmd)){
            // 8010 selects the point the cross uses; the scope menu is redrawn and the player
            // cross is moved to the camera's new image coordinates.
            camera.useCrossPoint(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","8010 cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> {
                        menuScopeOnClick();
                        updateCrossPointInfo();
                        player.setCrossXY(camera.crossImageX(),camera.crossImageY());
                    });

                }
            });
        }else if("80100".equals(cmd)){
            // 80100 selects a point the same way but opens the editor at once through
            // setUsedPoint, before the camera answers. The confirmed index is stored on the 8010
            // option, and the callback resets the three value colours.
            camera.useCrossPoint(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful("8010",option.getIndex());

                    runOnUiThread(() -> {
                        LogUtil.d("jdoe","80100 x="+camera.crossX()+"_y="+camera.crossY());
                        mPreviewCrossUsedValueX.setTextColor(getResources().getColor(R.color.text_color));
                        mPreviewCrossUsedValueY.setTextColor(getResources().getColor(R.color.text_color));
                        mPreviewCrossUsedValueD.setTextColor(getResources().getColor(R.color.text_color));
                        updateCrossPointInfo();
                        player.setCrossXY(camera.crossImageX(),camera.crossImageY());
                    });
                }
            });
            setUsedPoint(option);
        }else if("8005".equals(cmd)){
            camera.changeInnerMonitorZoom(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuScreenOnClick());

                }
            });
        }else if("3008".equals(cmd)){
            camera.changeLanuage(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuSettingsOnClick());
                }
            });
        }else if("2011".equals(cmd)){
            camera.changeGSensorLevel(option.getIndex(), (s, s1) -> {
                updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                runOnUiThread(() -> menuSettingsOnClick());
            });
        }else if("13007".equals(cmd)){
            camera.changeAutoShutdown(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuSettingsOnClick());
                }
            });
        }else if("19001".equals(cmd)){
            camera.changeDistanceUnit(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    // The new unit is stored globally before the labels are redrawn, so
                    // updateCrossPointInfo picks up the new suffix.
                    FastApplication.mDistanceUnit = option.getIndex();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCrossPointInfo();
                            menuSettingsOnClick();
                        }
                    });
                }
            });
        }else if("11001".equals(cmd)){
            camera.changeOSD(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // OSD visibility follows the chosen option index, then the screen menu
                            // is redrawn with the new value.
                            setOSDInfoDisPlay(option.getIndex()); 
                            menuScreenOnClick();
                        }
                    });

                }
            });
        }else if("11002".equals(cmd)){
            camera.changeDateFormat(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuSettingsOnClick());
                }
            });
        }else if("11003".equals(cmd)){
            camera.changeScreenAutoOffTime(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {

                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuScreenOnClick());
                }
            });
        }else if("11004".equals(cmd)){
            camera.changeLCDBrightness(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuScreenOnClick());
                }
            });
        }
        else if("11005".equals(cmd)){
            camera.changeZoomStep(option.getIndex(), new NCCamera.CompleteListener() {
                @Override
                public void onComplete(String s, String s1) {
                    Log.d(">>>setting","cmd="+cmd+"_info="+s+"error="+s1);
                    updateSettingOptionAfterSetSuccessful(cmd,option.getIndex());
                    runOnUiThread(() -> menuScreenOnClick());
                }
            });
        }
    }

    /**
     * Opens the point editor: adds the point's title to the breadcrumb (only indexes 0 to 5 have
     * one; others add none, so back() then treats the screen as the points list), hides the option
     * list, shows the arrow and value panels and puts the player into cross-editing mode.
     * mPointClick records that this mode must be switched off later.
     */
    private void setUsedPoint(Option option){
        int currentCrossPointIndex = option.getIndex();
        if(currentCrossPointIndex == 0){
            mSettingTitleIDs.add(R.string.used_point_p0);
        }else if(currentCrossPointIndex == 1){
            mSettingTitleIDs.add(R.string.used_point_p1);
        }else if(currentCrossPointIndex == 2){
            mSettingTitleIDs.add(R.string.used_point_p2);
        }else if(currentCrossPointIndex == 3){
            mSettingTitleIDs.add(R.string.used_point_p3);
        }else if(currentCrossPointIndex == 4){
            mSettingTitleIDs.add(R.string.used_point_p4);
        }else if(currentCrossPointIndex == 5){
            mSettingTitleIDs.add(R.string.used_point_p5);
        }
        updateSettingTitleString();
        mMenuOptionsList.setVisibility(View.GONE);
        mPreviewCrossUsedBtnViews.setVisibility(View.VISIBLE);
        mPreviewCrossUsedEditorViews.setVisibility(View.VISIBLE);
        mPointClick = true;
        if(player != null){
            player.setEditingCrossPosition(true);
            LogUtil.d("...","setEditingCrossPosition true");
        }
        updateUsedPointInfoDisplay(currentCrossPointIndex);
    }

    /**
     * Writes the confirmed option index into the cache and closes the progress dialog 800 ms
     * later; every cmd handled by startChangeSetting ends here.
     */
    private void updateSettingOptionAfterSetSuccessful(String cmd, int optionIndex) {
        FastApplication.getSettingOptionByCMD(cmd).setValue(optionIndex);
        handler.postDelayed(() -> ProgressDialog.closeProgressDialog(),800);
    }

    @BindView(R.id.cross_used_point_btn_left)
    Button mPreviewCrossUsedBtnLeft;
    @BindView(R.id.cross_used_point_btn_right)
    Button mPreviewCrossUsedBtnRight;
    @BindView(R.id.cross_used_point_btn_top)
    Button mPreviewCrossUsedBtnTop;
    @BindView(R.id.cross_used_point_btn_bottom)
    Button mPreviewCrossUsedBtnBottom;

    /**
     * Builds a new software-decoding player on the current surface, then loads cross shape,
     * colour, position and image from the camera. The progress dialog shown here is closed in the
     * listener's onStart.
     */
    protected void initPlayer() {
        ProgressDialog.showProgressDialog(this,true);
        isPlaying = true ;
        player = new EZMoviePlayer();
        player.setSoftCoder(true);
        //soft code
        player.setMovie("rtsp://192.168.1.254/xxx.mov");
        player.setSurface(playerSurface);
        //init cross info
        currentCrossType = camera.crossShape();
        // The cross base starts at 0,0; updateCrossColorAndShape later sets the camera's base
        // values.
        player.setCrossBaseXY(0,0) ;
        setCrossInfoByPlayer();
        player.setListener(new EZMoviePlayer.Listener() {
            @Override
            public void onCheckoutInfo(int width,int height,float duration) {
                Log.v("pb","width:"+width+" height:"+height+" duration:"+duration);
                // Resizing is posted to the Handler so the layout change runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSize(width,height);
                    }
                });
            }

            @Override
            public void onPerpare() {
                Log.v("pb","player on perpare ");
            }

            @Override
            public void onStart() {
                Log.v("pb","player onStart ");
                // Closes the dialog opened in initPlayer once playback starts.
                ProgressDialog.closeProgressDialog();
            }

            @Override
            public void onPlaying(float v) {
            }

            @Override
            public void onStop() {
                Log.v("pb","player onStop ");
            }

            @Override
            public void onComplete() {
                Log.v("pb","player onComplete ");
            }

            @Override
            public void onError(int errorno, final String errString) {
                Log.e("pb","errno ("+errorno+") "+errString);
            }
        });
    }

    /**
     * Stopping is asynchronous; the player is finalized and the field cleared only when stop
     * completes, so player can still be non-null for a while after this returns.
     */
    protected void deInitPlayer(){
        isPlaying = false ;
        if(player != null){
            player.stop(new EZMoviePlayer.onCompleteListener() {
                @Override
                public void onComplete() {
                    player.finalize();
                    player = null ;
                }
            });
        }
    }
    /**
     * Fits the video's aspect ratio inside the window: width and height are swapped if they
     * disagree with the orientation, then the overflowing side is shrunk. E.g. 1280x720 in a
     * 1080x2340 portrait window has ratio 1.78; 1080/2340 is smaller, so height becomes 1080/1.78
     * = 607 and the view is 1080x607. In a 2340x1080 landscape window the width becomes 1080*1.78
     * = 1920.
     */
    private void setSize(int width,int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A zero width or height, or a 1x1 size, stops here, which also keeps the ratio from
        // dividing by zero.
        if(mVideoWidth * mVideoHeight <= 1)
            return;

        // 获取窗口的宽和高
        int surfaceWidth = getWindow().getDecorView().getWidth();
        int surfaceHeight = getWindow().getDecorView().getHeight();

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        //竖屏时宽大于高，或横屏时宽小于高，宽高对调
        if((surfaceWidth > surfaceHeight && isPortrait) || (surfaceWidth < surfaceHeight && !isPortrait)){
            int t = surfaceWidth;
            surfaceWidth = surfaceHeight;
            surfaceHeight = t;
        }

        // 根据视频尺寸和view的尺寸适当缩放
        float maxRatio = ((float) mVideoWidth) / (float)mVideoHeight ;
        if( (float)surfaceWidth / (float)surfaceHeight < maxRatio)
            surfaceHeight = (int) ((float)surfaceWidth / maxRatio);
        else
            surfaceWidth = (int) ((float)surfaceHeight * maxRatio);

        // 设置surfaceView的布局参数
        if(mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
        // The holder's buffer keeps the video's own size while the view gets the fitted size, so
        // the surface is scaled into it; the cast expects the SurfaceView to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mSurfaceView.getLayoutParams();
        lp.width = surfaceWidth;
        lp.height = surfaceHeight;
        mSurfaceView.setLayoutParams(lp);

        // surfaceView刷新
        mSurfaceView.invalidate();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared settings cache so the next preview fetches fresh menus, and drops all
        // queued messages and runnables so no delayed UI update runs after destruction.
        super.onDestroy();
        if(FastApplication.mSettingOptions!=null){
            FastApplication.mSettingOptions.clear();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The five top-menu buttons all route through onMainMenuBtnClick; back() and the setting
     * callbacks also call them to redraw a top menu.
     */
    @OnClick(R.id.btn_menus_rec)
    void menuRecOnClick() {
        onMainMenuBtnClick(R.id.btn_menus_rec);
    }

    @OnClick(R.id.btn_menus_scope)
    void menuScopeOnClick() {
        onMainMenuBtnClick(R.id.btn_menus_scope);
    }

    @OnClick(R.id.btn_menus_eye)
    void menuScreenOnClick() {
        onMainMenuBtnClick(R.id.btn_menus_eye);
    }

    @OnClick(R.id.btn_menus_settings)
    void menuSettingsOnClick() {
        onMainMenuBtnClick(R.id.btn_menus_settings);
    }

    @OnClick(R.id.btn_menus_wifi)
    void menuWiFiOnClick() {
        onMainMenuBtnClick(R.id.btn_menus_wifi);
    }
    
    private void onMainMenuBtnClick(int menuID){
        // Shows one top menu: ends cross editing, resets all five icons to their _w variant and
        // highlights the chosen one, hides the four panels and the option list, trims the
        // breadcrumb and appends the menu's title. The video menu shows its option list directly;
        // the others show a panel of rows filled from cached option values.
        setEditingCrossPosition();
        mMenuRec.setImageResource(R.mipmap.btn_menus_rec_w);
        mMenuScope.setImageResource(R.mipmap.btn_menus_scope_w);
        mMenuEye.setImageResource(R.mipmap.btn_menus_eye_w);
        mMenuSettings.setImageResource(R.mipmap.btn_menus_settings_w);
        mMenuWiFi.setImageResource(R.mipmap.btn_menus_wifi_w);

        if(mPreviewCrossUsedBtnViews.getVisibility() == View.VISIBLE){
            mPreviewCrossUsedBtnViews.setVisibility(View.GONE);
            mPreviewCrossUsedEditorViews.setVisibility(View.GONE);
        }

        mSightViews.setVisibility(View.GONE);
        mViewViews.setVisibility(View.GONE);
        mBaseSettingsViews.setVisibility(View.GONE);
        mWiFiViews.setVisibility(View.GONE);
        mMenuOptionsList.setVisibility(View.GONE);
        if(mSettingTitleIDs!=null){
            // Trims the breadcrumb back to the root, from any depth, before the chosen menu's title
            // is appended.
            while(mSettingTitleIDs.size()>1){
                //remove menu tree into leaf
                mSettingTitleIDs.remove(1);
            }
        }

        if(menuID == R.id.btn_menus_rec){
            mMenuRec.setImageResource(R.mipmap.btn_menus_rec);
            mMenuSubclassScrollView.setVisibility(View.GONE);
            setMenuDisplay(FastApplication.getSettingOptionByCMD("3030"));
            mSettingTitleIDs.add(R.string.dev_settings_video_res);
        }else if(menuID == R.id.btn_menus_scope){
            mMenuScope.setImageResource(R.mipmap.btn_menus_scope);
            mMenuSubclassScrollView.setVisibility(View.VISIBLE);
            mSightViews.setVisibility(View.VISIBLE);
            mSettingTitleIDs.add(R.string.dev_settings_video_cross);
            updateCrossColorAndShape();
        }else if(menuID == R.id.btn_menus_eye){
            mMenuEye.setImageResource(R.mipmap.btn_menus_eye);
            mViewViews.setVisibility(View.VISIBLE);
            mMenuSubclassScrollView.setVisibility(View.VISIBLE);
            mSettingTitleIDs.add(R.string.dev_settings_screen);

            SettingOption settingOptionPIPZoom = FastApplication.getSettingOptionByCMD("8005");
            if(settingOptionPIPZoom!=null){
                // The PIP row falls back to option 0 when the cached value is negative; the other
                // rows index options directly with getValue().
                int index = settingOptionPIPZoom.getValue()>=0?settingOptionPIPZoom.getValue():0;
                mPIPZoomValue.setText(settingOptionPIPZoom.getOptions().get(index).getId());
            }

            SettingOption settingOptionOSD = FastApplication.getSettingOptionByCMD("11001");
            if(settingOptionOSD!=null){
                mOSDValue.setText(settingOptionOSD.getOptions().get(settingOptionOSD.getValue()).getId());
            }

            SettingOption settingOptionScreenAutoOff = FastApplication.getSettingOptionByCMD("11003");
            if(settingOptionScreenAutoOff!=null){
                mScreenAutoOffValue.setText(settingOptionScreenAutoOff.getOptions().get(settingOptionScreenAutoOff.getValue()).getId());
            }

            SettingOption settingOptionBrightness = FastApplication.getSettingOptionByCMD("11004");
            if(settingOptionBrightness!=null){
                mBrightnessValue.setText(settingOptionBrightness.getOptions().get(settingOptionBrightness.getValue()).getId());
            }

            SettingOption settingOptionZoomStep = FastApplication.getSettingOptionByCMD("11005");
            if(settingOptionZoomStep!=null){
                mZoomStepValue.setText(settingOptionZoomStep.getOptions().get(settingOptionZoomStep.getValue()).getId());
            }

        }else if(menuID == R.id.btn_menus_settings){

            mMenuSettings.setImageResource(R.mipmap.btn_menus_settings);
            mBaseSettingsViews.setVisibility(View.VISIBLE);
            mMenuSubclassScrollView.setVisibility(View.VISIBLE);
            mSettingTitleIDs.add(R.string.dev_settings_title);

            SettingOption settingOptionLanguage = FastApplication.getSettingOptionByCMD("3008");
            if(settingOptionLanguage!=null){
                mLanguageValue.setText(settingOptionLanguage.getOptions().get(settingOptionLanguage.getValue()).getId());
            }
            SettingOption settingOptionGSensor = FastApplication.getSettingOptionByCMD("2011");
            if(settingOptionGSensor!=null){
                mGSensorValue.setText(settingOptionGSensor.getOptions().get(settingOptionGSensor.getValue()).getId());
            }
            SettingOption settingOptionDataFmt = FastApplication.getSettingOptionByCMD("11002");
            if(settingOptionDataFmt!=null){
                mDateFormatValue.setText(settingOptionDataFmt.getOptions().get(settingOptionDataFmt.getValue()).getId());
            }

            SettingOption settingOptionAutoShutDown = FastApplication.getSettingOptionByCMD("13007");
            if(settingOptionAutoShutDown!=null){
                mAutoShutdownValue.setText(settingOptionAutoShutDown.getOptions().get(settingOptionAutoShutDown.getValue()).getId());
            }

            SettingOption settingOptionDistanceUnit = FastApplication.getSettingOptionByCMD("19001");
            if(settingOptionDistanceUnit!=null){
                mDistanceUnitValue.setText(settingOptionDistanceUnit.getOptions().get(settingOptionDistanceUnit.getValue()).getId());
            }

        }else if(menuID == R.id.btn_menus_wifi){
            mMenuWiFi.setImageResource(R.mipmap.btn_menus_wifi);
            mWiFiViews.setVisibility(View.VISIBLE);
            mMenuSubclassScrollView.setVisibility(View.VISIBLE);
            mSettingTitleIDs.add(R.string.dev_settings_wifi);
        }
        updateSettingTitleString();
    }

    /**
     * Shows the cached colour and shape names and reloads currentCrossType from the shape option's
     * Index field rather than its list position, then sets the player's cross base from the camera
     * and redraws the cross.
     */
    private void updateCrossColorAndShape(){
        SettingOption settingOptionCrossColor = FastApplication.getSettingOptionByCMD("8003");
        if(settingOptionCrossColor!=null){
            mCrossColorValue.setText(settingOptionCrossColor.getOptions().get(settingOptionCrossColor.getValue()).getId());
        }

        SettingOption settingOptionCrossShape = FastApplication.getSettingOptionByCMD("8002");
        if(settingOptionCrossShape!=null){
            currentCrossType = settingOptionCrossShape.getOptions().get(settingOptionCrossShape.getValue()).getIndex();
            mCrossShapeValue.setText(settingOptionCrossShape.getOptions().get(settingOptionCrossShape.getValue()).getId());
            if(player !=null) player.setCrossBaseXY(camera.crossXBase(),camera.crossYBase()) ;
            setCrossInfoByPlayer();
        }
    }

    //sub class views
    @OnClick(R.id.sight_color_views)
    void sightColorViewsClick(){
        // Each sub-list row hides the panel, shows that cmd's options and adds one breadcrumb
        // entry, making the size 3 so back() returns to the top menu.
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("8003"));
        mSettingTitleIDs.add(R.string.dev_settings_cross_color);
        updateSettingTitleString();
    }
    @OnClick(R.id.sight_shape_views)
    void sightShapeViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("8002"));
        mSettingTitleIDs.add(R.string.dev_settings_cross_shape);
        updateSettingTitleString();
    }
    @OnClick(R.id.sight_points_views)
    void sightPointsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("80100"));
        mSettingTitleIDs.add(R.string.dev_settings_cross_points);
        updateSettingTitleString();
    }
    @OnClick(R.id.sight_used_point_views)
    void sightUsedPointsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("8010"));
        mSettingTitleIDs.add(R.string.dev_settings_cross_curr_point);
        updateSettingTitleString();
    }
    //menu screen
    @OnClick(R.id.view_brightness_views)
    void brightnessViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("11004"));
        mSettingTitleIDs.add(R.string.dev_settings_brightness);
        updateSettingTitleString();
    }
    @OnClick(R.id.view_zoom_step_views)
    void zoomStepViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("11005"));
        mSettingTitleIDs.add(R.string.dev_settings_zoom_step);
        updateSettingTitleString();
    }
    @OnClick(R.id.view_pip_zoom_views)
    void PIPZoomViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("8005"));
        mSettingTitleIDs.add(R.string.dev_settings_pip_zoom);
        updateSettingTitleString();
    }
    @OnClick(R.id.view_screen_auto_off_views)
    void screenAutoOffViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("11003"));
        mSettingTitleIDs.add(R.string.dev_settings_screen_auto_off);
        updateSettingTitleString();
    }
    @OnClick(R.id.view_osd_views)
    void OSDViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("11001"));
        mSettingTitleIDs.add(R.string.dev_settings_osd);
        updateSettingTitleString();
    }
    //menu title
    @OnClick(R.id.title_lang_view)
    void settingLanguageViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("3008"));
        mSettingTitleIDs.add(R.string.dev_settings_language);
        updateSettingTitleString();
    }
    @OnClick(R.id.title_date_format)
    void settingDateFormatViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("11002"));
        mSettingTitleIDs.add(R.string.dev_settings_data_fmt);
        updateSettingTitleString();
    }
    @OnClick(R.id.title_g_sensor)
    void settingGSensorViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("2011"));
        mSettingTitleIDs.add(R.string.dev_settings_g_sensor);
        updateSettingTitleString();
    }
    @OnClick(R.id.title_auto_shutdown)
    void settingAutoShutdownViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("13007"));
        mSettingTitleIDs.add(R.string.dev_settings_auto_shutdown);
        updateSettingTitleString();
    }
    @OnClick(R.id.title_auto_distance)
    void settingDistanceUnitViewsClick(){
        mMenuSubclassScrollView.setVisibility(View.GONE);
        setMenuDisplay(FastApplication.getSettingOptionByCMD("19001"));
        mSettingTitleIDs.add(R.string.dev_settings_auto_distance_unit);
        updateSettingTitleString();
    }

    @OnClick(R.id.btn_cont_display_button)
    void btnZoomClick(){
        if(mZoomViews.getVisibility() == View.VISIBLE){
            mZoomViews.setVisibility(View.GONE);
        }else{
            mZoomViews.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_frozen_tv)
    void btnFrozen(){
        // Flips the freeze state locally before asking the camera; after the answer it waits 1500
        // ms, then closes the dialog and redraws the button colour and image level.
        mLiveFrozen = mLiveFrozen==0?1:0;
        ProgressDialog.showProgressDialog(this,true);
        camera.frozenLiveview(mLiveFrozen, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String s, String s1) {
                Log.d(">>>","btnFrozen="+mLiveFrozen);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.closeProgressDialog();
                        mFrozenBtn.setTextColor(getResources().getColor(mLiveFrozen==1?R.color.btn_red:R.color.text_color));
                        mFrozenImg.setImageLevel(mLiveFrozen);
                    }
                },1500);
            }
        });

    }

    @OnClick(R.id.btn_zoom_in)
    void btnZoomInClick(){
        ProgressDialog.showProgressDialog(this,true);
        // 1 zooms in and 0 zooms out; no listener is passed, so the label is re-read from the
        // camera after a fixed 1000 ms.
        camera.changeZoom(1,null);
        handler.postDelayed(() -> {
            updateZoomLevel();
            ProgressDialog.closeProgressDialog();
        },1000);
    }

    @OnClick(R.id.btn_zoom_out)
    void btnZoomOutClick(){
        ProgressDialog.showProgressDialog(this,true);
        camera.changeZoom(0,null);
        handler.postDelayed(() -> {
            updateZoomLevel();
            ProgressDialog.closeProgressDialog();
        },1000);
    }

    @OnClick(R.id.btn_format_card)
    void btnFormatClick(){
        // Formatting runs only after the dialog's confirm; the done toast shows 1000 ms after the
        // camera answers, whatever its reply.
        ActionDialog.showActionDialog(PreviewActivity.this,
                R.string.format_card_title,
                R.string.format_card_content,
                R.string.cancel,
                R.string.confirm,
                () -> {
                    ProgressDialog.showProgressDialog(PreviewActivity.this,true);
                    camera.formatTFCard((s, s1) -> {
                        handler.postDelayed(() -> {
                            Toast.makeText(PreviewActivity.this,R.string.setting_format_card_done,Toast.LENGTH_LONG).show();
                            ProgressDialog.closeProgressDialog();
                        },1000);
                    });
                });
    }

    @OnClick(R.id.btn_default_configs)
    void btnDefaultConfigsClick(){
        ActionDialog.showActionDialog(PreviewActivity.this,
                R.string.reset_factory_title,
                R.string.reset_factory_content,
                R.string.cancel,
                R.string.reset_factory_confirm,
                () -> {
                    ProgressDialog.showProgressDialog(PreviewActivity.this,true);
                    camera.factoryReset((s, s1) -> {
                        handler.postDelayed(() -> {
                            Toast.makeText(PreviewActivity.this,R.string.setting_reset_factory_done,Toast.LENGTH_LONG).show();
                            ProgressDialog.closeProgressDialog();
                        },1000);
                    });

                });
    }

    @OnClick(R.id.inner_monitor)
    void innerMonitorClick(){
        if(isRecording){
            Toast.makeText(PreviewActivity.this,R.string.is_recording,Toast.LENGTH_LONG).show();
            return;
        }
        ProgressDialog.showProgressDialog(this,true);
        // The request is the negation of the cached state; the cache flips only in the callback,
        // and the icon and compass follow 500 ms later.
        camera.enableInnerMonitor(!enableInnerMonitor, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String s, String s1) {
                enableInnerMonitor = !enableInnerMonitor ;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInnerMonitor.setImageResource(enableInnerMonitor?R.mipmap.btn_dev_screen_on:R.mipmap.btn_dev_screen);
                        ProgressDialog.closeProgressDialog();
                        mCompassView.setVisibility(enableInnerMonitor?View.GONE:View.VISIBLE);
                    }
                },500);
            }
        });
    }

    @OnClick(R.id.change_ir_light)
    void changeIRLightClick(){
        if(isRecording){
            Toast.makeText(PreviewActivity.this,R.string.is_recording,Toast.LENGTH_LONG).show();
            return;
        }
        ProgressDialog.showProgressDialog(this,true);
        // Re-reads the level from the camera and toggles it: 1 becomes 0 and any other value
        // becomes 1. The change then follows the same stop, liveview off, set, liveview on, play
        // sequence as a resolution change.
        irLevel = camera.irLevel();
        Log.d("irLevel","irLevel="+irLevel);
        if(irLevel == 1){
            irLevel =0;
        }else{
            irLevel = 1;
        }

        ProgressDialog.showProgressDialog(PreviewActivity.this,true);
        player.stop(() -> {
            NCCamera.currentCamera().startLiveview(false, (s, s1) -> {
                camera.changeIRLight(irLevel, (s2, s3) -> {
                    Log.d(">>>changeIRLight","info="+s2+"\nerror="+s3);
                    NCCamera.currentCamera().startLiveview(true, (s4, s5) -> {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setDisplayChangeIRLevelBtn();
                                ProgressDialog.closeProgressDialog();
                                player.play();
                            }
                        },100);

                    });
                });
            });
        });
    }

    private void setDisplayChangeIRLevelBtn() {
        if(irLevel == 0){
            mChangeIRLight.setImageResource(R.mipmap.btn_dev_wb);
        }else{
            mChangeIRLight.setImageResource(R.mipmap.btn_dev_wb_on);
        }
    }

    @OnClick(R.id.change_single_video)
    void changeModeClick(){
        ProgressDialog.showProgressDialog(this,true);
        // MOVIE (1) becomes PHOTO (0) and any other mode becomes MOVIE; the button icon is redrawn
        // 1000 ms after the camera answers.
        mCurrentMode = camera.cameraMode();
        if(mCurrentMode == CameraMode.MOVIE.ordinal()){
            mCurrentMode = CameraMode.PHOTO.ordinal();
        }else{
            mCurrentMode = CameraMode.MOVIE.ordinal();
        }
        Log.d("cameraMode","cameraMode="+mCurrentMode);
        camera.changeMode(mCurrentMode, (s, s1) -> {
            handler.postDelayed(() -> {
                updateCaptureRecordBtn();
                ProgressDialog.closeProgressDialog();
            },1000);
        });
    }

    @OnClick(R.id.capture_record_btn)
    void takePhotoOrRecord(){
        // The card is re-checked on every press; with status 0 the icon shows no card and nothing
        // is shot.
        mSDCardStatus = camera.tfCardStatus();
        mTopInfoSDCard.setImageResource(mSDCardStatus == 0 ? R.mipmap.icon_no_tfcard : R.mipmap.icon_tf_w);
        if(mSDCardStatus == 0){
          Toast.makeText(PreviewActivity.this,"NO Card",Toast.LENGTH_LONG).show();
          return;
        };

        ProgressDialog.showProgressDialog(PreviewActivity.this,true);
        // The branch uses the cached mode kept by changeModeClick; in movie mode isRecording
        // decides between stop and start.
        if(mCurrentMode == CameraMode.PHOTO.ordinal()){
            camera.takePhoto((s, s1) -> {
                handler.postDelayed(() -> {
                    updateCaptureRecordBtn();
                    ProgressDialog.closeProgressDialog();
                },1000);
            });
        }else{
            if(isRecording){
                camera.stopRecord((s, s1) -> {
                    ProgressDialog.closeProgressDialog();
                    // isRecording flips in the camera callback before the UI work is posted, so
                    // the gated buttons unlock as soon as the camera answers.
                    this.isRecording = false;
                    Log.d("takePhotoOrRecord","stopRecord,"+"info="+s+",error="+s1) ;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            objectAnimator.cancel();
                            mRecordTime = 0 ;
                            mRecordTimeTV.setText("00:00:00");
                            // Clearing all handler messages stops the clock tick, and also drops
                            // any other delayed work still queued on this handler.
                            handler.removeCallbacksAndMessages(null);
                            mRecordtimeViews.setVisibility(View.GONE);
                        }
                    });

                });
            }else{
                camera.startRecord((s, s1) -> {
                    ProgressDialog.closeProgressDialog();
                    isRecording = true;
                    Log.d("takePhotoOrRecord","startRecord,"+"info="+s+",error="+s1) ;
                    runOnUiThread(() -> {
                        mRecordtimeViews.setVisibility(View.VISIBLE);
                        objectAnimator.start();
                        mRecordTime = 0 ;
                        // The first tick comes one second after start, so mRecordTime counts whole
                        // seconds since recording began.
                        handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME,1000);
                    });
                });
            }
        }
    }

    /**
     * Blinks the record dot by fading alpha 1 to 0 to 1 over 1000 ms, repeating until
     * takePhotoOrRecord cancels it on stop; the listener callbacks do nothing.
     */
    private void initDotAnimator(){
        objectAnimator = ObjectAnimator.ofFloat(mRecordDot,
                "alpha",
                new float[]{1.0f, 0.0f, 1.0f});
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setDuration(1000);
    }

    /**
     * Joins the breadcrumb's strings with " | ", e.g. ids for A, B and C give "A | B | C"; an
     * empty list leaves the title unchanged.
     */
    private void updateSettingTitleString(){
        if(mSettingTitleIDs != null && mSettingTitleIDs.size()>0){
            String settingTitleStr = "" ;
            for(int i = 0;i<mSettingTitleIDs.size();i++){
                if(i>0){
                    settingTitleStr = settingTitleStr+" | "+getResources().getString(mSettingTitleIDs.get(i));
                }else{
                    settingTitleStr = settingTitleStr+getResources().getString(mSettingTitleIDs.get(i));
                }
            }
            mSettingTitle.setText(settingTitleStr);
        }
    }

    /**
     * Detaches the attitude listener so the camera no longer calls into this activity while it
     * is hidden; onResume attaches it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hasStop = true;
        if(camera != null){
            camera.setNotiftyListener(null);
        }
    }

    @Override
    protected void onResume() {
        // Attaches again the listener that onStop removed; it also runs after onCreate, where the
        // same listener was already set.
        super.onResume();
        camera.setNotiftyListener(attitudeListener);
    }

    //disconnect
    private void showDisconnectTips(){
        // Confirming finishes the activity; cancelling leaves preview as it was.
        TipsDialog.showTipsDialog(PreviewActivity.this,true,
                R.string.exit_preview_tips,
                R.string.cancel,
                R.string.exit_preview_tips_confirm,
                new TipsDialogCallBack() {
                    @Override
                    public void confirmClickCall() {
                        finish();
                    }

                    @Override
                    public void cancelClickCall() {
                    }
                });

    }

    /**
     * Each arrow handler moves one value of the edited point by one step, keeping X and Y within
     * -200..200 and distance within 20..1020; a step past the limit is ignored. Top decreases Y
     * and bottom increases it, matching the Y left and right arrows.
     */
    @OnClick(R.id.cross_used_point_btn_left)
    void userCrossPointEditorBtnLeft(){
        int x = mCurrentPointInfo.getXAxis()-1;
        if(x >= -200){
            setUsedPointInfo(R.id.cross_used_point_btn_left,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    x,mCurrentPointInfo.getYAxis());
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_x_left)
    void userCrossPointEditorXLeft(){
        int x = mCurrentPointInfo.getXAxis()-1;
        if(x >= -200){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_x_left,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    x,mCurrentPointInfo.getYAxis());
        }
    }

    @OnClick(R.id.cross_used_point_btn_right)
    void userCrossPointEditorBtnRight(){
        int x = mCurrentPointInfo.getXAxis()+1;
        if(x <= 200){
            setUsedPointInfo(R.id.cross_used_point_btn_right,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    x,mCurrentPointInfo.getYAxis());
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_x_right)
    void userCrossPointEditorXRight(){
        int x = mCurrentPointInfo.getXAxis()+1;
        if(x <= 200){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_x_right,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    x,mCurrentPointInfo.getYAxis());
        }
    }

    @OnClick(R.id.cross_used_point_btn_top)
    void userCrossPointEditorBtnTop(){
        int y = mCurrentPointInfo.getYAxis()-1;
        if(y >= -200){
            setUsedPointInfo(R.id.cross_used_point_btn_top,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    mCurrentPointInfo.getXAxis(),y);
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_y_left)
    void userCrossPointEditorYLeft(){
        int y = mCurrentPointInfo.getYAxis()-1;
        if(y >= -200){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_y_left,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    mCurrentPointInfo.getXAxis(),y);
        }
    }

    @OnClick(R.id.cross_used_point_btn_bottom)
    void userCrossPointEditorBtnBottom(){
        int y = mCurrentPointInfo.getYAxis()+1;
        if(y <= 200){
            setUsedPointInfo(R.id.cross_used_point_btn_bottom,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    mCurrentPointInfo.getXAxis(),y);
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_y_right)
    void userCrossPointEditorYRight(){
        int y = mCurrentPointInfo.getYAxis()+1;
        if(y <= 200){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_y_right,mCurrentPointInfo,mCurrentPointInfo.getDistance(),
                    mCurrentPointInfo.getXAxis(),y);
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_d_left)
    void userCrossPointEditorDLeft(){
        // Distance steps stay within 20..1020, e.g. from 20 the left arrow is ignored and from
        // 1020 the right arrow is.
        int d = mCurrentPointInfo.getDistance()-1;
        if(d >= 20){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_d_left,mCurrentPointInfo,d,
                    mCurrentPointInfo.getXAxis(),mCurrentPointInfo.getYAxis());
        }
    }

    @OnClick(R.id.preview_cross_used_point_editor_d_right)
    void userCrossPointEditorDRight(){
        int d = mCurrentPointInfo.getDistance()+1;
        if(d <= 1020){
            setUsedPointInfo(R.id.preview_cross_used_point_editor_d_right,mCurrentPointInfo,d,
                    mCurrentPointInfo.getXAxis(),mCurrentPointInfo.getYAxis());
        }
    }

    private void setUsedPointInfo(int btnID,PointInfo pointInfo,int distance,int x,int y){
        // Sends the new distance and position for the point's Index, then updates the local copies
        // and the display in two delayed steps once the camera answers.
        ProgressDialog.showProgressDialog(this,true);
        LogUtil.d("setUsedPointInfo","x="+x+" y="+y);
        camera.changeCrossPosition(pointInfo.getIndex(), distance, x, y, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String s, String s1) {
                // After 200 ms the player cross moves to the camera's new image position; the list
                // entry at the point's Index is updated and then replaced wholesale by
                // updateCrossPointInfo, which builds new PointInfo objects.
                handler.postDelayed(() -> {
                    LogUtil.d("setUsedPointInfo","camera.crossImageX()="+camera.crossImageX()+" camera.crossImageY()="+camera.crossImageY()+" camera.zoomLevel()="+camera.zoomLevel());
                    player.setCrossXY(camera.crossImageX(),camera.crossImageY());
                    runOnUiThread(() -> {
                        mCurrentPointInfo.setDistance(distance);
                        mCurrentPointInfo.setXAxis(x);
                        mCurrentPointInfo.setYAxis(y);
                        mPointInfoList.get(mCurrentPointInfo.getIndex()).setDistance(distance);
                        mPointInfoList.get(mCurrentPointInfo.getIndex()).setXAxis(x);
                        mPointInfoList.get(mCurrentPointInfo.getIndex()).setYAxis(y);
                        updateCrossPointInfo();
                        handler.postDelayed(() -> {
                            // Selects the point again from the rebuilt list so mCurrentPointInfo
                            // refers to the new object, then marks the value that changed in red;
                            // choosing a point through 80100 resets the colours.
                            updateUsedPointInfoDisplay(pointInfo.getIndex());
                            //highlight the changed value
                            if(btnID == R.id.preview_cross_used_point_editor_y_left || btnID == R.id.preview_cross_used_point_editor_y_right
                            || btnID == R.id.cross_used_point_btn_top || btnID == R.id.cross_used_point_btn_bottom
                            ){
                                mPreviewCrossUsedValueY.setTextColor(getResources().getColor(R.color.btn_red));
                            }else if(btnID == R.id.preview_cross_used_point_editor_x_left || btnID == R.id.preview_cross_used_point_editor_x_right
                                    || btnID == R.id.cross_used_point_btn_left || btnID == R.id.cross_used_point_btn_right
                            ){
                                mPreviewCrossUsedValueX.setTextColor(getResources().getColor(R.color.btn_red));
                            }else if(btnID == R.id.preview_cross_used_point_editor_d_left || btnID == R.id.preview_cross_used_point_editor_d_right){
                                mPreviewCrossUsedValueD.setTextColor(getResources().getColor(R.color.btn_red));
                            }

                            ProgressDialog.closeProgressDialog();
                        },300);

                    });
                },200);
            }
        });
    }

    /**
     * Pushes colour, position and cross image to the player when one exists. The image name uses
     * the shape index plus one, capped at 8, e.g. index 2 gives "cross_sharp_b_03.png" and 8 stays
     * "cross_sharp_b_08.png".
     */
    private void setCrossInfoByPlayer() {
        if(player !=null){
            player.setCrossColor(camera.crossColor());
            player.setCrossXY(camera.crossImageX(),camera.crossImageY());
            if(currentCrossType < 8) currentCrossType = currentCrossType+1;
            String crossImagePath = String.format(FastApplication.mFileCrossPicPath+"cross_sharp_b_0%s.png",currentCrossType);
            LogUtil.d(">>>>",crossImagePath);
            player.setCrossImage(crossImagePath);
        }
    }

    /**
     * Shows the chosen point's distance, X and Y and makes it mCurrentPointInfo; an index outside
     * the list, or an empty list, changes nothing and leaves mCurrentPointInfo as it was.
     */
    private void updateUsedPointInfoDisplay(int whichPointIndex){
        String suffix = FastApplication.mDistanceUnit ==NCCamera.DISTANCE_METER?"m":"y";
        if(whichPointIndex >= 0 && mPointInfoList != null && mPointInfoList.size()>=1){
            if(whichPointIndex <= mPointInfoList.size()-1){
                PointInfo usedPointInfo = mPointInfoList.get(whichPointIndex);
                mCurrentPointInfo = usedPointInfo;
                mPreviewCrossUsedValueD.setText(usedPointInfo.getDistance()+suffix);
                mPreviewCrossUsedValueX.setText("X="+usedPointInfo.getXAxis());
                mPreviewCrossUsedValueY.setText("Y="+usedPointInfo.getYAxis());
            }
        }
    }

    /**
     * Turns off the player's cross-editing mode only if setUsedPoint turned it on, so every
     * navigation path can call it without checking.
     */
    private void setEditingCrossPosition(){
        if(player != null && mPointClick){
            player.setEditingCrossPosition(false);
            LogUtil.d("...","setEditingCrossPosition false");
            mPointClick = false;
        }
    }
}
