/*
 * Runs the app's settings screen: it hosts page fragments, navigates between a general page, a
 * credits page and a support page, and swaps toolbar text and gradient backgrounds as it goes. On
 * creation it copies the provider's setting rows into static fields and sets up Firebase auth,
 * Remote Config and a Play Billing client. The license in activeLicense comes from one of two
 * places: an acknowledged in-app purchase whose payload holds a Google account name, or unexpired
 * rewarded-ad passes kept as JSON in the anonymous Firebase user's display name. Purchases are
 * checked again on each resume, and the result is written back to the provider. A local broadcast
 * then makes the activity reload its rows. Rewarded ads load only when a remote flag is on and no
 * purchased license is present.
 */
package you.in.spark.energy.ring.note;

import android.accounts.AccountManager;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own toolbar clicks, activation-switch toggles and purchase updates, so `this` is
 * passed as the listener for each of them.
 */
public class EBSettings extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PurchasesUpdatedListener {

    /**
     * Reflects the service's state as reported by an ordered-broadcast probe. Whenever the code
     * sets it, it detaches the listener first, so that onCheckedChanged does not open
     * accessibility settings again.
     */
    public SwitchCompat activationSwitch;
    public TextView titleView, subtitleView;

    public View backArrow;
    public View toolbarIcons;

