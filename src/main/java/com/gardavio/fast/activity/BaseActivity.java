/*
 * Keeps an activity in immersive full-screen mode. onCreate sets the hide-navigation, fullscreen
 * and sticky-immersive flags on the decor view, and both a window focus change and every touch
 * release apply them again, because the system can clear them. decorView and uiOptions are set in
 * onCreate and read by the other callbacks, so those callbacks rely on onCreate having run first.
 */
package com.gardavio.fast.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    View decorView;
    int uiOptions;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        decorView.setSystemUiVisibility(uiOptions);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        decorView = getWindow().getDecorView();
        uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnTouchListener((View.OnTouchListener) (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                decorView.setSystemUiVisibility(uiOptions);
            }
            // Returning false means the touch is not consumed, so normal view handling still
            // receives it.
            return false;
        });
    }
}
