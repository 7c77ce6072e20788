/*
 * Keeps at most one progress dialog in a static field: each show call dismisses the current one
 * before building a new one, closeProgressDialog dismisses and forgets it, and
 * isProgressDialogShowing reports on it. One show variant uses a fixed 130 dp square with its
 * message hidden and makes the window immersive only when asked; the other takes a message id and
 * dp size and is always immersive.
 */
package com.gardavio.fast.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardavio.fast.R;
import com.gardavio.fast.utils.DensityUtils;

/**
 * Describe:  一个显示进度的对话框
 */

public class ProgressDialog {

    private static Dialog mDialog = null;

    /** Full screen with the navigation bar hidden, coming back only while swiped in. */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void showProgressDialog(Activity act, boolean isFullScreen) {
        // Dismissing first keeps the earlier dialog from staying on screen once mDialog points
        // elsewhere.
        closeProgressDialog();
        mDialog = new Dialog(act, R.style.MyProgressDialog);
        mDialog.setCancelable(false);
        LayoutInflater inflater = act.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_progress, null);
        mDialog.setContentView(dialogView);
        TextView tv = dialogView.findViewById(R.id.progress_tv);
        tv.setVisibility(View.GONE);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(act, 130f);
        lp.width = DensityUtils.dip2px(act, 130f);

        dialogWindow.setAttributes(lp);
        // The window stays non-focusable through show() and gets the immersive flags before focus
        // is given back on the lines after show().
        if (isFullScreen) {
            dialogWindow
                    .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        if (isFullScreen) {
            mDialog.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public static void showProgressDialog(Activity act, int msgId, int width, int height) {
        closeProgressDialog();
        mDialog = new Dialog(act, R.style.MyProgressDialog);
        mDialog.setCancelable(false);
        LayoutInflater inflater = act.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_progress, null);
        mDialog.setContentView(dialogView);
        TextView tv = dialogView.findViewById(R.id.progress_tv);
        // 0 is never a valid resource id, so it means no message and the text view is hidden.
        if (msgId == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(msgId);
        }

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // width and height are in dp, e.g. 200 at density 2 gives 400 px.
        lp.height = DensityUtils.dip2px(act, height);
        lp.width = DensityUtils.dip2px(act, width);
        dialogWindow.setAttributes(lp);
        dialogWindow
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        mDialog.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void closeProgressDialog() {
        // With nothing shown this does nothing, so it can be called repeatedly.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public static boolean isProgressDialogShowing() {
        // False once closed here, and also when the dialog was dismissed some other way but not
        // yet closed here.
        return mDialog != null && mDialog.isShowing();
    }
}
