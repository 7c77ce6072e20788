/*
 * Exposes a camera SDK implemented in the NovaCamSDK native library as one shared object returned
 * by currentCamera. The static int constants list codes for modes, battery, sizes, timers and
 * display settings. Getter methods return values directly from native code, while actions and
 * setting changes take a CompleteListener that receives a code and a data string. initSDK is
 * static and takes a token; connect takes a timeout and a listener. Thumbnails arrive as bytes
 * through DataCompleteListener, and unsolicited events go to the listener set with
 * setNotiftyListener.
 */
package cn.sytalia.novacamsdk;

import java.util.Map;

@SuppressWarnings("all")
public class NCCamera {

    private static String TAG = "NCCamera";

    static {
        System.loadLibrary("NovaCamSDK");
    }

    /**
     * These codes are public static but not final, so any code can reassign them, and they cannot
     * be used as switch case labels.
     */
    public static int PhotoMode = 0;
    public static int MovieMode = 1;
    public static int PlaybackMode = 2;
    public static int UnknowMode = 3;

    /**
     * Levels run from LV10 at 0 down to LV0 at 9, there is no LV7 name, and charging is 11, so
     * code 10 has no name here.
     */
    public static int BATTERY_LV10 = 0;
    public static int BATTERY_LV9 = 1;
    public static int BATTERY_LV8 = 2;
    public static int BATTERY_LV6 = 3;
    public static int BATTERY_LV5 = 4;
    public static int BATTERY_LV4 = 5;
    public static int BATTERY_LV3 = 6;
    public static int BATTERY_LV2 = 7;
    public static int BATTERY_LV1 = 8;
    public static int BATTERY_LV0 = 9;
    public static int BATTERY_CHARGE = 11;

    /**
     * Sizes are numbered from largest to smallest, so 12M is 0 and 3M is 4.
     */
    public static int PHOTO_SIZE_12M = 0;
    public static int PHOTO_SIZE_10M = 1;
    public static int PHOTO_SIZE_8M = 2;
    public static int PHOTO_SIZE_5M = 3;
    public static int PHOTO_SIZE_3M = 4;

    /**
     * Codes are positions, not minutes: POWER_5MIN is 4 and POWER_10MIN is 5.
     */
    public static int POWER_ON = 0;
    public static int POWER_1MIN = 1;
    public static int POWER_2MIN = 2;
    public static int POWER_3MIN = 3;
    public static int POWER_5MIN = 4;
    public static int POWER_10MIN = 5;

    public static int GSENSOR_OFF = 0;
    public static int GSENSOR_LOW = 1;
    public static int GSENSOR_MED = 2;
    public static int GSENSOR_HIGH = 3;

    /**
     * Each CROSS_SHARP_n has the value n minus 1, so CROSS_SHARP_8 is 7.
     */
    public static int CROSS_SHARP_1 = 0;
    public static int CROSS_SHARP_2 = 1;
    public static int CROSS_SHARP_3 = 2;
    public static int CROSS_SHARP_4 = 3;
    public static int CROSS_SHARP_5 = 4;
    public static int CROSS_SHARP_6 = 5;
    public static int CROSS_SHARP_7 = 6;
    public static int CROSS_SHARP_8 = 7;

    public static int CROSS_COLOR_GREEN = 0;
    public static int CROSS_COLOR_BLACK = 1;
    public static int CROSS_COLOR_RED = 2;
    public static int CROSS_COLOR_BLUE = 3;
    public static int CROSS_COLOR_YELLOW = 4;

    /**
     * Position names are one higher than their codes, so CROSS_POSITION_6 is 5.
     */
    public static int CROSS_POSITION_1 = 0;
    public static int CROSS_POSITION_2 = 1;
    public static int CROSS_POSITION_3 = 2;
    public static int CROSS_POSITION_4 = 3;
    public static int CROSS_POSITION_5 = 4;
    public static int CROSS_POSITION_6 = 5;

    public static int PIP_2X = 0;
    public static int PIP_4X = 1;
    public static int PIP_6X = 2;
    public static int PIP_8X = 3;

    /**
     * Zoom codes rise with magnification, from 0 for DIGITAL_ZOOM_05X to 3 for DIGITAL_ZOOM_40X.
     */
    public static int DIGITAL_ZOOM_05X = 0;
    public static int DIGITAL_ZOOM_10X = 1;
    public static int DIGITAL_ZOOM_20X = 2;
    public static int DIGITAL_ZOOM_40X = 3;

    public static int DATE_FORMAT_YMD = 0;
    public static int DATE_FORMAT_MDY = 1;
    public static int DATE_FORMAT_DMY = 2;

