/*
 * Robolectric tests that check the built app against its generated Manifest and R constants: the
 * manifest's own permission, label and icons, the resource table's names, and that the listed
 * layouts inflate with the expected child views. Each test reads through the one application
 * context, and no state carries from one test to another.
 */
package com.dravedor.preciseshift;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.*;
import android.view.*;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifestDeclaresAndRequestsItsPermission() throws Exception {
        PackageManager pm = context.getPackageManager();
        String name = Manifest.permission.C2D_MESSAGE;
        // The permission must be declared with signature protection.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).getProtection());
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(name));
        ApplicationInfo app = info.applicationInfo;
        assertEquals("Program", app.loadLabel(pm));
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
    }

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        // Walks every nested R class and its static int fields.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName returns "package:type/entry", so the part after the colon, such
                // as "drawable/app_icon", must match the nested class name, a slash and the field
                // name.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(field.getInt(null)).split(":")[1]);
            }
        }
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        assertHolds(R.layout.unityads_button_audio_toggle,
                R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        assertHolds(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
        // With no ids, this only checks that the layout inflates without throwing.
        assertHolds(R.layout.unityads_view_video_paused);
        assertHolds(R.layout.unityads_view_video_play, R.id.unityAdsVideoView,
                R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText,
                R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix,
                R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix,
                R.id.unityAdsAudioToggleView);
    }

    private void assertHolds(int layout, int... ids) {
        // Inflating with a null parent makes the layout's top view the root, and findViewById
        // searches that root and all views below it.
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int id : ids) {
            assertNotNull(root.findViewById(id));
        }
    }
}
