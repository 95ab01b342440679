/*
 * Base activity that applies the status bar layout and sets the system UI flags again on restart
 * and whenever the window regains focus. applyStatusBar must be called first for dark text to
 * stick; until then textDark stays false.
 */
package com.game.realmoneyplay.app.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.StatusBarUtils;

public class MyBaseActivity extends AppCompatActivity {
    private boolean textDark;

    public void applyStatusBar(Activity activity, LinearLayout linearLayout, boolean isTextDark) {
        StatusBarUtils.applyStatusBarLayout(activity, linearLayout, isTextDark);
        textDark = isTextDark;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The light-status-bar bit is dropped here even when textDark is true;
        // onWindowFocusChanged adds it back once focus returns.
        this.getWindow().getDecorView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!textDark) {
                this.getWindow().getDecorView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags());
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
