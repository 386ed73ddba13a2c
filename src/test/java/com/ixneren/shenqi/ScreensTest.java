/*
 * Robolectric tests that drive MockLocationActivity and AddrSearchActivity through the Baidu map
 * and location classes. Each test seeds the point in Common and builds the screen. It then taps or
 * drags on the map, presses back, clicks banner buttons or types a search, and checks the shown
 * address, the map centre, toasts and what reached the GPS provider. Time moves only by idling the
 * main looper, which also runs LocationUtil's once-a-second report. TestProviderShadow makes
 * locations sent to the enabled GPS test provider become that provider's last known location.
 */
package com.ixneren.shenqi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.ixneren.shenqi.base.Common;
import com.ixneren.shenqi.util.LocationUtil;
import com.ixneren.shenqi.view.TopBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.TestProviderShadow.class)
public class ScreensTest {
    private ActivityController<MockLocationActivity> controller;
    private Activity activity;
    private MapView mapView;
    private BaiduMap map;
    private LocationManager manager;

    private void start(double latitude, double longitude) {
        Common.myGpslatitude = latitude;
        Common.myGpslongitude = longitude;
        // Common is set before setup so the screen is created with that point already chosen;
        // latitude 0 leaves no point chosen.
        controller = Robolectric.buildActivity(MockLocationActivity.class).setup();
        activity = controller.get();
        mapView = activity.findViewById(R.id.bmapView);
        map = mapView.getMap();
        manager = activity.getSystemService(LocationManager.class);
        // Runs the tasks already due on the main looper, such as the first location report,
        // without moving the clock.
        waitSeconds(0);
    }

