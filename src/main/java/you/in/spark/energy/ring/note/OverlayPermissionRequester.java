package you.in.spark.energy.ring.note;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Asks for the draw-over-apps permission and, once it is granted, tells Engine's
 * PermissionReceiver so the overlay is rebuilt.
 */
public class OverlayPermissionRequester extends Activity {

    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Settings.canDrawOverlays(this)) {
            permissionGranted();
        } else {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Settings.canDrawOverlays(this)) {
            permissionGranted();
        } else {
            Toast.makeText(this, getString(R.string.overlay_permission_denied), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    // Engine registers its receiver not exported, so the broadcast stays inside this app.
    public final void permissionGranted() {
        sendBroadcast(new Intent(EBContract.OVERLAY_PERMISSION_WAITER).setPackage(getPackageName()));
        finish();
    }
}
