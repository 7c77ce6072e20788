/*
 * Shows a retrieve-password screen with a fixed title, and a back button that closes it.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytalia.jscam.R;

public class FindPasswordActivity extends AppCompatActivity {

  @BindView(R.id.activity_title)
  TextView title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.gardavio.fast.R.layout.activity_find_password);
    // The binding must follow setContentView, because title stays null until ButterKnife fills it.
    ButterKnife.bind(this);
    title.setText("Retrieve password");
  }

  @OnClick(R.id.back)
  void back(){
    finish();
  }
}
