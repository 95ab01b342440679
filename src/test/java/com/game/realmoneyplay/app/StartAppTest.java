/*
 * Runs the app from SplashActivity. Once the remote parent list has loaded and the interstitial
 * and rewarded ads report ready, the splash finishes after about three seconds and opens
 * MainActivity. The test then checks the home list, the formatted balance and the unchanged
 * firstOpen stamp. It prints the entry titles and draws the decor view into a bitmap written as a
 * PNG.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.SplashActivity;
import com.game.realmoneyplay.app.bean.HomeBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: splash, then the main screen's home tab, printed and saved as target/main-screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void splashOpensMainScreen() throws Exception {
        Hawk.put("accountCoin", 1234);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls until the remote parent list has arrived, then checks the ads.
        waitUntil(() -> ads.manager.RemoteListRepository.getInstance().getParentList() != null);
        assertTrue(AdManager.getInstance(splash).maxInterstitials.get("91fc8488bf95e9d8").isReady());
        assertTrue(AdManager.getInstance(splash).maxRewardedAds.get("3145647d9f22f448").isReady());
        // firstOpen must be stamped by now; the last assertion shows that opening MainActivity
        // does not overwrite it.
        long firstOpen = Hawk.get("firstOpen", 0L);
        assertTrue(firstOpen > 0);
        // Idles past the splash delay so the splash finishes and starts the next activity.
        idleFor(3100);
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() >= 5);
        idleFor(3500);
        TextView coins = main.findViewById(R.id.coin_text);
        // 1234 is shown with a thousands separator.
        assertEquals("1,234", coins.getText().toString());
        System.out.println("Balance: " + coins.getText());
        for (Object entry : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            System.out.println("Entry: " + ((HomeBean) entry).getTitle());
        }
        View root = main.getWindow().getDecorView();
        // Native graphics mode and the fixed w360dp-h720dp-xhdpi qualifiers give the decor view a
        // real size and pixels to draw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        list.setLayoutAnimation(null); // a direct draw would catch its first frame
        root.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(firstOpen, (long) Hawk.get("firstOpen", 0L));
    }
}
