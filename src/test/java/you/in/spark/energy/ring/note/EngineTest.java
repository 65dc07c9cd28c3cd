package you.in.spark.energy.ring.note;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.*;

import androidx.core.util.Pair;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.colorgrid.ui.FullscreenDetectorView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ring service as the system drives it: device "d2s", a 1080-px screen, a sticky battery intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

    static final Uri SETTINGS = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj");
    static final int RED = 0xFFD32F2F, AMBER = 0xFFB86E00, BLUE = 0xFF1976D2, PURPLE = 0xFF7B1FA2,
            GRAD1 = 0xFF00838F, GRAD2 = 0xFFC2185B;

    @Before
    public void reset() {
        NBar.instance = null;
        MergedNBar.instance = null;
        FullscreenDetectorView.instance = null;
        FirebaseAuth.instance = null;
        BillingClient.purchases.clear();
        Engine.overlayMode = 0;
        Engine.blackBackground = 0;
        EBSettings.THEGAME = 0;
        ShadowBuild.setDevice("d2s");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Engine start(int level) {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        Engine engine = Robolectric.setupService(Engine.class);
        engine.onServiceConnected();
        idle();
        return engine;
    }

    // as the settings screens send it
    static void send(int code, String key, int value) {
        app().sendBroadcast(new Intent("25klj").putExtra("0jcxvokj", code).putExtra(key, value));
        idle();
    }

    static void setRow(String key, Object value) {
        ContentValues cv = new ContentValues();
        cv.put("pzuuurr", value == null ? null : value.toString());
        app().getContentResolver().update(SETTINGS, cv, "mnzxxxx=?", new String[]{key});
    }

    static String row(String key) {
        try (Cursor c = app().getContentResolver().query(SETTINGS, null, "mnzxxxx=?", new String[]{key}, null)) {
            c.moveToFirst();
            return c.getString(2);
        }
    }

    static Bitmap draw(Engine engine) {
        View view = engine.overlayLayout;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 270);
        Bitmap bitmap = Bitmap.createBitmap(1080, 270, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // the ring's pixel at an angle (0 = 3 o'clock, clockwise), inside the ring's width
    static int at(Bitmap bitmap, double degrees) {
        double r = Engine.punchHole.radius + 1, a = Math.toRadians(degrees);
        return bitmap.getPixel((int) Math.round(Engine.punchHole.centerX + r * Math.cos(a)),
                (int) Math.round(Engine.punchHole.centerY + r * Math.sin(a)));
    }

    static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                        + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30 && Color.alpha(actual) == 255);
    }

    static String hole() {
        return Engine.punchHole.centerX + "," + Engine.punchHole.centerY + "," + Engine.punchHole.radius;
    }

    @Test
    public void startDrawsLevelShareInSegmentColour() {
        Engine engine = start(64);
        ShadowWindowManagerImpl wm = Shadow.extract(engine.windowManager);
        assertTrue(wm.getViews().contains(engine.overlayLayout));
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, engine.layoutParams.type);
        assertEquals("540.0,51.0,34.0", hole());
        // 64 % is 230 degrees clockwise from 3 o'clock, in the colour of segment 57-85
        Bitmap ring = draw(engine);
        assertEquals(BLUE, at(ring, 5));
        assertEquals(BLUE, at(ring, 225));
        assertEquals(0, at(ring, 240));
        assertEquals(0, at(ring, 355));
        assertEquals(Color.BLACK, ring.getPixel(540, 51));
    }

    @Test
    public void batteryChangeResizesAndRecolours() {
        Engine engine = start(64);
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20));
        idle();
        assertEquals(72f, engine.batteryBar.arcSweep, 0.01f);
        assertEquals(RED, engine.batteryBar.paint.getColor());
    }

    @Test
    public void powerConnectTurnsRingUntilDisconnect() {
        Engine engine = start(64);
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertTrue(engine.charging && engine.chargingAnimator.isRunning() && engine.batteryBar.charging);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(90f, engine.batteryBar.originAngle, 10f);
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertFalse(engine.charging || engine.batteryBar.charging);
        assertNull(engine.chargingAnimator);
        assertEquals(0f, engine.batteryBar.originAngle, 0f);
    }

    @Test
    public void ringSettingCodesTakeEffect() {
        Engine engine = start(64);
        send(0, "ivjd", 10);
        assertEquals(10f, engine.batteryBar.strokeWidth, 0f);
        assertEquals(2 * (34 + 10), engine.batteryBar.arcBounds.width(), 0f);
        send(2, "xcvi2", 1);
        Bitmap ring = draw(engine);
        assertEquals(BLUE, at(ring, 355));
        assertEquals(0, at(ring, 5));
        send(3, "5kjkn", 1);
        assertTrue(engine.batteryBar instanceof MergedNBar && engine.overlayLayout.getChildAt(0) == engine.batteryBar);
        send(3, "5kjkn", 3);
        assertTrue(engine.batteryBar.paint.getShader() instanceof SweepGradient);
        send(11, "wooriringproefksjd", 90);
        assertEquals(90f, engine.batteryBar.gradientAngle, 0f);
        send(6, "ivjd", 5);
        assertEquals(0, engine.barStyle);
        assertNull(engine.batteryBar.paint.getShader());
        assertEquals(5f, engine.batteryBar.strokeWidth, 0f);
        // 5: reload after a segment's colour changed in the provider
        ContentValues cv = new ContentValues();
        cv.put("oicv", Color.GREEN);
        app().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), cv, "kzjxc2=57", null);
        send(5, "", 0);
        assertEquals(Color.GREEN, engine.batteryBar.paint.getColor());
    }

    @Test
    public void displaySettingCodesTakeEffect() {
        Engine engine = start(64);
        ShadowWindowManagerImpl wm = Shadow.extract(engine.windowManager);
        // an overlay left unattached (an attach that failed) is added again on the next rebuild
        engine.windowManager.removeViewImmediate(engine.overlayLayout);
        send(8, "nmn25", 0);
        assertTrue(wm.getViews().contains(engine.overlayLayout));
        send(8, "nmn25", 1);
        assertTrue(wm.getViews().contains(FullscreenDetectorView.instance));
        // Robolectric's screen shows no status bar: the detector's first layout reports fullscreen
        assertEquals(View.GONE, engine.overlayLayout.getVisibility());
        engine.onScreenChanged(false);
        assertEquals(View.VISIBLE, engine.overlayLayout.getVisibility());

        engine.mode = 1;
        send(10, "s2WUTYtmeine", 1);
        assertEquals(Color.BLACK, ((ColorDrawable) engine.overlayLayout.getBackground()).getColor());
        send(10, "s2WUTYtmeine", 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) engine.overlayLayout.getBackground()).getColor());

        // 9: a new animation plays once as a two-second preview
        send(9, "ni22zip", 5);
        assertTrue(engine.interpolator instanceof BounceInterpolator);
        assertTrue(engine.batteryBar.charging);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(engine.batteryBar.charging);
    }

    @Test
    public void lockScreenCodeAsksForOverlayPermissionThenRebuilds() {
        Engine engine = start(64);
        shadowOf(app()).clearNextStartedActivities();
        send(13, "lsickprefkli", 1);
        Intent ask = shadowOf(app()).getNextStartedActivity();
        OverlayPermissionRequester requester = Robolectric.buildActivity(OverlayPermissionRequester.class, ask).setup().get();
        Intent settings = shadowOf(requester).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, engine.layoutParams.type);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(requester).receiveResult(settings, 0, null);
        idle();
        assertTrue(requester.isFinishing());
        assertNull(engine.permissionReceiver);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, engine.layoutParams.type);
        assertSame(engine.batteryBar, engine.overlayLayout.getChildAt(0));
        // with the permission already given
        shadowOf(app()).clearNextStartedActivities();
        send(13, "lsickprefkli", 0);
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, engine.layoutParams.type);
        send(13, "lsickprefkli", 1);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, engine.layoutParams.type);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void overlayModeOneListensOnceGrantedAndStopsWhenDestroyed() {
        setRow("lsickprefkli", 1);
        Engine engine = start(64);
        OverlayPermissionRequester requester = Robolectric.buildActivity(OverlayPermissionRequester.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(requester).receiveResult(shadowOf(requester).getNextStartedActivityForResult().intent, 0, null);
        idle();
        send(0, "ivjd", 10);
        assertEquals(10f, engine.batteryBar.strokeWidth, 0f);

        // with the permission given before the start, destroying the service ends its listening
        engine = start(64);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, engine.layoutParams.type);
        engine.onDestroy();
        send(0, "ivjd", 4);
        assertEquals(3, engine.ringWidth);
    }

    @Test
    public void rewardPassSchedulesFutureExpiriesAndExpiryResetsConfiguration() {
        Engine engine = start(64);
        FirebaseAuth.getInstance().signInAnonymously();
        long now = System.currentTimeMillis();
        FirebaseAuth.getInstance().getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder()
                .setDisplayName("{\"1\":" + (now - 1000) + ",\"2\":" + (now + 60000) + ",\"3\":" + (now + 90000) + "}").build());
        idle();
        send(16, "", 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // the alarm of the configuration in use (gradient, 3) resets it and tells the user
        setRow("5kjkn", 3);
        EBSettings.THEGAME = 3;
        send(3, "5kjkn", 3);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(1));
        idle();
        assertEquals("0", row("5kjkn"));
        assertEquals(0, engine.barStyle);
        assertNull(engine.batteryBar.paint.getShader());
        assertNotNull(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3));
    }

    @Test
    public void screenOffDropsRingAndScreenOnRebuildsIt() {
        Engine engine = start(64);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertEquals(0, engine.overlayLayout.getChildCount());
        assertNull(engine.batteryReceiver);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertSame(engine.batteryBar, engine.overlayLayout.getChildAt(0));
        assertNotNull(engine.batteryReceiver);
    }

    @Test
    public void rotationMovesStripAndHole() {
        Engine engine = start(64);
        shadowOf(engine.windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        app().sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        idle();
        assertEquals(Gravity.LEFT, engine.layoutParams.gravity);
        assertEquals(270, engine.layoutParams.width);
        assertEquals("51.0,540.0,34.0", hole());
        assertSame(engine.batteryBar, engine.overlayLayout.getChildAt(0));
    }

    @Test
    public void applyPaintFindsSegmentOfLevelAndBlendsInStyleTwo() {
        Engine engine = start(40);
        Paint paint = new Paint();
        // {style, level, colour}: style 2 runs from the colour of the segment below to its own
        int[][] cases = {{0, 32, RED}, {0, 33, AMBER}, {0, 56, AMBER}, {0, 0, Color.BLACK},
                {2, 10, RED}, {2, 33, RED}, {2, 45, 0xFFC54F17}, {2, 56, AMBER}, {2, 86, BLUE}};
        for (int[] c : cases) {
            engine.barStyle = c[0];
            engine.batteryLevel = c[1];
            paint.setColor(Color.BLACK);
            engine.applyPaint(paint);
            assertEquals("style " + c[0] + " level " + c[1], c[2], paint.getColor());
        }
        assertEquals(86, engine.rangeStart);
        assertEquals(100, engine.rangeEnd);
    }

    static List<Pair<Integer, Integer>> stops(int... v) {
        List<Pair<Integer, Integer>> list = new ArrayList<>();
        for (int i = 0; i < v.length; i += 2) {
            list.add(new Pair<>(v[i], v[i + 1]));
        }
        return list;
    }

    @Test
    public void mergedStopsFollowSegmentsForEachOrigin() {
        Engine engine = start(64);
        send(3, "5kjkn", 1);
        send(2, "xcvi2", 1);
        assertEquals(stops(32, RED, 56, AMBER, 85, BLUE, 100, PURPLE), engine.gradientStops);
        send(2, "xcvi2", 0);
        // both ways: each end halved, then mirrored back to 100
        assertEquals(stops(16, RED, 28, AMBER, 42, BLUE, 50, PURPLE, 58, PURPLE, 72, BLUE, 84, AMBER, 100, RED),
                engine.gradientStops);
        // drawn both ways from 9 o'clock: 64 % of the ring, the same colours on either side
        Bitmap ring = draw(engine);
        int[][] sides = {{130, 230, RED}, {100, 260, AMBER}, {70, 290, BLUE}, {40, 320, 0}};
        for (int[] side : sides) {
            assertEquals(side[2], at(ring, side[0]));
            assertEquals(side[2], at(ring, side[1]));
        }
    }

    @Test
    public void gradientColourOrderFollowsOrigin() {
        Engine engine = start(100);
        send(3, "5kjkn", 3);
        int mid = 0xFF614D75;
        // {origin, colour at 5, 180 and 355 degrees}
        int[][] cases = {{0, GRAD2, GRAD1, GRAD2}, {1, GRAD2, mid, GRAD1}, {-1, GRAD1, mid, GRAD2}};
        for (int[] c : cases) {
            send(2, "xcvi2", c[0]);
            Bitmap ring = draw(engine);
            assertNear(c[1], at(ring, 5));
            assertNear(c[2], at(ring, 180));
            assertNear(c[3], at(ring, 355));
        }
    }

    @Test
    public void updateInterpolatorPicksTypeAndKeepsItOtherwise() {
        Engine engine = start(64);
        Class<?>[] types = {LinearInterpolator.class, null, AccelerateInterpolator.class, DecelerateInterpolator.class,
                AccelerateDecelerateInterpolator.class, BounceInterpolator.class, AnticipateInterpolator.class,
                FastOutSlowInInterpolator.class, LinearOutSlowInInterpolator.class, null};
        for (int type = 0; type < types.length; type++) {
            Interpolator before = engine.interpolator;
            engine.interpolatorType = type;
            engine.updateInterpolator();
            if (types[type] == null) {
                assertSame(before, engine.interpolator);
            } else {
                assertEquals(types[type], engine.interpolator.getClass());
            }
        }
    }

    @Test
    public void configureForDevicePlacesHolePerDeviceAndWidth() {
        Engine engine = start(64);
        String[][] cases = {{"d2s", "720", "360.0,34.0,23.0"}, {"d2q", "1440", "720.0,68.0,45.0"},
                {"SCV45", "1200", "0.0,0.0,0.0"}, {"d1x", "1080", "540.0,54.0,36.0"}, {"r7", "1440", "720.0,58.0,28.0"}};
        for (String[] c : cases) {
            ShadowBuild.setDevice(c[0]);
            engine.screenWidth = Integer.parseInt(c[1]);
            engine.configureForDevice();
            assertEquals(c[0], c[2], hole());
            assertEquals(c[2], engine.savedHole.centerX + "," + engine.savedHole.centerY + "," + engine.savedHole.radius);
        }
    }

    @Test
    public void prepareLayoutTurnsHoleWithTheStrip() {
        Engine engine = start(64);
        // {rotation, gravity}; the strip is 270 px deep
        int[][] cases = {{Surface.ROTATION_180, Gravity.BOTTOM}, {Surface.ROTATION_270, Gravity.RIGHT}, {Surface.ROTATION_0, Gravity.TOP}};
        String[] holes = {"540.0,219.0,34.0", "219.0,540.0,34.0", "540.0,51.0,34.0"};
        for (int i = 0; i < cases.length; i++) {
            engine.rotation = cases[i][0];
            engine.prepareLayout();
            assertEquals(cases[i][1], engine.layoutParams.gravity);
            assertEquals(holes[i], hole());
            assertEquals(Engine.punchHole.centerX, engine.batteryBar.arcBounds.centerX(), 0f);
            assertEquals(Engine.punchHole.centerY, engine.batteryBar.arcBounds.centerY(), 0f);
        }
        // a mirrored screen keeps the cross-axis value
        engine.mirrored = true;
        engine.rotation = Surface.ROTATION_90;
        engine.prepareLayout();
        assertEquals("51.0,51.0,34.0", hole());
    }

    @Test
    public void premiumRowsResetWithoutAccount() {
        setRow("ijadon", 1);
        setRow("5kjkn", 2);
        Engine engine = start(64);
        assertEquals(0, engine.mode);
        assertEquals(0, engine.barStyle);
        assertEquals("0", row("ijadon"));
        assertEquals("0", row("5kjkn"));
        // a stored account without an @ is reset as well
        setRow("5kjkn", 2);
        setRow("nmnk63", "token");
        engine.onServiceConnected();
        assertEquals("0", row("5kjkn"));
        assertNull(row("nmnk63"));
    }
}
