/*
 * Runs one screen that switches between a login panel and a register panel. It checks the entered
 * email and password locally, then sends them through RequestManager, whose callbacks move back to
 * the UI thread to read a JSON reply carrying resultCode. A successful login stores the token and
 * the remember-me choice, then opens MainActivity. An account awaiting activation, or a new
 * registration, opens an activation dialog. That dialog collects a six-character code for
 * activeUser and lets the user resend the email behind a 60-second countdown, which mHandler and
 * mCount drive.
 */
package com.gardavio.fast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.R;
import com.gardavio.fast.net.RequestCallBack;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.utils.CommenUitls;
import com.gardavio.fast.utils.LogUtil;
import com.gardavio.fast.utils.PreferencesUtils;
import com.gardavio.fast.widget.ProgressDialog;
import com.gardavio.fast.widget.VerificationCodeView.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAndRegisterActivity extends AppCompatActivity {

    @BindView(R.id.rl_register)
    RelativeLayout mRLRegisterViews;
    @BindView(R.id.rl_login_views)
    RelativeLayout mRLLoginViews;
    @BindView(R.id.tv_title)
    TextView mTVTitle;
    @BindView(R.id.id_et_email)
    EditText mRegisterETUsername;
    @BindView(R.id.id_et_password_f)
    EditText mRegisterETPwdF;
    @BindView(R.id.id_et_password_c)
    EditText mRegisterETPwdC;
    @BindView(R.id.id_et_email_login)
    EditText mLoginETUsername;
    @BindView(R.id.id_login_password)
    EditText mLoginETPwd;
    /**
     * Built by showWaitingActivateDialog, and each call replaces it with a new instance.
     */
    Dialog mDialogForActivate;
    @BindView(R.id.id_login_password_sw)
    ImageButton mPswSW;
    @BindView(R.id.remember_me_ck)
    CheckBox mRememberMeCK;

    VerificationCodeView verificationCodeView;
    /**
     * Holds the last completed entry from the code view. It starts empty, so confirm sends nothing
     * before a code has been finished.
     */
    String activeCode = "";

    /**
     * These views belong to the activation dialog and are set each time it is built. The countdown
     * and resend code use them, so they are null until the dialog first opens.
     */
    TextView resendTV, resendTime;
    RelativeLayout resendViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The saved username comes back only if remember-me was on at the last successful login,
        // and the checkbox mirrors the same flag.
        if (PreferencesUtils.getValue(this, PreferencesUtils.LOGIN_REMEMBER_ME_CHECKED, false)) {
            mLoginETUsername.setText(PreferencesUtils.getValue(this, PreferencesUtils.LOGIN_USERNAME, ""));
        }
        mRememberMeCK.setChecked(PreferencesUtils.getValue(this, PreferencesUtils.LOGIN_REMEMBER_ME_CHECKED, false));
    }

    @OnClick(R.id.login)
    void goLogin() {
        // Only one of the two panels is shown at a time, and the title follows the visible one.
        mRLLoginViews.setVisibility(View.VISIBLE);
        mRLRegisterViews.setVisibility(View.GONE);
        mTVTitle.setText(R.string.login_login);
    }

    @OnClick(R.id.register)
    void goRegister() {
        mRLLoginViews.setVisibility(View.GONE);
        mRLRegisterViews.setVisibility(View.VISIBLE);
        mTVTitle.setText(R.string.account_register);
    }

    @OnClick(R.id.id_login_password_sw)
    void setPswVisiblePlainText() {

        // The visible variation is set without TYPE_CLASS_TEXT, so this equality matches only the
        // value this toggle itself set. The masked value differs, so the next tap shows the
        // password again.
        if (mLoginETPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            mLoginETPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mPswSW.setImageResource(R.mipmap.psw_on);
        } else {
            mLoginETPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mPswSW.setImageResource(R.mipmap.psw_off);
        }

        // Keeps the cursor at the end of any existing text after the type change.
        String pwd = mLoginETPwd.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            mLoginETPwd.setSelection(pwd.length());
        }

    }

    @OnClick(R.id.bt_login)
    void submitLogin() {

        String userName = mLoginETUsername.getText().toString().trim();
        String pwd = mLoginETPwd.getText().toString().trim();

        // Each failed check shows a toast and returns before any request is made.
        if (!CommenUitls.isEmail(userName)) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback body is posted to the UI thread. A res of -1 is handled as a network
        // failure, and any other value means data is read as the JSON reply.
        RequestManager.Companion.getInstance().login(this, userName, pwd, new RequestCallBack() {
            @Override
            public void onResult(final int res, final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (res == -1) {
                            runOnUiThread(() -> {
                                ProgressDialog.closeProgressDialog();
                                Toast.makeText(LoginAndRegisterActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
                            });
                        } else {
                            try {
                                JSONObject jsonObject = ((JSONObject) data);
                                int resultCode = jsonObject.getInt("resultCode");

                                // Login counts as successful only when resultCode is 0, a content
                                // object is present and its token is non-empty.
                                if (resultCode == 0 && jsonObject.has("content")) {
                                    JSONObject content = jsonObject.getJSONObject("content");

                                    if (content.has("token")) {
                                        String token = content.getString("token");

                                        if (!TextUtils.isEmpty(token)) {
                                            // The token is stored first. After that the
                                            // remember-me state and username are saved, and
                                            // MainActivity replaces this screen.
                                            PreferencesUtils.saveValue(LoginAndRegisterActivity.this, PreferencesUtils.LOGIN_TOKEN, token);/** 保存用户Token */
                                            runOnUiThread(() -> {
                                                // The remember-me flag is rewritten on every
                                                // successful login. When it is checked, the username
                                                // is kept for the next launch. When it is unchecked,
                                                // any stored username is removed.
                                                PreferencesUtils.saveValue(LoginAndRegisterActivity.this, PreferencesUtils.LOGIN_REMEMBER_ME_CHECKED, mRememberMeCK.isChecked());
                                                if (mRememberMeCK.isChecked()) {
                                                    PreferencesUtils.saveValue(LoginAndRegisterActivity.this, PreferencesUtils.LOGIN_USERNAME, userName);
                                                } else {
                                                    PreferencesUtils.removeKey(LoginAndRegisterActivity.this, PreferencesUtils.LOGIN_USERNAME);
                                                }
                                                ProgressDialog.closeProgressDialog();
                                                LoginAndRegisterActivity.this.startActivity(new Intent(LoginAndRegisterActivity.this, MainActivity.class));
                                                LoginAndRegisterActivity.this.finish();
                                            });
                                        }
                                    }

                                } else {

                                    runOnUiThread(() -> {
                                        ProgressDialog.closeProgressDialog();
                                        try {
                                            // 10016 marks an account awaiting activation. After a
                                            // 100 ms delay a toast appears and the activation
                                            // dialog opens with flag 1, which also sends a new
                                            // code email.
                                            if (resultCode == 10016) {//待激活
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(LoginAndRegisterActivity.this, R.string.account_no_alive, Toast.LENGTH_LONG).show();
                                                        showWaitingActivateDialog(userName, 1);
                                                    }
                                                }, 100);
                                            } else if (resultCode == 10005) {
                                                // 10005 gets a fixed wrong-password message. Any
                                                // other code shows the server's msg text, and a
                                                // missing msg is only logged.
                                                Toast.makeText(LoginAndRegisterActivity.this, R.string.account_login_pwd_err, Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(LoginAndRegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    });

                                }
                            } catch (JSONException e) {
                                // A reply that lacks resultCode or has a malformed content object
                                // is reported like a network failure.
                                e.printStackTrace();
                                runOnUiThread(() -> {
                                    ProgressDialog.closeProgressDialog();
                                    Toast.makeText(LoginAndRegisterActivity.this, R.string.net_error, Toast.LENGTH_LONG).show();
                                });
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Registration needs a valid email, two non-empty matching passwords, and a length from 6 to
     * 16. For example, "abc12" has 5 characters, so it shows the length toast and sends nothing.
     */
    @OnClick(R.id.bt_register)
    void submitRegister() {
        String userName = mRegisterETUsername.getText().toString().trim();
        String pwdf = mRegisterETPwdF.getText().toString().trim();
        String pwdc = mRegisterETPwdC.getText().toString().trim();

        if (!CommenUitls.isEmail(userName)) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            return;
        }

        // The single | evaluates both calls, and either password being empty stops here.
        if (TextUtils.isEmpty(pwdf) | TextUtils.isEmpty(pwdc)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwdf.equals(pwdc)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if(pwdf.length()<6||pwdf.length()>16){
            Toast.makeText(this, "密码长度不能少于6位，不能长于16位", Toast.LENGTH_SHORT).show();
        }else {
            // Unlike login, any res other than 0 counts as a failed request here.
            RequestManager.Companion.getInstance().signup(this, userName, pwdf, new RequestCallBack() {
                @Override
                public void onResult(int res, Object data) {
                    runOnUiThread(() -> {
                        if (res == 0) {
                            try {
                                JSONObject jsonObject = (JSONObject) data;
                                int resultCode = jsonObject.getInt("resultCode");
                                LogUtil.d("signup", "jsonObject=" + jsonObject);

                                // resultCode 0 opens the activation dialog after 100 ms, while
                                // 10002 (already registered) opens it at once. Both pass flag 1,
                                // so a code email is sent. Any other code shows nothing.
                                if (resultCode == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            showWaitingActivateDialog(userName, 1);
                                        }
                                    }, 100);
                                    Toast.makeText(LoginAndRegisterActivity.this, "注册成功，请激活账户", Toast.LENGTH_SHORT).show();
                                } else if (resultCode == 10002) {
                                    Toast.makeText(LoginAndRegisterActivity.this, "已注册，请激活账户", Toast.LENGTH_SHORT).show();
                                    showWaitingActivateDialog(userName, 1);
                                }

                            } catch (Exception e) {
                                // Parse errors are only logged, and no toast appears.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(LoginAndRegisterActivity.this, "注册失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }


    }


    @OnClick(R.id.to_find_password)
    void goFindPassword() {
        // This screen finishes when the user leaves for password retrieval, so backing out of that
        // screen does not return here.
        startActivity(new Intent(this, FindPasswordActivity.class));
        this.finish();
    }




    /** 等待激活 */
    public static int WHAT_UPDATE_TIME = 0x12;
    /**
     * Each WHAT_UPDATE_TIME message lowers mCount by one and reschedules itself 1 s later. When
     * mCount reaches 0, the resend view becomes clickable again and the timer hides. Starting from
     * 60, that takes 60 ticks, about a minute.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (WHAT_UPDATE_TIME == msg.what) {
                mCount--;
                if (mCount <= 0) {
                    resendViews.setClickable(true);
                    resendViews.setBackgroundResource(R.drawable.normal_ripple);
                    resendTime.setVisibility(View.INVISIBLE);
                    resendTV.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    resendTime.setText("(" + mCount + " s)");
                    mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 1000);
                }
            }
        }
    };
    /**
     * Seconds left before resending is allowed. Every countdown start resets it to 60.
     */
    int mCount = 60;

    /**
     * Builds a fresh activation dialog for userName. The code view stores a finished entry in
     * activeCode, the confirm button calls activeUser, and the resend area requests another code
     * email.
     */
    private void showWaitingActivateDialog(String userName, int flag) {

        mDialogForActivate = new Dialog(this, R.style.MySelectDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_waitting_activate_account, null);
        mDialogForActivate.setContentView(view);

        verificationCodeView = view.findViewById(R.id.verification_code_view);
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                activeCode = content;
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        ((TextView) view.findViewById(R.id.dialog_title)).setText(Html.fromHtml(String.format(this.getResources().getString(R.string.activate_account_new_tips), userName)));

        resendTV = view.findViewById(R.id.resend_email);
        resendTime = view.findViewById(R.id.resend_time);
        view.findViewById(R.id.to_login).setOnClickListener(v -> {

            // Confirm sends nothing unless activeCode has exactly six characters.
            if (!TextUtils.isEmpty(activeCode) && activeCode.length() == 6) {
                RequestManager.Companion.getInstance().activeUser(this, userName, activeCode, new RequestCallBack() {
                    @Override
                    public void onResult(int res, Object data) {
                        runOnUiThread(() -> {
                            if (res == 0) {
                                try {
                                    JSONObject jsonObject = (JSONObject) data;
                                    int resultCode = jsonObject.getInt("resultCode");
                                    // On success the dialog closes and the login email field gets
                                    // userName. A non-zero resultCode, an unreadable reply and a
                                    // failed request all show the same failure toast.
                                    if (resultCode == 0) {
                                        Toast.makeText(LoginAndRegisterActivity.this, "激活成功", Toast.LENGTH_LONG).show();
                                        mDialogForActivate.dismiss();
                                        mLoginETUsername.setText(userName);
                                    } else {
                                        Toast.makeText(LoginAndRegisterActivity.this, "激活失败", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(LoginAndRegisterActivity.this, "激活失败", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(LoginAndRegisterActivity.this, "激活失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });

        resendViews = view.findViewById(R.id.resend_views);
        // Resend stays disabled while the countdown runs, so clicks reach sendActivateEmail only
        // after the handler enables it again.
        resendViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendActivateEmail(userName);
            }
        });


        // Flag 1 shows the timer and disables resend immediately, then sends the email, and the
        // countdown only starts once sending succeeds. Any other flag just starts the countdown.
        if (flag == 1) {//表示点击发送，且发送操作后，重新计时
            mCount = 60;
            resendTime.setText("(" + mCount + " s)");
            resendTime.setVisibility(View.VISIBLE);
            resendTV.setTextColor(getResources().getColor(R.color.text_gray_color));
            resendViews.setClickable(false);
            sendActivateEmail(userName);
        } else { //仅表示页面打开后，开始计时
            startCountDown();
        }
        // Outside touches do not close the dialog. It closes through a successful activation or a
        // cancel such as the back key.
        mDialogForActivate.setCanceledOnTouchOutside(false);
        mDialogForActivate.show();
    }


    /**
     * Requests a new code email. On success the 60 s countdown restarts. On failure the resend
     * view is enabled again at once so the user can retry.
     */
    private void sendActivateEmail(String userName) {
        RequestManager.Companion.getInstance().sendActiveCode(this, userName, (res, data) -> {

            runOnUiThread(() -> {
                ProgressDialog.closeProgressDialog();
                if (res == 0) {
                    startCountDown();
                } else {
                    Toast.makeText(this, R.string.net_error, Toast.LENGTH_LONG).show();
                    resendViews.setClickable(true);
                    resendTime.setVisibility(View.INVISIBLE);
                    resendTV.setTextColor(getResources().getColor(R.color.blue));
                    resendViews.setBackgroundResource(R.drawable.normal_ripple);
                }
            });

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Resets the countdown to 60 s and disables resend. The dialog must already be built, because
     * the resend views come from it.
     */
    private void startCountDown() {
        mCount = 60;
        resendTime.setText("(" + mCount + " s)");
        resendTV.setTextColor(getResources().getColor(R.color.text_gray_color));
        resendViews.setClickable(false);
        resendTime.setVisibility(View.VISIBLE);
        // The first tick fires after 1 s. A countdown already running is replaced, not doubled.
        mHandler.removeMessages(WHAT_UPDATE_TIME);
        mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_TIME, 1000);
    }

}
