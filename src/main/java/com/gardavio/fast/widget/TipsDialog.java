/*
 * Shows a modal dialog from R.layout.dialog_tips whose message and button texts are string
 * resource IDs, keeping the latest in mDialog. Neither the back key nor an outside touch closes
 * it. With hideNav set, the window is shown without focus, given fullscreen immersive UI flags,
 * then made focusable again.
 */
package com.gardavio.fast.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardavio.fast.R;
import com.gardavio.fast.utils.DensityUtils;

public class TipsDialog {

    /**
     * This holds only the most recent dialog. Each dialog's buttons dismiss that dialog.
     */
    private static Dialog mDialog;

    public static void showTipsDialog(final Activity mContext, boolean hideNav,int content,int cancel,int confirm, final TipsDialogCallBack tipsDialogCallBack) {

        mDialog = new Dialog(mContext, R.style.MyProgressDialog);
        final Dialog dialog = mDialog;
        mDialog.setCancelable(false);
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_tips, null);
        mDialog.setContentView(view);
        TextView contentTxt = view.findViewById(R.id.content);
        TextView cancelBtn = view.findViewById(R.id.cancel_button);
        TextView confirmBtn = view.findViewById(R.id.confirm_button);
        contentTxt.setText(content);
        cancelBtn.setText(cancel);
        confirmBtn.setText(confirm);
        // Cancel only dismisses; the callback is not notified.
        cancelBtn.setOnClickListener(view1 -> dialog.dismiss());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismisses before calling back; a null tipsDialogCallBack makes this click throw.
                tipsDialogCallBack.confirmClickCall();
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed 300 by 120dp window, converted to pixels.
        lp.height = DensityUtils.dip2px(mContext, 120);
        lp.width = DensityUtils.dip2px(mContext, 300);
        window.setAttributes(lp);

        // Keeping the window unfocusable until after show lets the UI flags below be applied
        // first.
        if (hideNav) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        if (hideNav) {
            mDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // Focus returns only once the flags are set on the shown window.
            mDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

}
