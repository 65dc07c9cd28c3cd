package you.in.spark.energy.ring.note;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Shows the title, message and positive button that Engine puts under EBContract's keys. The
 * button acts on the dialog type; leaving the dialog any other way changes nothing.
 */
public class InformationDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_dialog);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.dialogTitle)).setText(intent.getStringExtra(EBContract.DIALOG_TITLE));
        ((TextView) findViewById(R.id.informationMessage)).setText(intent.getStringExtra(EBContract.INFORMATION_MESSAGE));
        Button button = findViewById(R.id.positiveButton);
        button.setText(intent.getStringExtra(EBContract.DIALOG_POSITIVE_MESSAGE));
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = getIntent();
        switch (intent.getIntExtra(EBContract.DIALOG_TYPE, -1)) {
            case EBContract.DIALOG_TYPE_DISABLE:
                // the store page of the fitting edition, or its web address without a store app
                try {
                    EBSettings.visitURL(this, Uri.parse("market://details?id=" + intent.getStringExtra(EBContract.DOWNLOAD_PACKAGE)));
                } catch (ActivityNotFoundException anf) {
                    EBSettings.visitURL(this, Uri.parse(intent.getStringExtra(EBContract.DOWNLOAD_URL)));
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(EBContract.DISABLE_SELF));
                break;
            case EBContract.DIALOG_TYPE_MISSING_AOD:
                accept(EBContract.MISSING_AOD_FEATURE_ACCEPTANCE, EBContract.AOD_MISSING_ACCEPTED);
                break;
            case EBContract.DIALOG_TYPE_HUAWEI_DISCLAIMER:
                accept(EBContract.HUAWEI_DISCLAIMER_ACCEPTANCE, EBContract.HUAWEI_DISCLAIMER_ACCEPTED);
                break;
        }
        finish();
    }

    // stores the acceptance and tells Engine's ActivityListener
    public final void accept(String preference, int code) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(preference, true).apply();
        Intent update = new Intent("25klj");
        update.setPackage(getPackageName());
        update.putExtra("0jcxvokj", code);
        sendBroadcast(update);
    }
}
