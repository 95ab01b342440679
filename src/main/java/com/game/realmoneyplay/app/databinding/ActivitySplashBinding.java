/*
 * Only the progress bar and statusLayout are exposed, passed in by the subclass constructor.
 * Having no bindable fields, this class declares no setters.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_splash layout as final fields; the layout has no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar splashProgress;
    @NonNull
    public final LinearLayout statusLayout;

    /**
     * Parameters arrive in the order the subclass casts bindings[2] and bindings[1].
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar splashProgress, LinearLayout statusLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashProgress = splashProgress;
        this.statusLayout = statusLayout;
    }
}
