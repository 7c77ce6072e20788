/*
 * Shows the saved login username in an editable field. The value is read from preferences once in
 * onCreate and is an empty string when nothing is saved. Nothing typed into the field is saved
 * back.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.R;
import com.gardavio.fast.utils.PreferencesUtils;

public class EmailActivity extends AppCompatActivity {

    @BindView(R.id.email_edittext)
    EditText email;
    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView title;

    @OnClick(cn.sytalia.jscam.R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);

        // 这里要显示的是：用户登录账号，未必是邮件地址
        String emailAdd = PreferencesUtils.getValue(this, PreferencesUtils.LOGIN_USERNAME, "");
        email.setText(emailAdd);
        title.setText(R.string.account_email);
    }


}
