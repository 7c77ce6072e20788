/*
 * Builds and shows a non-cancelable message dialog from string resource ids, with a cancel button
 * that only closes it and a confirm button that runs the caller's callback and then closes it. The
 * window is sized in dp and shown with focus briefly withheld while its system UI visibility is
 * set.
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
 * Describe: 一个展示消息的对话框
 */

public class ActionDialog {

    /**
     * Only the most recent dialog is held here. Showing another replaces the reference without
     * dismissing the earlier one; each dialog's buttons close that dialog.
     */
    private static Dialog mDialog = null;

    public static void showActionDialog(Activity act, int title, int content, int cancel, int confirm, final OnConfirmClick onConfirmClick) {
        mDialog = new Dialog(act, R.style.MyProgressDialog);
        // Captured by the listeners below in place of the static field, which a later call may
        // overwrite.
        final Dialog dialog = mDialog;
        // Back presses do not close it, and neither do outside touches further down, so the two
        // buttons are the only way out.
        mDialog.setCancelable(false);
        LayoutInflater inflater = act.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_action, null);
        mDialog.setContentView(dialogView);
        ((TextView)dialogView.findViewById(cn.sytalia.jscam.R.id.activity_title)).setText(title);
        ((TextView)dialogView.findViewById(R.id.content)).setText(content);
        ((TextView)dialogView.findViewById(R.id.cancel_button)).setText(cancel);
        ((TextView)dialogView.findViewById(R.id.confirm_button)).setText(confirm);
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialogView.findViewById(R.id.confirm_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss(); a null onConfirmClick throws
                        // NullPointerException here, on the click rather than when the dialog is
                        // built.
                        onConfirmClick.OnConfirmListener();
                        dialog.dismiss();
                    }
                }
        );



        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(act, 160f);
        lp.width = DensityUtils.dip2px(act, 300);
        dialogWindow.setAttributes(lp);
        // The window is non-focusable through show(), gets its system UI visibility on the decor
        // view, and only then is made focusable again.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        mDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Implemented by callers to act when confirm is pressed.
     */
    public interface OnConfirmClick{
        void OnConfirmListener();
    }
}