    private void waitSeconds(int seconds) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void touch(int action, int up) {
        // Touches the map's horizontal centre, up pixels above its vertical centre; MapView
        // converts a position into coordinates relative to the map's current centre.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, mapView.getWidth() / 2f,
                mapView.getHeight() / 2f - up, 0));
    }

    private String address() {
        return ((TextView) activity.findViewById(R.id.tv_location)).getText().toString();
    }

    /** 100 px above 天安门: shown, centred, reported */
    private void assertChosenAbove() {
        // One second lets the next report reach the provider; the check passes only if the point
        // in Common is also the map centre and the GPS provider's last known fix.
        waitSeconds(1);
        assertEquals("北京市东城区故宫博物院", address());
        assertEquals(Common.myGpslatitude, map.getMapStatus().target.latitude, 0);
        assertEquals(Common.myGpslatitude, manager.getLastKnownLocation("gps").getLatitude(), 0);
    }

    @Test
    public void tapChoosesThePoint() {
        start(39.9087, 116.3975);
        // A press and a release at the same spot stay within touch slop, so MapView reports a map
        // click at that point.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_UP, 100);
        assertChosenAbove();
    }

    @Test
    public void markerDragChoosesWhereItEnds() {
        start(39.9087, 116.3975);
        // The press lands 5 px above centre, where the test expects a draggable marker's icon to
        // be. MapView ignores ACTION_MOVE, and the release 95 px away passes touch slop, so the
        // drag ends at the release point.
        touch(MotionEvent.ACTION_DOWN, 5);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        assertChosenAbove();
    }

    @Test
    public void pointWithoutAddressShowsTheError() {
        start(35, 110);
        // GeoCoderListener builds this text from the error name, and the address label keeps its
        // prompt.
        assertEquals("未能找到地址：RESULT_NOT_FOUND", ShadowToast.getTextOfLatestToast());
        assertEquals("点击地图或拖动标记选择位置", address());
    }

    @Test
    public void onlyTheFirstFixCentresTheMap() {
        // Latitude 0 chooses no point, so only the simulated fixes reach the location layer.
        start(0, 0);
        for (double latitude : new double[] {31.24, 23.1}) {
            Location fix = new Location("gps");
            fix.setLatitude(latitude);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // Three seconds covers the 3000 ms request interval that StartTest checks, before the
            // next fix is sent.
            waitSeconds(3);
        }
        // The layer follows the last fix, while the map centre stays on the first.
        assertEquals(23.1, map.getLocationData().latitude, 0);
        assertEquals(31.24, map.getMapStatus().target.latitude, 0);
    }

    @Test
    public void mockLocationNotAllowed() {
        // Denies the mock-location app op for the package before the screen starts, so
        // initLocation returns false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), "com.ixneren.shenqi", AppOpsManager.MODE_ERRORED);
        start(31.24, 121.49);
        assertEquals("请先在开发者选项中允许模拟定位！", ShadowToast.getTextOfLatestToast());
        // No report reached the GPS provider, even though a point was set.
        assertNull(manager.getLastKnownLocation("gps"));
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        start(0, 0);
        String seen = "";
        // Each round presses back and clicks one button of the newest dialog. It then records the
        // dialog's title, whether the dialog still shows, whether the task moved to the back and
        // whether the activity is finishing.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            waitSeconds(0);
            seen += shadowOf(dialog).getTitle() + " " + dialog.isShowing() + " "
                    + shadowOf(activity).isTaskMovedToBack() + " " + activity.isFinishing() + ";";
        }
        // Every button closes the dialog; the neutral button moves the task to the back, and the
        // positive button finishes the activity. The moved-back flag stays set from the neutral
        // round, so the last round does not show whether the positive button also moves the task.
        assertEquals("提示 false false false;提示 false true false;提示 false true true;", seen);
    }

    @Test
    public void bannerButtonsOpenTheSearchAndLeave() {
        start(0, 0);
        TopBanner banner = activity.findViewById(R.id.topbanner);
        // The children are the title, the left button and the right button; the right button
        // starts AddrSearchActivity and the left one finishes the screen.
        banner.getChildAt(2).performClick();
        assertEquals(AddrSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        banner.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackRestoresTheStoredPoint() {
        start(0, 0);
        LocationUtil.setLongitudeAndLatitude(121.49, 31.24);
        // The test expects resuming to recentre the map and show the address of the point stored
        // while the screen was running.
        controller.pause().resume();
        waitSeconds(0);
        assertEquals("上海市黄浦区外滩", address());
        assertEquals(31.24, map.getMapStatus().target.latitude, 0);
    }

    @Test
    public void topBannerTakesEveryAttribute() {
        // in the order of R.styleable.topBanner
        String[] values = {"L", "11px", "#0000ff", "#00ff00", "false", "T", "20px", "#ff0000", "R", "12px",
                "60px", "40px", "50px", "30px", "#ff00ff", "#ffff00", "true"};
        AttributeSetBuilder attributes = Robolectric.buildAttributeSet();
        for (int i = 0; i < values.length; i++) {
            // Each value is bound to the attribute at the same index of the styleable array.
            attributes.addAttribute(R.styleable.topBanner[i], values[i]);
        }
        TopBanner banner = new TopBanner(RuntimeEnvironment.getApplication(), attributes.build());
        String seen = "";
        for (int i = 0; i < 3; i++) {
            TextView view = (TextView) banner.getChildAt(i);
            // Both buttons get colour backgrounds here and the title gets none, so the cast holds;
            // a theme background would not be a ColorDrawable.
            ColorDrawable background = (ColorDrawable) view.getBackground();
            seen += view.getText() + " " + view.getTextSize() + " " + Integer.toHexString(view.getCurrentTextColor())
                    + " " + (background == null ? 0 : Integer.toHexString(background.getColor())) + " "
                    + view.getVisibility() + " " + view.getLayoutParams().width + "x" + view.getLayoutParams().height + ";";
        }
        // For each child the string records text, pixel size, colour, background, visibility and
        // layout size. 8 is GONE, from the left button's false, and -1x-1 is MATCH_PARENT, from
        // the title's addView.
        assertEquals("T 20.0 ffff0000 0 0 -1x-1;L 11.0 ff00ff00 ff0000ff 8 50x30;R 12.0 ffffff00 ffff00ff 0 60x40;", seen);
    }

    /** The rows shown for the city and keyword typed. */
    private String type(String city, String keyword) {
        // JUnit makes a new test instance for each test, so the first call builds the search
        // screen and later calls in the same test reuse it.
        if (activity == null) {
            activity = Robolectric.buildActivity(AddrSearchActivity.class).setup().get();
        }
        ((EditText) activity.findViewById(R.id.et_city)).setText(city);
        ((EditText) activity.findViewById(R.id.et_key_word)).setText(keyword);
        // Runs what typing queued, so the list shows the new keyword's results before it is read.
        waitSeconds(0);
        ListView list = activity.findViewById(R.id.listView);
        String rows = "";
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built through the adapter rather than read from the screen, so rows outside
            // the visible area are counted too.
            View row = list.getAdapter().getView(i, null, list);
            rows += ((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_detail)).getText() + ";";
        }
        return rows;
    }

    @Test
    public void searchListsTheCitysSuggestionsForEachKeyword() {
        assertEquals("北京站 北京市东城区;北京西站 北京市丰台区;", type("北京", "站"));
        assertEquals("天安门 北京市东城区;", type("北京", "天安"));
        // A keyword with no suggestions leaves the previous keyword's rows in place.
        assertEquals("天安门 北京市东城区;", type("北京", "无此地"));
        ((ViewGroup) activity.findViewById(R.id.topbanner)).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWithoutCityOnlyShowsTheToast() {
        // Without a city the list stays empty and a toast asks for a city.
        assertEquals("", type("", "站"));
        assertEquals("请先指定城市范围", ShadowToast.getTextOfLatestToast());
    }

    /** Passes on what the enabled GPS test provider is sent: Robolectric drops it. */
    @Implements(LocationManager.class)
    public static class TestProviderShadow extends ShadowLocationManager {
        private boolean enabled;

        @Implementation
        protected void setTestProviderEnabled(String provider, boolean enabled) {
            // Only the flag is kept and the provider name is ignored, so enabling any test
            // provider enables all of them.
            this.enabled = enabled;
        }

        @Implementation
        protected void setTestProviderLocation(String provider, Location location) {
            if (!enabled) {
                // LocationUtil catches this exception, so a report sent to a disabled provider is
                // dropped.
                throw new IllegalArgumentException(provider);
            }
            // simulateLocation makes the fix the GPS provider's last known location and passes it
            // to registered listeners.
            simulateLocation(location);
        }
    }
}
