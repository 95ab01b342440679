// Stand-in for XPopup's popup callback (b.m.b.f.i): told when a popup shows and when it closes.
package b.m.b.f;

import com.lxj.xpopup.core.BasePopupView;

public interface i {
    /** The popup has been shown. */
    void c(BasePopupView popupView);

    /** The popup has closed. */
    void f(BasePopupView popupView);
}
