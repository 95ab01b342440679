// Stand-in for XPopup (com.lxj.xpopup.core): a popup view shown inside an android Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public class BasePopupView extends FrameLayout {
    /** The dialog that holds this popup, made on the first show(). */
    public Dialog dialog;
    /** The builder that set this popup up (asCustom), or a bare one. */
    public XPopup.Builder popupInfo;
    private boolean created;
    private boolean shown;
    private Runnable afterClose;

    public BasePopupView(Context context) {
        super(context);
        popupInfo = new XPopup.Builder(context);
    }

    /** The layout inflated into this popup on its first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated. */
    protected void onCreate() {
    }

    public View getPopupContentView() {
        return this;
    }

    /** Shows the popup. */
    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or dialog.dismiss() closes through dismiss() too; a re-show before this runs is kept.
            dialog.setOnDismissListener(closed -> {
                if (shown && !dialog.isShowing()) {
                    dismiss();
                }
            });
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (!dialog.isShowing()) {
            if (shown) {
                dismiss(); // closed by dialog.dismiss() and not yet reported
            }
            shown = true;
            dialog.show();
            // onShow is called right after dialog.show() here, while XPopup calls it only once its
            // show animation has finished.
            if (popupInfo.callback != null) {
                popupInfo.callback.onShow(this);
            }
        }
        return this;
    }

    /** Whether the popup is showing. */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Closes the popup, tells the callback, then runs the runnable given to dismissWith once. */
    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        // Here the popup closes and reports at once, with no animation; XPopup plays its dismiss
        // animation first and only then calls onDismiss and runs the dismissWith runnable.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
        Runnable after = afterClose;
        afterClose = null;
        if (after != null) {
            after.run();
        }
    }

    /** Runs after the popup next closes; closes it now if it is showing. */
    public void dismissWith(Runnable after) {
        afterClose = after;
        if (isShow()) {
            dismiss();
        }
    }
}
