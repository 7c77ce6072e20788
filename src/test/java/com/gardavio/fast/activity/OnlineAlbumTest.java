/*
 * Exercises OnlineAlbumActivity against the card of ShadowNCCamera. Setup resets and powers on the
 * camera, formats the card, takes two photos and records a movie over 5000 ms of looper time, then
 * empties the local album folder, so each test starts with two JPGs and one MP4 on the card and
 * nothing local. openFromPreview takes the user's path: the preview's album button puts the camera
 * in playback mode and starts the album activity, which is then built from that intent. After each
 * test the looper is flushed and the camera powered off.
 */
package com.gardavio.fast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.FastApplication;
import com.gardavio.fast.R;
import com.gardavio.fast.Ui;

import cn.sytalia.novacamsdk.NCCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.ShadowNCCamera;

/** The camera's album, from the preview's album button. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAlbumTest {
    /**
     * Setup issues its card commands through this camera, and the mode assertions read it back
     * after the activities act.
     */
    private final NCCamera camera = NCCamera.currentCamera();
    private OnlineAlbumActivity album;

    @Before
    public void cardWithTwoPhotosAndAMovie() throws Exception {
        ShadowNCCamera.reset();
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        camera.formatTFCard(null);
        camera.takePhoto(null);
        camera.takePhoto(null);
        camera.startRecord(null);
        // Looper time, not real time, gives the recording its length; the playback test later
        // expects a total of 00:05.
        idle(5000);
        camera.stopRecord(null);
        // Relies on the album folder existing, since listFiles gives null for a missing one;
        // clearing it lets the download tests count exactly what they fetched.
        for (File file : new File(FastApplication.FILE_ALBUM_PATH).listFiles()) file.delete();
    }

    @After
    public void powerOff() {
        // Runs tasks already due before the camera goes off.
        idle(0);
        ShadowNCCamera.powerOff();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void openFromPreview() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.findViewById(R.id.btn_dev_album).performClick();
        // Checked right after the click, so the switch to playback mode happens before the album
        // activity is even built.
        assertEquals(NCCamera.PlaybackMode, camera.cameraMode());
        Intent intent = shadowOf(preview).getNextStartedActivity();
        album = Robolectric.buildActivity(OnlineAlbumActivity.class, intent).setup().visible().get();
        idle(0);
    }

    private String text(int id) {
        return ((TextView) album.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        album.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Matches rows by name suffix because the tests do not know the camera's file names, returning
     * the first laid-out row that fits.
     */
    private View item(String suffix) {
        RecyclerView list = album.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().endsWith(suffix)) return list.getChildAt(i);
        }
        throw new AssertionError("no item " + suffix);
    }

    /**
     * Enters select mode with the right button and then taps each row; those row taps are flushed
     * by the next click call.
     */
    private void select(String... suffixes) {
        click(R.id.right_btn);
        for (String suffix : suffixes) item(suffix).performClick();
    }

    @Test
    public void listsTabsAndDeletesFilesOnTheCamera() throws Exception {
        new File(ShadowNCCamera.CARD, "SD/Video/clip.mov").createNewFile();   // only upper-case suffixes have a tab
        openFromPreview();
        assertEquals("Device Album", text(R.id.activity_title));
        // All counts four files with clip.mov included, while the video tab counts only the MP4.
        assertEquals("All 4", text(R.id.file_count));
        click(R.id.select_photo_views);
        assertEquals("Photos 2", text(R.id.file_count));
        click(R.id.select_video_views);
        assertEquals("Videos 1", text(R.id.file_count));

        select(".MP4");
        assertEquals(View.VISIBLE, album.findViewById(R.id.bottom_views).getVisibility());
        assertEquals(album.getString(R.string.action_select_un), text(R.id.right_btn));
        // Deleting the MP4 on the video tab removes it from the card's SD/Video folder and leaves
        // the tab empty; back on All, three files remain.
        click(R.id.action_delete);
        assertEquals("[clip.mov]", java.util.Arrays.toString(new File(ShadowNCCamera.CARD, "SD/Video").list()));
        assertEquals(album.getString(R.string.frag_local_album_no_file), text(R.id.file_count));
        click(R.id.select_all_views);
        assertEquals("All 3", text(R.id.file_count));

        // Back returns the camera to movie mode at once, while finishing the activity waits for
        // 600 ms of looper time.
        album.onBackPressed();
        assertEquals(NCCamera.MovieMode, camera.cameraMode());
        idle(600);
        assertTrue(album.isFinishing());
    }

    @Test
    public void downloadsTheSelectedFilesIntoTheLocalAlbum() throws Exception {
        openFromPreview();
        // With nothing selected, download only shows a toast.
        click(R.id.action_download);
        assertEquals(album.getString(R.string.activity_album_select_file), ShadowToast.getTextOfLatestToast());

        Thread.sleep(2100);   // the download button takes one tap per two seconds
        select(".MP4", ".JPG");
        click(R.id.action_download);
        // The dialog shows progress per file; once both files are local, the first row reads 100
        // and the movie has the card file's exact length.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(500);
        File movie = new File(FastApplication.FILE_ALBUM_PATH, ((TextView) item(".MP4").findViewById(R.id.name)).getText().toString());
        Ui.waitFor(() -> movie.exists() && new File(FastApplication.FILE_ALBUM_PATH).list().length == 2);
        RecyclerView progress = dialog.findViewById(R.id.settings_item_rec);
        assertEquals(100, ((ProgressBar) progress.getChildAt(0).findViewById(R.id.progressbar)).getProgress());
        assertEquals(new File(ShadowNCCamera.CARD, "SD/Video/" + movie.getName()).length(), movie.length());
        // Another half second of looper time and the dialog closes by itself.
        idle(500);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyFileDownloadsToo() throws Exception {
        // A zero-length photo on the card must still produce a local file.
        new File(ShadowNCCamera.CARD, "SD/Photo/EMPTY.JPG").createNewFile();
        openFromPreview();
        select("EMPTY.JPG");
        click(R.id.action_download);
        idle(500);
        Ui.waitFor(() -> new File(FastApplication.FILE_ALBUM_PATH, "EMPTY.JPG").exists());
    }

    @Test
    public void cancelStopsTheChainAndAFailedFileStopsIt() throws Exception {
        openFromPreview();
        select(".MP4", ".JPG");
        click(R.id.action_download);
        // Cancel during the chain closes the dialog, and no file reaches the album folder.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_download).performClick();
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, new File(FastApplication.FILE_ALBUM_PATH).list().length);

        // A file gone from the card fails: Communication reports it and the queue does not advance.
        for (File photo : new File(ShadowNCCamera.CARD, "SD/Photo").listFiles()) photo.delete();
        Thread.sleep(2100);
        click(R.id.action_download);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(500);
        // A real sleep between the looper advances gives the download work off the main thread
        // time to report.
        Thread.sleep(500);
        idle(1000);
        // The folder stays empty and the dialog stays open through these waits.
        assertEquals(0, new File(FastApplication.FILE_ALBUM_PATH).list().length);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void opensAPhotoAndPlaysAMovie() {
        openFromPreview();
        String photoName = ((TextView) item(".JPG").findViewById(R.id.name)).getText().toString();
        item(".JPG").performClick();
        // The photo row starts PlayImageActivity titled with the file name; the image itself
        // arrives later, hence waitFor.
        Intent photo = shadowOf(album).getNextStartedActivity();
        PlayImageActivity image = Robolectric.buildActivity(PlayImageActivity.class, photo).setup().visible().get();
        assertEquals(photoName, ((TextView) image.findViewById(R.id.activity_title)).getText().toString());
        Ui.waitFor(() -> ((ImageView) image.findViewById(R.id.image_view)).getDrawable() != null);

        item(".MP4").performClick();
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, shadowOf(album).getNextStartedActivity()).setup().visible().get();
        idle(500);
        // The 5000 ms recorded in setup shows as 00:05; 40 percent is two of those five seconds,
        // and by the later check the progress has reached 100.
        assertEquals("00:05", ((TextView) playback.findViewById(R.id.progress_tv_total)).getText().toString());
        idle(2000);
        assertEquals(40, ((ProgressBar) playback.findViewById(R.id.progressbar)).getProgress());
        idle(3500);
        assertEquals(100, ((ProgressBar) playback.findViewById(R.id.progressbar)).getProgress());
        // The activity still holds its stream player after the movie has run to the end.
        assertNotNull(playback.streamPlayer);
    }
}
