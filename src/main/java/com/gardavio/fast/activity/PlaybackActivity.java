/*
 * Plays the file named by the intent's "path" extra on a SurfaceView through an EZMoviePlayer.
 * onCreate builds the player and schedules play() half a second later. The player's info callback
 * fits the view to the video's aspect ratio and shows the total time. Progress is a one-second
 * Handler tick started by onStart that counts elapsed seconds and never reads the player's
 * position. onStop stops, finalizes and nulls the player.
 */
package com.gardavio.fast.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytalia.mediacodec.EZMoviePlayer;

import com.gardavio.fast.R;
import com.gardavio.fast.utils.DateUtils;

public class PlaybackActivity extends AppCompatActivity {
	@BindView(R.id.live_view)
	SurfaceView mSurfaceView;
	@BindView(R.id.progressbar)
	ProgressBar mPb;
	int currentPro;
	private static final int WHAT_UPDATE_PRO= 257;

	@BindView(R.id.progress_tv)
	TextView mTimeProgress;
	@BindView(R.id.progress_tv_total)
	TextView mTimeTotal;
	@BindView(cn.sytalia.jscam.R.id.activity_title)
	TextView title;

	private SurfaceHolder mSurfaceHolder;
	private int mVideoWidth;
	private int mVideoHeight;
	private final String LOG_TAG = "PlaybackActivity_log";
	EZMoviePlayer streamPlayer;
	int state = 0;  // 0: start 1 pause
	int mWidthDefault = 576;
	int mHeightDefault = 352;
	Surface surface;