    /**
     * On is 0 and off is 1, the reverse of a boolean-style flag.
     */
    public static int OSD_ON = 0;
    public static int OSD_OFF= 1;

    public static int TIME_FORMAT_24H = 0;
    public static int TIME_FORMAT_12H = 1;

    public static int ZOOMOUT = 0;
    public static int ZOOMIN = 1;

    public static int LCDOFF_OFF = 0;
    public static int LCDOFF_1MIN = 1;
    public static int LCDOFF_3MIN = 2;
    public static int LCDOFF_5MIN = 3;

    /**
     * Automatic brightness is 0, and the manual levels 1 to 5 share their code with their number.
     */
    public static int LCD_BRIGHT_AUTO = 0;
    public static int LCD_BRIGHT_LV_1 = 1;
    public static int LCD_BRIGHT_LV_2 = 2;
    public static int LCD_BRIGHT_LV_3 = 3;
    public static int LCD_BRIGHT_LV_4 = 4;
    public static int LCD_BRIGHT_LV_5 = 5;

    /**
     * 相机可切换的距离单位
     * */
    public static int DISTANCE_METER = 0;
    public static int DISTANCE_YARD = 1;



    /**
     * Holds the single instance created by currentCamera and keeps it reachable for as long as the
     * class is loaded.
     */
    private static NCCamera __instance;

    /**
     * Creates the instance on its first call and then returns the same object each time.
     */
    public static NCCamera currentCamera() {
        if (__instance == null) {
            __instance = new NCCamera();
        }

        return __instance;

    }

    /**
     * Static, so it can be called before any NCCamera exists; the meaning of the returned int is
     * defined natively.
     */
    public static native int initSDK(String token);

    // 连接和断开相关接口
    public native void connect(int timeout, NCCamera.CompleteListener listener);
    public native void disconnect();

    // 相机是否正在录像
    public native boolean isRecording();

    // 相机支持的所有语言列表
    public native String allLanguages();

    // 当前相机的固件版本
    public native String fwVersion();

    // 当前相机的型号信息
    public native Map<String, String> modelInfo();

    // 相机的wifi信息
    public native Map<String, String> apInfo();

    // 获取liveview实时画面的地址
    public native String liveviewUrl();

    // 视频声音
    public native void enableMovieAudio(boolean enabled);
    public native boolean isEnableMovieAudio();

    // 十字线当前使用的点
    public native int crossPoint();
    /**
     * crossPoint returns one index as an int, while crossPoints returns all points as a single
     * string.
     */
    public native String crossPoints();

    // 十字线底板当前的位置
    public native int crossXBase();
    /**
     * Together with crossXBase, gives the base position that changeCrossPosition sets through its
     * baseX and baseY arguments.
     */
    public native int crossYBase();

    // 十字线当前在底板上的位置
    public native int crossX();
    /**
     * Offset on the base, matching the dx and dy arguments of changeCrossPosition.
     */
    public native int crossY();

    // 十字线的颜色
    public native int crossColor();

    // 十字线的形状
    public native int crossShape();

    // 获取当前使用的十字线图片所在点位置
    public native int crossImageX();
    /**
     * Pairs with crossImageX to give the image point's two coordinates.
     */
    public native int crossImageY();

    // 获取当前十字线上用户使用的标尺点的信息描述
    public native String currentCrossPointInfo();


    // 语言/日期格式/时间格式/LCD亮度/息屏时间/自动关机时间
    public native int language();
    public native int dateFormat();
    public native int timeFormat();
    public native int lcdBrightness();
    public native int screenAutoOffTime();
    /**
     * Like the other settings above, this returns an int code, which can be compared with the
     * matching constants.
     */
    public native int autoShutdown();

    // 距离单位
    public native int distanceUnit();

    // G-Sensor 灵敏度/红外灯等级
    public native int gSensorLevel();
    public native int irLevel();

    // 电池电量
    public native int batteryLevel();

    // TF卡状态
    public native int tfCardStatus();

    // 当前相机的模式(拍照/录像/回放)
    public native int cameraMode();

    // 剩余的磁盘空间和可拍照片数量
    public native long freeDiskSpace();
    /**
     * Free space comes back as a long and the photo count as an int.
     */
    public native int freePicsCount();

    // OSD
    public native int osd();

    // 缩放倍数
    public native int zoomLevel();
    public native int zoomStep();

    // 画中画
    public native boolean innerMonitorEnabled();
    /**
     * Zoom level for the picture-in-picture view, alongside the enabled flag above.
     */
    public native int innerMonitorZoomLevel();

    // 是否启用预录
    public native boolean isPreRecord();

    // 获取相机当前菜单列表
    public native void fetchMenus(CompleteListener listener);

