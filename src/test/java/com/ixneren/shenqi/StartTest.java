/*
 * Launches the app the way a launcher does: it resolves the package's launch intent from the
 * manifest and builds whichever activity that intent names. It then checks the first screen: the
 * banner texts, the address for a preset point, a 3000 ms GPS request interval, and that the
 * preset point reached the GPS provider.
 */
package com.ixneren.shenqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.shenqi.base.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** The start: opens the manifest's launcher activity as a launcher does and prints its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.TestProviderShadow.class)
public class StartTest {

    @Test
    public void launcherOpensTheMapScreen() throws Exception {
        // Set before launch so the screen opens with this point already chosen.
        Common.myGpslatitude = 31.24;
        Common.myGpslongitude = 121.49;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Runs everything now due on the main looper, including the first location report, without
        // moving the clock.
        shadowOf(activity.getMainLooper()).idle();

        ViewGroup banner = activity.findViewById(R.id.topbanner);
        String screen = "";
        for (int i = 0; i < 3; i++) {
            screen += ((TextView) banner.getChildAt(i)).getText() + " ";
        }
        screen += ((TextView) activity.findViewById(R.id.tv_location)).getText();
        System.out.println(screen);

        assertEquals("模拟定位 返回 搜索 上海市黄浦区外滩", screen);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        // The location client passes its scan span straight to requestLocationUpdates, so this is
        // the interval the activity asked for.
        assertEquals(3000, shadowOf(manager).getLocationRequests("gps").get(0).getIntervalMillis());
        assertEquals(31.24, manager.getLastKnownLocation("gps").getLatitude(), 0);
    }
}