    public View gradientView;
    /**
     * Replaced by a fresh transition each time the screen moves forward to a subpage;
     * returnToPreviousPage reverses whichever transition is current.
     */
    public TransitionDrawable backgroundTransition;
    public BillingClient billingClient;
    /**
     * Null until showBuyPage runs. It then points at the buy-page fragment on screen, which
     * receives ad-loaded and reward notices.
     */
    public SupporDevFragment supportFragment;
    public FirebaseAuth auth;
    public SharedPreferences preferences;
    /**
     * Static and shared across instances; its boolean flag decides whether rewarded ads are loaded
     * at all.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * In-app product ids queried for the donation dialog. The order here does not decide the
     * dialog order, because results are re-sorted by price.
     */
    public static final List<String> skuList = Collections.unmodifiableList(Arrays.asList(
            "support_dev_small", "support_dev_big", "support_dev_large", "support_dev_extra_large",
            "support_dev_a_galaxy_large"));
    /**
     * Registered in onCreate only when the provider's license row is non-null, and unregistered in
     * onDestroy. Each license-update broadcast reloads every provider row.
     */
    public final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshSettings(EBSettings.this);
        }
    };
    /**
     * Set when the user flips the activation switch. onResume then probes the service once and
     * clears this flag inside the probe's result receiver.
     */
    public boolean pendingBroadcast;
    /**
     * Null means no license. Otherwise it holds either the account name of an acknowledged
     * purchase or the fixed marker string that applyExpiry assigns for an unexpired ad pass.
     */
    public static String activeLicense;
    public static HydroParallax scroller;
    /**
     * Filled in provider row order by readSettingsFromProvider. returnToPreviousPage treats
     * currentPage values 1 and 2 as subpages and 0 as the general page.
     */
    public static int currentPage, thickness, elementColor, origin, visibilityMode, animationType, selectedElementColor,
            blackBackground, overlayMode, slotThree, lastColorNumber, THEGAME, gradientAngle;
    public static Typeface robotoBlack, robotoRegular;
    public static String sessionState, lastReadValue;
    public static boolean skipOnResume, adNotOpened = true;
    public boolean stoppedFlag = false;
    /**
     * Matched by index to the price-sorted SKU list, so the cheapest product gets the first label.
     */
    public static String[] donationLabels = {"SMALL", "BIG", "LARGE", "EXTRA LARGE",
            "A GALAXY LARGE"};
    /**
     * Passed into each SupporDevFragment. That fragment triggers either the paid donation flow or
     * a rewarded ad for a given holder view.
     */
    public BuyInterface buyCallback = new BuyInterface() {
        @Override
        public void buy() {
            // With no billing client, nothing happens and no error is shown.
            if (billingClient != null) {
                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.INAPP)
                        .setSkusList(skuList)
                        .build();
                billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     final List<SkuDetails> skuDetailsList) {
                        // An OK response with a null list shows neither a dialog nor a toast; only
                        // a non-OK code reaches the error toast.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList != null) {
                                final List<CharSequence> donationTexts = new ArrayList<>();
                                // Sorts ascending by price in micros, so a product at 990000
                                // micros comes before one at 4990000.
                                Collections.sort(skuDetailsList, new Comparator() {
                                    @Override
                                    public int compare(Object o, Object t1) {
                                        SkuDetails skuOne = (SkuDetails) o;
                                        SkuDetails skuTwo = (SkuDetails) t1;
                                        return Long.compare(
                                                skuOne.getPriceAmountMicros(),
                                                skuTwo.getPriceAmountMicros()
                                        );
                                    }
                                });
                                // A counter walking the sorted list, so each label is paired with
                                // the product at the same position.
                                int i = 0;
                                for (SkuDetails details : skuDetailsList) {
                                    donationTexts.add(donationLabels[i] + "   " + details.getPrice());
                                    i++;
                                }
                                AlertDialog.Builder donationBuilder =
                                        new AlertDialog.Builder(EBSettings.this);
                                donationBuilder.setTitle(getString(R.string.donation_title));
                                // The clicked item's index maps straight back into skuDetailsList,
                                // because the texts were built in the same sorted order.
                                donationBuilder.setItems(
                                        donationTexts.toArray(new CharSequence[donationTexts.size()]),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                BillingFlowParams flowParams = BillingFlowParams
                                                        .newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(i))
                                                        .build();
                                                // The purchase outcome arrives asynchronously in
                                                // onPurchasesUpdated.
                                                billingClient.launchBillingFlow(
                                                        EBSettings.this,
                                                        flowParams
                                                );
                                            }
                                        }
                                );
                                donationBuilder.show();
                            }
                        } else {
                            Toast.makeText(
                                    EBSettings.this,
                                    getString(R.string.play_error),
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    }
                });
            }
        }

        @Override
        public void getFree1DayPass(int id) {
            // Picks one of the four static ads by holder view id. Any other id is ignored.
            switch (id) {
                case R.id.gradientFreeHolder:
                    showRewardedAd(gradientAd);
                    break;
                case R.id.noAdsFreeHolder:
                    showRewardedAd(noAdsAd);
                    break;
                case R.id.gradientSegmentsFreeHolder:
                    showRewardedAd(gradientSegmentsAd);
                    break;
                case R.id.mergedSegmentsFreeHolder:
                    showRewardedAd(mergedSegmentsAd);
                    break;
            }
        }
    };
    /**
     * One callback is shared by all four ads, so it runs once for each ad that finishes loading.
     */
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onRewardedAdLoaded() {
            // Highlights the redeem toolbar button as soon as any ad is ready.
            if (redeemButton != null) {
                redeemButton.setImageDrawable(getDrawable(R.drawable.ic_redeem_white_24dp));
                redeemButton.setColorFilter(getColor(R.color.redeem_color_highlight));
            }
            if (supportFragment != null) {
                supportFragment.onRewardedAdLoaded();
            }
            // When this stored preference is true and the button is on screen, the click is posted
            // to the UI queue. That click opens the support page through onClick once an ad is
            // ready.
            if (preferences.getBoolean("bshsdwredeehop", false)) {
                if (redeemButton != null && redeemButton.isShown()) {
                    redeemButton.post(new Runnable() {
                        @Override
                        public void run() {
                            redeemButton.performClick();
                        }
                    });
                }
            }
        }

        // Load failures are ignored; the next loadRewardedAds call retries each ad that is still
        // not loaded.
        @Override
        public void onRewardedAdFailedToLoad(int i) {
        }
    };
    public static RewardedAd gradientAd, noAdsAd, gradientSegmentsAd, mergedSegmentsAd;
    public ImageView redeemButton;
    /**
     * Maps tier keys 1, 2, 3 and 99 to expiry times in epoch milliseconds. Entries are added by
     * applyExpiry and are not removed anywhere in this class.
     */
    public static Map<Integer, Long> expiryByTier = new HashMap<>();

    public static ContentValues contentValues;

    /**
     * Static entry point used by the broadcast receiver to re-read all provider rows on the given
     * activity.
     */
    public static void refreshSettings(EBSettings c) {
        c.readSettingsFromProvider();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller be a non-activity context. If startActivity throws
     * ActivityNotFoundException, the exception reaches the caller before disableSelf runs; the
     * rate-app handler relies on this to fall back to a web link.
     */
    public static void visitURL(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Engine) {
            ((Engine) context).disableSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the one used by pickAccount.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    // The chosen account is verified with backup set to true, so a matching or
                    // unacknowledged purchase is saved under that name. An account equal to the
                    // marker string is skipped.
                    if (!accountName.equalsIgnoreCase("pass.holder@mail.example")) {
                        verifyPurchase(accountName, true);
                    }
                } else {
                    // If the chooser is cancelled, a license update is broadcast for anything
                    // other than a marker license.
                    broadcastLicenseUpdate(activeLicense, this);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public final void pickAccount() {
        // Limits the chooser to the account type named in resources. alwaysPromptForAccount is
        // true, so the picker is shown even when only one account exists.
        Intent intent = AccountPicker.newChooseAccountIntent(
                null,
                null,
                new String[]{getString(R.string.GOOGLE_ACCOUNT_TYPE)},
                true,
                null,
                null,
                null,
                null
        );
        Bundle options = new Bundle();
        try {
            // The result returns to onActivityResult under request code 11. A device without the
            // picker gets a toast instead.
            startActivityForResult(intent, 11, options);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.account_picker_not_found),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void openSupportPage() {
        // Without a license, nonzero reward values are cleared in the provider and reset in memory
        // before the buy page opens.
        if (activeLicense == null && THEGAME != 0) {
            clearRewardsInProvider();
            slotThree = THEGAME = 0;
        }
        scroller.scrollTo(0, 0);
        showBuyPage(false);
    }

    /**
     * Ensures a Firebase user exists, anonymous if needed, because ad-pass expiries are stored in
     * that user's display name. Ads load only after sign-in succeeds.
     */
    public final void ensureSignedIn() {
        if (auth.getCurrentUser() != null) {
            loadRewardedAds();
        } else {
            auth.signInAnonymously().addOnCompleteListener(EBSettings.this,
                    new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                loadRewardedAds();
                            } else {
                                Toast.makeText(EBSettings.this, "Authentication failed.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    public final void loadRewardedAds() {
        // Ads are loaded only when the remote flag is true and there is no purchased license, that
        // is, activeLicense is null or the marker string.
        if (remoteConfig.getBoolean("esderesmazoreif")) {
            if (activeLicense == null
                || activeLicense.equalsIgnoreCase("pass.holder@mail.example")) {
                // Each ad is recreated only when it is missing or not yet loaded. Repeated calls
                // leave ready ads in place and retry the rest.
                if (mergedSegmentsAd == null || !mergedSegmentsAd.isLoaded()) {
                    mergedSegmentsAd = new RewardedAd(this,
                            "REWARDED_AD_UNIT_ID_1");
                    mergedSegmentsAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                }
                if (gradientSegmentsAd == null || !gradientSegmentsAd.isLoaded()) {
                    gradientSegmentsAd = new RewardedAd(this,
                            "REWARDED_AD_UNIT_ID_2");
                    gradientSegmentsAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                }
                if (gradientAd == null || !gradientAd.isLoaded()) {
                    gradientAd = new RewardedAd(this,
                            "REWARDED_AD_UNIT_ID_3");
                    gradientAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                }
                if (noAdsAd == null || !noAdsAd.isLoaded()) {
                    noAdsAd = new RewardedAd(this,
                            "REWARDED_AD_UNIT_ID_4");
                    noAdsAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                }
            }
        }
    }

    /**
     * Static helper used from ad callbacks to reload any ads that were used.
     */
    public static void reloadRewardedAds(EBSettings c) {
        c.loadRewardedAds();
    }

    /**
     * Returns a new GeneralFragment on every call; callers place it in pageFrame under the
     * general-page tag.
     */
    public Fragment getGeneralFragment() {
        if (activeLicense == null) {
            return new GeneralFragment();
        } else {
            return new GeneralFragment();
        }
    }

    public final void clearRewardsInProvider() {
        // Writes 0 into the value column of three keyed rows and null into the license row, the
        // same row savePurchaseToken fills. A null license row makes later reads fall back to
        // restoreExpiryFromProfile.
        ContentValues values = new ContentValues();
        values.put("pzuuurr", 0);
        getContentResolver()
                .update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                        values, "mnzxxxx=?", new String[]{"5kjkn"});
        getContentResolver()
                .update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                        values, "mnzxxxx=?", new String[]{"ijadon"});
        getContentResolver()
                .update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                        values, "mnzxxxx=?", new String[]{"mnll0"});
        ContentValues nullValues = new ContentValues();
        nullValues.putNull("pzuuurr");
        getContentResolver()
                .update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                        nullValues, "mnzxxxx=?", new String[]{"nmnk63"});
        // Broadcasts the change with command extra 6 and the current thickness, so listeners can
        // act on the cleared values.
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 6);
        intent.putExtra("ivjd", thickness);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the general page; from a subpage it returns to the
        // general page instead.
        if (EBSettings.currentPage == 0) {
            super.onBackPressed();
        } else {
            returnToPreviousPage();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch does not change the service directly. It sends the user to accessibility
        // settings and marks a pending probe, which onResume uses to reconcile the switch.
        skipOnResume = false;
        pendingBroadcast = true;
        // Without a license, nonzero reward values cause the general page to be rebuilt before
        // leaving.
        if (activeLicense == null && (slotThree != 0 || THEGAME != 0)) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.pageFrame, getGeneralFragment(), "wgen?.gragac")
                    .commitAllowingStateLoss();
        }
        Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        try {
            startActivity(settingsIntent);
            Toast.makeText(this, getString(R.string.eb_service), Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.settings_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backArrow:
                returnToPreviousPage();
                break;
            // Opens the credits page. Reward values are cleared first when no license backs them,
            // as on the support page.
            case R.id.heart:
                if (activeLicense == null && THEGAME != 0) {
                    clearRewardsInProvider();
                    THEGAME = 0;
                }
                scroller.scrollTo(0, 0);
                toolbarIcons.setVisibility(View.INVISIBLE);
                backArrow.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.ltaPageTitle));
                subtitleView.setText(getString(R.string.ltaPageSub));
                // A new transition is set here, so a later reverseTransition in
                // returnToPreviousPage fades from this page's gradient back to the general one.
                backgroundTransition = (TransitionDrawable) ContextCompat.getDrawable(
                        this, R.drawable.transition_gen_to_heart);
                backgroundTransition.setCrossFadeEnabled(true);
                gradientView.setBackground(backgroundTransition);
                backgroundTransition.startTransition(1000);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.pageFrame, new LoveTheAppFragment(), "alkwef?sdfact")
                        .commitAllowingStateLoss();
                break;
            // The redeem button opens the support page; the ad-loaded callback can also click it
            // programmatically.
            case R.id.supportDevPack:
                openSupportPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // auth must be set before readSettingsFromProvider, because an empty license row makes
        // that method read the Firebase profile.
        auth = FirebaseAuth.getInstance();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // With this interval, fetchAndActivate uses cached values and contacts the backend at most
        // once per 3600 seconds.
        FirebaseRemoteConfigSettings remoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build();
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        Map<String, Object> defaultMap = new HashMap<>();
        // The ad flag defaults to false, so ads stay off until a fetched value turns them on.
        defaultMap.put("esderesmazoreif" , false);
        remoteConfig.setDefaultsAsync(defaultMap);
        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (remoteConfig.getBoolean("esderesmazoreif")) {
                            ensureSignedIn();
                        }
                    }
                });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Runs before the fetch completes, so loadRewardedAds sees the default or previously
        // activated flag value.
        ensureSignedIn();
        setContentView(R.layout.settings);
        pendingBroadcast = false;
        readSettingsFromProvider();
        Typeface robotoThin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        robotoBlack = Typeface.createFromAsset(getAssets(), "fonts/roboto_black.ttf");
        robotoRegular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        elementColor = ContextCompat.getColor(this, R.color.elementColor);
        selectedElementColor = ContextCompat.getColor(this, R.color.midnight_blue);

        scroller = findViewById(R.id.scroller);
        titleView = findViewById(R.id.generalTitleHead);
        titleView.setTypeface(robotoThin);
        subtitleView = findViewById(R.id.generalTitleSub);
        subtitleView.setTypeface(robotoThin);

        backArrow = findViewById(R.id.backArrow);
        backArrow.setOnClickListener(this);
        toolbarIcons = findViewById(R.id.toolbarIconSet);

        ((FrameLayout) findViewById(R.id.pageFrame)).setLayoutTransition(new LayoutTransition());
        ((ViewGroup) findViewById(R.id.ebToolbar)).setLayoutTransition(new LayoutTransition());
        gradientView = findViewById(R.id.gradientBackground);
        findViewById(R.id.heart).setOnClickListener(this);
        redeemButton = findViewById(R.id.supportDevPack);
        redeemButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(robotoRegular);
        activationSwitch = findViewById(R.id.activationSwitch);
        activationSwitch.setShowText(false);
        activationSwitch.setChecked(false);
        activationSwitch.setOnCheckedChangeListener(this);
        // Probes the service with an ordered broadcast whose initial result code is 0. Any value
        // other than RESULT_OK (-1), including the untouched 0 when no receiver answers, sets the
        // switch to off.
        sendOrderedBroadcast(new Intent("0jvcj"), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (getResultCode() == RESULT_OK) {
                            if (!activationSwitch.isChecked()) {
                                activationSwitch.setOnCheckedChangeListener(null);
                                activationSwitch.setChecked(true);
                                activationSwitch.setOnCheckedChangeListener(EBSettings.this);
                            }
                        } else {
                            if (activationSwitch.isChecked()) {
                                activationSwitch.setOnCheckedChangeListener(null);
                                activationSwitch.setChecked(false);
                                activationSwitch.setOnCheckedChangeListener(EBSettings.this);
                            }
                        }
                    }
                }, null, 0, null, null);
        // The layout's background must be a TransitionDrawable, or this cast throws
        // ClassCastException.
        backgroundTransition = ((TransitionDrawable) gradientView.getBackground());
        backgroundTransition.setCrossFadeEnabled(true);
        Cursor cursor = getContentResolver().query(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);
        // Reads the first five rows as readSettingsFromProvider does. Leftover reward values
        // without a license are also cleared here.
        if (cursor.moveToFirst()) {
            thickness = cursor.getInt(2);
            cursor.moveToNext();
            origin = cursor.getInt(2);
            cursor.moveToNext();
            slotThree = cursor.getInt(2);
            cursor.moveToNext();
            THEGAME = cursor.getInt(2);
            cursor.moveToNext();
            if (cursor.isNull(2)) {
                restoreExpiryFromProfile();
            } else {
                activeLicense = cursor.getString(2);
            }
            sessionState = "pass";
            cursor.moveToNext();
            cursor.getInt(2);
            if (THEGAME != 0 && activeLicense == null) {
                clearRewardsInProvider();
            }
        }
        cursor.close();
        cursor = getContentResolver().query(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);
        if (cursor.moveToFirst()) {
            sessionState = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            sessionState = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            sessionState = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            sessionState = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            // Only the fifth, license row steers this pass. When it is non-null, the activity
            // listens for license-update broadcasts and starts PurchaseService.
            if (cursor.isNull(2)) {
                sessionState = "through";
            } else {
                LocalBroadcastManager.getInstance(this)
                        .registerReceiver(settingsReceiver,
                                new IntentFilter("mnm,45"));
                startService(new Intent(this, PurchaseService.class));
            }
            sessionState = cursor.getString(2);
            cursor.moveToNext();
            sessionState = String.valueOf(cursor.getInt(2));
        }
        cursor.close();
        if (sessionState != null) {
            sessionState = "pass";
        }

        // This activity is registered as the purchase listener, and pending purchases are enabled
        // as the billing library requires.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases()
                .build();
        // An intent extra opens the buy page directly with load set to true; otherwise the general
        // page is shown.
        if (getIntent().getBooleanExtra("rtinotifaxcat", false)) {
            showBuyPage(true);
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.pageFrame, getGeneralFragment(), "wgen?.gragac")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the conditional registration in onCreate. The billing connection is closed
        // here as well.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver);
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen without a license wipes any reward values set while it was open.
        if (activeLicense == null && THEGAME != 0) {
            clearRewardsInProvider();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> list) {
        // The billing result code is not checked, and a null list does nothing.
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.isAcknowledged()) {
                    // An acknowledged purchase whose payload matches the current license ends
                    // processing. A mismatch broadcasts a license update and moves on to the next
                    // purchase.
                    if (purchase.getDeveloperPayload().equalsIgnoreCase(activeLicense)) {
                        return;
                    } else {
                        broadcastLicenseUpdate(activeLicense, this);
                    }
                } else {
                    // An unacknowledged purchase starts the account chooser. The chosen name then
                    // acknowledges it via onActivityResult and verifyPurchase.
                    pickAccount();
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects first if needed, then verifies purchases against the current license without
        // saving, since backup is false.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        verifyPurchase(activeLicense, false);
                    } else {
                        Toast.makeText(
                                EBSettings.this,
                                getString(R.string.play_error),
                                Toast.LENGTH_LONG
                        ).show();
                        // When setup fails, a license update is still broadcast so the stored rows
                        // are reloaded.
                        broadcastLicenseUpdate(activeLicense, EBSettings.this);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } else {
            verifyPurchase(activeLicense, false);
        }
        // stoppedFlag is false unless set elsewhere, so each resume sets skipOnResume to true.
        if (!stoppedFlag) {
            skipOnResume = true;
        }
        // Runs only after the switch was flipped. The probe compares the real service state with
        // the switch, warns when the user's change did not take effect, and resets the switch.
        if (pendingBroadcast) {
            sendOrderedBroadcast(new Intent("0jvcj"), null,
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (getResultCode() == RESULT_OK) {
                                if (!activationSwitch.isChecked()) {
                                    Toast.makeText(EBSettings.this, getString(R.string.did_not_off),
                                            Toast.LENGTH_SHORT).show();
                                    activationSwitch.setOnCheckedChangeListener(null);
                                    activationSwitch.setChecked(true);
                                    activationSwitch.setOnCheckedChangeListener(EBSettings.this);
                                }
                            } else {
                                if (activationSwitch.isChecked()) {
                                    Toast.makeText(EBSettings.this, getString(R.string.did_not_on),
                                            Toast.LENGTH_LONG).show();
                                    activationSwitch.setOnCheckedChangeListener(null);
                                    activationSwitch.setChecked(false);
                                    activationSwitch.setOnCheckedChangeListener(EBSettings.this);
                                }
                            }
                            pendingBroadcast = false;
                        }
                    }, null, 0, null, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If skipOnResume was cleared by a switch flip or a credits link, stopping resets it to
        // true.
        if (!skipOnResume) {
            stoppedFlag = false;
            skipOnResume = true;
        }
    }

    public void clicksFromLta(View view) {
        // Cleared so that the onStop triggered by opening the external app resets it.
        skipOnResume = false;
        switch (view.getId()) {
            case R.id.chiralCredit:
                EBSettings.visitURL(this, Uri.parse("http://bit.ly/chiralCredit"));
                break;
            case R.id.devmilCredit:
                EBSettings.visitURL(this, Uri.parse("http://bit.ly/devmilCredit"));
                break;
            case R.id.nineOldCredit:
                EBSettings.visitURL(this, Uri.parse("http://bit.ly/credit4Nine"));
                break;
            case R.id.shareApp:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            case R.id.rateApp:
                // The store's market scheme is tried first; with no app to handle it, visitURL
                // throws before disabling anything, and a web link is opened instead.
                try {
                    EBSettings.visitURL(this, Uri.parse(
                            "market://details?id=" + getPackageName()));
                } catch (ActivityNotFoundException anf) {
                    EBSettings.visitURL(this, Uri.parse("http://bit.ly/era5171"));
                }
                break;
        }
    }

    // The provider rows are read in a fixed order; column 2 holds each row's value.
    public final void readSettingsFromProvider() {
        Cursor cursor = getContentResolver().query(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);
        if (cursor.moveToFirst()) {
            thickness = cursor.getInt(2);
            cursor.moveToNext();
            origin = cursor.getInt(2);
            cursor.moveToNext();
            slotThree = cursor.getInt(2);
            cursor.moveToNext();
            THEGAME = cursor.getInt(2);
            cursor.moveToNext();
            // A null fifth row means no stored purchase, so the license is rebuilt from ad-pass
            // expiries in the Firebase profile.
            if (cursor.isNull(2)) {
                restoreExpiryFromProfile();
            } else {
                activeLicense = cursor.getString(2);
            }
            sessionState = "pass";
            // The sixth row is skipped; reading resumes at the seventh.
            cursor.moveToNext();
            cursor.getInt(2);
            cursor.moveToNext();
            visibilityMode = cursor.getInt(2);
            cursor.moveToNext();
            animationType = cursor.getInt(2);
            cursor.moveToNext();
            blackBackground = cursor.getInt(2);
            cursor.moveToNext();
            lastColorNumber = cursor.getInt(2);
            cursor.moveToNext();
            gradientAngle = cursor.getInt(2);
            // The twelfth row is optional. Without it, overlayMode keeps its previous value.
            if (cursor.moveToNext()) {
                overlayMode = cursor.getInt(2);
            }
        }
        cursor.close();
    }

    /**
     * Interpolates each ARGB channel linearly from `from` toward `to` by numerator/max. max must
     * be nonzero, or the integer division throws ArithmeticException.
     */
    public static int blendColors(int from, int to, int max, int numerator) {
        int requiredRed, requiredGreen, requiredBlue, requiredAlpha;

        int startRed = Color.red(from);
        int startGreen = Color.green(from);
        int startBlue = Color.blue(from);
        int startAlpha = Color.alpha(from);

        int redEnd = Color.red(to);
        int greenEnd = Color.green(to);
        int blueEnd = Color.blue(to);
        int alphaEnd = Color.alpha(to);

        int redDiff = redEnd - startRed;
        int greenDiff = greenEnd - startGreen;
        int blueDiff = blueEnd - startBlue;
        int alphaDiff = alphaEnd - startAlpha;

        // Integer division truncates. For red going from 0 to 255 with numerator 3 and max 10,
        // 255*3 = 765, and 765/10 gives 76.
        requiredRed = startRed + redDiff * numerator / max;
        requiredGreen = startGreen + greenDiff * numerator / max;
        requiredBlue = startBlue + blueDiff * numerator / max;
        requiredAlpha = startAlpha + alphaDiff * numerator / max;
        return Color.argb(requiredAlpha, requiredRed, requiredGreen, requiredBlue);
    }

    public final void returnToPreviousPage() {
        // Pages 1 and 2 restore the same general-page state; on page 0 only the page index is
        // reset.
        if (EBSettings.currentPage == 1) {
            EBSettings.scroller.scrollTo(0, 0);
            backArrow.setVisibility(View.GONE);
            toolbarIcons.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.generlPageTitle));
            subtitleView.setText(getString(R.string.generalPageSub));
            // Reverses the transition installed when the subpage opened, fading back over 1000 ms.
            backgroundTransition.reverseTransition(1000);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.pageFrame, getGeneralFragment(), "wgen?.gragac")
                    .commitAllowingStateLoss();
        } else if (EBSettings.currentPage == 2) {
            EBSettings.scroller.scrollTo(0, 0);
            backArrow.setVisibility(View.GONE);
            toolbarIcons.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.generlPageTitle));
            subtitleView.setText(getString(R.string.generalPageSub));
            backgroundTransition.reverseTransition(1000);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.pageFrame, getGeneralFragment(), "wgen?.gragac")
                    .commitAllowingStateLoss();
        }
        EBSettings.currentPage = 0;
    }

    public final void showBuyPage(boolean load) {
        // Builds a fresh transition and fragment each time. supportFragment is updated so ad
        // callbacks reach the fragment now on screen.
        toolbarIcons.setVisibility(View.INVISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.buyPageTitle));
        subtitleView.setText(getString(R.string.buyPageSub));
        backgroundTransition = (TransitionDrawable) ContextCompat.getDrawable(
                this, R.drawable.transition_gen_to_buy);
        backgroundTransition.setCrossFadeEnabled(true);
        gradientView.setBackground(backgroundTransition);
        backgroundTransition.startTransition(1000);
        supportFragment = new SupporDevFragment(buyCallback, load);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pageFrame, supportFragment, "wgsfa?act?")
                .commitAllowingStateLoss();
    }

    /**
     * An ad that is not loaded is silently skipped. Closing the ad or earning a reward triggers a
     * reload.
     */
    public final void showRewardedAd(RewardedAd ad) {
        if (ad.isLoaded()) {
            ad.show(this,
                    new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdClosed() {
                            super.onRewardedAdClosed();
                            reloadRewardedAds(EBSettings.this);
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Expiries live as a JSON object in the user's display name, keyed by
                            // reward type, with epoch milliseconds as values.
                            JSONObject jsonObject;
                            reloadRewardedAds(EBSettings.this);
                            if (auth.getCurrentUser() != null) {
                                jsonObject = new JSONObject();
                                if(auth.getCurrentUser().getDisplayName() != null
                                        && !auth.getCurrentUser().getDisplayName().isEmpty()) {
                                    try {
                                        jsonObject = new JSONObject(
                                                auth.getCurrentUser().getDisplayName());
                                        // The new expiry is based on the later of the stored
                                        // expiry and now. For an expired entry with reward amount
                                        // 1, this gives now + 86400000 ms.
                                        long currentStoredExpiry = (Long) jsonObject.get(reward.getType());
                                        if (currentStoredExpiry < System.currentTimeMillis()) {
                                            currentStoredExpiry = System.currentTimeMillis();
                                        }
                                        jsonObject.put(reward.getType(), currentStoredExpiry +
                                                reward.getAmount() * 24 * 60 * 60 * 1000);

                                    } catch (JSONException e) {
                                    }

                                } else {
                                    long currentExpiry = System.currentTimeMillis();
                                    try {
                                        jsonObject.put(String.valueOf(1), currentExpiry);
                                        jsonObject.put(String.valueOf(2), currentExpiry);
                                        jsonObject.put(String.valueOf(3), currentExpiry);
                                        jsonObject.put(String.valueOf(99), currentExpiry);
                                        jsonObject.put(reward.getType(), currentExpiry +
                                                reward.getAmount() * 24 * 60 * 60 * 1000);
                                    } catch (JSONException e) {
                                    }
                                }
                                UserProfileChangeRequest changeRequest =
                                        new UserProfileChangeRequest.Builder()
                                                .setDisplayName(jsonObject.toString())
                                                .build();
                                // Once the profile write finishes, the license is re-derived, the
                                // fragment is notified, command 16 is broadcast, and the ticker
                                // view is hidden.
                                auth.getCurrentUser().updateProfile(changeRequest)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                restoreLicenseFromProfile(EBSettings.this);
                                                supportFragment.onUserEarnedReward();
                                                Intent intent =
                                                        new Intent("25klj");
                                                intent.putExtra("0jcxvokj", 16);
                                                sendBroadcast(intent);
                                                findViewById(R.id.ticker).setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Static helper that recomputes activeLicense from the signed-in user's profile.
     */
    public static void restoreLicenseFromProfile(EBSettings c) {
        c.restoreExpiryFromProfile();
    }

    public final void restoreExpiryFromProfile() {
        // Starts from no license, so the result depends only on what the profile shows as
        // unexpired.
        activeLicense = null;
        if (auth != null) {
            if (auth.getCurrentUser() != null) {
                if(auth.getCurrentUser().getDisplayName() != null
                        && !auth.getCurrentUser().getDisplayName().isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(
                                auth.getCurrentUser().getDisplayName());
                        // Keys are read in the order 1, 2, 3, 99. A missing key throws
                        // JSONException, which is caught, so the remaining keys are not checked.
                        // For example, if only key 2 is in the future, tier 2 is recorded and the
                        // license becomes the marker.
                        applyExpiry((Long) jsonObject.get(String.valueOf(1)), 1);
                        applyExpiry((Long) jsonObject.get(String.valueOf(2)), 2);
                        applyExpiry((Long) jsonObject.get(String.valueOf(3)), 3);
                        applyExpiry((Long) jsonObject.get(String.valueOf(99)), 99);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    /**
     * An expiry in the past changes nothing and leaves any earlier map entry for that tier in
     * place.
     */
    public final void applyExpiry(long expiry, int tier) {
        if (System.currentTimeMillis() < expiry) {
            activeLicense = "pass.holder@mail.example";
            expiryByTier.put(tier, expiry);
        }
    }

    /**
     * Sends the update for a null or account-name license, but not for the marker string.
     * settingsReceiver turns the update into a provider re-read.
     */
    public static void broadcastLicenseUpdate(String s, Context c) {
        if (s == null
            || !s.equalsIgnoreCase("pass.holder@mail.example")) {
            LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent("mnm,45"));
        }
    }

    /**
     * Uses the synchronous cached purchase query. Every branch inside the loop returns, so only
     * the first purchase is examined.
     */
    public final void verifyPurchase(final String accountName, final boolean backup) {
        if (billingClient != null) {
            Purchase.PurchasesResult purchasesResult = billingClient
                    .queryPurchases(BillingClient.SkuType.INAPP);
            if (purchasesResult != null && purchasesResult.getPurchasesList() != null) {
                for (Purchase purchase : purchasesResult.getPurchasesList()) {
                    if (purchase.isAcknowledged()) {
                        // Appending "" turns a null account into the string "null", so the
                        // comparison always receives a non-null argument.
                        if (purchase.getDeveloperPayload().equalsIgnoreCase(accountName + "")) {
                            // A matching payload is saved only when backup is true, as it is after
                            // the account chooser. A mismatch asks the user to pick the account
                            // again.
                            if (backup) {
                                savePurchaseToken(accountName);
                            }
                        } else {
                            pickAccount();
                        }
                        return;
                    } else {
                        // An unacknowledged purchase is saved under the given account and
                        // acknowledged with that account name as its payload. Without an account
                        // name, the chooser runs first.
                        if (accountName != null) {
                            savePurchaseToken(accountName);
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .setDeveloperPayload(accountName)
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                    new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                            Toast.makeText(EBSettings.this, getString(R.string.thanks),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    });
                        } else {
                            pickAccount();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when there is no billing client or no purchase. It broadcasts so that the
        // provider rows are re-read.
        broadcastLicenseUpdate(activeLicense, this);
    }

    /**
     * Shows the account name, stores it as the license, and writes it into the provider's license
     * row, the row that clearRewardsInProvider nulls.
     */
    public final void savePurchaseToken(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        activeLicense = s;
        ContentValues contentValues = new ContentValues();
        contentValues.put("pzuuurr", activeLicense);
        getContentResolver().update(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues,
                "mnzxxxx=?", new String[]{"nmnk63"});
        findViewById(R.id.ticker).setVisibility(View.GONE);
        // On page 2 the buy page is rebuilt without loading; from any other page it is opened
        // through openSupportPage.
        if (currentPage == 2) {
            supportFragment = new SupporDevFragment(buyCallback, false);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.pageFrame, supportFragment, "wgsfa?act?")
                    .commitAllowingStateLoss();
        } else {
            openSupportPage();
        }
    }
}
