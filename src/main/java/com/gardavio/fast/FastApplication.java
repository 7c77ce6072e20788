/*
 * Starts the app's camera SDK and sets up one process-wide install ID, the local folders and the
 * app version, then offers static helpers that share that state. Paths built in onCreate feed
 * initFilePaths, getMediaInfoFromDCIM and copyCrossImgToDataCachePath, so those helpers rely on
 * onCreate having run first. A family of set*Menu builders reads current values from an NCCamera
 * and appends SettingOption entries, each with a command string and an index-to-label list, to the
 * shared mSettingOptions list. getSettingOptionByCMD, setSettingOptionValue, getValueByIndex and
 * getOptionByIndex then look those entries up. The remaining helpers format sizes, durations and
 * dates, decode and save bitmaps, and map the device locale to a short language code.
 */
package com.gardavio.fast;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.sytalia.novacamsdk.NCCamera;

import com.gardavio.fast.bean.MediaInfo;
import com.gardavio.fast.bean.Option;
import com.gardavio.fast.bean.SettingOption;
import com.gardavio.fast.utils.CommenUitls;
import com.gardavio.fast.utils.LogUtil;
import com.gardavio.fast.utils.PreferencesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application subclass whose static fields act as global state for the whole process; every static
 * helper here reads or writes them without locking.
 */
public class FastApplication extends Application {
    public static int mCurrentAPKVersionCode;
    public static String mCurrentAPKVersionName = "2.4.2";
    /**
     * Null until some caller assigns a list; every set*Menu method and the lookup helpers
     * dereference it, so it must be assigned before any of them runs.
     */
    public static List<SettingOption> mSettingOptions;
    /**
     * Read through getCameraStatusValue, which returns "" only while the map is empty.
     */
    public static Map<String,String> mCameraStatus = new HashMap<>();
    /**
     * Set in onCreate to the app files directory plus FILE_COVER_PATH; cover images for media
     * items are stored here under the media file name.
     */
    public static String mThumbPath;
    public static String mFileCachePath;
    public static String mFileCrossPicPath;
    public static String FILE_COVER_PATH = "/cache_cover/";   //封面缓存目录
    public static String FILE_CACHE_PATH = "/file_cache_path/";   //文件缓存目录
    public static String LOG_PATH = "/log_path/";   //日志目录
    public static String FILE_CROSS_PATH = "/file_cross_path/";   //十字线图片目录
    /**
     * Ends with a separator, so getMediaInfoFromDCIM appends file names directly to it.
     */
    public static String FILE_ALBUM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "FastCam" + File.separator;   //本地相册文件目录 ，我们APP的总目录相册文件是：mnt/sdcard/DCIM/FastCam/
    public static String mLogFilePath;
    public static String UUID_APK ="";
    public static final String CameraModeCapture = "capture";   //相机拍照模式
    public static final String CameraModeRecord = "record";   //相机录像模式
    public static String mCameraMode = CameraModeCapture;   //相机  拍照模式 、录像模式
    public static boolean mIsRecording = false;   //相机  是否正在录像
    public static boolean mIsConnect = false;   //相机  是否连接
    /**
     * Format string with one %s slot that takes the request URL.
     */
    public static String mSaveContentStart="\n******请求开始******\nURL=%s\n";
    /**
     * The camera's address. The system property API_HOST overrides it, so a run can point the app
     * at a camera on this machine.
     */
    public static String API_HOST=System.getProperty("API_HOST", "http://192.168.1.254");
    /**
     * Overwritten with the camera's value each time setDistanceUnitMenu runs.
     */
    public static int mDistanceUnit = NCCamera.DISTANCE_METER;   //距离单位, 0:米   1:码
    public static String USER_AGREEMENT_TYPE="USER_AGREEMENT_TYPE";  // 用户协议

