// Stand-in for XPopup (com.lxj.xpopup): the builder that sets up popups and makes confirm popups.
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        /** Options whose meaning no caller shows: stored only. */
        private boolean g, n, m, b0, s;
        private PopupAnimation animation;
        /** The view an AttachPopupView is placed below. */
        public View anchor;
        /** Told when the popup shows and closes. */
        public SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder G(boolean value) {
            g = value;
            return this;
        }

        public Builder N(boolean value) {
            n = value;
            return this;
        }

        public Builder M(boolean value) {
            m = value;
            return this;
        }

        public Builder b0(boolean value) {
            b0 = value;
            return this;
        }

        public Builder S(boolean value) {
            s = value;
            return this;
        }

        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.animation = animation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = this;
            return popup;
        }

        /** A confirm popup on layoutId; an empty text keeps the layout's own. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirm,
                                       OnCancelListener cancel, boolean hideCancel, int layoutId) {
            return asCustom(new ConfirmPopup(context, new CharSequence[]{title, content, cancelText, confirmText},
                    confirm, cancel, hideCancel, layoutId));
        }
    }

    private static class ConfirmPopup extends CenterPopupView {
        private static final int[] TEXT_IDS = {R.id.tv_title, R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm};
        private final CharSequence[] texts;
        private final OnConfirmListener confirm;
        private final OnCancelListener cancel;
        private final boolean hideCancel;
        private final int layoutId;

        ConfirmPopup(Context context, CharSequence[] texts, OnConfirmListener confirm,
                     OnCancelListener cancel, boolean hideCancel, int layoutId) {
            super(context);
            this.texts = texts;
            this.confirm = confirm;
            this.cancel = cancel;
            this.hideCancel = hideCancel;
            this.layoutId = layoutId;
        }

        @Override
        protected int getImplLayoutId() {
            // A layoutId of 0 is returned as is, while XPopup's confirm popup falls back to its
            // default layout.
            return layoutId;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            for (int k = 0; k < TEXT_IDS.length; k++) {
                if (!TextUtils.isEmpty(texts[k])) {
                    ((TextView) findViewById(TEXT_IDS[k])).setText(texts[k]);
                }
            }
            View cancelView = findViewById(R.id.tv_cancel);
            if (hideCancel) {
                cancelView.setVisibility(GONE);
            }
            cancelView.setOnClickListener(v -> {
                // Calls cancel and confirm without a null check, unlike XPopup, which skips a null
                // listener and still dismisses.
                cancel.onCancel();
                dismiss();
            });
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                confirm.onConfirm();
                dismiss();
            });
        }
    }
}
