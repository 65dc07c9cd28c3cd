/*
 * Draws a battery ring around the camera punch hole in an overlay window owned by an accessibility
 * service, recoloring it as the level changes and animating it while charging. onServiceConnected
 * measures the screen, loads settings from its content provider and fixes the hole geometry for
 * the device. prepareLayout then builds the window parameters and clip paths, and startOverlay
 * creates the bar view and registers the battery, power, configuration and screen receivers.
 * teardown undoes startOverlay, and reinitialize chains teardown, measurement, device setup,
 * layout and start again; screen-on, configuration changes, a late overlay permission and most
 * ActivityListener commands go through that cycle. Every step reads the static punchHole and clip
 * paths and the instance fields for style, width and level, so measureScreen must run before
 * configureForDevice and configureForDevice before prepareLayout.
 */
package you.in.spark.energy.ring.note;

import android.accessibilityservice.AccessibilityService;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import app.colorgrid.ui.FullscreenDetectorView;
import app.colorgrid.ui.ScreenChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the service callbacks, this class is the ScreenChangeListener that startOverlay hands to
 * FullscreenDetectorView, which drives onScreenChanged, and a PurchasesUpdatedListener whose
 * callback does nothing.
 */
public class Engine extends AccessibilityService implements ScreenChangeListener, PurchasesUpdatedListener {

    /**
     * Registered for the "0jvcj" action only after a layout succeeds; it answers with result code
     * -1, the value of Activity.RESULT_OK, which the sender of an ordered broadcast can read back.
     */
    public AliveStatus aliveStatusReceiver = null;

    /**
     * Chooses between the rounded-rectangle and the circle shape in updateClipPaths; the static
     * initializer sets it to false.
     */
    public static boolean useRoundRect;

    public WindowManager windowManager;
    /**
     * Hole geometry in the coordinates of the current window; it is static so the static setMatrix
     * can rotate shaders around its center. savedHole keeps the portrait values from saveHole, and
     * prepareLayout derives punchHole from it for each rotation.
     */
    public static PunchHole punchHole;
    public PunchHole savedHole;


    /**
     * One of the Surface.ROTATION_* values, set by measureScreen and read by prepareLayout and
     * updateClipPaths.
     */
    public int rotation;
    /**
     * Loaded from the "hawacep" preference and set by ActivityListener; while false,
     * configureForDevice opens the missing-AOD information dialog on supported devices.
     */
    public boolean aodMissingAccepted;
    public boolean huaweiDisclaimerAccepted;
    /**
     * While false, prepareLayout sets centerY for 90 degrees and centerX for 180 degrees from
     * savedHole; when true those coordinates keep their previous values.
     */
    public boolean mirrored = false;
    /**
     * Static clip shapes rebuilt by updateClipPaths: clipPath is the outer edge of the ring area
     * and innerClipPath the area inside the hole, while clipRegion is refilled only in the
     * rounded-rectangle branch.
     */
    public static Path clipPath;
    public static Path innerClipPath;
    public static Region clipRegion;
    public FirebaseAuth auth;
    /**
     * Null when the provider row holding it is null. scheduleExpiry sets it to a fixed placeholder
     * string, and both the expiry alarm and onServiceConnected check for that string before
     * touching the premium settings.
     */
    public String account;


    // device codes grouped by edition
    public static ArrayList<String> holeDevices = new ArrayList<>();
    /**
     * Build.DEVICE values looked up in configureForDevice's unsupported branch to pick the message
     * and target of the information dialog.
     */
    public static ArrayList<String> s10Devices = new ArrayList<>();
    public static ArrayList<String> s20Devices = new ArrayList<>();

    /**
     * Each receiver field stays null while its receiver is unregistered, and teardown unregisters
     * only the non-null ones before clearing them, so unregisterReceiver, which throws for a
     * receiver that is not registered, is not called twice for one receiver. disableSelfReceiver
     * is registered with LocalBroadcastManager, not with this context.
     */
    public OriChanged orientationReceiver = null;
    public BattInfoReceiver batteryReceiver = null;
    public PowerConnected powerConnectedReceiver = null;
    public PowerDisconnected powerDisconnectedReceiver = null;
    public ScreenOn screenOnReceiver = null;
    public ScreenOff screenOffReceiver = null;
    public DisableSelfReceiver disableSelfReceiver = null;

    /**
     * Waits for the "ovewtruko" broadcast after prepareLayout starts the overlay permission
     * request.
     */
    public PermissionReceiver permissionReceiver = null;
    public ActivityListener activityListener = null;
    /**
     * Set whenever prepareLayout gets past its permission check; onDestroy unregisters the
     * listeners and tears down the overlay only when it is true.
     */
    public boolean permissionGranted = false;

    /**
     * Built by prepareLayout and used by attachOverlay and reattachOverlay for the overlay window.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Window content holding the bar view; startOverlay adds the bar, and teardown removes all
     * children but keeps the window attached.
     */
    public RelativeLayout overlayLayout;
    /**
     * When 1, startOverlay adds the FullscreenDetectorView and onScreenChanged toggles the
     * overlay's visibility.
     */
    public int overlayType;
    /**
     * 0 selects TYPE_ACCESSIBILITY_OVERLAY, which needs no extra permission; any other value
     * selects TYPE_APPLICATION_OVERLAY, which needs Settings.canDrawOverlays.
     */
    public static int overlayMode;
    /**
     * True from the end of startOverlay to the end of teardown; teardown reattaches the emptied
     * overlay window only while it is true.
     */
    public boolean running;

    /**
     * Endless 0 to 360 loop on the bar while charging; null when no loop runs, for example when
     * interpolatorType is 1 or the battery is full.
     */
    public ObjectAnimator chargingAnimator;
    /**
     * Level as a share of screenWidth, for example 50 percent of 1080 px gives 540.
     */
    public float batteryAngle;
    /**
     * Inclusive level bounds of the segment row that applyPaint last matched; BattInfoReceiver
     * repaints once the level leaves them.
     */
    public int rangeStart;
    public int  rangeEnd;
    public boolean charging;
    /**
     * -1 marks the offset as unset; reinitialize recomputes it from offsetPercent only when it is
     * set. PowerDisconnected and onServiceConnected reset it to -1.
     */
    public float angleOffset;
    public float offsetPercent;
    /**
     * In the gradient style, 0 mirrors the color list, 1 reverses it and any other value keeps the
     * table order, as applyPaint shows.
     */
    public int gradientStyle;
    /**
     * Selects the interpolator in updateInterpolator; 1 means no charging loop, and the bar
     * animation is cleared instead.
     */
    public int interpolatorType;
    public Interpolator interpolator;
    /**
     * Degrees by which setMatrix rotates the sweep gradient around the hole center.
     */
    public int gradientAngle = 0;
    /**
     * Filled by measureScreen; screenWidth is kept as the portrait width and sizes the overlay
     * strip and the centered hole.
     */
    public float screenHeight;
    public float screenWidth;
    /**
     * Bar view created anew by each startOverlay call, a MergedNBar for the multi style and an
     * NBar otherwise.
     */
    public NBar batteryBar;
    public int segmentColor;
    /**
     * ringWidthSaved follows every width received from settings so that onScreenChanged can
     * restore ringWidth from it.
     */
    public int ringWidth;
    public int ringWidthSaved;
    /**
     * Half the extent of the rounded-rectangle hole along the axis the radius does not cover; used
     * by updateClipPaths.
     */
    public float holeRectHalf;
    public int batteryLevel;

