package com.gardavio.fast;

import android.app.Activity;
import android.content.Intent;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;
import standin.ShadowNCCamera;

/**
 * The start: with the camera and account-server stand-ins running on this machine, the app starts
 * (FastApplication, then its launcher screen, as the launcher opens it). Prints the texts shown and
 * the path of a screenshot. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        AccountServer server = AccountServer.start(FastNetworkConfig.SERVER);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
            List<String> texts = new ArrayList<>();
            Ui.visibleTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Started " + launcher.getSimpleName() + "; it shows:");
            for (String text : texts) System.out.println("  " + text);
            System.out.println("Screenshot: " + Ui.screenshot(activity.getWindow().getDecorView(), "start"));
        } finally {
            server.stop();
            ShadowNCCamera.powerOff();
        }
    }
}