    /**
     * Order matters: the SDK is started first, then the install ID, then the three path fields are
     * assigned before initFilePaths reads them, and last the version fields replace the default
     * name held in mCurrentAPKVersionName.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //步骤一：NCCameraSDK初始化
        NCCamera.initSDK("");
        //初始化本地APKUUID
        UUID_APK = PreferencesUtils.getValue(this, PreferencesUtils.UUID_APK, "");
        // The ID is created only when preferences hold none, so it stays the same across launches
        // until the stored value is cleared.
        if (TextUtils.isEmpty(UUID_APK)) {
            String uuidAPK = "APK_" + UUID.randomUUID().toString();
            PreferencesUtils.saveValue(this, PreferencesUtils.UUID_APK, uuidAPK);
            UUID_APK = uuidAPK;
        }
        //加载本地数据缓存路径
        mThumbPath = getAPPCachePath(this) + FILE_COVER_PATH;
        mFileCachePath = getAPPCachePath(this) + FILE_CACHE_PATH;
        mFileCrossPicPath = getAPPCachePath(this) + FILE_CROSS_PATH;
        initFilePaths(this);
        //初始化本地APK版本等信息
        mCurrentAPKVersionCode = CommenUitls.getVersionCode(this);
        mCurrentAPKVersionName = CommenUitls.getVersionName(this);
    }

    /**
     * Returns "" only while the map is empty; once it holds any entry, a missing key yields null
     * from HashMap.get, so callers must handle both.
     */
    public static String getCameraStatusValue(String key){
        if(mCameraStatus!=null&&mCameraStatus.size()>0) {
            return mCameraStatus.get(key);
        }else{
            return "";
        }
    }

    /**
     * Keeps the text before the one space only when splitting gives exactly two parts: "x y" gives
     * "x", while "x y z", "x " (split drops the trailing empty part) and a text with no space all
     * give "".
     */
    public static String getDateFromTimeStr(String timeStr) {
        if(TextUtils.isEmpty(timeStr))return "";
        String[] date00 = timeStr.split(" ");
        if (date00 != null && date00.length == 2) {
            return date00[0];
        }else{
            return "";
        }
    }

    /**
     * Integer division first makes whole kilobytes, so 500000 bytes becomes 488 and prints
     * "488KB". At 1024 KB or more the value is divided again and rounded half-up to one decimal:
     * 3500000 bytes gives 3417 KB, then 3.337, then "3.3MB".
     */
    public static String getFileSize(long mediaLength) {
        try {
            Long fileSize =  mediaLength / 1024;
            String strFileSize ;
            if (fileSize < 1024) {
                strFileSize = fileSize + "KB";
            }else{
                BigDecimal p4 = new BigDecimal(fileSize/ 1024.0);
                strFileSize = p4.setScale(1, RoundingMode.HALF_UP).doubleValue() + "MB";
            }
            return strFileSize;
        }catch (Exception e){
            return "0KB";
        }
    }

    /**
     * Takes seconds as text, rounds them half-up to a whole second and prints hh:mm:ss with
     * two-digit padding. "125.6" becomes 126, which is 0 h 2 min 6 s, giving "00:02:06". Hours of
     * 10 or more print unpadded, so 36000 gives "10:00:00".
     */
    public static String getVideoDuration(String strVideoLength) {
        if(TextUtils.isEmpty(strVideoLength))return "";
        // Text that is not a number throws NumberFormatException, and it is not caught here.
        Double doubleValue = Double.parseDouble(strVideoLength);
        BigDecimal p4 = new BigDecimal(doubleValue);
        long secondTime = p4.setScale(0, RoundingMode.HALF_UP).longValue();
        long pHour = secondTime / 3600 ;
        long pMin = secondTime % 3600 / 60 ;
        long pSec = secondTime % 3600 % 60 ;

        String strHour = pHour < 10 ? "0" + pHour + ":" : pHour + ":";
        String strMin = pMin < 10 ? strHour + "0" + pMin + ":" : strHour+ pMin + ":";
        String strSec = pSec < 10 ? strMin + "0" + pSec : strMin + pSec;

        return strSec;
    }
    // 得到录像时间
    public static String getRecordTimeStr(int recordTime){
        long pHour = recordTime /3600;
        long pMin = recordTime %3600/60;
        long pSec = recordTime %3600%60;

        String strHour = pHour < 10 ? "0" + pHour + ":" : pHour + ":";
        String strMin = pMin < 10 ? strHour + "0" + pMin + ":" : strHour+ pMin + ":";
        String strSec = pSec < 10 ? strMin + "0" + pSec : strMin + pSec;

        return strSec;
    }
    //本地APK缓存路径
    public static String getAPPCachePath(Context context) {
        String cachePath = "";
        try {
            cachePath = context.getFilesDir().getAbsolutePath();
        }catch (Exception e){

        }
        return cachePath;
    }

