/*
 * Lazily created singleton that builds XPopup confirm dialogs, passing the caller's confirm and
 * cancel listeners through null-checking wrappers so either listener may be null.
 */
package ads.manager;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class DialogHelper {

    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * layout goes straight to asConfirm as the dialog's layout resource, and every dialog gets the
     * same four builder settings chained before it.
     */
    public BasePopupView showCustomDialog(Context context, String title, String message,
                                          String leftText, String rightText,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, int layout) {
        BasePopupView basePopupView = new XPopup.Builder(context)
                .G(true)
                .N(false)
                .M(false)
                .b0(false)
                .asConfirm(title, message, leftText, rightText, () -> notifyConfirm(confirmListener), () -> notifyCancel(cancelListener), false, layout);
        // The popup content receives StatusBarUtils.getBaseUiFlags(), the same immersive
        // fullscreen flags StatusBarUtils applies to activity windows.
        basePopupView.getPopupContentView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags());
        return basePopupView;
    }

    //封装了  通知监听 功能点
    private static void notifyConfirm(final OnConfirmListener confirmListener) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    private static void notifyCancel(final OnCancelListener cancelListener) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }


}
