/*
 * Holds build identity, version, analytics and SDK keys, a signing value, a channel code and
 * twelve ad slot identifiers as static final constants, so other classes read them directly and
 * nothing here changes at runtime.
 */
package app.config;

public final class AppConfig {
    public static final String ANALYTICS_KEY = "YOUR_ANALYTICS_APP_KEY";
    public static final String PRODUCT_NAME = "G_LuckyPlay";
    /**
     * As compile-time constants, DEBUG and the other primitive and string values are inlined into
     * the classes that read them, so changing one needs those classes recompiled too.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.game.realmoneyplay.app";
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "G_LuckyPlay";
    public static final int VERSION_CODE = 106;
    public static final String VERSION_NAME = "1.0.6";
    public static final String SDK_KEY_ONE = "YOUR_SDK_KEY_ONE";
    public static final String SDK_KEY_TWO = "YOUR_SDK_KEY_TWO";
    public static final String SDK_KEY_THREE = "YOUR_SDK_KEY_THREE";
    public static final String SDK_KEY_FOUR = "YOUR_SDK_KEY_FOUR";
    public static final String SDK_KEY_FIVE = "YOUR_SDK_KEY_FIVE";
    public static final String SDK_KEY_SIX = "YOUR_SDK_KEY_SIX";

    public static final String SIGNING_SECRET = "YOUR_SIGNING_SECRET";
    /**
     * CHANNEL_CODE is stored as a string rather than an int, so callers compare it as text.
     */
    public static final String CHANNEL_CODE = "7654";

    public static final String AD_SLOT_O = "YOUR_AD_SLOT_O";
    public static final String AD_SLOT_P = "YOUR_AD_SLOT_P";
    public static final String AD_SLOT_Q = "YOUR_AD_SLOT_Q";
    public static final String AD_SLOT_R = "YOUR_AD_SLOT_R";
    public static final String AD_SLOT_S = "YOUR_AD_SLOT_S";
    public static final String AD_SLOT_T = "YOUR_AD_SLOT_T";
    public static final String AD_SLOT_U = "YOUR_AD_SLOT_U";
    public static final String AD_SLOT_V = "YOUR_AD_SLOT_V";
    public static final String AD_SLOT_W = "YOUR_AD_SLOT_W";
    public static final String AD_SLOT_X = "YOUR_AD_SLOT_X";
    public static final String AD_SLOT_Y = "YOUR_AD_SLOT_Y";
    public static final String AD_SLOT_Z = "YOUR_AD_SLOT_Z";
}
