// Stand-in for XPopup's popup callback (com.lxj.xpopup.interfaces): told when a popup shows and when it closes.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * This class has two hooks only, while XPopup's SimpleCallback also has onCreated, beforeShow and
 * beforeDismiss.
 */
public class SimpleCallback {
    /** The popup has been shown. */
    public void onShow(BasePopupView popupView) {
    }

    /** The popup has closed. */
    public void onDismiss(BasePopupView popupView) {
    }
}
