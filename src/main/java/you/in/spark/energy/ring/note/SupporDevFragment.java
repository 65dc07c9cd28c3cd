/*
 * Shows either a thank-you layout for license holders or a purchase page with a free-access dialog
 * driven by rewarded ads. onCreateView chooses the layout from EBSettings.activeLicense. On the
 * purchase page, the free-access button opens a dialog with four tiers, keyed 1, 2, 3 and 99 in
 * EBSettings.expiryByTier. Each tier has a remaining-days label and a button whose last label is
 * cached in buttonTexts. refreshButtons switches each tier button between its cached text and a
 * loading text, depending on whether that tier's ad is loaded. The callbacks onRewardedAdLoaded
 * and onUserEarnedReward re-run that refresh, while purchase and one-day-pass clicks are forwarded
 * to BuyInterface.
 */
package you.in.spark.energy.ring.note;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SupporDevFragment extends Fragment implements SettingsInterface {
    /**
     * Set only by the two-argument constructor and used by the buy and tier-row clicks.
     */
    public BuyInterface buyListener;
    /**
     * Assigned only when the purchase layout is inflated, which onRewardedAdLoaded relies on.
     */
    public TextView freeAccessButton;

    /**
     * showFreeAccess only lets the remote config flag reveal the free-access button. Loaded ads
     * reveal it regardless of this flag.
     */
    public SupporDevFragment(BuyInterface buyListener, boolean showFreeAccess) {
        this.showFreeAccess = showFreeAccess;
        this.buyListener = buyListener;

    }

    public boolean showFreeAccess;
    /**
     * Last label chosen by updateFreeAccessLabel, keyed by the tier button's view id.
     * refreshButtons uses it to restore a label after showing the loading text.
     */
    public Map<Integer, String> buttonTexts = new HashMap<>();
    /**
     * Tier buttons of the free-access dialog, rebound each time the dialog opens. refreshButtons
     * and onUserEarnedReward expect them to be bound.
     */
    public TextView mergedSegmentsFreeAccess;
    public TextView gradientSegmentsFreeAccess;
    public TextView gradientFreeAccess;
    public TextView noAdsFreeAccess;

    /**
     * Remaining-days labels, one per tier, paired with the tier buttons above.
     */
    public TextView mergedSegmentsDays;
    public TextView gradientSegmentsDays;
    public TextView gradientDays;
    public TextView noAdsDays;

    /**
     * Most recently built free-access dialog. onRewardedAdLoaded refreshes it only while it is
     * showing.
     */
    public AlertDialog dialog;
    public SharedPreferences preferences;

    /**
     * While the expiry, in milliseconds since the epoch, lies ahead, this shows the remaining days
     * and an extend label. A null or past expiry hides the days and offers a one-day pass. Either
     * label is also stored in buttonTexts under the button's id.
     */
    public final void updateFreeAccessLabel(TextView daysTextView, Long expiryDate, TextView buttons) {
        if (expiryDate != null && expiryDate > System.currentTimeMillis()) {
            float dd = getTimeRemaining(expiryDate);
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            String value = decimalFormat.format(dd);
            // Counts under 2 read singular: an expiry 36 hours ahead gives 1.5 and shows "1.5
            // Day", while 3 days shows "3 Days".
            daysTextView.setText((dd < 2) ? value + " Day" : value + " Days");
            daysTextView.setVisibility(View.VISIBLE);
            buttons.setText("Extend free access!");
            buttonTexts.put(buttons.getId(), "Extend free access!");

        } else {
            daysTextView.setVisibility(View.GONE);
            buttons.setText("Get 1 day free access!");
            buttonTexts.put(buttons.getId(), "Get 1 day free access!");
        }
    }

    /**
     * Returns the absolute difference as fractional days. For example, 129,600,000 ms / 86,400,000
     * gives 1.5. Because of the absolute value, a past date also yields a positive count;
     * updateFreeAccessLabel calls this only for future dates.
     */
    public float getTimeRemaining(long date) {
        long currentTime = System.currentTimeMillis();

        float dayCount = (float) (Math.abs(date - currentTime) / (1000 * 60 * 60 * 24.0f));
        return dayCount;
    }

    /**
     * Used when the framework recreates the fragment. It leaves buyListener null and
     * showFreeAccess false.
     */
    public SupporDevFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records that page 2 is the current settings page before the view is built.
        EBSettings.currentPage = 2;
        View v;
        // A non-null license other than one fixed value gets the thank-you layout. No license, or
        // that fixed value, gets the purchase layout.
        if (EBSettings.activeLicense != null && !EBSettings.activeLicense.equalsIgnoreCase("pass.holder@mail.example")) {
            v = inflater.inflate(R.layout.segment_init, container, false);
            ((TextView) v.findViewById(R.id.thanks)).setTypeface(EBSettings.robotoRegular);
        } else {
            v = inflater.inflate(R.layout.buy_layout, container, false);
            ((TextView) v.findViewById(R.id.support1)).setTypeface(EBSettings.robotoRegular);
            ((TextView) v.findViewById(R.id.support2)).setTypeface(EBSettings.robotoRegular);
            ((TextView) v.findViewById(R.id.support4)).setTypeface(EBSettings.robotoRegular);
            ((TextView) v.findViewById(R.id.support5)).setTypeface(EBSettings.robotoRegular);
            ((TextView) v.findViewById(R.id.support6)).setTypeface(EBSettings.robotoRegular);
            TextView buyText = v.findViewById(R.id.buyText);
            buyText.setTypeface(EBSettings.robotoRegular);
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buyListener.buy();
                }
            });
            freeAccessButton = v.findViewById(R.id.freeAccess);
            // Each click builds a new dialog and rebinds all tier fields to its views.
            freeAccessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.free_access_panel, null, false);

                    mergedSegmentsDays = v.findViewById(R.id.mergedSegmentsValidityDays);
                    gradientSegmentsDays = v.findViewById(R.id.gradientSegmentsValidityDays);
                    gradientDays = v.findViewById(R.id.gradientValidityDays);
                    noAdsDays = v.findViewById(R.id.noAdsValidityDays);

                    // One listener serves all four tier rows, and the clicked row's view id tells
                    // BuyInterface which tier was chosen.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            buyListener.getFree1DayPass(view.getId());
                        }
                    };
                    // The listener is attached to the parent LinearLayout, so the whole row
                    // responds and the row's id, not the text view's, is passed on.
                    mergedSegmentsFreeAccess = v.findViewById(R.id.mergedSegmentsFreeAccessText);
                    ((LinearLayout) mergedSegmentsFreeAccess.getParent()).setOnClickListener(listener);


                    gradientSegmentsFreeAccess = v.findViewById(R.id.gradientSegmentsFreeAccessText);
                    ((LinearLayout) gradientSegmentsFreeAccess.getParent()).setOnClickListener(listener);

                    gradientFreeAccess = v.findViewById(R.id.gradientFreeAccessText);
                    ((LinearLayout) gradientFreeAccess.getParent()).setOnClickListener(listener);

                    noAdsFreeAccess = v.findViewById(R.id.noAdsFreeAccessText);
                    ((LinearLayout) noAdsFreeAccess.getParent()).setOnClickListener(listener);


                    // Each demo tier gets a DemoRing of its own style, started at 0, 90 or 180.
                    // loadSegments is posted so it runs later on the UI thread, after the ring has
                    // been added to its frame.
                    FrameLayout mergedSegmentsFeatureDemo = v.findViewById(R.id.mergedSegmentsFeatureDemoHolder);
                    final DemoRing mergedSegmentsRing = new DemoRing(getContext(), EBContract.MULTI_STYLE, 0);
                    mergedSegmentsRing.post(new Runnable() {
                        @Override
                        public void run() {
                            mergedSegmentsRing.loadSegments();
                        }
                    });
                    mergedSegmentsFeatureDemo.addView(mergedSegmentsRing, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // Tier 1 expiry. A missing key yields null, which shows the one-day offer.
                    updateFreeAccessLabel(mergedSegmentsDays, EBSettings.expiryByTier.get(1), mergedSegmentsFreeAccess);
                    // A tier whose ad is not ready is drawn in the lighter color.
                    if (EBSettings.mergedSegmentsAd == null || !EBSettings.mergedSegmentsAd.isLoaded()) {
                        mergedSegmentsFreeAccess.setBackgroundColor(getContext().getColor(R.color.elementColor_lighter));
                    }


                    FrameLayout gradientSegmentsFeatureDemo = v.findViewById(R.id.gradientSegmentsFeatureDemoHolder);
                    final DemoRing gradientSegmentsRing = new DemoRing(getContext(), EBContract.GRAD_SEGMENTS_STYLE, 90);
                    gradientSegmentsRing.post(new Runnable() {
                        @Override
                        public void run() {
                            gradientSegmentsRing.loadSegments();
                        }
                    });
                    gradientSegmentsFeatureDemo.addView(gradientSegmentsRing, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    updateFreeAccessLabel(gradientSegmentsDays, EBSettings.expiryByTier.get(2), gradientSegmentsFreeAccess);
                    if (EBSettings.gradientSegmentsAd == null || !EBSettings.gradientSegmentsAd.isLoaded()) {
                        gradientSegmentsFreeAccess.setBackgroundColor(getContext().getColor(R.color.elementColor_lighter));
                    }


                    FrameLayout gradientFeatureDemoFrame = v.findViewById(R.id.gradientFeatureDemoHolder);
                    final DemoRing gradientRing = new DemoRing(getContext(), EBContract.GRAD_STYLE, 180);
                    gradientRing.post(new Runnable() {
                        @Override
                        public void run() {
                            gradientRing.loadSegments();
                        }
                    });

                    gradientFeatureDemoFrame.addView(gradientRing, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    updateFreeAccessLabel(gradientDays, EBSettings.expiryByTier.get(3), gradientFreeAccess);
                    if (EBSettings.gradientAd == null || !EBSettings.gradientAd.isLoaded()) {
                        gradientFreeAccess.setBackgroundColor(getContext().getColor(R.color.elementColor_lighter));
                    }

                    // The no-ads tier, key 99, has a label and button but no demo ring.
                    updateFreeAccessLabel(noAdsDays, EBSettings.expiryByTier.get(99), noAdsFreeAccess);
                    if (EBSettings.noAdsAd == null || !EBSettings.noAdsAd.isLoaded()) {
                        noAdsFreeAccess.setBackgroundColor(getContext().getColor(R.color.elementColor_lighter));
                    }

                    builder.setView(v);
                    dialog = builder.create();
                    // Runs after every tier label is set, so buttonTexts holds a text for each
                    // button it restores.
                    refreshButtons();
                    dialog.show();
                }
            });
            // The remote config flag can reveal the button only when the constructor asked for
            // free access.
            if (showFreeAccess) {

                if (EBSettings.remoteConfig.getBoolean("esderesmazoreif")) {
                    freeAccessButton.setVisibility(View.VISIBLE);
                }
            }


            // Any one loaded rewarded ad colors and shows the button, whatever showFreeAccess is.
            if ((EBSettings.mergedSegmentsAd != null && EBSettings.mergedSegmentsAd.isLoaded())
                    ||
                    (EBSettings.gradientSegmentsAd != null && EBSettings.gradientSegmentsAd.isLoaded())
                    ||
                    (EBSettings.gradientAd != null && EBSettings.gradientAd.isLoaded())
                    ||
                    (EBSettings.noAdsAd != null && EBSettings.noAdsAd.isLoaded())) {

                freeAccessButton.setBackgroundColor(getContext().getColor(R.color.nephritis));
                freeAccessButton.setVisibility(View.VISIBLE);


                // The click is posted so it runs after layout. A one-shot preference flag opens
                // the dialog automatically, and it is cleared before the click so this happens
                // only once.
                if (freeAccessButton.getVisibility() == View.VISIBLE) {
                    // Launch the dialog

                    freeAccessButton.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached by the time the posted task runs.
                            if (getContext() != null) {
                                preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                                if (preferences.getBoolean("bshsdwredeehop", false)) {
                                    preferences.edit().putBoolean("bshsdwredeehop", false).apply();

                                    if (freeAccessButton != null) {
                                        freeAccessButton.performClick();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }


        return v;
    }


    @Override
    public void onRewardedAdLoaded() {
        // Padding is saved first because setBackground replaces it with the drawable's own
        // padding.
        int l = freeAccessButton.getPaddingLeft();
        int t = freeAccessButton.getPaddingTop();
        int r = freeAccessButton.getPaddingRight();
        int b = freeAccessButton.getPaddingBottom();
        freeAccessButton.setBackground(getContext().getDrawable(R.drawable.fa_button_background));
        freeAccessButton.setPadding(l, t, r, b);
        freeAccessButton.setVisibility(View.VISIBLE);
        // A dialog that is not showing is refreshed the next time it opens.
        if (dialog != null && dialog.isShowing()) {
            refreshButtons();
        }
    }

    /**
     * Re-reads all four expiries after a reward, so a newly granted pass updates the days and
     * labels. It expects the dialog views to be bound.
     */
    @Override
    public void onUserEarnedReward() {
        updateFreeAccessLabel(mergedSegmentsDays, EBSettings.expiryByTier.get(1), mergedSegmentsFreeAccess);
        updateFreeAccessLabel(gradientSegmentsDays, EBSettings.expiryByTier.get(2), gradientSegmentsFreeAccess);
        updateFreeAccessLabel(gradientDays, EBSettings.expiryByTier.get(3), gradientFreeAccess);
        updateFreeAccessLabel(noAdsDays, EBSettings.expiryByTier.get(99), noAdsFreeAccess);
        refreshButtons();

    }

    /**
     * For each tier, a loaded ad gives the active row background and restores the cached label.
     * Without a loaded ad, the row is drawn inactive and shows a loading text. Requires the four
     * tier views from the dialog.
     */
    public final void refreshButtons() {
        if (EBSettings.noAdsAd != null && EBSettings.noAdsAd.isLoaded()) {
            ((LinearLayout) noAdsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_background));
            noAdsFreeAccess.setText(buttonTexts.get(noAdsFreeAccess.getId()));
        } else {
            ((LinearLayout) noAdsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_inactive_background));

            noAdsFreeAccess.setText("Loading more free access...");

        }

        if (EBSettings.gradientAd != null && EBSettings.gradientAd.isLoaded()) {
            ((LinearLayout) gradientFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_background));
            gradientFreeAccess.setText(buttonTexts.get(gradientFreeAccess.getId()));
        } else {
            ((LinearLayout) gradientFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_inactive_background));
            gradientFreeAccess.setText("Loading more free access...");
        }
        if (EBSettings.gradientSegmentsAd != null && EBSettings.gradientSegmentsAd.isLoaded()) {
            ((LinearLayout) gradientSegmentsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_background));
            gradientSegmentsFreeAccess.setText(buttonTexts.get(gradientSegmentsFreeAccess.getId()));
        } else {
            ((LinearLayout) gradientSegmentsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_inactive_background));
            gradientSegmentsFreeAccess.setText("Loading more free access...");
        }
        if (EBSettings.mergedSegmentsAd != null && EBSettings.mergedSegmentsAd.isLoaded()) {
            ((LinearLayout) mergedSegmentsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_background));
            mergedSegmentsFreeAccess.setText(buttonTexts.get(mergedSegmentsFreeAccess.getId()));
        } else {
            ((LinearLayout) mergedSegmentsFreeAccess.getParent()).setBackground(getContext().getDrawable(R.drawable.fa_button_inactive_background));
            mergedSegmentsFreeAccess.setText("Loading more free access...");
        }

    }


}
