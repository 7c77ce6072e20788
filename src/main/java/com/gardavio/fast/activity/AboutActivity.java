/*
 * Shows the app's version and title, and opens UserAgreementActivity for the terms or the privacy
 * policy. ButterKnife.bind in onCreate fills the @BindView fields and attaches the @OnClick
 * methods, so mVersion and title can only be used after that call.
 */
package com.gardavio.fast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;

public class AboutActivity extends AppCompatActivity {


    @BindView(R.id.about_version)
    TextView mVersion;
    @BindView(cn.sytalia.jscam.R.id.activity_title)
    TextView title;

    @OnClick(cn.sytalia.jscam.R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.user_agreement)
    void userAgreement() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // The two handlers differ only in this extra: 0 here and 1 in privacyPolicy.
        intent.putExtra(FastApplication.USER_AGREEMENT_TYPE, 0);
        startActivity(intent);
    }

    @OnClick(R.id.privacy_policy)
    void privacyPolicy() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra(FastApplication.USER_AGREEMENT_TYPE, 1);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // With a version name "v1.9" and code 9, the label reads "v1.9(9)".
        mVersion.setText(FastApplication.mCurrentAPKVersionName + "(" + FastApplication.mCurrentAPKVersionCode + ")");
        title.setText(R.string.account_info_about);
    }
}
