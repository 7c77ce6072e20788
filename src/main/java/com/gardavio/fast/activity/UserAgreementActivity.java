/*
 * Opens the terms of service or the privacy policy in one screen. The intent's type extra picks
 * both the title text and the URL the web view loads, and the back control just finishes the
 * activity.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.FastNetworkConfig;
import com.gardavio.fast.R;

/**
 * Shows the terms of service (USER_AGREEMENT_TYPE 0) or the privacy policy (1) in a web view.
 */
public class UserAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Only the value 1 means privacy. A missing extra or any other value falls back to 0 and
        // shows the terms.
        boolean privacy = getIntent().getIntExtra(FastApplication.USER_AGREEMENT_TYPE, 0) == 1;
        ((TextView) findViewById(R.id.activity_title)).setText(privacy ? R.string.title_privacy_policy : R.string.title_terms_of_service);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_view)).loadUrl(privacy ? FastNetworkConfig.USER_PRIVACY : FastNetworkConfig.USER_AGREEMENT);
    }
}