    /**
     * Read only while mode is not 0: non-zero gives the overlay a black background, 0 a
     * transparent one.
     */
    public static int blackBackground;
    /**
     * 1 keeps the FullscreenDetectorView attached and makes onScreenChanged rebuild the layout;
     * prepareLayout also picks the background from it.
     */
    public int mode;
    public int barStyle;
    public Shader gradientShader;
    public int secondaryValue;
    /**
     * (percent position, color) stops that applyPaint refills for the multi style; startOverlay
     * hands the same list to MergedNBar.
     */
    public ArrayList<Pair<Integer,Integer>> gradientStops;
    /**
     * 0 before the first call, then 1 for true and 2 for false in onScreenChanged, which acts only
     * when the value changes.
     */
    public int screenState;
    /**
     * Corner radii of the rounded-rectangle clip shape.
     */
    public float cornerRadiusX;
    public float cornerRadiusY;

    static {
        // Lists of Build.DEVICE codes, filled once when the class loads.
        holeDevices.add("r7");
        holeDevices.add("d1x");
        holeDevices.add("d2q");
        holeDevices.add("d2s");
        holeDevices.add("SC-01M");
        holeDevices.add("SCV45");
        holeDevices.add("d1q");
        holeDevices.add("d1");

        s10Devices.add("r5q");
        s10Devices.add("beyond1q");
        s10Devices.add("beyond1");
        s10Devices.add("SCV41");
        s10Devices.add("SC-03L");
        s10Devices.add("beyond0q");
        s10Devices.add("beyond0");
        s10Devices.add("beyondxq");
        s10Devices.add("beyondx");

        s20Devices.add("x1s");
        s20Devices.add("y2s");
        s20Devices.add("SC-51A");
        s20Devices.add("x1q");
        s20Devices.add("SCG01");
        s20Devices.add("SC-51A");
        s20Devices.add("x1q");
        s20Devices.add("SCG01");
        s20Devices.add("y2q");
        s20Devices.add("SCG02");
        s20Devices.add("SC-52A");

        useRoundRect = false;
    }


    /**
     * Events and interrupts are ignored; the accessibility connection serves for the service
     * lifecycle and for TYPE_ACCESSIBILITY_OVERLAY windows.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    /**
     * Static wrappers so callers holding only an Engine reference, such as ScreenOff and command 5
     * of ActivityListener, reach teardown and loadExpiryTimes.
     */
    public static void teardownEngine(Engine engine, int mode) {
        engine.teardown(mode);
    }

    public static void loadExpiryTimesFor(Engine engine) {
        engine.loadExpiryTimes();
    }

