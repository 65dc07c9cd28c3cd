package you.in.spark.energy.ring.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the host does it: launches WelcomeScreen, goes on to EBSettings with skip,
 * connects the Engine accessibility service on a known phone, and writes a PNG of each screen and
 * of the ring overlay under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        WelcomeScreen intro = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        save(intro.getWindow().getDecorView(), "welcome");
        intro.skipButton.performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(EBSettings.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(settings.getWindow().getDecorView(), "settings");

        ShadowBuild.setDevice("d2s");
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Engine engine = Robolectric.setupService(Engine.class);
        engine.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        save(engine.overlayLayout, "ring");
    }

    public static void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 270);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