    // 获取相机文件列表
    public native void fetchFilesList(CompleteListener listener);

    // 获取相机指定文件的缩略图
    // fileName:相机内的完整文件路径
    public native void fetchThumb(String fileName, DataCompleteListener listener);

    // 创建liveview画面
    public native void startLiveview(boolean startAudio, NCCamera.CompleteListener listener);

    // 切换模式到 拍照/录像/回放
    public native void changeMode(int mode, NCCamera.CompleteListener listener);

    // 根据文件列表删除文件
    public native void deleteFilesList(String[] fileNames, NCCamera.CompleteListener listener);

    // 格式化TF卡
    public native void formatTFCard(NCCamera.CompleteListener listener);

    // 拍照/录像等
    public native void takePhoto(NCCamera.CompleteListener listener);
    public native void startRecord(NCCamera.CompleteListener listener);
    /**
     * Starting and stopping are separate calls, each reporting through its own listener.
     */
    public native void stopRecord(NCCamera.CompleteListener listener);

    // 时间同步
    public native void changeDateTime(String dateTimeStr);

    // 关于画中画
    public native void enableInnerMonitor(boolean enabled, NCCamera.CompleteListener listener);
    public native void changeInnerMonitorZoom(int monitorZoom, NCCamera.CompleteListener listener);

    // 缩放
    public native void changeZoom(int zoom, NCCamera.CompleteListener listener);
    public native void changeZoomStep(int step, NCCamera.CompleteListener listener);

    // 红外灯/OSD/十字线的点/位置/形状/颜色/预录
    public native void changeIRLight(int irLight, NCCamera.CompleteListener listener);
    public native void changeOSD(int osd, NCCamera.CompleteListener listener);
    public native void useCrossPoint(int crossPoint, NCCamera.CompleteListener listener);
    /**
     * Base and offset are set in one call, so all four values are sent together even when only one
     * pair changes.
     */
    public native void changeCrossPosition(int baseX, int baseY, int dx, int dy, NCCamera.CompleteListener listener);
    public native void changeCrossShape(int crossShape, NCCamera.CompleteListener listener);
    public native void changeCrossColor(int crossColor, NCCamera.CompleteListener listener);
    public native void changePreRecord(boolean enabled, NCCamera.CompleteListener listener);

    // 语言/日期格式/时间格式/LCD亮度/息屏时间/自动关机时间
    public native void changeLanuage(int language, NCCamera.CompleteListener listener);
    public native void changeDateFormat(int dateFormat, NCCamera.CompleteListener listener);
    public native void changeTimeFormat(int timeFormat, NCCamera.CompleteListener listener);
    public native void changeLCDBrightness(int lcdBrightness, NCCamera.CompleteListener listener);
    public native void changeScreenAutoOffTime(int screenOffTime, NCCamera.CompleteListener listener);
    public native void changeAutoShutdown(int autoShutdown, NCCamera.CompleteListener listener);

    // 原厂复位/冻结画面
    public native void factoryReset(NCCamera.CompleteListener listener);
    /**
     * Takes a frozen time as an int; its unit is defined natively.
     */
    public native void frozenLiveview(int frozenTime, NCCamera.CompleteListener listener);

    // 距离单位设置
    public native void changeDistanceUnit(int unit, NCCamera.CompleteListener listener);

    // G-Sensor 灵敏度
    public native void changeGSensorLevel(int level, NCCamera.CompleteListener listener);

    // 拍照/录像的分辨率
    public native void changeVideoResolution(int video, NCCamera.CompleteListener listener);
    /**
     * Video and photo resolutions are changed by separate calls with separate listeners.
     */
    public native void changePhotoResolution(int photo, NCCamera.CompleteListener listener);

    /**
     * Results arrive as a code string and a data string whose format is set by native code.
     */
    public interface CompleteListener {
        void onComplete (String code, String data);
    }

    /**
     * Used by fetchThumb to deliver thumbnail bytes together with a name.
     */
    public interface DataCompleteListener {
        void onComplete (byte[] data, String name);
    }

    /**
     * Receives notifications after setNotiftyListener registers it, separate from the per-call
     * listeners.
     */
    public interface NotiftyListener {
        void onNotifty(int code, String msg);
    }

    // 设置回调
    public native void setNotiftyListener(NotiftyListener listener);

    /**
     * Native handle returned by create in the constructor.
     */
    protected long objectPointer;
    /**
     * Private, so instances come only from currentCamera.
     */
    private NCCamera() {
        objectPointer = create();
    }

    /**
     * While __instance holds the singleton, the object stays reachable, so this finalizer cannot
     * run for it.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        destory();
    }

    protected native long create();
    protected native void destory();
}