    /**
     * Rotates the shader about the static hole center, so configureForDevice must have created
     * punchHole first; a new Matrix replaces any earlier rotation instead of adding to it.
     */
    public static void setMatrix(float degrees, Shader shader) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, punchHole.centerX, punchHole.centerY);
        shader.setLocalMatrix(matrix);
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so the registration in startOverlay delivers the current
     * state at once; when the level has not changed since startOverlay stored it, that first call
     * takes the else branch. EXTRA_LEVEL is read as a percentage and defaults to 0.
     */
    public class BattInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if(level != batteryLevel){
                batteryLevel = level;

                batteryAngle = screenWidth * batteryLevel/100f;

                // repaint when the level leaves the current segment or colors blend per level
                if(barStyle == EBContract.GRAD_SEGMENTS_STYLE
                    || (batteryLevel < rangeStart || batteryLevel > rangeEnd)){

                    // For example, with a segment covering 0 to 49, a change from 49 to 50 exceeds
                    // rangeEnd, and applyPaint loads the next segment, its color and its bounds.
                    applyPaint(batteryBar.paint);

                }

                // A full battery while charging stops the bar animation, matching
                // startChargingAnimation, which starts no loop at 100.
                if(batteryLevel == 100 && charging){
                    clearBarAnimation();
                }
                updateBatteryLevel();


            }else if(level == 100 && batteryLevel == level && charging){
                // A repeated broadcast at 100 while charging, such as the sticky one right after
                // startOverlay, also clears the animation.
                clearBarAnimation();
            }
        }
    }

    public class ScreenOff extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Tears down with mode 1, which keeps the screen on and off receivers registered so
            // ScreenOn can rebuild the overlay; a NullPointerException during teardown is
            // swallowed.
            try {
                teardownEngine(Engine.this,1);
            }catch (NullPointerException ignored){}
        }
    }

    public class ScreenOn extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
           // Rebuilds everything, including screen measurement and device setup, through
           // reinitialize.
           reinitialize(Engine.this);
        }
    }

    public class OriChanged extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Display display = windowManager.getDefaultDisplay();
            // Acts only while the display is on; a change that arrives with the screen off is
            // picked up by ScreenOn's reinitialize.
            if(display.getState() == Display.STATE_ON) {
                reinitialize(Engine.this);
            }
        }
    }

    public class PowerConnected extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The charging check keeps an animation that startOverlay already started from being
            // restarted.
            if(!charging){
                startChargingAnimation();
            }
        }
    }

    public class PowerDisconnected extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the offset stops the next reinitialize from recomputing it from
            // offsetPercent.
            angleOffset = -1f;
            try {
                if (charging) {
                    stopChargingAnimation();
                }
            }catch (NullPointerException ignored){}

        }
    }

    public class DisableSelfReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered with LocalBroadcastManager by configureForDevice for "disnoqwect"; it
            // removes itself before disableSelf ends the service.
            LocalBroadcastManager.getInstance(Engine.this).unregisterReceiver(disableSelfReceiver);
            disableSelf();
        }
    }

    public class PermissionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // One-shot: after the grant it unregisters itself and clears the field, so a later
            // prepareLayout that finds the permission missing again creates a new receiver;
            // reinitialize then builds the overlay.
            permissionGranted = true;
            unregisterReceiver(this);
            permissionReceiver = null;
            reinitialize(Engine.this);
        }
    }

    public class ActivityListener extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            // Picks a settings command from the "0jcxvokj" int extra, with 0 when the extra is
            // missing. Commands 0 and 11 update the running bar in place; most others store the
            // new value and rebuild with teardown(0) then startOverlay, and startOverlay registers
            // the screen receivers again because teardown(0) cleared them.
            switch (intent.getIntExtra("0jcxvokj",0)){

                case 0:{
                  ringWidth = intent.getIntExtra("ivjd",3);
                  ringWidthSaved = ringWidth;
                    // Width change without a rebuild: the clip paths and the existing bar's stroke
                    // and geometry are updated, then the bar is redrawn.
                    updateClipPaths();
                    if(batteryBar != null){
                        batteryBar.strokeWidth = ringWidth;
                        batteryBar.updateGeometry();
                        batteryBar.invalidate();
                    }

                    } break;
                case 1:{

                    ringWidth = intent.getIntExtra("ivjd",3);
                    ringWidthSaved = ringWidth;
                    mode = intent.getIntExtra("ijadon",0);
                    // prepareLayout runs first so the window parameters and background follow the
                    // new mode; teardown then reattaches the window with those parameters before
                    // the bar is rebuilt.
                    prepareLayout();
                    teardown(0);
                    startOverlay();
                    } break;
                case 2:{

                     gradientStyle =  intent.getIntExtra("xcvi2",-1);

                     teardown(0);
                        startOverlay();
                    } break;
                case 3:{

                    barStyle = intent.getIntExtra("5kjkn",0);
                    attachOverlay();
                    teardown(0);
                        startOverlay();
                    } break;
                case 5:{
                    teardownEngine(Engine.this, 0);
                    startOverlay();
                } break;
                case 6:{
                    // Resets to the plain bar style before the width and layout are applied again.
                    barStyle = 0;
                    ringWidth = intent.getIntExtra("ivjd",3);
                    ringWidthSaved = ringWidth;
                    prepareLayout();
                    teardown(0);
                    startOverlay();
                } break;
                case 7:{
                    if(barStyle == 1){
                        barStyle = 0;
                    }
                    secondaryValue = intent.getIntExtra("mnll0", 0);
                    teardown(0);
                    startOverlay();
                } break;
                case 8:{
                    // teardown removes the FullscreenDetectorView only when overlayType is 1 at
                    // that moment, so the new value decides; startOverlay's own check then adds or
                    // removes the detector to match overlayType and mode.
                    overlayType = intent.getIntExtra("nmn25", 0);
                    teardown(0);
                    startOverlay();
                } break;
               case 9:{
               // With type 1 a running bar animation is cleared. With another type and no
               // charging, a single 2000 ms preview runs and the command ends without a rebuild;
               // otherwise the rebuild restarts the charging loop with the new interpolator, e.g.
               // type 3 while charging restarts it with a DecelerateInterpolator.
               interpolatorType = intent.getIntExtra("ni22zip", 0);
               updateInterpolator();
               if(interpolatorType == 1 && charging && batteryBar != null){
                   batteryBar.clearAnimation();
               }
               if(interpolatorType != 1 && !charging) {
                   // not charging: play the animation once as a preview
                   if(batteryLevel != 100 && batteryBar != null) {
                       batteryBar.clearAnimation();
                       // Runs once from 0 to 360 over 2000 ms; the listeners mark the bar as
                       // charging only while it plays, and a full battery gets no preview.
                       ObjectAnimator animator = ObjectAnimator.ofInt(batteryBar, "chargingStartAngle", 0, 360);
                       animator.setDuration(2000);
                       animator.setRepeatCount(0);
                       animator.addListener(new AnimatorListenerAdapter() {
                           @Override
                           public void onAnimationStart(Animator animation) {
                               super.onAnimationStart(animation);
                               if(batteryBar != null) {
                                   batteryBar.setChargingStatus(true);
                               }
                           }

                           @Override
                           public void onAnimationEnd(Animator animation) {
                               super.onAnimationEnd(animation);
                               if(batteryBar != null) {
                                   batteryBar.setChargingStatus(false);
                               }
                           }

                           @Override
                           public void onAnimationCancel(Animator animation) {
                               super.onAnimationCancel(animation);
                               if(batteryBar != null) {
                                   batteryBar.setChargingStatus(false);
                               }
                           }
                       });
                       animator.setInterpolator(interpolator);
                       animator.start();
                   }
                   break;
               }
               teardown(0);
               startOverlay();
            }break;
                case 10:{
                    blackBackground = intent.getIntExtra("s2WUTYtmeine", 0);
                    // prepareLayout applies the new background color before the rebuild.
                    prepareLayout();
                    teardown(0);
                    startOverlay();
                } break;
                case 11:{
                    gradientAngle = intent.getIntExtra("wooriringproefksjd", 0);
                    // Only the gradient style has a shader to rotate; the bar's current and target
                    // angles get the same value so it draws at the new angle at once.
                    if(barStyle == EBContract.GRAD_STYLE){
                        setMatrix(gradientAngle,batteryBar.paint.getShader());
                    }
                    if(batteryBar != null) {
                        batteryBar.gradientAngle = gradientAngle;
                        batteryBar.targetGradientAngle = gradientAngle;
                        batteryBar.invalidate();
                    }
                } break;
                case EBContract.LOCKSCREEN_VIS_CHANGED:{
                    // A new overlay mode changes the window type, so prepareLayout rebuilds the
                    // parameters and may start the permission request.
                    overlayMode = intent.getIntExtra("lsickprefkli",0);
                    prepareLayout();
                    teardown(0);
                    startOverlay();
                } break;
                case 16:{
                    // Schedules the expiry alarms again from the signed-in user's data.
                    loadExpiryTimesFor(Engine.this);
                }break;
                case EBContract.AOD_MISSING_ACCEPTED:{
                    // Kept in memory only; loadSettings takes the value from the "hawacep"
                    // preference instead.
                    aodMissingAccepted = true;
                } break;
                case EBContract.HUAWEI_DISCLAIMER_ACCEPTED:{
                    huaweiDisclaimerAccepted = true;
                } break;
            } }}


    /**
     * Sets a one-shot RTC alarm for a slot's expiry time and does nothing when that time has
     * already passed. RTC alarms do not wake the device, so one due during sleep runs when the
     * device wakes, and a listener alarm lasts only as long as the process; the callback runs on a
     * Handler for the calling thread's looper.
     */
    public final void scheduleExpiry(long timeInMillis, int slot) {

        if (System.currentTimeMillis() >= timeInMillis) {
            return;
        }

        // The alarm callback reads this field when it fires, not when it is scheduled.
        account = "anonymous@user.example";

        AlarmManager aManager =  (AlarmManager) getSystemService(ALARM_SERVICE);
        AlarmManager.OnAlarmListener listener =
                new AlarmManager.OnAlarmListener() {
                    @Override
                    public void onAlarm() {
                        // Only the alarm of the THEGAME slot acts. For any other slot the alarm fires and
                        // does nothing.
                        if ((account != null && account.contains("anonymous@user.example")) && slot == EBSettings.THEGAME) {

                            // The provider values are reset before loadSettings reads them back,
                            // and the overlay is torn down and restarted so the defaults take
                            // effect.
                            resetPremiumState(Engine.this);
                            teardown(0);
                            loadSettings();
                            startOverlay();
                            String rebornDateInfo = "Your free access to " ;
                            // The message suffix depends on the slot; a slot outside 1, 2, 3 and
                            // 99 keeps the bare prefix.
                            switch (slot) {
                                case 1:
                                    rebornDateInfo = rebornDateInfo + "'Merged Segments' color configuration has expired!";
                                    break;
                                case 2:
                                    rebornDateInfo = rebornDateInfo +  "'Gradient Segments' color configuration has expired!";
                                    break;
                                case 3:
                                    rebornDateInfo =  rebornDateInfo + "'Gradient' color configuration has expired!";
                                    break;
                                case 99:
                                    rebornDateInfo = rebornDateInfo +  "'No Ads in Settings' experience has expired";
                                    break;
                            }
                            // The slot doubles as the notification id, so a later expiry of the
                            // same slot replaces its notification.
                            int NOTIFICATION_ID = slot;

                            CharSequence name = getString(R.string.channel_name);
                            String description = getString(R.string.channel_description);
                            int importance = NotificationManager.IMPORTANCE_DEFAULT;
                            // Creating a channel whose id already exists does not add a second
                            // one, so this can run on every expiry.
                            NotificationChannel channel = new NotificationChannel("exqnotid", name, importance);
                            channel.setDescription(description);
                            NotificationManager notificationManager = getSystemService(NotificationManager.class);
                            notificationManager.createNotificationChannel(channel);

                            Intent targetIntent = new Intent(Engine.this, EBSettings.class);
                            targetIntent.putExtra("rtinotifaxcat",true);
                            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The action opens the settings screen in a fresh task with the
                            // "rtinotifaxcat" extra set to true.
                            PendingIntent contentIntent = PendingIntent.getActivity(Engine.this, 0, targetIntent, 0);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(Engine.this, "exqnotid")
                                    .setSmallIcon(R.mipmap.energy_ring_logo)
                                    .setContentTitle("Free access expired!")
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(rebornDateInfo))
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                    .addAction(R.drawable.ic_redeem_white_24dp, "Extend!",contentIntent)
                                    .setAutoCancel(true);
                            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(Engine.this);
                            notificationManagerCompat.notify(NOTIFICATION_ID, builder.build());
                        }
                    }
                };

        // run the expiry handling when the time has come
        aManager.set(AlarmManager.RTC, timeInMillis, String.valueOf(slot), listener, new Handler());
    }

    public final void loadExpiryTimes() {

        // Needs auth, which onServiceConnected sets before loadSettings can call this. The user's
        // display name is parsed as a JSON object whose keys "1" to "3" hold an expiry time in
        // milliseconds per slot, each passed to scheduleExpiry. Without a user or with an empty
        // name nothing is scheduled; a JSONException such as a missing key stops at that slot, so
        // with key "2" missing slot 1 is scheduled and slot 3 is not.
        if(auth != null) {
            FirebaseUser user = auth.getCurrentUser();

            if(user == null || (user.getDisplayName() == null || user.getDisplayName().isEmpty())) return;


            // the display name holds the expiry times per slot as JSON
            JSONObject purchaseInfo;
            try {
                purchaseInfo = new JSONObject(user.getDisplayName());
                scheduleExpiry((long) purchaseInfo.get(String.valueOf(1)), 1);
                scheduleExpiry((long) purchaseInfo.get(String.valueOf(2)), 2);
                scheduleExpiry((long) purchaseInfo.get(String.valueOf(3)), 3);
            } catch (JSONException e) {
                return;
            }
        }
    }

    public final void stopChargingAnimation(){
        // charging is cleared first; cancelling the animator calls its listeners, which reset the
        // bar's charging status, and the direct call covers the cases where no animator ran.
        charging = false;
        if(chargingAnimator != null) {
            chargingAnimator.cancel();
            chargingAnimator = null;
        }
        if(batteryBar != null) {
            batteryBar.setChargingStatus(false);
        }
    }

    public final void startOverlay(){

        // Needs windowManager, overlayLayout, layoutParams and punchHole, so it runs only after a
        // prepareLayout call that returned true. It matches the FullscreenDetectorView to
        // overlayType and mode, reads the battery state, builds and paints the bar, starts or
        // stops the charging loop and registers the receivers.
        if(overlayType == 1 || mode == 1){
            if(FullscreenDetectorView.instance == null){
                try {
                    // Arguments are evaluated left to right, so getInstance sets instance before
                    // its layoutParams are read; if the window cannot be added, the detector is
                    // simply not shown.
                    windowManager.addView(FullscreenDetectorView.getInstance(this,this), FullscreenDetectorView.instance.layoutParams);
                }catch (SecurityException | WindowManager.BadTokenException ignored){}
            }

        }else if(FullscreenDetectorView.instance != null) {
            if(windowManager != null && FullscreenDetectorView.instance.getParent() != null) {
                windowManager.removeViewImmediate(FullscreenDetectorView.instance);
            }
            FullscreenDetectorView.instance = null;
        }


        // Registering a null receiver returns the current sticky battery intent without
        // registering anything; if it is null, the NullPointerException is caught and batteryLevel
        // keeps its old value.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        try{
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if(barStyle == EBContract.MULTI_STYLE) {
                // applyPaint fills this list for the multi style, so it must exist before the bar
                // and its paint are built.
                if(gradientStops == null) {
                    gradientStops = new ArrayList<>();
                }
                // The sweep is level/100 of a full circle, e.g. 75 percent gives 270 degrees.
                batteryBar = MergedNBar.getInstance(this, screenWidth,gradientStops,gradientAngle,
                        batteryLevel / 100.0F * 360.0F,
                        gradientStyle, batteryLevel,ringWidth);
        }else {
            batteryBar = NBar.getInstance(this, gradientAngle, batteryLevel / 100.0F * 360.0F, gradientStyle, ringWidth);
        }

        applyPaint(batteryBar.paint);
        // A view can have only one parent and addView throws while the bar is still in a previous
        // layout, so it is detached first.
        if(batteryBar.getParent() != null){
            ((RelativeLayout)batteryBar.getParent()).removeView(batteryBar);
        }
        overlayLayout.addView(batteryBar);

        if(batteryBar != null){
            batteryBar.setLevel(batteryLevel);
        }

        try {
            // Any non-zero EXTRA_PLUGGED value counts as charging.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            boolean isCharging = plugged != 0;

            //Start animation if device is charging!
            if (isCharging) {
                startChargingAnimation();
            } else {

                stopChargingAnimation();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        //Register for power info changes
        if(powerConnectedReceiver == null) {

            // Both power receivers are created and registered together, so one null check covers
            // the pair; the screen receivers below are likewise registered only when absent, so
            // they survive teardown(1).
            powerConnectedReceiver = new PowerConnected();
            powerDisconnectedReceiver = new PowerDisconnected();

            registerReceiver(powerConnectedReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
            registerReceiver(powerDisconnectedReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
        }

        //Register for battery info
        batteryReceiver = new BattInfoReceiver();
        //Register for configuration changes
        orientationReceiver = new OriChanged();

        // These two are registered on every start and unregistered by every teardown.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        registerReceiver(orientationReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));

        if(screenOffReceiver == null) {

            screenOffReceiver = new ScreenOff();
            registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }

        if(screenOnReceiver == null) {
            screenOnReceiver = new ScreenOn();
            registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        }
        running = true;
    }

    /**
     *
     * @return false while the overlay permission is still being requested
     */
    public final boolean prepareLayout() {
        int windowFlag;

        // With overlayMode 0 the window is an accessibility overlay and no permission check is
        // needed.
        if(overlayMode == 0){
            permissionGranted = true;
            windowFlag = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        }else if(!Settings.canDrawOverlays(this)){

            // Without the overlay permission the overlay is torn down, a receiver waits for the
            // grant broadcast and the requester activity starts; the false result tells
            // onServiceConnected and reinitialize not to start the overlay, and layoutParams stays
            // unchanged.
            teardown(0);
            if(permissionReceiver == null){
                permissionReceiver = new PermissionReceiver();
            }
            ContextCompat.registerReceiver(this, permissionReceiver, new IntentFilter("ovewtruko"), ContextCompat.RECEIVER_NOT_EXPORTED);
            Intent intent = new Intent(this, OverlayPermissionRequester.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        }else{
        permissionGranted = true;
        windowFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;}

        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // a quarter of the screen along the edge that holds the hole
        int width = (int) (screenWidth * .25f);
        int height;

        // Portrait and 180 degrees get a full-width strip, e.g. 270 px tall for a 1080 px width;
        // landscape gets a full-height strip 270 px wide.
        if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
            height = width;
            width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            height = WindowManager.LayoutParams.MATCH_PARENT;
        }


        // Not focusable or touchable, so input passes to the apps below; the layout flags let the
        // window extend into the status bar area where the hole sits, and the translucent format
        // keeps the background see-through.
        layoutParams = new WindowManager.LayoutParams(width, height,
                windowFlag, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, PixelFormat.TRANSLUCENT);

        // Maps the portrait hole from savedHole into window coordinates. With a saved center of
        // (540, 51) and a 1080 px width: 90 degrees gives (51, 540) at the left edge, 180 gives y
        // = 270 - 51 = 219 at the bottom, 270 gives x = 270 - 51 = 219 and y = 540 at the right
        // edge, and 0 keeps (540, 51).
        switch (rotation) {
            case Surface.ROTATION_90:
                layoutParams.gravity = Gravity.LEFT;
                if (!mirrored) {
                    punchHole.centerY = savedHole.centerX;
                }
                punchHole.centerX = savedHole.centerY;
                break;
            case Surface.ROTATION_180:
                layoutParams.gravity = Gravity.BOTTOM;

                if (!mirrored) {
                    punchHole.centerX = savedHole.centerX;
                }

                punchHole.centerY = height - savedHole.centerY;
                break;
            case Surface.ROTATION_270:
                layoutParams.gravity = Gravity.RIGHT;
                punchHole.centerY = savedHole.centerX;
                punchHole.centerX = width - savedHole.centerY;
                break;
            case Surface.ROTATION_0:
                layoutParams.gravity = Gravity.TOP;

                punchHole.centerX = savedHole.centerX;
                punchHole.centerY = savedHole.centerY;
                break;
        }

        // The clip paths depend on the new hole center, so they are rebuilt before the bar
        // recomputes its geometry.
        updateClipPaths();

        if (batteryBar != null) {
            batteryBar.updateGeometry();
        }

        if(overlayLayout != null){
            // Mode 0 is transparent; other modes use black only when blackBackground is non-zero.
            if(mode == 0){
                overlayLayout.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
            }else{
                if(blackBackground == 0){
                    overlayLayout.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
                }else{
                overlayLayout.setBackgroundColor(ContextCompat.getColor(this,android.R.color.black));
                }
            }
            // attachOverlay adds the window, or removes and re-adds it when already present so the
            // new parameters apply.
            attachOverlay();
        }
        return true;
    }

    public static void resetPremiumState(Context context){
        // Writes 0 to the "pzuuurr" column of the rows keyed "5kjkn", "ijadon" and "mnll0", the
        // same names ActivityListener uses for the bar style, mode and secondary value extras, and
        // writes null for the "nmnk63" row.
        ContentValues cv = new ContentValues();
        cv.put("pzuuurr", 0);
        context.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"5kjkn"});
        context.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"ijadon"});
        context.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"mnll0"});
        ContentValues cv2 = new ContentValues();
        cv2.putNull("pzuuurr");
        context.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv2, "mnzxxxx=?", new String[]{"nmnk63"});//reset accnt
    }

    public final void loadSettings() {
        // Reads the settings table in a fixed row order with the value in column 2: ring width,
        // gradient style, mode, bar style, the nullable account, one skipped row, overlay type,
        // interpolator type, black background, another skipped row, gradient angle and, when a
        // twelfth row exists, overlay mode. A null account triggers loadExpiryTimes; an empty
        // table leaves every field as it was and skips configureForDevice.
        Cursor c_this = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);
        if(c_this.moveToFirst()) {

            SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);


            aodMissingAccepted = prefs.getBoolean("hawacep",false);



            prefs.getBoolean("hawacep",false);

            ringWidth = c_this.getInt(2);
            ringWidthSaved = ringWidth;

            c_this.moveToNext();
            gradientStyle = c_this.getInt(2);
            c_this.moveToNext();
            mode = c_this.getInt(2);
            c_this.moveToNext();
            barStyle = c_this.getInt(2);
            c_this.moveToNext();
            if (c_this.isNull(2)) {
                account = null;
                loadExpiryTimes();
            } else {
                account = c_this.getString(2);
            }

            c_this.moveToNext();
            c_this.getInt(2);
            c_this.moveToNext();
            overlayType = c_this.getInt(2);
            c_this.moveToNext();
            interpolatorType = c_this.getInt(2);

            // The interpolator has to match interpolatorType before any charging loop starts.
            updateInterpolator();
            c_this.moveToNext();

            blackBackground = c_this.getInt(2);
            c_this.moveToNext();
            c_this.moveToNext();
            gradientAngle = c_this.getInt(2);
            if(c_this.moveToNext()) {
                overlayMode = c_this.getInt(2);
            }

            // configureForDevice reads aodMissingAccepted, so it has to run after the preferences are
            // loaded.
            configureForDevice();
        }
        c_this.close();
    }

    public final void updateInterpolator() {
        // Type 1 and any unlisted value keep the previous interpolator; type 1 runs no charging
        // loop, so it needs none.
        switch (interpolatorType) {
            case 0:
                interpolator = new LinearInterpolator();
                break;
            case 4:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 2:
                interpolator = new AccelerateInterpolator();
                break;
            case 3:
                interpolator = new DecelerateInterpolator();
                break;
            case 7:
                interpolator = new FastOutSlowInInterpolator();
                break;
            case 8:
                interpolator = new LinearOutSlowInInterpolator();
                break;
            case 5:
                interpolator = new BounceInterpolator();
                break;
            case 6:
                interpolator = new AnticipateInterpolator();
                break;
        }
    }

    public void reattachOverlay() {
        // Removing and re-adding applies the current layoutParams; if the window was not attached,
        // the removal throws IllegalArgumentException and it is just added. A SecurityException or
        // BadTokenException leaves it detached without notice.
        try {
            try {
                windowManager.removeViewImmediate(overlayLayout);
                windowManager.addView(overlayLayout, layoutParams);
            } catch (IllegalStateException | IllegalArgumentException ignore) {
                windowManager.addView(overlayLayout, layoutParams);
            }
        } catch (SecurityException | WindowManager.BadTokenException ignored) {
        }
    }

    public final void attachOverlay() {
        // Adds the window; when the view is already added, the IllegalStateException path removes
        // and re-adds it so new parameters apply, and a refused window shows a toast.
        try {
            try {
                windowManager.addView(overlayLayout, layoutParams);
            } catch (IllegalStateException ignore) {
                windowManager.removeViewImmediate(overlayLayout);
                windowManager.addView(overlayLayout, layoutParams);
            }
        } catch (SecurityException | WindowManager.BadTokenException e) {
            Toast.makeText(this, "BAD TOKEN!", Toast.LENGTH_LONG).show();
        }
    }

    public final void measureScreen() {

        Display display =  windowManager.getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize includes the system bar areas.
        display.getRealSize(realSize);

        this.rotation = display.getRotation();

        screenWidth =  realSize.x;
        screenHeight = realSize.y;

        // keep the portrait width in screenWidth even when the display reports landscape
        if(screenWidth != 720 && screenWidth != 1440 && screenWidth != 1080 && screenWidth != 1200){
            // For example a 2400 x 1080 report becomes width 1080 and height 2400; any width
            // outside the four listed values is treated as landscape and swapped.
            float temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }
        }

    public final void clearBarAnimation() {
        if(batteryBar != null) {
            batteryBar.clearAnimation();
        }
    }

    public final void teardown(int mode) {// 0 also drops the screen on/off receivers

        // Stopping first also clears charging, so a later PowerConnected starts a new loop.
        if(charging){
            stopChargingAnimation();
        }

        if(disableSelfReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(disableSelfReceiver);
            disableSelfReceiver = null;
        }
        if(batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if(orientationReceiver != null) {
            unregisterReceiver(orientationReceiver);
            orientationReceiver = null;
        }
        if(powerConnectedReceiver != null) {
            unregisterReceiver(powerConnectedReceiver);
            powerConnectedReceiver = null;
        }
        if(powerDisconnectedReceiver != null) {
            unregisterReceiver(powerDisconnectedReceiver);
            powerDisconnectedReceiver = null;
        }

        if(mode ==0) {
            if (screenOnReceiver != null) {
                unregisterReceiver(screenOnReceiver);
                screenOnReceiver = null;
            }
            if (screenOffReceiver != null) {
                unregisterReceiver(screenOffReceiver);
                screenOffReceiver = null;
            }
        }

        // Only a detector shown for overlayType 1 is removed here; with mode 1 it stays, and
        // startOverlay decides.
        if(overlayType == 1 && windowManager != null) {
            if (FullscreenDetectorView.instance != null && FullscreenDetectorView.instance.getParent() != null) {
                windowManager.removeViewImmediate(FullscreenDetectorView.instance);
                FullscreenDetectorView.instance = null;
            }
        }

        // The window stays attached; only the bar view is removed.
        if(overlayLayout != null) {
            overlayLayout.removeAllViews();
        }
        if(running){ // only reattach once the overlay was started
            reattachOverlay();
        }
        running = false;
    }


    @Override
    public void onServiceConnected() {
        // Runs when the system binds the service: it clears overlay and detector windows left from
        // a previous connection, since FullscreenDetectorView.instance is static, measures the
        // screen, loads settings, checks the premium rows again, builds a fresh overlay layout and
        // starts it. auth is set first because loadSettings may call loadExpiryTimes.
        auth = FirebaseAuth.getInstance();
        // clipRegion is static and created once, before prepareLayout's updateClipPaths can fill
        // it.
        if(clipRegion == null){
            clipRegion  = new Region();
        }

        angleOffset = -1;
        if(overlayLayout != null) {
            if(windowManager != null && overlayLayout.getParent() != null) {
                windowManager.removeViewImmediate(overlayLayout);
            }
            overlayLayout = null;
        }

        if(FullscreenDetectorView.instance != null) {
            if(windowManager != null && FullscreenDetectorView.instance.getParent() != null) {
                windowManager.removeViewImmediate(FullscreenDetectorView.instance);
            }
            FullscreenDetectorView.instance = null;
        }

        windowManager = null;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // measureScreen needs windowManager and must come before loadSettings, whose
        // configureForDevice centers the hole on screenWidth.
        measureScreen();



        // load the settings from the provider
        loadSettings();


        // Reads the first rows again to settle the account: a null row clears an account that is
        // only the placeholder from scheduleExpiry, and a stored account starts PurchaseService.
        Cursor c = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);

        if(c.moveToFirst()) {

            ringWidth = c.getInt(2);
            ringWidthSaved = ringWidth;

            c.moveToNext();
            gradientStyle = c.getInt(2);
            c.moveToNext();
            mode = c.getInt(2);
            c.moveToNext();
            barStyle = c.getInt(2);
            c.moveToNext();
            if (c.isNull(2)) {
                if(account != null && account.equalsIgnoreCase("anonymous@user.example")){
                    account = null;
                }
            } else {
                account = c.getString(2);
                startService(new Intent(this,PurchaseService.class));
            }

            c.moveToNext();
            c.getInt(2);
            // without an account the premium settings fall back to the defaults
            if((mode != 0 || barStyle != 0) && account == null){
                // account takes the sixth row's value; the "5kjkn", "ijadon" and "mnll0" rows are
                // reset to 0 and the "nmnk63" row to null, as in resetPremiumState.
                account = c.getString(2);
                mode  = 0;
                barStyle = 0;

                ContentValues cv = new ContentValues();
                cv.put("pzuuurr", 0);
                this.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"5kjkn"});
                this.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"ijadon"});
                this.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv, "mnzxxxx=?", new String[]{"mnll0"});
                ContentValues cv2 = new ContentValues();
                cv2.putNull("pzuuurr");
                this.getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), cv2, "mnzxxxx=?", new String[]{"nmnk63"});
            }

        }
        c.close();

        // Created before prepareLayout, which attaches it through attachOverlay.
        overlayLayout = new RelativeLayout(this);

        if (prepareLayout()) {
            // A stored account without "@" also resets the premium rows before the overlay starts.
            if(account != null && !account.contains("@")){
                resetPremiumState(this);

            }
            this.startOverlay();

            // Listeners are registered only after a successful layout. Without permission,
            // PermissionReceiver reinitializes, which registers them.
            aliveStatusReceiver = new AliveStatus();
            activityListener = new ActivityListener();
            ContextCompat.registerReceiver(this, aliveStatusReceiver, new IntentFilter("0jvcj"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, activityListener, new IntentFilter("25klj"), ContextCompat.RECEIVER_NOT_EXPORTED);

        }
    }

    public class AliveStatus extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            setResultCode(-1);
        }
    }

    public final void startChargingAnimation() {
        // Any previous loop is stopped first, so only one animator drives the bar. charging is set
        // even when no loop runs, with interpolatorType 1 or a full battery, so PowerConnected
        // does not restart it and BattInfoReceiver's full-battery check still applies.
        stopChargingAnimation();
        charging = true;
        if(batteryBar != null) {
            if (interpolatorType == 1 || batteryLevel == 100) {
                if (charging) {
                    if (batteryBar != null) {
                        batteryBar.clearAnimation();
                    }
                }
            } else {
                // ObjectAnimator finds the bar's setter for "chargingStartAngle" by name and calls
                // it with ints from 0 to 360, one turn every 3000 ms, restarting until
                // stopChargingAnimation cancels it.
                chargingAnimator = ObjectAnimator.ofInt(batteryBar, "chargingStartAngle", 0, 360);
                chargingAnimator.setDuration(3000);
                chargingAnimator.setRepeatMode(ValueAnimator.RESTART);
                chargingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                chargingAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (batteryBar != null) {
                            batteryBar.setChargingStatus(true);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (batteryBar != null) {
                            batteryBar.setChargingStatus(false);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        if (batteryBar != null) {
                            batteryBar.setChargingStatus(false);
                        }
                    }
                });
                chargingAnimator.setInterpolator(interpolator);
                chargingAnimator.start();
            }
        }
    }


    public final void updateBatteryLevel() {
        if(batteryBar != null) {
            batteryBar.setLevel(batteryLevel);
        }
    }




    public static void reinitialize(Engine engine) {

        // Static full rebuild for screen-on, configuration changes and a granted permission.
        // teardown(0) drops every receiver, the screen is measured again and configureForDevice
        // recreates the hole for the new width, which can open its dialogs again; a set offset is
        // rescaled, e.g. 10 percent of 1080 gives 108.
        engine.teardown(0);
        engine.measureScreen();
        engine.configureForDevice();
        if(engine.angleOffset != -1){
            engine.angleOffset = engine.offsetPercent * engine.screenWidth / 100f;
        }

        if(engine.prepareLayout()) {
            engine.startOverlay();
            // After a late permission grant the listeners that onServiceConnected skipped are
            // registered here.
            if(engine.activityListener == null) {
                engine.aliveStatusReceiver = engine.new AliveStatus();
                engine.activityListener = engine.new ActivityListener();
                ContextCompat.registerReceiver(engine, engine.aliveStatusReceiver, new IntentFilter("0jvcj"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(engine, engine.activityListener, new IntentFilter("25klj"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }



    public final void configureForDevice(){
        // Matches Build.DEVICE by prefix, checking "d1" before "d2"; the hole values are pixels,
        // and the hole is centered horizontally on screenWidth.
        punchHole = new PunchHole();
        savedHole = new PunchHole();
        boolean notify = false;



        String devicename = Build.DEVICE;

        if (devicename.startsWith("d1")) {
            punchHole.centerX = screenWidth / 2f; // center pos x
            punchHole.centerY = 54f;
            punchHole.radius = 36f;
            // saveHole keeps these portrait values for prepareLayout.
            saveHole();
            notify = true;
        } else if (devicename.startsWith("d2")
                || (devicename.startsWith("SC-01M"))
                || (devicename.startsWith("SCV45"))) {

            int width= (int) screenWidth;
            // In this group the values depend on the portrait width: 1080 gives center y 51 and
            // radius 34, 720 and 1440 use roughly two thirds and four thirds of them, and other
            // widths set nothing before saveHole.
            switch (width) {
                case 720:{
                    punchHole.centerX = screenWidth / 2;
                    punchHole.centerY = 34;
                    punchHole.radius = 23;
                } break;
                case 1080:

                    punchHole.centerX = screenWidth / 2;
                    punchHole.centerY = 51;
                    punchHole.radius = 34;

                    break;
                case 1440:

                    punchHole.centerX = screenWidth / 2;
                    punchHole.centerY = 68;
                    punchHole.radius = 45;

                    break;
                default:

            }
            saveHole();
            notify = true;

        } else if (devicename.startsWith("r7")) {
            punchHole.centerX = screenWidth / 2f;
            punchHole.centerY = 58;
            punchHole.radius = 28;

            saveHole();
            notify = true;

        } else {

            // unsupported device: point to the matching edition and disable the service on request
            Intent intent = new Intent(this, InformationDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("alksdeirkle", getString(R.string.unsupported_device_title));
            if(s10Devices.contains(devicename)){
                intent.putExtra("isnsixedi?", getString(R.string.not_supported_get_s10_edition));
                intent.putExtra(",mcnweijapckncmwe", "you.in.spark.energy.ring");
                intent.putExtra("sdrecirejnv,wi?", "http://links.example/s10");

            }else if(s20Devices.contains(devicename)){
                intent.putExtra("isnsixedi?", getString(R.string.not_supported_get_s20_edition));
                intent.putExtra(",mcnweijapckncmwe", "you.in.spark.energy.ring.s20");
                intent.putExtra("sdrecirejnv,wi?", "http://links.example/s20");
            }else{
                intent.putExtra("isnsixedi?", getString(R.string.not_supported));
                intent.putExtra(",mcnweijapckncmwe", "you.in.spark.energy.gen");
                intent.putExtra("sdrecirejnv,wi?", "http://links.example/gen");
            }
            intent.putExtra("sdksietype", EBContract.DIALOG_TYPE_DISABLE);
            intent.putExtra("diasnegsipos", getString(R.string.download));
            if(disableSelfReceiver == null) {
                disableSelfReceiver = new DisableSelfReceiver();
            }
            // Registered before the dialog starts, so the dialog's "disnoqwect" broadcast finds
            // the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(disableSelfReceiver, new IntentFilter("disnoqwect"));
            startActivity(intent);
        }

        // Supported devices whose missing-AOD notice was not accepted get an information dialog.
        if(notify && !aodMissingAccepted) {
            // Shown only for the three supported prefixes, once per call while aodMissingAccepted
            // is false.
            Intent intent = new Intent(this, InformationDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("alksdeirkle", getString(R.string.information_title));
            intent.putExtra("isnsixedi?", getString(R.string.missing_feature));
            intent.putExtra("sdksietype", EBContract.DIALOG_TYPE_MISSING_AOD);
            intent.putExtra("diasnegsipos",getString(R.string.understand));

            startActivity(intent);
        }
    }

    public final void saveHole() {
        // Copies the portrait geometry; prepareLayout reads only savedHole when it repositions
        // punchHole, so this must follow every change to punchHole in configureForDevice.
        savedHole.centerX = punchHole.centerX;
        savedHole.centerY = punchHole.centerY;
        savedHole.radius = punchHole.radius;
    }

    /**
     * Rebuilds the outer and inner clip paths around the punch hole.
     */
    public void updateClipPaths() {
        // The static paths are reset and reused rather than replaced.
        if(clipPath == null) {
            clipPath = new Path();
        } else {
            clipPath.reset();
        }
        if(innerClipPath == null) {
            innerClipPath = new Path();
        } else {
            innerClipPath.reset();
        }

        // The hole box spans the radius horizontally and holeRectHalf vertically around the
        // center.
        float left = punchHole.centerX - punchHole.radius;
        float top = punchHole.centerY - holeRectHalf;
        float right = punchHole.centerX + punchHole.radius;
        float bottom = holeRectHalf + punchHole.centerY;

        if(useRoundRect) {
            // The outer shape grows by ringWidth on each side and the inner one shrinks by 2 px;
            // in landscape both turn 90 degrees about the center, and the bounds for clipRegion
            // swap to match.
            clipPath.addRoundRect(left - ringWidth, top - ringWidth, right + ringWidth, bottom + ringWidth, cornerRadiusX, cornerRadiusY, Path.Direction.CW);
            innerClipPath.addRoundRect(left + 2f, top + 2f, right - 2f, bottom - 2f, cornerRadiusX, cornerRadiusY, Path.Direction.CW);
            if(rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90f, punchHole.centerX, punchHole.centerY);
                clipPath.transform(matrix);
                innerClipPath.transform(matrix);
                left = punchHole.centerX - holeRectHalf;
                top = punchHole.centerY - punchHole.radius;
                right = punchHole.centerX + holeRectHalf;
                bottom = punchHole.centerY + punchHole.radius;
            }
            clipRegion.setPath(clipPath, new Region((int) left - ringWidth, (int) top - ringWidth, (int) right + ringWidth, (int) bottom + ringWidth));
        } else {
            // For example radius 34 and ringWidth 3 give an outer circle of 37 and an inner circle
            // of 32; clipRegion is left untouched here.
            clipPath.addCircle(punchHole.centerX, punchHole.centerY, punchHole.radius + ringWidth, Path.Direction.CW);
            innerClipPath.addCircle(punchHole.centerX, punchHole.centerY, punchHole.radius - 2f, Path.Direction.CW);
        }
    }

    /**
     * Sets the color or gradient of the bar paint for the current bar style.
     */
    public final void applyPaint(Paint paint) {
        int index = 0;
        // Colors come from column 1 of the "lkjlk234" table and form a SweepGradient around the
        // hole.
        if(barStyle == EBContract.GRAD_STYLE) {
            Cursor cursor = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"), null, null, null, null);
            int[] colors;
            if(cursor.moveToFirst()) {
                if(gradientStyle == 0) {
                    // the colors run to the middle and back again
                    int last = cursor.getCount() * 2 - 1;
                    // Reading from the last row back, each color goes to its index and to the
                    // mirrored index; rows A, B, C give C, B, A, A, B, C.
                    colors = new int[cursor.getCount() * 2];
                    cursor.moveToLast();
                    do {
                        colors[index] = cursor.getInt(1);
                        colors[last - index] = colors[index];
                        index++;
                    } while (cursor.moveToPrevious());
                } else if(gradientStyle == 1) {
                    // Reversed order: rows A, B, C give C, B, A.
                    colors = new int[cursor.getCount()];
                    cursor.moveToLast();
                    do {
                        colors[index] = cursor.getInt(1);
                        index++;
                    } while (cursor.moveToPrevious());
                } else {
                    colors = new int[cursor.getCount()];
                    do {
                        colors[index] = cursor.getInt(1);
                        index++;
                    } while (cursor.moveToNext());
                }
            } else {
                // An empty table falls back to the two default colors in the same three
                // arrangements.
                if(gradientStyle == 0) {
                    colors = new int[4];
                    colors[0] = ContextCompat.getColor(this, R.color.default_grad_2);
                    colors[3] = ContextCompat.getColor(this, R.color.default_grad_2);
                    colors[1] = ContextCompat.getColor(this, R.color.default_grad_1);
                    colors[2] = ContextCompat.getColor(this, R.color.default_grad_1);
                } else if(gradientStyle == 1) {
                    colors = new int[]{ContextCompat.getColor(this, R.color.default_grad_2),
                            ContextCompat.getColor(this, R.color.default_grad_1)};
                } else {
                    colors = new int[]{ContextCompat.getColor(this, R.color.default_grad_1),
                            ContextCompat.getColor(this, R.color.default_grad_2)};
                }
            }
            cursor.close();
            // A null positions array spreads the colors evenly around the circle.
            gradientShader = new SweepGradient(punchHole.centerX, punchHole.centerY, colors, null);
            setMatrix(gradientAngle, gradientShader);
            paint.setShader(gradientShader);
        } else {
            // Finds the segment whose inclusive range holds the level; with segments 0-49 and
            // 50-100, level 50 matches the second.
            Cursor cursor = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"),
                    new String[]{"_id", "kzjxc2", "kjkj2", "oicv"}, "? BETWEEN kzjxc2 AND kjkj2",
                    new String[]{String.valueOf(batteryLevel)}, null);
            int segment = 0;
            if(cursor.moveToFirst()) {
                rangeStart = cursor.getInt(1);
                rangeEnd = cursor.getInt(2);
                segmentColor = cursor.getInt(3);
                if(barStyle == EBContract.GRAD_SEGMENTS_STYLE) {
                    // blend with the color of the segment below
                    Cursor below = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"),
                            new String[]{"_id", "kzjxc2", "kjkj2", "oicv"}, "? BETWEEN kzjxc2 AND kjkj2",
                            new String[]{String.valueOf(rangeStart - 1)}, null);
                    if(below.moveToFirst()) {
                        // The blend gets the lower segment's color, the segment span and the
                        // level's offset within it; level 75 in a 50 to 100 segment passes 50 and
                        // 25.
                        segmentColor = EBSettings.blendColors(below.getInt(3), segmentColor, rangeEnd - rangeStart, batteryLevel - rangeStart);
                    }
                    below.close();
                }
                cursor.close();
            } else {
                cursor.close();
                // No matching segment paints the bar black and leaves rangeStart and rangeEnd
                // unchanged.
                segmentColor = ContextCompat.getColor(this, android.R.color.black);
            }
            if(barStyle == EBContract.MULTI_STYLE) {
                // All segments ordered by their start; gradientStops is cleared only when at least
                // one row exists.
                Cursor segments = getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"),
                        null, null, null, "kzjxc2");
                if(segments.moveToFirst()) {
                    gradientStops.clear();
                    if(gradientStyle == 0) {
                        // stops are mirrored around the middle of the ring
                        do {
                            int end = segments.getInt(2);
                            if(gradientStops.size() == 0) {
                                // The first row also adds the closing stop at 100 with its color.
                                gradientStops.add(new Pair<>(100, segments.getInt(3)));
                            }
                            int half = end / 2;
                            gradientStops.add(segment, new Pair<>(half, segments.getInt(3)));
                            if(!segments.moveToNext()) {
                                break;
                            }
                            // Each end is halved, inserted into the front half and mirrored at 100
                            // minus that half; the last row is not mirrored. Ends 30, 70, 100 with
                            // colors R, G, B give (15,R), (35,G), (50,B), (65,G), (85,R), (100,R).
                            gradientStops.add(gradientStops.size() - 1 - segment, new Pair<>(100 - half, segments.getInt(3)));
                            segment++;
                        } while (true);
                    } else {
                        do {
                            // Each segment adds its end and color, e.g. (30,R), (70,G), (100,B).
                            gradientStops.add(new Pair<>(segments.getInt(2), segments.getInt(3)));
                        } while (segments.moveToNext());
                    }
                }
                segments.close();
            }
            // The solid color replaces any shader left from the gradient style.
            paint.setShader(null);
            paint.setColor(segmentColor);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners and overlay exist only after a permission check passed, so they are
        // released only when permissionGranted is set; permissionReceiver can be pending either
        // way and is released separately.
        if(permissionGranted) {
            if(activityListener != null) {
                unregisterReceiver(activityListener);
                activityListener = null;
            }

            if(aliveStatusReceiver != null) {
                unregisterReceiver(aliveStatusReceiver);
                aliveStatusReceiver = null;
            }

            teardown(0);
            screenWidth = 0;
            if(overlayLayout != null) {
                if(windowManager != null && overlayLayout.getParent() != null) {
                    windowManager.removeViewImmediate(overlayLayout);
                }
            }
            overlayLayout = null;
            windowManager = null;
        }

        if(permissionReceiver != null){
            unregisterReceiver(permissionReceiver);
            permissionReceiver = null;
        }
        running = false;
    }

    @Override
    public void onScreenChanged(boolean onOrOff) {
        // Called through ScreenChangeListener by the FullscreenDetectorView; true maps to state 1,
        // false to 2, and repeats are ignored. With overlayType 1 the overlay is hidden on true
        // and shown on false. With mode 1, true restores the saved ring width and runs
        // prepareLayout as mode 0 for a transparent background, false runs it as mode 1, and mode
        // is set back to 1 before startOverlay so the detector stays attached.
        int newState = onOrOff?1:2;
        if(screenState != newState) {
            screenState = newState;
            if (overlayLayout != null) {
                if (overlayType == 1) {
                    overlayLayout.setVisibility(onOrOff ? View.GONE : View.VISIBLE);
                } else if (mode == 1) {
                    if (onOrOff) {
                        ringWidth = ringWidthSaved;
                        mode = 0;
                    } else {
                        mode = 1;
                    }
                    prepareLayout();
                    teardown(0);
                    mode = 1;
                    startOverlay();
                }
            }
        }
    }
}
