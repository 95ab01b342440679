// Stand-in for XPopup (com.lxj.xpopup.core): a popup placed below the builder's anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        super.show();
        View anchor = popupInfo.anchor;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Always placed below the anchor; XPopup's own may place it above when there is too
            // little room below.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + anchor.getHeight();
            dialog.getWindow().setAttributes(params);
        }
        return this;
    }
}
