/*
 * Declares only constants: opaque string values and integer codes that other classes use.
 */
package you.in.spark.energy.ring.note;

public class EBContract {

    /**
     * These strings are compile-time constants, so classes that use them have the literal compiled
     * in. A changed value reaches those classes only once they are rebuilt.
     */
    public static final String  SKU_ID = "support_dev_pack_5.0",
                                REVOKE_EXTRA_FEATURES = "mnm,45",
                                STATUS_BAR_BACKGROUND_PREF = "s2WUTYtmeine",
                                COLOR_HISTORY_TABLE = "KKujf",
                                SIMPLE_PREF_TABLE = "zxcvlkj",
                                SIMPLE_PREF_TABLE_OLD = "simplepreftable",
                                LOCKSCREEN_VIS_PREF = "lsickprefkli",
                                RING_ORIGIN_PREF = "wooriringproefksjd",
                                PREF_TYPE_COLUMN = "mnzxxxx",
                                PREF_VALUE_COLUMN = "pzuuurr",
                                POP_UP_REDEEM_OPTION = "bshsdwredeehop",
                                REWARDED_AD_REMOTE_CONFIG = "esderesmazoreif",
                                MISSING_AOD_FEATURE_ACCEPTANCE = "hawacep",
                                HUAWEI_DISCLAIMER_ACCEPTANCE = "hawacep",
                                DOWNLOAD_URL = "sdrecirejnv,wi?",
                                DOWNLOAD_PACKAGE = ",mcnweijapckncmwe",
                                DISABLE_SELF = "disnoqwect",
                                DISABLE_SELF_DIALOG = "diaxetlsiej",
                                GRADIENT_FEATURE_VALIDITY = "gradvalidlk?",
                                MERGED_SEGMENTS_FEATURE_VALIDITY = "mebewivaldme",
                                GRADIENT_SEGMENTS_FEATURE_VALIDITY = "webbgradvaekme",
                                NO_ADS_FEATURE_VALIDITY = "feadsdbvalidiead",
                                DIALOG_TYPE = "sdksietype",
                                DIALOG_TITLE = "alksdeirkle",
                                INFORMATION_MESSAGE = "isnsixedi?",
                                DIALOG_POSITIVE_MESSAGE = "diasnegsipos",
                                LAST_COLOR_NUMBER_PREF = "ij23",
                                FREE_ACCESS_VALIDITY_JSON_KEY = "venxonijs",
                                GENERAL_FRAGMENT_ACTIVE = "wgen?.gragac",
                                SUPPORT_DEV_FRAGMENT_ACTIVE = "wgsfa?act?",
                                LOVE_THE_APP_FRAGMENT_ACTIVE = "alkwef?sdfact",
                                OVERLAY_PERMISSION_WAITER = "ovewtruko",
                                NOTIFICATION_CHANNEL_ID = "exqnotid",
                                NOTIFICATION_CALLER = "rtinotifaxcat";

    /**
     * DemoRing switches on the first four codes. MULTI_STYLE draws one wedge per segment,
     * GRAD_STYLE uses a rotated sweep gradient, and GRAD_SEGMENTS_STYLE picks a blended color for
     * each progress value. Any other value, such as SEGMENTS_STYLE, fills with one solid color.
     * The dialog type codes reuse 0 to 2, so a number only has meaning within its own group.
     */
    public final static int     SEGMENTS_STYLE = 0,
                                MULTI_STYLE = 1,
                                GRAD_SEGMENTS_STYLE = 2,
                                GRAD_STYLE = 3,
                                LOCKSCREEN_VIS_CHANGED = 13,


                                VERSION_WHERE_FREE_ACCESS_OPTION_WAS_ADDED = 7,
                                NO_ADS_VALIDITY = 99,
                                AOD_MISSING_ACCEPTED = 14,
                                HUAWEI_DISCLAIMER_ACCEPTED = 15,
                                USER_EARNED_PASS = 16,


                                DIALOG_TYPE_DISABLE = 0,
                                DIALOG_TYPE_MISSING_AOD = 1,
                                DIALOG_TYPE_HUAWEI_DISCLAIMER = 2;
}
