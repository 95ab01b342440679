// Stand-in for the Toaster library (lib.toast.core.ToastUtil): toasts through android.widget.Toast.
package lib.toast.core;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastUtil {
    /** 0 leaves the system's placement. */
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    /** Stored only: the style classes carry no look here. */
    private static Object style;

    private ToastUtil() {
    }

    /** Shows text in a short toast at the current gravity and offsets. */
    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    /** The given gravity with no offsets. */
    public static void restoreGravity(int gravity) {
        setGravity(gravity, 0, 0);
    }

    public static void setStyle(Object style) {
        ToastUtil.style = style;
    }
}
