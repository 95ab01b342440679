/*
 * Shared constants and a lazily created singleton of helpers. The constants cover Hawk storage
 * keys, currency codes, payment method labels, coin thresholds and preformatted payout labels, and
 * many of them are public and not final. The instance methods include Hawk-backed counters and
 * balance checks, which default to 0 when nothing is stored. They also include view helpers that
 * build animations, spans, share intents and a timed flake overlay. The view helpers create or
 * touch views and animators, so they belong on the main thread.
 */
package ads.manager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.ads.span.CenteredImageSpan;
import com.blankj.utilcode.util.ResourceUtils;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.ui.FlakeView;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.HashMap;

public class AppUtils {

    /**
     * adClickCount, adShowCount and firstOpen are the Hawk keys that the counter methods below
     * read and write, so any code using the same strings shares those stored values.
     */
    public static  final  String testCount = "testCount";
    public static  final  String testTime = "testTime";
    public static  final  String adClickCount = "adClickCount";
    public static  final  String adShowCount = "adShowCount";
    public static final String firstOpen = "firstOpen";


    /**
     * Three-letter ISO 4217 currency codes kept as plain strings; nothing in this class maps them
     * to the payout labels further down.
     */
    public static  final String currencyUsd="USD";

    public static  final String currencyHkd="HKD";


    public static  final String currencyTwd="TWD";
    public static  final String currencyMyr="MYR";
    public static  final String currencyPhp="PHP";


    public static  final String currencyIdr="IDR";
    public static  final String currencyThb="THB";
    public static  final String currencyVnd="VND";
    public static  final String currencyBrl="BRL";

    public static  final String adDomainUrl="https://config.example/admin/domains/random?classid=90";
    public static  final String storeLinkText="\n"+"https://play.google.com/store/apps/details?id=com.game.realmoneyplay.app";


    public static final  boolean debugMode= true;
    public static boolean parentsLoaded=false;

    public static final String payMethodPayPal = "PayPal";
    public static final String payMethodOctopus = "Octopus";
    public static final String payMethodGcash = "Gcash";
    public static final String payMethodDana = "DANA";
    public static final String payMethodPromptPay = "PromptPay";
    public static final String payMethodSacombank = "Sacombank";
    public static final String payMethodStoneCo = "StoneCo";
    public static final String payMethodCielo = "Cielo";

    public static final   String whatsAppPackage="com.whatsapp";

    public static final  String zaloPackage="com.zing.zalo";
    public static final  String whatsAppHost="api.whatsapp.com";
    public static final  String zaloHost="zalo.me";
    public static final  String lineHost="line.me";
    /**
     * accountCoin is the Hawk key hasEnoughCoins reads, so the balance it checks is whatever was
     * last stored under that name.
     */
    public static final  String accountCoin="accountCoin";
    public static final  String dailyTime="dailyTime";
    public static final  String coinsRecord="coinsRecord";
    public static final  String friendReward="friendReward";
    public static final  String friendTime="friendTime";
    public static final  String tableCount="tableCount";
    public static final  String tableTime="tableTime";


    /**
     * One map for the whole process; HashMap does no locking of its own, so callers on different
     * threads must coordinate.
     */
    public static final HashMap<Integer, Long> parentIds=new HashMap<>();

    /**
     * These are public static and not final, so they can be reassigned at runtime, and
     * hasEnoughCoins reads withdrawThreshold on each call, so it sees the latest value.
     */
    public static int rewardBase = 100;
    public static int withdrawThreshold = 10000;
    public static int tierTwoCoins = 19000;
    public static int tierThreeCoins = 36000;
    public static int tierFourCoins = 800000;
    /**
     * Display strings with the amount and currency symbol already formatted, four per currency; no
     * code here converts coins into these amounts.
     */
    public static String cashoutUsd5 = "5 $";
    public static String cashoutUsd10 = "10 $";
    public static String cashoutUsd20 = "20 $";
    public static String cashoutUsd50 = "50 $";
    public static String cashoutHkd35 = "35 HK$";
    public static String cashoutHkd70 = "70 HK$";
    public static String cashoutHkd140 = "140 HK$";
    public static String cashoutHkd350 = "350 HK$";
    public static String cashoutTwd15 = "15 NT$";
    public static String cashoutTwd30 = "30 NT$";
    public static String cashoutTwd60 = "60 NT$";
    public static String cashoutTwd150 = "150 NT$";
    public static String cashoutMyr20 = "20 RM";
    public static String cashoutMyr40 = "40 RM";
    public static String cashoutMyr80 = "80 RM";
    public static String cashoutMyr200 = "200 RM";
    public static String cashoutPhp250 = "250 ₱";
    public static String cashoutPhp500 = "500 ₱";
    public static String cashoutPhp1000 = "1,000 ₱";
    public static String cashoutPhp2500 = "2,500 ₱";
    public static String cashoutIdr75000 = "75,000 Rp";
    public static String cashoutIdr150000 = "150,000 Rp";
    public static String cashoutIdr300000 = "300,000 Rp";
    public static String cashoutIdr750000 = "750,000 Rp";
    public static String cashoutThb165 = "165 ฿";
    public static String cashoutThb330 = "330 ฿";
    public static String cashoutThb660 = "660 ฿";
    public static String cashoutThb1650 = "1650 ฿";
    public static String cashoutVnd120000 = "120,000 ₫";
    public static String cashoutVnd240000 = "240,000 ₫";
    public static String cashoutVnd480000 = "480,000 ₫";
    public static String cashoutVnd1200000 = "1,200,000 ₫";
    public static String cashoutBrl28 = "28 R$";
    public static String cashoutBrl56 = "56 R$";
    public static String cashoutBrl112 = "112 R$";
    public static String cashoutBrl280 = "280 R$";

