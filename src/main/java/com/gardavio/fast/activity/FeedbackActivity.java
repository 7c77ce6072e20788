/*
 * Collects feedback text and submits it through RequestManager.feedback together with a device
 * serial number. onCreate reads the serial from preferences, so sendFeedback relies on onCreate
 * having run. A progress dialog stays up from the submit until the callback, which closes it on
 * the UI thread and reports the outcome in a toast.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.R;
import com.gardavio.fast.net.RequestCallBack;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.utils.PreferencesUtils;
import com.gardavio.fast.widget.ProgressDialog;

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.feedback_edittext)
    EditText mContent;
    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView title;

    String mDeviceSN; // 反馈的时候，可能需要提交设备序号

    @OnClick(cn.sytalia.jscam.R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        title.setText(R.string.about_feedback);
        // Empty when no serial has been saved. In that case the empty string is submitted with the
        // feedback.
        mDeviceSN = PreferencesUtils.getValue(this, PreferencesUtils.REPORT_DEVICE_INFO_SN, "");
    }

    @OnClick(R.id.submit_feedback)
    void sendFeedback() {
        // Blank input returns before the progress dialog opens, so no dialog is left showing.
        String email = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            return;
        }

        ProgressDialog.showProgressDialog(this, false);
        RequestManager.Companion.getInstance().feedback(this, email, mDeviceSN, new RequestCallBack() {
            @Override
            public void onResult(final int res, Object object) {
                // The callback may run off the main thread, so the dialog and toasts are handled
                // on the UI thread. The text is cleared only on result 0, so after a failure it
                // stays in place for another try.
                FeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.closeProgressDialog();
                        if (res == 0) {
                            mContent.setText("");
                            Toast.makeText(FeedbackActivity.this, "反馈提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FeedbackActivity.this, "反馈提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
