/*
 * Static helpers that color the status and navigation bars for an activity and supply the
 * immersive fullscreen flag set that dialogs reuse. setStatusBarColor paints the status bar.
 * applyStatusBarLayout makes the status bar transparent, pads a layout by its height and sets the
 * navigation bar color.
 */
package ads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarUtils {

    /**
     * Looks up the platform dimen status_bar_height by name. getIdentifier returns 0 when it is
     * absent, and this method then returns 0, leaving no padding.
     */
    private static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * LAYOUT_FULLSCREEN lets content draw under the status bar, which is why applyStatusBarLayout
     * pads its layout by the bar height.
     */
    public static int getBaseUiFlags() {
        return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();

        // Draw the system bar background instead of a translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Set color
        window.setStatusBarColor(color);
        // With lightStatusBar false the decor flags are left as they were, unlike
        // applyStatusBarLayout, which resets them to the base flags.
        if (lightStatusBar) {
            window.getDecorView().setSystemUiVisibility(
                    getBaseUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    public static void applyStatusBarLayout(Activity activity, LinearLayout linearLayout, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        // 设置 LinearLayout 顶部 padding 为状态栏高度
        linearLayout.setPadding(0, getStatusBarHeight(activity), 0, 0);

        if (lightStatusBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    getBaseUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    getBaseUiFlags()
            );
        }

        // 导航栏设置
        window.setNavigationBarColor(Color.parseColor("#1A072E"));
    }
}
