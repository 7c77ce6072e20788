/*
 * Checks FastApplication's static list of setting options: parsing from JSON, the menu builders
 * that add entries for a camera, and lookup and update by command string. Because mSettingOptions
 * is a static field, each test assigns it first so entries left by another test cannot leak in.
 */
package com.gardavio.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gardavio.fast.bean.SettingOption;
import com.gardavio.fast.utils.CommenUitls;

import cn.sytalia.novacamsdk.NCCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu cache that the preview's settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenusTest {
    @Test
    public void menusAreFoundAndReplacedByCmd() {
        // One option whose value is 1, so its current choice is the entry at index 1, 720P.
        FastApplication.mSettingOptions = CommenUitls.getSettingOptionsFromJson(
                "[{\"cmd\":\"3030\",\"name\":\"MOVIE SIZE\",\"value\":1,\"options\":[{\"index\":0,\"id\":\"1080P\"},{\"index\":1,\"id\":\"720P\"}]}]");
        NCCamera camera = NCCamera.currentCamera();
        // Each builder runs twice, yet the size goes only from 1 to 3, so a second call replaces
        // its entry rather than adding a duplicate.
        FastApplication.setLanguageMenu(camera);
        FastApplication.setLanguageMenu(camera);
        FastApplication.setOSDMenu(camera);
        FastApplication.setOSDMenu(camera);
        assertEquals(3, FastApplication.mSettingOptions.size());
        SettingOption video = FastApplication.getSettingOptionByCMD("3030");
        assertEquals("720P", FastApplication.getValueByIndex(video, video.getValue()));
        // Writing by command is visible through a fresh lookup, which returns value 0.
        FastApplication.setSettingOptionValue("3030", 0);
        assertEquals(0, FastApplication.getSettingOptionByCMD("3030").getValue());
        assertEquals("français", FastApplication.getValueByIndex(FastApplication.getSettingOptionByCMD("3008"), 1));
        // An unknown command gives null rather than throwing.
        assertNull(FastApplication.getSettingOptionByCMD("9999"));
    }

    @Test
    public void malformedMenusGiveAListTheBuildersCanFill() {
        // Unparseable input still yields a list, not null, since the builder appends to it and the
        // size becomes 1.
        FastApplication.mSettingOptions = CommenUitls.getSettingOptionsFromJson("not json");
        FastApplication.setDistanceUnitMenu(NCCamera.currentCamera());
        assertEquals(1, FastApplication.mSettingOptions.size());
        assertEquals("Meter(M)", FastApplication.getValueByIndex(FastApplication.getSettingOptionByCMD("19001"), 0));
    }
}
