package ads.manager;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

public class EventTracker {

    public static String homeGroup = "homeGroup";
    public static String taskSuccess = "taskSuccess";
    public static String dailyGet = "dailyGet";
    public static String dailySuccess = "dailySuccess";

    public static String tableSuccess = "tableSuccess";
    public static String videoSuccess = "videoSuccess";
    public static String coinsRecord = "coinsRecord";

    public static String inviteFriend = "inviteFriend";
    public static String payCoins = "payCoins";
    public static String secondRun = "secondRun";
    public static String noAdsShow = "noAdsShow";

    public static String noDataShow = "noDataShow";


    private static EventTracker instance;
    private final Context context;
    private final FirebaseAnalytics analytics;

    /**
     * The first caller's application context is kept for Umeng events, so no screen is held, and
     * later getInstance calls ignore their argument. Firebase is bound to the application context.
     * CHANNEL is set once, before any event is logged.
     */
    private EventTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        analytics.setUserProperty("CHANNEL", "G_LuckyPlay");
        this.context = context.getApplicationContext();
    }

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * The pattern matches every character that is not an ASCII letter, digit or underscore.
     * Firebase allows only that set in event and parameter names.
     */
    private String sanitizeKey(String key) {
        return RegexUtils.getReplaceAll(key, "[^a-zA-Z0-9_]", "_");
    }


    /**
     * Umeng gets the raw key. Firebase gets the sanitized key, used both as the event name and as
     * the single parameter name that carries value.
     */
    public void logEvent(String key, String value) {
        // Umeng 打点
        MobclickAgent.onEvent(context, key, value);


        // Firebase 打点
        Bundle bundle = new Bundle();
        String validKey = sanitizeKey(key);
        bundle.putString(validKey, value); // 自定义参数
        analytics.logEvent(validKey, bundle); // key 作为事件名称
        LogUtils.dTag("fireBaseUtils", "key：" + key, "value：" + value);
    }


}
