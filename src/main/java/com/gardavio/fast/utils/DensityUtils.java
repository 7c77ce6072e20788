/*
 * Converts between dp and pixels using the display density, reads the default display's pixel
 * size, fits one aspect ratio inside another box, and checks whether the device shows an on-screen
 * navigation bar. The methods are static and hold no state, so they can be called in any order.
 */
package com.gardavio.fast.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Describe:  一个数值转换工具类
 */

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 30 dp at
        // density 2.75 gives 82.5 + 0.5 = 83.
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * 根据手机的分辨率从 px(像素) 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return new int[]{widthPixels, heightPixels};
    }

    public static Rect getScaledPosition(int width, int height, int widthScaled, int heightScaled) {
        Rect rect = new Rect();

        // Cross-multiplying compares the two aspect ratios without division. For a 1920x1080
        // source in a 1000x1000 box, 1000*1080 < 1920*1000, so the full width is used:
        // scaledHeight = 562, top = 219, bottom = 781.
        if (widthScaled * height < width * heightScaled) {
            rect.left = 0;
            rect.right = widthScaled;
            int scaledHeight = height * widthScaled / width;
            rect.top = (heightScaled - scaledHeight) / 2;
            rect.bottom = heightScaled - rect.top;
        } else if (widthScaled * height > width * heightScaled) {
            rect.top = 0;
            rect.bottom = heightScaled;
            int scaledWidth = width * heightScaled / height;
            rect.left = (widthScaled - scaledWidth) / 2;
            rect.right = widthScaled - rect.left;
        } else {
            rect.left = 0;
            rect.right = widthScaled;
            rect.top = 0;
            rect.bottom = heightScaled;
        }

        return rect;
    }

    /**
     * 判断设备是否有底部导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasSoftwareKeys = false;
        Resources r = context.getResources();
        // An id of 0 means the framework resource was not found, which leaves the default false.
        int id = r.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0)
            hasSoftwareKeys = r.getBoolean(id);


        try {
            // qemu.hw.mainkeys overrides the resource value when set
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
            // A value of "1" forces false and "0" forces true; any other value, or any exception
            // from the reflective call, keeps the resource result.
            if ("1".equals(navBarOverride))
                hasSoftwareKeys = false;
            else if ("0".equals(navBarOverride))
                hasSoftwareKeys = true;
        } catch (Exception e) {
        }
        return hasSoftwareKeys;
    }

}
