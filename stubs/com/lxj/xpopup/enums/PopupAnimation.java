// Stand-in for XPopup (com.lxj.xpopup): the popup animation names the callers pick.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * This enum has one value only, while XPopup's enum has many, such as TranslateFromTop.
     */
    ScaleAlphaFromCenter
}
