/*
 * Static helpers used across the app: hashing and validating text, reading the package version,
 * turning the camera's JSON answers into MediaFile and SettingOption lists, and copying a finished
 * download into the album. Both JSON readers follow one pattern: parse an array and build one
 * object per element. On the first JSONException they log it and return what was built so far. No
 * method keeps state; the only static field is the compiled email pattern.
 */
package com.gardavio.fast.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.bean.MediaFile;
import com.gardavio.fast.bean.Option;
import com.gardavio.fast.bean.SettingOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CommenUitls {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, and %02x pads it to two
                // digits. Byte -1 becomes ff and byte 10 becomes 0a, so the result is always 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked rather than returning a wrong or empty hash.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmail(String text) {
        // Null and empty text return false before the pattern is tried.
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name the manager doesn't know reports version code 0.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        return FastApplication.getVersionName(context);
    }

    /**
     * Reads the camera's file list, a JSON array of {name, path, size, time, attr}. Each file is
     * fetched from API_HOST + path, cached under mFileCachePath and saved into FILE_ALBUM_PATH.
     * Malformed input gives the files read before the fault.
     */
    public static List<MediaFile> getMediaFileListFromJson(String json) {
        List<MediaFile> files = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MediaFile file = new MediaFile();
                // name, path and size are required: a missing one throws and ends parsing. time
                // and attr are optional and default to an empty string and 0.
                file.setName(obj.getString("name"));
                file.setPath(obj.getString("path"));
                file.setSize(obj.getInt("size"));
                file.setTime(obj.optString("time"));
                file.setAttr(obj.optInt("attr"));
                // These lines only build paths by plain concatenation; nothing is downloaded or
                // copied here. No separator is inserted, so each base must end in one: base /x/
                // and name a.jpg give /x/a.jpg.
                file.setFileDownloadPath(FastApplication.API_HOST + file.getPath());
                file.setThumbPath(file.getFileDownloadPath());
                file.setFileLocalCachePath(FastApplication.mFileCachePath + file.getName());
                file.setFileAlbumPath(FastApplication.FILE_ALBUM_PATH + file.getName());
                // Every entry starts with download state NO and edit state EDIT_MODE_UN.
                file.setFileDownloadState(MediaFile.FileDownloadState.NO);
                file.setEditState(MediaFile.EDIT_MODE_UN);
                files.add(file);
            }
        } catch (JSONException e) {
            LogUtil.d("CommenUitls", "file list: " + e.getMessage());
        }
        return files;
    }

    /**
     * Reads the camera's menus, a JSON array of {cmd, name, value, options: [{index, id}]}.
     * Malformed input gives the menus read before the fault; the list can always be added to.
     */
    public static List<SettingOption> getSettingOptionsFromJson(String json) {
        List<SettingOption> settingOptions = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SettingOption settingOption = new SettingOption();
                // cmd and options are required; name and value fall back to an empty string and 0.
                // A menu without options throws here, is not added, and no later menu is read.
                settingOption.setCmd(obj.getString("cmd"));
                settingOption.setName(obj.optString("name"));
                settingOption.setValue(obj.optInt("value"));
                List<Option> options = new ArrayList<>();
                JSONArray optionArray = obj.getJSONArray("options");
                for (int j = 0; j < optionArray.length(); j++) {
                    Option option = new Option();
                    option.setIndex(optionArray.getJSONObject(j).getInt("index"));
                    option.setId(optionArray.getJSONObject(j).getString("id"));
                    options.add(option);
                }
                settingOption.setOptions(options);
                settingOptions.add(settingOption);
            }
        } catch (JSONException e) {
            LogUtil.d("CommenUitls", "menus: " + e.getMessage());
        }
        return settingOptions;
    }

    /**
     * Copies a downloaded file into the album folder and tells the media scanner about it.
     * Returns false when the copy fails.
     */
    public static boolean copyFileToDownloadDir(Context context, File source, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked. If the folder can't be made, opening the
            // FileOutputStream fails and the method returns false.
            dir.mkdirs();
        }
        // An existing target is overwritten. Try-with-resources closes both streams even when the
        // copy fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtil.d("CommenUitls", "copy: " + e.getMessage());
            return false;
        }
        // Reached only after the whole copy succeeded.
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        return true;
    }
}