	@OnClick(R.id.btn_back)
	void onBackClick()
	{
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen(true);
		setContentView(R.layout.activity_playback);
		ButterKnife.bind(this);
		String pathName = getIntent().getStringExtra("path");

		title.setText(getIntent().getStringExtra("name"));
		mSurfaceHolder = mSurfaceView.getHolder();
		createFFMpegPlayer(pathName);

		// Field initializers run before onCreate, so handler already exists here.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reStartPlayer();
			}
		},500);
	}

	private void setFullScreen(boolean enabled) {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		if (enabled) {
			attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes(attributes);
	}
	int totalTime;
	private void createFFMpegPlayer(String path) {
		streamPlayer = new EZMoviePlayer();
		streamPlayer.setSoftCoder(false);
		streamPlayer.setMovie(path);
		streamPlayer.disableAudio(true);
		mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				Log.v("------", "surface change");
				// The surface is stored even when the player is gone or stopping, but it is only
				// passed to a player that is neither Stopped nor WillStop.
				surface = holder.getSurface();
				if (streamPlayer == null) {
					return;
				}

				if (EZMoviePlayer.EZMoviePlayerState.Stopped != streamPlayer.getState() &&
						EZMoviePlayer.EZMoviePlayerState.WillStop != streamPlayer.getState()) {
					streamPlayer.setSurface(surface);
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {


			}
		});

		streamPlayer.setListener(new EZMoviePlayer.Listener() {
			@Override
			public void onCheckoutInfo(int width, int height, float duration) {
				Log.v(LOG_TAG, "width:" + width + " height:" + height + " duration:" + duration);
				System.out.println("WeiShiPlayback_log width:" + width + " height:" + height + " duration:" + duration);
				// Duration is divided by 1,000,000 and truncated, so 12,500,000 gives 12. Anything
				// under 1,000,000 gives 0, which is raised to 1 so that the tick's percent
				// division has a nonzero divisor.
				totalTime = (int)(duration/1000000f);
				if(totalTime==0)
					totalTime = 1;
				// View updates are posted to the handler, which was created with the activity and
				// runs on its main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						mTimeTotal.setText(DateUtils.timeToFormatStrMinAndSec(totalTime));
						if(width==0) {
					    	setSize(mWidthDefault,mHeightDefault);
						}else{
							setSize(width,height);
						}
					}
				});

			}

			@Override
			public void onPerpare() {
				Log.v(LOG_TAG, "on perpare ");
				System.out.println("WeiShiPlayback_log on perpare ");
			}

			@Override
			public void onStart() {
				Log.v(LOG_TAG, "onStart ");
				System.out.println("WeiShiPlayback_log onStart");
				// Starts the tick chain, in which each message schedules the next one a second
				// later.
				handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO,1000L);

			}

			@Override
			public void onPlaying(float time) {
				Log.v(LOG_TAG, "onPlaying " + time);
				System.out.println("WeiShiPlayback_log onPlaying=" + time);
			}

			@Override
			public void onStop() {
				Log.v(LOG_TAG, "onStop-EZMoviePlayerListener");
				System.out.println("WeiShiPlayback_log onStop-EZMoviePlayerListener");
			}

			@Override
			public void onComplete() {
				Log.v(LOG_TAG, "onComplete-EZMoviePlayerListener");
				System.out.println("WeiShiPlayback_log onComplete-EZMoviePlayerListener");
			}

			@Override
			public void onError(int errorno, String error) {
				Log.v(LOG_TAG, "errno (" + errorno + ") " + error);
				System.out.println("WeiShiPlayback_log errno (" + errorno + ") " + error);

			}
		});
	}
	Handler handler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==WHAT_UPDATE_PRO)
			{
				// currentPro counts ticks, one per second. With totalTime 40, the tenth tick gives
				// 10*100/40 = 25 percent.
				currentPro++;
				int percent = currentPro*100/totalTime;
				mPb.setProgress(percent);
				mTimeProgress.setText(DateUtils.timeToFormatStrMinAndSec(currentPro));
				// At or past the total, the bar is pinned to 100 and no further tick is scheduled,
				// which ends the chain.
				if(currentPro>=totalTime){
					mPb.setProgress(100);
					mTimeProgress.setText(DateUtils.timeToFormatStrMinAndSec(currentPro));
				}else{
					handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO,1000L);
				}
			}
		}
	};
	private void setSize(int width, int height) {
		mVideoWidth = width;
		mVideoHeight = height;

		// A product of 0 or 1 means no real size is known, for example when onConfigurationChanged
		// runs before the player has reported one, so the layout is left alone.
		if (mVideoWidth * mVideoHeight <= 1)
			return;

		int w = getWindow().getDecorView().getWidth();
		int h = getWindow().getDecorView().getHeight();

		// 横竖屏判断
		boolean orienatationPortrait = getResources()
				.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		// Swaps the decor dimensions when they disagree with the configured orientation, such as a
		// decor wider than tall while portrait is reported.
		if ((w > h && orienatationPortrait)
				|| (w < h && !orienatationPortrait)) {
			int temp = w;
			w = h;
			h = temp;
		}

		int wi = mVideoWidth;
		int hi = mVideoHeight;
		float ar = (float) wi / hi;

		float r1 = (float) w / (float) h;

		// Fits the video inside the window and keeps its aspect ratio. For a 1920x1080 window and
		// a 576x352 video, ar is about 1.636 and r1 about 1.778, so h stays 1080 and w becomes
		// 1767.
		if (r1 < ar) {
			h = (int) (w / ar);
		} else {
			w = (int) (h * ar);
		}
		// The surface buffer keeps the video's own size, while the layout params scale the view to
		// the fitted w and h.
		if (mSurfaceHolder != null)
			mSurfaceHolder.setFixedSize(wi, hi);
		android.view.ViewGroup.LayoutParams lp = mSurfaceView
				.getLayoutParams();
		lp.width = w;
		lp.height = h;
		mSurfaceView.setLayoutParams(lp);
		mSurfaceView.invalidate();
	}

	@Override
	protected void onStop() {
		super.onStop();
		releasePlayer();
		// Once the player is null, the delayed start and surfaceChanged return early instead of
		// using it.
		if(streamPlayer!=null){
			streamPlayer.finalize();
			streamPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes pending ticks so that handleMessage does not update a destroyed activity's
		// views.
		handler.removeMessages(WHAT_UPDATE_PRO);
	}

	private void reStartPlayer() {
		// the player is gone if the activity stopped before the delayed start
		if (streamPlayer == null) {
			return;
		}
		streamPlayer.play();
		state = 0;
	}

	private void releasePlayer() {
		if (streamPlayer != null) {
			streamPlayer.stop();
		}
	}

	private void PausePlayer() {
		streamPlayer.stop();
		state = 1;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setSize(mVideoWidth, mVideoHeight);
	}
}
