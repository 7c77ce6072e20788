/*
 * Robolectric tests that drive PreviewActivity against the NCCamera shadow from the standin
 * package and check what the screen, the player and the camera end up with. Before each test the
 * camera shadow is reset and powered on at FastApplication.API_HOST, the activity is built and
 * shown, its surface callbacks are fired by hand and the main looper is run. Each test then clicks
 * views or calls the camera directly, lets looper time pass so delayed answers arrive, and asserts
 * on view text, drawables, the player shadow's fields, the camera's getters or the files on the
 * card. After each test the looper is run once more, the activity is destroyed and the camera is
 * powered off.
 */
package com.gardavio.fast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.widget.ProgressDialog;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.sytalia.novacamsdk.NCCamera;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.ShadowEZMoviePlayer;
import standin.ShadowNCCamera;

/** The live preview, capture, zoom, settings, cross points, PIP and IR, format and reset. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Kept beside the activity so tests can drive its lifecycle, as in the pause, stop, restart
     * and resume of the attitude test, and so close() can destroy it.
     */
    private ActivityController<PreviewActivity> controller;
    private PreviewActivity preview;
    /**
     * JUnit sets this field when it builds the instance for a test, which is before open() resets
     * and powers on the camera shadow; the tests read and change camera state through it.
     */
    private final NCCamera camera = NCCamera.currentCamera();

    @Before
    public void open() throws Exception {
        // Reset comes before power-on so every test starts from the same camera state, whatever
        // the previous test changed.
        ShadowNCCamera.reset();
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found and clicked.
        controller = Robolectric.buildActivity(PreviewActivity.class).setup().visible();
        preview = controller.get();
        // The SurfaceView under Robolectric never makes a surface of its own, so the callbacks the
        // activity registered are called here with a 1280 by 720 size, as a real surface would
        // call them.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1280, 720);
        }
        // Runs what the activity posted during setup and the surface callbacks, without moving the
        // clock.
        idle(0);
    }

    @After
    public void close() {
        // Lets work posted by the test's last step run before the activity is torn down.
        idle(0);
        // The activity is destroyed before the camera is powered off, so it shuts down while the
        // camera still answers.
        controller.pause().stop().destroy();
        ShadowNCCamera.powerOff();
    }

    /**
     * The main looper is paused under Robolectric, so posted work runs only here: idleFor moves
     * the clock by ms and runs every task due by then, and idle(0) runs only what is due now.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    /**
     * idle(0) runs what the click posted at once; anything delayed, such as a camera answer, needs
     * a longer idle by the caller.
     */
    private void click(int id) {
        preview.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Shadow.extract gives the shadow behind the activity's player, so the test can read fields
     * such as crossImage and editingCross that the activity set through the player's setters.
     */
    private ShadowEZMoviePlayer player() {
        return Shadow.extract(preview.player);
    }

    /** Taps the shown option with this label and waits for the camera's answer to be shown. */
    private void choose(String label) {
        // Only the rows currently laid out are searched, so an option scrolled off the list is not
        // found and the AssertionError below is thrown; contentEquals compares the label with the
        // row's text as characters.
        RecyclerView list = preview.findViewById(R.id.menu_options);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView tv = item.findViewById(R.id.option_value_tv);
            if (tv != null && label.contentEquals(tv.getText())) {
                item.performClick();
                idle(1000);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /**
     * Takes the second child of the last laid-out row of the options list; this holds only while
     * that row is the footer with its switch at index 1, otherwise the cast fails with
     * ClassCastException.
     */
    private SwitchCompat footerSwitch() {
        RecyclerView list = preview.findViewById(R.id.menu_options);
        return (SwitchCompat) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(1);
    }

    @Test
    public void liveViewShowsTheCameraAndItsAttitude() {
        // These checks read the state shown right after open(), before any click.
        assertEquals(EZMoviePlayer.EZMoviePlayerState.Playing, preview.player.getState());
        assertEquals("NC-FW-1.0.2", text(R.id.base_settings_fw_version_value));
        assertEquals("FASTCAM_0117", text(R.id.wifi_ssid_value));
        assertEquals("12345678", text(R.id.wifi_password_value));
        assertEquals("x1.0", text(R.id.top_info_scale));
        assertEquals(4, ((ImageView) preview.findViewById(R.id.top_info_battery)).getDrawable().getLevel());
        assertEquals(R.mipmap.icon_tf_w, shadowOf(((ImageView) preview.findViewById(R.id.top_info_sd_card)).getDrawable()).getCreatedFromResId());
        assertEquals(FastApplication.mFileCrossPicPath + "cross_sharp_b_01.png", player().crossImage);
        assertEquals("P0 100m(X=0 Y=0)", text(R.id.current_point_info));

        // The asserts show the second argument going to pitch and the first to roll; the third is
        // not shown on these views.
        ShadowNCCamera.tilt(12, -5, 270);
        idle(0);
        assertEquals("-5", text(R.id.pitch_value_tv));
        assertEquals("12", text(R.id.roll_value_tv));

        // Back from another screen, such as the album, the attitude moves again.
        controller.pause().stop().restart().resume();
        // A tilt sent after resume is expected to reach the pitch view, so attitude updates must
        // start again once the activity comes back.
        ShadowNCCamera.tilt(3, 7, 90);
        idle(0);
        assertEquals("7", text(R.id.pitch_value_tv));
    }

    @Test
    public void capturesPhotosAndRecordsMovies() {
        // Photos already on the card are counted first, so the check after the capture only needs
        // exactly one more file.
        int photos = new File(ShadowNCCamera.CARD, "SD/Photo").list().length;
        click(R.id.change_mode);
        // The second of wait lets the camera answer the mode change before cameraMode() is read.
        idle(1000);
        assertEquals(NCCamera.PhotoMode, camera.cameraMode());
        assertEquals(R.mipmap.btn_capture, shadowOf(((ImageView) preview.findViewById(R.id.capture_record_btn)).getDrawable()).getCreatedFromResId());
        click(R.id.capture_record_btn);
        assertEquals(photos + 1, new File(ShadowNCCamera.CARD, "SD/Photo").list().length);

        // A second tap leaves photo mode, so the same capture button then starts recording.
        click(R.id.change_mode);
        idle(1000);
        click(R.id.capture_record_btn);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.record_time_views).getVisibility());
        String started = text(R.id.record_time_tv);
        idle(2000);
        // The timer text is compared as a string, which orders like the time only because it is
        // zero-padded, as "00:00:00" before "00:00:02" after two seconds of looper time.
        assertTrue(text(R.id.record_time_tv).compareTo(started) > 0);
        // While recording, the left menu is refused with the is_recording toast and the menus stay
        // hidden, and back does not finish the activity.
        click(R.id.left_menu);
        assertEquals(preview.getString(R.string.is_recording), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, preview.findViewById(R.id.menus_views).getVisibility());
        preview.onBackPressed();
        assertTrue(!preview.isFinishing());

        // The count is taken while the recording runs, so an equal count after the stop click
        // means stopping adds no further file to SD/Video.
        int movies = new File(ShadowNCCamera.CARD, "SD/Video").list().length;
        click(R.id.capture_record_btn);
        assertEquals(movies, new File(ShadowNCCamera.CARD, "SD/Video").list().length);
        assertEquals(View.GONE, preview.findViewById(R.id.record_time_views).getVisibility());
        assertEquals("00:00:00", text(R.id.record_time_tv));
    }

    @Test
    public void withoutACardNothingIsTaken() {
        // Set before the click so the capture meets a camera without a card; the test then expects
        // the "NO Card" toast, the no-card icon and no progress dialog left showing.
        ShadowNCCamera.cardInserted = false;
        click(R.id.capture_record_btn);
        assertEquals("NO Card", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_no_tfcard, shadowOf(((ImageView) preview.findViewById(R.id.top_info_sd_card)).getDrawable()).getCreatedFromResId());
        assertFalse(ProgressDialog.isProgressDialogShowing());
    }

    @Test
    public void zoomButtonsChangeTheLevelShown() {
        // The zoom button toggles the zoom controls: first tap shows them, the last tap hides
        // them; one zoom-in step from x1.0 gives x2.0 and one zoom-out step returns.
        click(R.id.btn_zoom);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_zoom_views).getVisibility());
        click(R.id.btn_zoom_in);
        idle(1000);
        assertEquals("x2.0", text(R.id.top_info_scale));
        click(R.id.btn_zoom_out);
        idle(1000);
        assertEquals("x1.0", text(R.id.top_info_scale));
        click(R.id.btn_zoom);
        assertEquals(View.GONE, preview.findViewById(R.id.btn_zoom_views).getVisibility());
    }

    @Test
    public void settingsMenusChangeTheCameraAndWalkBack() {
        // The menu opens on the video resolution page; after choosing "720P" the live view is
        // expected to be playing again.
        click(R.id.left_menu);
        assertEquals("Settings | Video resolution", text(R.id.setting_title));
        choose("720P");
        assertEquals(1, FastApplication.getSettingOptionByCMD("3030").getValue());
        assertEquals(EZMoviePlayer.EZMoviePlayerState.Playing, preview.player.getState());
        // setChecked fires the switch's listener directly; the idle lets the camera's answer
        // arrive before isPreRecord() is read.
        footerSwitch().setChecked(true);
        idle(1000);
        assertTrue(camera.isPreRecord());

        click(R.id.btn_menus_eye);
        assertEquals("AUTO", text(R.id.view_brightness_value));
        click(R.id.view_brightness_views);
        assertEquals("Settings | Screen | Brightness", text(R.id.setting_title));
        // Choosing an option sets the camera and steps back one level, so the title returns to
        // "Settings | Screen" with the new value shown.
        choose("3");
        assertEquals(3, camera.lcdBrightness());
        assertEquals("3", text(R.id.view_brightness_value));
        assertEquals("Settings | Screen", text(R.id.setting_title));
        click(R.id.view_osd_views);
        choose("off");
        assertEquals(NCCamera.OSD_OFF, camera.osd());
        // With OSD off the current point line is hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.current_point_info).getVisibility());

        click(R.id.btn_menus_settings);
        click(R.id.base_settings_lang_views);
        choose("Deutsch");
        // "Deutsch" is expected to arrive at the camera as language 2.
        assertEquals(2, camera.language());
        assertEquals("Deutsch", text(R.id.base_settings_lang_value));
        click(R.id.base_settings_g_sensor_views);
        choose("HIGH");
        assertEquals("HIGH", text(R.id.base_settings_g_sensor_value));
        click(R.id.base_settings_date_views);
        // On the date page the footer switch set off gives the 12-hour time format.
        footerSwitch().setChecked(false);
        idle(1000);
        assertEquals(NCCamera.TIME_FORMAT_12H, camera.timeFormat());
        choose("d/m/y");
        assertEquals(NCCamera.DATE_FORMAT_DMY, camera.dateFormat());
        click(R.id.base_settings_distance_unit_views);
        choose("Yard(Y)");
        assertEquals(NCCamera.DISTANCE_YARD, camera.distanceUnit());
        // The unit change shows at once in the point line, "100m" becoming "100y"; the cross point
        // labels further on read in yards for the same reason.
        assertEquals("P0 100y(X=0 Y=0)", text(R.id.current_point_info));

        click(R.id.btn_menus_scope);
        click(R.id.sight_color_views);
        assertEquals("Settings | Cross | Cross color", text(R.id.setting_title));
        // Back from a sub-page goes up one level, here to the Cross page with its views still
        // shown.
        preview.onBackPressed();
        idle(0);
        assertEquals("Settings | Cross", text(R.id.setting_title));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.sight_views).getVisibility());
        click(R.id.sight_points);
        // The label reads "P1(200y)" and not "P1(200m)" because this test switched the distance
        // unit to yards above.
        choose("P1(200y)");
        click(R.id.btn_menus_eye);
        assertEquals("Settings | Screen", text(R.id.setting_title));
        click(R.id.view_zoom_step_views);
        // Back from the zoom step page returns to the Screen page; the next back closes the menus;
        // a back with the menus closed shows the exit dialog instead of finishing.
        preview.onBackPressed();
        idle(0);
        assertEquals("Settings | Screen", text(R.id.setting_title));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.view_views).getVisibility());
        preview.onBackPressed();
        idle(0);
        assertEquals(View.GONE, preview.findViewById(R.id.menus_views).getVisibility());
        preview.onBackPressed();
        idle(0);
        assertEquals(preview.getString(R.string.exit_preview_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    /**
     * Parses the camera's current cross point as JSON and reads one int; a missing key throws
     * JSONException.
     */
    private int point(String key) throws Exception {
        return new JSONObject(camera.currentCrossPointInfo()).getInt(key);
    }

    @Test
    public void crossPointEditorMovesThePointWithinItsBounds() throws Exception {
        // Starting from P1 at X=0, Y=0 and 200m, one press each moves X right to 1, the top button
        // moves Y to -1 and distance left gives 199m; each press gets 600 ms for the change to
        // reach the camera and the screen.
        click(R.id.left_menu);
        click(R.id.btn_menus_scope);
        click(R.id.sight_points);
        choose("P1(200m)");
        assertEquals("Settings | Cross | Cross points | P1", text(R.id.setting_title));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.cross_used_point_editor_views).getVisibility());
        assertEquals(1, camera.crossPoint());
        assertTrue(player().editingCross);
        click(R.id.preview_cross_used_point_editor_x_right);
        idle(600);
        click(R.id.cross_used_point_btn_top);
        idle(600);
        click(R.id.preview_cross_used_point_editor_d_left);
        idle(600);
        assertEquals("X=1", text(R.id.preview_cross_used_point_editor_x_value));
        assertEquals("Y=-1", text(R.id.preview_cross_used_point_editor_y_value));
        assertEquals("199m", text(R.id.preview_cross_used_point_editor_d_value));
        assertEquals(1, point("X-axis"));
        assertEquals(-1, point("Y-axis"));
        assertEquals(199, point("Distance"));
        // The player's cross offset must follow the camera's cross image position after the edits.
        assertEquals(camera.crossImageX(), player().crossX);

        click(R.id.preview_cross_used_point_editor_frozen);
        idle(1500);
        // Freezing sets the frozen icon to level 1; back leaves the editor, clears it to 0 and
        // shows the option list again.
        assertEquals(1, ((ImageView) preview.findViewById(R.id.preview_cross_used_point_editor_frozen_img)).getDrawable().getLevel());
        preview.onBackPressed();
        idle(1000);
        assertEquals(0, ((ImageView) preview.findViewById(R.id.preview_cross_used_point_editor_frozen_img)).getDrawable().getLevel());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.menu_options).getVisibility());

        // Sets P1 straight to distance 1020, X 200 and Y 200; the list still labels it P1(199m),
        // and one press each of distance right, X right and bottom is expected to leave all three
        // values unchanged.
        camera.changeCrossPosition(1, 1020, 200, 200, null);
        choose("P1(199m)");
        click(R.id.preview_cross_used_point_editor_d_right);
        click(R.id.preview_cross_used_point_editor_x_right);
        click(R.id.cross_used_point_btn_bottom);
        idle(600);
        assertEquals(1020, point("Distance"));
        assertEquals(200, point("X-axis"));
        assertEquals(200, point("Y-axis"));
        assertEquals("X=200", text(R.id.preview_cross_used_point_editor_x_value));
    }

    @Test
    public void innerMonitorAndIrLightToggle() {
        // One tap turns the inner monitor on, shows its on icon and hides the compass; one tap on
        // the IR button raises irLevel from its start to 1, and the live view keeps playing.
        click(R.id.inner_monitor);
        idle(500);
        assertTrue(camera.innerMonitorEnabled());
        assertEquals(R.mipmap.btn_dev_screen_on, shadowOf(((ImageView) preview.findViewById(R.id.inner_monitor)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, preview.findViewById(R.id.compass_view).getVisibility());
        click(R.id.change_ir_light);
        idle(100);
        assertEquals(1, camera.irLevel());
        assertEquals(R.mipmap.btn_dev_wb_on, shadowOf(((ImageView) preview.findViewById(R.id.change_ir_light)).getDrawable()).getCreatedFromResId());
        assertEquals(EZMoviePlayer.EZMoviePlayerState.Playing, preview.player.getState());
    }

    @Test
    public void formatAndResetAskFirst() {
        // A photo and a brightness of 4 are made through the camera directly, with no callbacks,
        // so format and reset have something to clear; the checks before each confirm show nothing
        // changes until the dialog is confirmed.
        camera.takePhoto(null);
        camera.changeLCDBrightness(4, null);
        click(R.id.left_menu);
        click(R.id.btn_menus_settings);
        click(R.id.base_settings_format);
        assertTrue(new File(ShadowNCCamera.CARD, "SD/Photo").list().length > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle(1000);
        assertEquals(0, new File(ShadowNCCamera.CARD, "SD/Photo").list().length);
        assertEquals(preview.getString(R.string.setting_format_card_done), ShadowToast.getTextOfLatestToast());
        click(R.id.base_settings_default_configs);
        assertEquals(4, camera.lcdBrightness());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle(1000);
        assertEquals(0, camera.lcdBrightness());
        assertEquals(preview.getString(R.string.setting_reset_factory_done), ShadowToast.getTextOfLatestToast());
    }
}
