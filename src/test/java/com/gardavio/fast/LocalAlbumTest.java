/*
 * Drives MainActivity's local album tab under Robolectric against real files written into
 * FastApplication.FILE_ALBUM_PATH. Each test first empties that folder, writes files with put,
 * then opens the tab through openAlbumTab, which builds the activity, clicks the album tab and
 * advances the main looper clock. Lookups go through text and item, and clicks go through click,
 * so work posted to the main looper runs before the next assertion. The shared fields controller
 * and main are set only by openAlbumTab, so it must run before any lookup.
 */
package com.gardavio.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.fast.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The local album tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {
    /**
     * Kept so the test can take the activity through pause, stop, restart and resume, as a user
     * leaving the app and coming back would.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void emptyAlbum() {
        // The album folder is computed once per class loader, so files of an earlier test may stand in it.
        File[] files = new File(FastApplication.FILE_ALBUM_PATH).listFiles();
        if (files != null) for (File file : files) file.delete();
    }

    /**
     * Writes a zero-filled file of size bytes into the album folder, creating the folder first
     * because emptyAlbum only deletes files and the folder may not exist yet.
     */
    private static void put(String name, int size) throws IOException {
        new File(FastApplication.FILE_ALBUM_PATH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(FastApplication.FILE_ALBUM_PATH + name)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, so delayed posts
     * settle without real sleeping.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void openAlbumTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        main.findViewById(R.id.secondLinearLayout).performClick();
        // One second of looper time gives the tab switch and whatever it posts time to run before
        // the list is read.
        idle(1000);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the RecyclerView's laid-out children by exact name, so a row scrolled out of
     * view fails with an AssertionError.
     */
    private View item(String name) {
        RecyclerView list = main.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no item " + name);
    }

    private void click(View view) {
        view.performClick();
        // idle(0) runs only tasks already due, which flushes what the click posted without moving
        // the clock.
        idle(0);
    }

    @Test
    public void listsTabsSharesOneAndDeletes() throws Exception {
        // Of these five files the test expects only the upper-case photo and video suffixes to be
        // listed: d.jpg and E.TXT stay out, giving All 3, Photos 1 (A.JPG) and Videos 2 (B.MP4,
        // C.MOV).
        put("A.JPG", 3000);
        put("B.MP4", 5_000_000);
        put("C.MOV", 10);
        put("d.jpg", 10);
        put("E.TXT", 10);
        openAlbumTab();
        assertEquals("All 3", text(R.id.file_count));
        // 5,000,000 bytes divided by 1,048,576 is about 4.77, shown to one decimal as 4.8MB.
        assertEquals("4.8MB", ((TextView) item("B.MP4").findViewById(R.id.size)).getText().toString());
        assertEquals(R.mipmap.file_type_video, shadowOf(((ImageView) item("B.MP4").findViewById(R.id.file_type)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.file_type_photo, shadowOf(((ImageView) item("A.JPG").findViewById(R.id.file_type)).getDrawable()).getCreatedFromResId());
        click(main.findViewById(R.id.select_photo_views));
        assertEquals("Photos 1", text(R.id.file_count));
        click(main.findViewById(R.id.select_video_views));
        assertEquals("Videos 2", text(R.id.file_count));
        click(main.findViewById(R.id.select_all_views));

        // The right button enters edit mode, which shows the bottom action bar.
        click(main.findViewById(R.id.right_tv_btn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_views).getVisibility());
        controller.pause().stop().restart().resume();   // leaving the app and coming back keeps edit mode
        // Sharing needs exactly one selection: with none a toast asks for one file, with A.JPG and
        // C.MOV selected another toast says only one, and deselecting C.MOV leaves A.JPG alone to
        // share.
        click(main.findViewById(R.id.action_share));
        assertEquals(main.getString(R.string.select_one_file), ShadowToast.getTextOfLatestToast());
        click(item("A.JPG"));
        click(item("C.MOV"));
        click(main.findViewById(R.id.action_share));
        assertEquals(main.getString(R.string.select_one_file_only), ShadowToast.getTextOfLatestToast());
        click(item("C.MOV"));
        click(main.findViewById(R.id.action_share));
        // nextStarted skips the storage permission request MainActivity may start, so this is the
        // share intent itself, carrying a photo type and a content URI from the app's file
        // provider.
        Intent share = Ui.nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cn.sytalia.jscam.fileprovider", uri.getAuthority());

        // Delete removes the still-selected A.JPG from disk; 600 ms of looper time lets the
        // deletion and list refresh finish, leaving B.MP4 and C.MOV.
        click(main.findViewById(R.id.action_delete));
        idle(600);
        assertFalse(new File(FastApplication.FILE_ALBUM_PATH + "A.JPG").exists());
        assertEquals("All 2", text(R.id.file_count));

        // Leaving edit mode hides the bar, and a tap on a row then opens the file instead of
        // selecting it, granting read permission on its URI.
        click(main.findViewById(R.id.right_tv_btn));
        assertEquals(View.GONE, main.findViewById(R.id.bottom_views).getVisibility());
        click(item("B.MP4"));
        Intent view = Ui.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("cn.sytalia.jscam.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * With emptyAlbum having cleared the folder, the count label shows the no-file text.
     */
    @Test
    public void anEmptyAlbumSaysSo() {
        openAlbumTab();
        assertEquals(main.getString(R.string.frag_local_album_no_file), text(R.id.file_count));
    }
}
