/*
 * Runs MainActivity's Device tab against ShadowNCCamera, which the tests switch on and off with
 * powerOn and powerOff. The app's poll sets FastApplication.mIsConnect, which the tests wait on
 * through Ui.waitFor before pressing Connect. A failed connect shows a tips dialog; a successful
 * one sets the camera clock and starts PreviewActivity. The @After method turns the camera off so
 * the next test begins with it unreachable.
 */
package com.gardavio.fast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ShadowNCCamera;

/** The Device tab's product page and Connect, with the camera reachable or not. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {
    @After
    public void powerOff() {
        ShadowNCCamera.powerOff();
    }

    @Test
    public void connectSetsTheClockAndOpensThePreview() throws Exception {
        // reset clears what an earlier test left, including the clock that the assertions below
        // expect to be null until a connect succeeds.
        ShadowNCCamera.reset();
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertEquals("HAWK 8X 50MM", ((TextView) main.findViewById(R.id.product_title)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.product_description)).getText().toString().startsWith("Purpose-built"));
        // Waiting until mIsConnect is true shows the poll has seen the camera, so the failure that
        // follows comes from the connect itself.
        Ui.waitFor(() -> FastApplication.mIsConnect);

        // The camera goes off before the poll notices: connect fails, the tips show, no preview opens.
        ShadowNCCamera.powerOff();
        main.findViewById(R.id.connect_btn).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        // No activity was started and no clock was set, so a failed connect does nothing beyond
        // showing the dialog.
        assertNull(Ui.nextStarted(main));
        assertNull(ShadowNCCamera.clock);

        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        main.findViewById(R.id.connect_btn).performClick();
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // must be effectively final.
        Intent[] started = {null};
        Ui.waitFor(() -> (started[0] = Ui.nextStarted(main)) != null);
        assertEquals(PreviewActivity.class.getName(), started[0].getComponent().getClassName());
        assertNotNull(ShadowNCCamera.clock);
    }

    @Test
    public void unreachableCameraShowsTipsWhoseConfirmOpensWifiSettings() throws Exception {
        // Without powerOn the camera is unreachable, and waitFor confirms the poll has settled on
        // not connected before Connect is pressed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitFor(() -> !FastApplication.mIsConnect);
        main.findViewById(R.id.connect_btn).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.tips_no_connect), ((TextView) tips.findViewById(R.id.content)).getText().toString());
        // Confirming the tips dialog sends the user to the system Wi-Fi settings screen.
        tips.findViewById(R.id.confirm_button).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", Ui.nextStarted(main).getAction());

        // The poll notices the camera once it is switched on.
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        // Three seconds of looper time give the poll a chance to run again; waitFor then lets a
        // reply posted from another thread land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Ui.waitFor(() -> FastApplication.mIsConnect);
    }
}
