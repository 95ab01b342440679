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
    /** The dialog that holds this popup, made on the first K(). */
    public Dialog n;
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
    protected void E() {
    }

    public View getPopupContentView() {
        return this;
    }

    /** Shows the popup. */
    public BasePopupView K() {
        if (n == null) {
            n = new Dialog(getContext());
            n.requestWindowFeature(Window.FEATURE_NO_TITLE);
            n.setContentView(this);
            n.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or n.dismiss() closes through q() too; a re-show before this runs is kept.
            n.setOnDismissListener(dialog -> {
                if (shown && !n.isShowing()) {
                    q();
                }
            });
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            E();
        }
        if (!n.isShowing()) {
            if (shown) {
                q(); // closed by n.dismiss() and not yet reported
            }
            shown = true;
            n.show();
            if (popupInfo.callback != null) {
                popupInfo.callback.c(this);
            }
        }
        return this;
    }

    /** Whether the popup is showing. */
    public boolean D() {
        return n != null && n.isShowing();
    }

    /** Closes the popup, tells the callback, then runs the runnable given to s(Runnable) once. */
    public void q() {
        if (!shown) {
            return;
        }
        shown = false;
        if (n.isShowing()) {
            n.dismiss();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.f(this);
        }
        Runnable after = afterClose;
        afterClose = null;
        if (after != null) {
            after.run();
        }
    }

    /** Runs after the popup next closes; closes it now if it is showing. */
    public void s(Runnable after) {
        afterClose = after;
        if (D()) {
            q();
        }
    }
}
