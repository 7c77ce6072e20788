/*
 * Shows one image full screen. The intent's "name" extra becomes the title, its "path" extra is
 * loaded into the image view by Glide with default request options, and the back button closes the
 * activity.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardavio.fast.R;

public class PlayImageActivity extends AppCompatActivity {

	@BindView(R.id.image_view)
	ImageView mImageView;
	@BindView(cn.sytalia.jscam.R.id.activity_title)
	TextView title;

	@OnClick(R.id.btn_back)
	void onBackClick()
	{
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen(true);
		setContentView(R.layout.activity_play_img);
		// The view fields are null until this call, so the title and image lines must come after
		// it.
		ButterKnife.bind(this);
		title.setText(getIntent().getStringExtra("name"));
		String pathName = getIntent().getStringExtra("path");
		RequestOptions options = new RequestOptions();
		Glide.with(this).load(pathName).apply(options).into(mImageView);
	}

	private void setFullScreen(boolean enabled) {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// Setting or clearing only the FLAG_FULLSCREEN bit leaves every other window flag as it
		// was.
		if (enabled) {
			attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes(attributes);
	}
}
