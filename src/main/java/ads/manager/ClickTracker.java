/*
 * Builds ACTION_VIEW intents for a URL and starts them. openUrlWithPackage pins the intent to a
 * package only after isInstalled finds that package in the package manager. openUrl instead starts
 * from the utilcode application context, so it has to ask for a new task.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Opens task links, in a given app when it is installed, else in the browser.
 */
public class ClickTracker {

    /** Opens url in the app packageName when it is installed, else in the browser. */
    public static void openUrlWithPackage(Activity activity, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Pinning an intent to an app that is not installed would leave no activity to handle it.
        // Left unpinned, the system chooses any viewer, such as the browser.
        if (isInstalled(activity, packageName)) {
            intent.setPackage(packageName);
        }
        activity.startActivity(intent);
    }

    /** Opens url from the application context in a new task. */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An activity started from a non-Activity context must run in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details. A package that is not installed throws
            // NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
