/*
 * Checks the launch entry and MainActivity's three bottom tabs. The package manager's launch
 * intent must name LoginAndRegisterActivity, whose login views show after setup; MainActivity is
 * then built directly with an intent from that screen. Each tab click is followed by Ui.waitFor on
 * the title, since the switch lands through the main looper, and the assertions then check the
 * ViewPager page, the select button's visibility and which mipmap each tab icon came from.
 */
package com.gardavio.fast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavio.fast.activity.LoginAndRegisterActivity;
import com.gardavio.fast.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts on the login screen; MainActivity's tabs switch page, title and icons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Returns the resource id the ImageView's drawable was created from, as Robolectric's shadow
     * records it, so icons compare by id rather than by pixels.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsOnLoginAndMainTabsSwitchPages() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.sytalia.jscam");
        assertEquals(LoginAndRegisterActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("v1.9", FastApplication.mCurrentAPKVersionName);
        assertEquals(9, FastApplication.mCurrentAPKVersionCode);
        Activity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login_views).getVisibility());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
        TextView title = main.findViewById(R.id.activity_title);
        View select = main.findViewById(R.id.right_tv_btn);
        // On the Device tab the select button is hidden, and the selected tab shows the resource
        // named inactive while the other tab shows its plain one.
        assertEquals("Device", title.getText().toString());
        assertEquals(View.GONE, select.getVisibility());
        assertEquals(R.mipmap.tab_bar_device_inactive, icon(main, R.id.main_device_img));
        assertEquals(R.mipmap.tab_bar_album, icon(main, R.id.main_album_img));

        main.findViewById(R.id.secondLinearLayout).performClick();
        Ui.waitFor(() -> "Album".contentEquals(title.getText()));
        // Page index 1 is the album page; only there is the select button visible and the album
        // label drawn in the selected colour.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.ViewPagerLayout)).getCurrentItem());
        assertEquals(View.VISIBLE, select.getVisibility());
        assertEquals(R.mipmap.tab_bar_album_inactive, icon(main, R.id.main_album_img));
        assertEquals(R.mipmap.tab_bar_device, icon(main, R.id.main_device_img));
        assertEquals(main.getColor(R.color.main_device_select_tv), ((TextView) main.findViewById(R.id.main_album_table)).getCurrentTextColor());

        // The Me tab hides the select button again, and going back to the first tab brings the
        // Device title back.
        main.findViewById(R.id.threeLinearLayout).performClick();
        Ui.waitFor(() -> "Me".contentEquals(title.getText()));
        assertEquals(View.GONE, select.getVisibility());
        main.findViewById(R.id.firstLinearLayout).performClick();
        Ui.waitFor(() -> "Device".contentEquals(title.getText()));
    }
}