    public static String didPlaceholder = "{did}";
    public static String deviceIdCache = "";
















    /**
     * Set once by getInstance and never cleared, so the same object lives for the whole process.
     */
    private static AppUtils instance;
    /**
     * Every caller of getCompositeDisposable gets this same container, so clearing it drops
     * subscriptions added elsewhere. After dispose(), RxJava disposes anything added later at
     * once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Reads the stored count, 0 if none, and writes it back plus one, so 4 becomes 5.
     */
    public void incrementAdClickCount() {
        int currentCount = Hawk.get(AppUtils.adClickCount, 0);
        Hawk.put(AppUtils.adClickCount, currentCount + 1);
    }

    public void incrementAdShowCount() {
        int currentCount = Hawk.get(AppUtils.adShowCount, 0);
        Hawk.put(AppUtils.adShowCount, currentCount + 1);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public int getAdClickCount() {
        return Hawk.get(AppUtils.adClickCount, 0);
    }
    public int getAdShowCount() {
        return Hawk.get(AppUtils.adShowCount, 0);
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to Resources.getSystem(), whose metrics describe the default
        // display without the app's own configuration.
        Resources resources = (context == null) ? Resources.getSystem() : context.getResources();
        return resources.getDisplayMetrics();
    }
    public long getFirstOpenTime() {
        return Hawk.get(AppUtils.firstOpen, 0L);
    }
    /**
     * Slides the view horizontally between -13 and +13 pixels. REVERSE makes each repeat run back
     * the other way, and repeatCount counts extra runs, so 3 gives four passes.
     */
    public Animation createShakeAnimation(int duration, int repeatCount) {
        TranslateAnimation animation = new TranslateAnimation(-13f, 13f, 0f, 0f);
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(Animation.REVERSE);

        return animation;
    }
    /**
     * The span covers the single space, index 0 to 1, so the drawable shows in place of that
     * character. A Drawable's bounds start empty, so setBounds gives it its intrinsic size before
     * anything draws it.
     */
    public  SpannableString createDrawableSpan(int drawableID){
        SpannableString spannableString = new SpannableString(" ");
        Drawable drawable=ResourceUtils.getDrawable(drawableID);
        spannableString.setSpan(new CenteredImageSpan(drawable), 0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return spannableString;
    }

    /**
     * Adds the value Hawk.get returns for accountCoin (default 0) to totalCoins. For example, 4,000 +
     * 6,000 = 10,000 reaches withdrawThreshold exactly and returns true.
     */
    public boolean hasEnoughCoins(int totalCoins) {
        int accountCoins = Hawk.get(AppUtils.accountCoin, 0);
        return totalCoins + accountCoins >= AppUtils.withdrawThreshold;
    }

    /**
     * Blocks the calling thread. An interrupt ends the wait early, is printed and stays set on the
     * thread.
     */
    public void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
    /**
     * A new DecimalFormat on each call groups digits by three with the locale's separator; in an
     * English locale 1234567 gives 1,234,567 and -1234 gives -1,234.
     */
    public String formatNumber(int number) {
        return new DecimalFormat(",###").format(number);
    }
    /**
     * scheduleLayoutAnimation only marks the animation for the next layout pass, so the items
     * animate when the list is next laid out, for instance after its adapter data changes.
     */
    public void playLayoutAnimation(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_fall_down_layout);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }
    /**
     * ValueAnimator.ofInt delivers Integer values, which are parsed back to int and formatted on
     * each frame. From 0 to 1500 the text shows about 750 near halfway and ends on 1,500.
     * Animators need a Looper thread.
     */
    public void animateNumber(int fromValue, int toValue, long duration, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(formatNumber(Integer.parseInt(animation.getAnimatedValue().toString())));
            }
        });
        animator.start();
    }
    /**
     * The send intent is wrapped in a chooser titled share, so the user picks the receiving app
     * each time instead of a default app being used.
     */
    public void shareText(Activity activity, String subject, String message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, "share"));
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on the main thread.
     * After delayMillis the layout is hidden and this call's FlakeView removed from it.
     */
    public void showFlakeEffect(LinearLayout linearLayout,Activity activity, long delayMillis) {
        FlakeView flakeLayerView = new FlakeView(activity);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(flakeLayerView);
        flakeLayerView.addFlakes(8);
        flakeLayerView.setLayerType(View.LAYER_TYPE_NONE,null);
        // Each call adds its own FlakeView but hides the shared layout when its own timer fires.
        // For example, calls at 0 s and 1 s with a 3000 ms delay hide the layout at 3 s, while the
        // second view stays attached until 4 s.
        new Handler().postDelayed(() -> {
            linearLayout.setVisibility(View.GONE);
            linearLayout.removeView(flakeLayerView);
        }, delayMillis);
    }


    }