    /**
     * Adds up file lengths recursively through subfolders. listFiles returns null for a plain file
     * or an unreadable folder, and that case counts as 0. An exception part-way through is
     * printed, and the sum gathered so far is returned.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if(fileList == null)return 0;
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 此方法用于计算sampleSize
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    // 此方法用来把图片转换成Bitmap
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 为true，只加载图片边框，不加载图片本身
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This flag must be cleared, or the second decode would again return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Replaces any existing file with a PNG of the bitmap; since PNG is lossless, the quality
     * argument does not change the output. Failures are printed and not rethrown, so the caller
     * gets no signal that nothing was written.
     */
    public static void saveBitmap(String filePath, Bitmap smallBitmap) {
        File file1 = new File(filePath);
        if(file1.exists()){
            file1.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file1)) {
            smallBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the static path fields, so onCreate must assign them before calling this. mkdir makes
     * only the last folder and its result is ignored, so each parent must already exist.
     */
    public static void initFilePaths(Context context){
        File file1 = new File(mThumbPath);
        if(!file1.exists()){
            file1.mkdir();
        }
        File file2 = new File(mFileCachePath);
        if(!file2.exists()){
            file2.mkdir();
        }
        File file3 = new File(FILE_ALBUM_PATH);
        if(!file3.exists()){
            file3.mkdir();
        }
        File file4 = new File(mFileCrossPicPath);
        if(!file4.exists()){
            file4.mkdir();
        }
        String filePath = getAPPCachePath(context) + LOG_PATH;
        File file5 = new File(filePath);
        if(!file5.exists()){
            file5.mkdir();
        }
    }

    //根据包名获取版本名称
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Each call appends one more entry for command 8003 and removes no earlier one. Labels are
     * chosen by comparing the loop index with the SDK colour constants; an index that matches none
     * keeps the previous label, starting from "Green".
     */
    public static void setCrossColorMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("8003");
        mOption1.setValue(ncCamera.crossColor());
        mOption1.setName("CROSS_COLOR");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "Green";
        for (int i = 0; i < 5; i ++) {
            Option mOption11 = new Option();
            if(i==NCCamera.CROSS_COLOR_GREEN){
                strId = "Green";
            }else if(i==NCCamera.CROSS_COLOR_BLACK){
                strId = "Black";
            }else if(i==NCCamera.CROSS_COLOR_RED){
                strId = "Red";
            }else if(i==NCCamera.CROSS_COLOR_BLUE){
                strId = "Blue";
            }else if(i==NCCamera.CROSS_COLOR_YELLOW){
                strId = "Yellow";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Builds eight shape choices for command 8002 the same way, matching each index against the
     * SDK shape constants; an unmatched index repeats the previous label.
     */
    public static void setCrossShapeMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("8002");
        mOption1.setValue(ncCamera.crossShape());
        mOption1.setName("CROSS_SHARP");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "Sharp1";
        for (int i = 0; i < 8; i ++) {
            Option mOption11 = new Option();
            if(i==NCCamera.CROSS_SHARP_1){
                strId = "Sharp1";
            }else if(i==NCCamera.CROSS_SHARP_2){
                strId = "Sharp2";
            }else if(i==NCCamera.CROSS_SHARP_3){
                strId = "Sharp3";
            }else if(i==NCCamera.CROSS_SHARP_4){
                strId = "Sharp4";
            }else if(i==NCCamera.CROSS_SHARP_5){
                strId = "Sharp5";
            }else if(i==NCCamera.CROSS_SHARP_6){
                strId = "Sharp6";
            }else if(i==NCCamera.CROSS_SHARP_7){
                strId = "Sharp7";
            }else if(i==NCCamera.CROSS_SHARP_8){
                strId = "Sharp8";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Labels run "P0" to "P5" for the SDK position constants 1 to 6; an unmatched index keeps the
     * previous label, first "P1".
     */
    public static void setCrossPointsMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("8010");
        mOption1.setValue(ncCamera.crossPoint());
        mOption1.setName("CROSS_POINTS");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "P1";
        for (int i = 0; i < 6; i ++) {
            Option mOption11 = new Option();
            if(i==NCCamera.CROSS_POSITION_1){
                strId = "P0";
            }else if(i==NCCamera.CROSS_POSITION_2){
                strId = "P1";
            }else if(i==NCCamera.CROSS_POSITION_3){
                strId = "P2";
            }else if(i==NCCamera.CROSS_POSITION_4){
                strId = "P3";
            }else if(i==NCCamera.CROSS_POSITION_5){
                strId = "P4";
            }else if(i==NCCamera.CROSS_POSITION_6){
                strId = "P5";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Builds the same six point labels as setCrossPointsMenu, from the same crossPoint value,
     * under command 80100. The label carried into an unmatched index starts as "P1(40m)".
     */
    public static void setUsedCrossPointsMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("80100");
        mOption1.setValue(ncCamera.crossPoint());
        mOption1.setName("CROSS_POINTS_USED)");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "P1(40m)";
        for (int i = 0; i < 6; i ++) {
            Option mOption11 = new Option();
            if(i==NCCamera.CROSS_POSITION_1){
                strId = "P0";
            }else if(i==NCCamera.CROSS_POSITION_2){
                strId = "P1";
            }else if(i==NCCamera.CROSS_POSITION_3){
                strId = "P2";
            }else if(i==NCCamera.CROSS_POSITION_4){
                strId = "P3";
            }else if(i==NCCamera.CROSS_POSITION_5){
                strId = "P4";
            }else if(i==NCCamera.CROSS_POSITION_6){
                strId = "P5";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Four zoom choices for command 8005. The camera's current level is logged before it is stored
     * as the selected value.
     */
    public static void setPIPMultipleMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("8005");
        int valueIM = ncCamera.innerMonitorZoomLevel();
        LogUtil.d(">>>>","innerMonitorZoomLevel="+valueIM);
        mOption1.setValue(valueIM);
        mOption1.setName("PIP_MULTIPLE");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "2X";
        for (int i = 0; i < 4; i ++) {
            Option mOption11 = new Option();
            if(i==NCCamera.PIP_2X){
                strId = "2X";
            }else if(i==NCCamera.PIP_4X){
                strId = "4X";
            }else if(i==NCCamera.PIP_6X){
                strId = "6X";
            }else if(i==NCCamera.PIP_8X){
                strId = "8X";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Removes any earlier language entry first. That lookup with a probe holding only the command
     * finds it only if SettingOption equality matches on the command.
     */
    public static void setLanguageMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("3008");
        int indexSettingItem = mSettingOptions.indexOf(mOption1);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        mOption1.setValue(ncCamera.language());
        mOption1.setName("LANGUAGE");
        List<Option> mOptions01 = new ArrayList<>();
        String strAllLanguages = ncCamera.allLanguages();
        String strId = "English";
        try {
            // Expects a JSON array of objects with "index" and "id". The index comes from the
            // camera and is not the loop position, which is why getValueByIndex searches by index
            // rather than list position.
            JSONArray array = new JSONArray(strAllLanguages);
            if(array.length()>0) {
                for (int i = 0; i < array.length(); i++) {
                    Option mOption11 = new Option();
                    JSONObject jsObj = array.getJSONObject(i);
                    int retIndex = jsObj.getInt("index");
                    strId = jsObj.getString("id");
                    // Two-letter codes become native-language names; any code not listed here is
                    // shown as "English".
                    if("EN".equals(strId)){
                        strId = "English";
                    }else if("FR".equals(strId)){
                        strId = "français";
                    }else if("DE".equals(strId)){
                        strId = "Deutsch";
                    }else if("SC".equals(strId)){
                        strId = "简体中文";
                    }else if("TC".equals(strId)){
                        strId = "繁體中文";
                    }else if("RU".equals(strId)){
                        strId = "русский";
                    }else if("JP".equals(strId)){
                        strId = "日本語";
                    }else{
                        strId = "English";
                    }
                    mOption11.setIndex(retIndex);
                    mOption11.setId(strId);
                    mOptions01.add(mOption11);
                }
                LogUtil.d(">>>", "setLanguageMenu="+mOptions01+"_options.size="+mOptions01.size());
            }
        } catch (JSONException e) {
            // A malformed language list is rethrown unchecked, so it reaches the caller instead of
            // falling back to the defaults.
            throw new RuntimeException(e);
        }
        // 相机未返回语言列表时使用默认语言列表
        if(mOptions01.size()==0){
            // Default list with indices 0 to 6, in the same order as the code mapping above.
            for (int i = 0; i < 7; i ++) {
                Option mOption11 = new Option();
                String id01;
                if(i==0){
                    id01 = "English";
                }else if(i==1){
                    id01 = "français";
                }else if(i==2){
                    id01 = "Deutsch";
                }else if(i==3){
                    id01 = "简体中文";
                }else if(i==4){
                    id01 = "繁體中文";
                }else if(i==5){
                    id01 = "русский";
                }else{
                    id01 = "日本語";
                }
                mOption11.setIndex(i);
                mOption11.setId(id01);
                mOptions01.add(mOption11);
            }
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Two choices for command 11001: index 0 is "on" and index 1 is "off". Any earlier entry with
     * that command is removed first, so repeated calls keep one entry.
     */
    public static void setOSDMenu(NCCamera ncCamera) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd("11001");
        int indexSettingItem = mSettingOptions.indexOf(mOption1);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        mOption1.setValue(ncCamera.osd());
        mOption1.setName("OSD");
        List<Option> mOptions01 = new ArrayList<>();
        String strId = "on";
        for (int i = 0; i < 2; i ++) {
            Option mOption11 = new Option();
            if(i==0){
                strId = "on";
            }else if(i==1){
                strId = "off";
            }
            mOption11.setIndex(i);
            mOption11.setId(strId);
            mOptions01.add(mOption11);
        }
        mOption1.setOptions(mOptions01);
        mSettingOptions.add(mOption1);
    }
    /**
     * Three date layouts for command 11002, indexed 0 to 2 in the order y/m/d, m/d/y, d/m/y.
     */
    public static void setDateFormatMenu(NCCamera ncCamera) {
        SettingOption mOption2 = new SettingOption();
        mOption2.setCmd("11002");
        int indexSettingItem = mSettingOptions.indexOf(mOption2);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        mOption2.setValue(ncCamera.dateFormat());
        mOption2.setName("DATE FORMAT");
        List<Option> mOptions02 = new ArrayList<>();
        String strId = "y/m/d";
        for (int i = 0; i < 3; i ++) {
            Option mOption21 = new Option();
            if(i==0){
                strId = "y/m/d";
            }else if(i==1){
                strId = "m/d/y";
            }else if(i==2){
                strId = "d/m/y";
            }
            mOption21.setIndex(i);
            mOption21.setId(strId);
            mOptions02.add(mOption21);
        }
        mOption2.setOptions(mOptions02);
        mSettingOptions.add(mOption2);
    }
    /**
     * Index 0 turns the auto screen-off off; indices 1 to 3 stand for 1, 3 and 5 minutes.
     */
    public static void setLCDOffMenu(NCCamera ncCamera) {
        SettingOption mOption3 = new SettingOption();
        mOption3.setCmd("11003");
        int indexSettingItem = mSettingOptions.indexOf(mOption3);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        int retIndex2 = ncCamera.screenAutoOffTime();
        mOption3.setValue(retIndex2);
        mOption3.setName("LCD OFF");
        List<Option> mOptions03 = new ArrayList<>();
        String strId = "off";
        for (int i = 0; i < 4; i ++) {
            Option mOption31 = new Option();
            if(i==0){
                strId = "off";
            }else if(i==1){
                strId = "1min";
            }else if(i==2){
                strId = "3min";
            }else if(i==3){
                strId = "5min";
            }
            mOption31.setIndex(i);
            mOption31.setId(strId);
            mOptions03.add(mOption31);
        }
        mOption3.setOptions(mOptions03);
        mSettingOptions.add(mOption3);
    }
    /**
     * Index 0 is automatic brightness, and indices 1 to 5 carry their own number as the label.
     */
    public static void setLCDBrightnessMenu(NCCamera ncCamera){
        SettingOption mOption4 = new SettingOption();
        mOption4.setCmd("11004");
        int indexSettingItem = mSettingOptions.indexOf(mOption4);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        mOption4.setValue(ncCamera.lcdBrightness());
        mOption4.setName("LCD BRIGHTNESS");
        List<Option> mOptions04 = new ArrayList<>();
        String strId = "AUTO";
        for (int i = 0; i < 6; i ++) {
            Option mOption41 = new Option();
            if(i==0){
                strId = "AUTO";
            }else if(i==1){
                strId = "1";
            }else if(i==2){
                strId = "2";
            }else if(i==3){
                strId = "3";
            }else if(i==4){
                strId = "4";
            }else if(i==5){
                strId = "5";
            }
            mOption41.setIndex(i);
            mOption41.setId(strId);
            mOptions04.add(mOption41);
        }
        mOption4.setOptions(mOptions04);
        mSettingOptions.add(mOption4);
    }
    /**
     * Four zoom steps, from index 0 for "0.5X" up to index 3 for "4.0X".
     */
    public static void setZoomStepMenu(NCCamera ncCamera){
        SettingOption mOption5 = new SettingOption();
        mOption5.setCmd("11005");
        int indexSettingItem = mSettingOptions.indexOf(mOption5);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        mOption5.setValue(ncCamera.zoomStep());
        mOption5.setName("ZOOM STEP");
        List<Option> mOptions05 = new ArrayList<>();
        String strId = "0.5X";
        for (int i = 0; i < 4; i ++) {
            Option mOption41 = new Option();
            if(i==0){
                strId = "0.5X";
            }else if(i==1){
                strId = "1.0X";
            }else if(i==2){
                strId = "2.0X";
            }else if(i==3){
                strId = "4.0X";
            }
            mOption41.setIndex(i);
            mOption41.setId(strId);
            mOptions05.add(mOption41);
        }
        mOption5.setOptions(mOptions05);
        mSettingOptions.add(mOption5);
    }
    /**
     * Builds 60 choices: index 0 is "off" and any other index i reads as i minutes, so index 7 is
     * "7min" and the largest is "59min".
     */
    public static void setAutoShutdownMenu(NCCamera ncCamera){
        SettingOption mOption6 = new SettingOption();
        mOption6.setCmd("13007");
        int indexSettingItem = mSettingOptions.indexOf(mOption6);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        int autoShutdown = ncCamera.autoShutdown();
        mOption6.setValue(autoShutdown);
        mOption6.setName("AUTO SHUTDOWN");
        List<Option> mOptions06 = new ArrayList<>();
        String strId = "off";
        LogUtil.d(">>>>","camera.autoShutdown()="+autoShutdown);
        for (int i = 0; i < 60; i ++) {
            Option mOption41 = new Option();
            if(i==0){
                strId = "off";
            }else{
                strId = i+"min";
            }
            mOption41.setIndex(i);
            mOption41.setId(strId);
            mOptions06.add(mOption41);
        }
        mOption6.setOptions(mOptions06);
        mSettingOptions.add(mOption6);
    }
    /**
     * Besides building the menu, this copies the camera's unit into the global mDistanceUnit, so
     * code that reads that field sees the camera's setting only after this has run.
     */
    public static void setDistanceUnitMenu(NCCamera ncCamera){
        SettingOption mOption7 = new SettingOption();
        mOption7.setCmd("19001");
        int indexSettingItem = mSettingOptions.indexOf(mOption7);
        if(indexSettingItem>-1){
            mSettingOptions.remove(indexSettingItem);
        }
        int DistanceUnit = ncCamera.distanceUnit();
        mOption7.setValue(DistanceUnit);
        mOption7.setName("DISTANCE UNIT");
        List<Option> mOptions07 = new ArrayList<>();
        String strId = "Meter(M)";
        LogUtil.d(">>>>","camera.DISTANCE UNIT="+DistanceUnit);
        mDistanceUnit = DistanceUnit;
        for (int i = 0; i < 2; i ++) {
            Option mOption41 = new Option();
            if(i==0){
                strId = "Meter(M)";
            }else{
                strId = "Yard(Y)";
            }
            mOption41.setIndex(i);
            mOption41.setId(strId);
            mOptions07.add(mOption41);
        }
        mOption7.setOptions(mOptions07);
        mSettingOptions.add(mOption7);
    }

    /**
     * Returns the stored instance, not a copy, so changes a caller makes show up in
     * mSettingOptions. Returns null when no entry matches the command.
     */
    public static SettingOption getSettingOptionByCMD(String cmd) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd(cmd);
        int indexSettingItem = mSettingOptions.indexOf(mOption1);
        if (indexSettingItem > -1) {
            return mSettingOptions.get(indexSettingItem);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no entry with this command has been built yet.
     */
    public static void setSettingOptionValue(String cmd, int value) {
        SettingOption mOption1 = new SettingOption();
        mOption1.setCmd(cmd);
        int indexSettingItem = mSettingOptions.indexOf(mOption1);
        if (indexSettingItem > -1) {
            mSettingOptions.get(indexSettingItem).setValue(value);
        }
    }

    /**
     * Matches on each Option's own index rather than its list position, and returns "" when none
     * matches. For example, with the default language list, index 3 gives "简体中文".
     */
    public static String getValueByIndex(SettingOption option, int index) {
        List<Option> options = option.getOptions();
        for (int i = 0; i < options.size(); i++) {
            if(index==options.get(i).getIndex()){
                return options.get(i).getId();
            }
        }
        return "";
    }
    /**
     * Same search as getValueByIndex, but returns the Option itself, or null when none matches.
     */
    public static Option getOptionByIndex(SettingOption option, int index) {
        List<Option> options = option.getOptions();
        for (int i = 0; i < options.size(); i++) {
            if(index==options.get(i).getIndex()){
                return options.get(i);
            }
        }
        return null;
    }

    /**
     * Scans only the top level of the album folder, and the order follows listFiles. Only names
     * ending in upper-case ".MOV", ".MP4" or ".JPG" are picked, since endsWith is case-sensitive,
     * so "a.jpg" is skipped. The doubled separator after FILE_ALBUM_PATH is normalized by File.
     */
    public static List<MediaInfo> getMediaInfoFromDCIM(Context context) {
        List<MediaInfo> mediaInfoList = new ArrayList<>();
        File file = new File(FastApplication.FILE_ALBUM_PATH + "/");
        File[] files = file.listFiles();
        if (files == null) return mediaInfoList;
        for (int i = 0; i < files.length; i++) {
            if(!files[i].isDirectory()) {
                MediaInfo mediaInfo_temp =  null;
                String fileName = files[i].getName();
                if(!TextUtils.isEmpty(fileName)&&(fileName.endsWith(".MOV")||fileName.endsWith(".MP4")||fileName.endsWith(".JPG"))){
                    mediaInfo_temp = new MediaInfo();
                    mediaInfo_temp.setName(fileName);
                    mediaInfo_temp.setSize(files[i].length());
                    mediaInfo_temp.setLocalFilePath(FastApplication.FILE_ALBUM_PATH + fileName);
                    // The cover path uses the media file's own name inside the cover cache, so a
                    // cover is found only when it was saved under that exact name.
                    mediaInfo_temp.setCoverPath(FastApplication.getAPPCachePath(context) + FastApplication.FILE_COVER_PATH+ fileName);
                    // Video and photo items get different camera-side paths, and only photos also
                    // get a JPG cache path.
                    if(fileName.endsWith(".MOV") || fileName.endsWith(".MP4")){
                        mediaInfo_temp.setPath("/SD/Video/"+fileName);
                    }else if(fileName.endsWith(".JPG")){
                        mediaInfo_temp.setJPGPath(FastApplication.getAPPCachePath(context) + FastApplication.FILE_CACHE_PATH+ fileName);
                        mediaInfo_temp.setPath("/SD/Photo/"+fileName);
                    }
                    File file1 = new File(mediaInfo_temp.getCoverPath());
                    // The cover state is set only when the cover file is already on disk;
                    // otherwise it stays at the MediaInfo default.
                    if(file1.exists()){
                        mediaInfo_temp.setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                    }
                    mediaInfo_temp.setEditState(MediaInfo.EDIT_MODE_UN);
                    mediaInfoList.add(mediaInfo_temp);
                }
            }
        }
        return mediaInfoList;
    }

    /**
     * Copies every file in the app's "cross" asset folder into mFileCrossPicPath under the same
     * name, replacing old copies. It needs onCreate to have set that path and created the folder.
     */
    public static void copyCrossImgToDataCachePath(Context context) {
        try {
            AssetManager assets = context.getAssets();
            String[] paths = assets.list("cross");
            LogUtil.d(">>>", "paths.size="+paths.length);
            if (paths != null && paths.length > 0) {
                for (int i = 0; i < paths.length; i++) {
                    InputStream in = null;
                    FileOutputStream out = null;
                    // Each file has its own try, so a failure on one file is ignored and the copy
                    // moves on to the next.
                    try {
                        in = assets.open("cross/" + paths[i]);

                        File outFile = new File(mFileCrossPicPath + paths[i]);
                        if(outFile.exists()){
                            outFile.delete();
                        }
                        out = new FileOutputStream(outFile);
                        byte buffer[] = new byte[4096];
                        int read = 0;
                        long fileSize = in.available();
                        long sum = 0;
                        // Stops at end of stream or once the byte count that available() reported
                        // at open has been written. For example, with 5000 bytes and a 4096-byte
                        // buffer, it writes 4096, then 904, then reads -1 and stops.
                        while ((read = in.read(buffer)) != -1&&sum<fileSize) {
                            sum += read;
                            out.write(buffer, 0, read);
                            // 将缓存数据写入文件
                            out.flush();
                        }
                    } catch (Exception e) {

                    } finally {
                        // The stream may still be null if opening failed; catching Exception also
                        // absorbs the NullPointerException from closing it.
                        try {
                            // 程序最后将输入输出流关闭
                            in.close();
                        } catch (Exception e2) {
                        }
                        try {
                            // 程序最后将输入输出流关闭
                            out.close();
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context.getApplicationContext(), "cn.sytalia.jscam.fileprovider", file) : Uri.fromFile(file);
    }
    /**
     * 获取系统版本
     *
     * @return 系统版本号
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Maps the device language to the app's own short codes, such as "zh" to "cn", "ja" to "jp",
     * "ko" to "kr" and "da" to "dk". Any other or empty language gives "en".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if(TextUtils.isEmpty(language))return "en";
        // Lower-casing with Locale.US avoids locale-specific case rules, such as the Turkish
        // dotless i, that could otherwise break these comparisons.
        if(language.toLowerCase(Locale.US).equals("zh")){
            return "cn";
        }else if(language.toLowerCase(Locale.US).equals("de")){
            return "de";
        }else if(language.toLowerCase(Locale.US).equals("da")){
            return "dk";
        }else if(language.toLowerCase(Locale.US).equals("nl")){
            return "nl";
        }else if(language.toLowerCase(Locale.US).equals("fr")){
            return "fr";
        }else if(language.toLowerCase(Locale.US).equals("ja")){
            return "jp";
        }else if(language.toLowerCase(Locale.US).equals("ko")){
            return "kr";
        }else if(language.toLowerCase(Locale.US).equals("pt")){
            return "pt";
        }else if(language.toLowerCase(Locale.US).equals("ru")){
            return "ru";
        }else if(language.toLowerCase(Locale.US).equals("es")){
            return "es";
        }else if(language.toLowerCase(Locale.US).equals("tr")){
            return "tr";
        }else if(language.toLowerCase(Locale.US).equals("it")){
            return "it";
        }else{
            return "en";
        }
    }
}
