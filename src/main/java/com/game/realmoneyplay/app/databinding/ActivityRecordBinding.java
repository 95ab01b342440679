/*
 * The views found by the subclass constructor are kept as public final fields for the activity's
 * code to use. The click listener is the only bindable state. setOnClickListener is left abstract,
 * and the subclass writes mClickListener, marks it dirty and schedules executeBindings, which
 * reads the field back.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the activity_record layout as final fields, plus the bindable click listener.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView recordBack;
    @NonNull
    public final RecyclerView recordRecyclerView;
    @NonNull
    public final TextView recordTitle;
    @NonNull
    public final RelativeLayout recordToolbar;
    @NonNull
    public final LinearLayout statusLayout;
    /**
     * The field is public and not final. Writing it directly skips the dirty bit, so views keep
     * their old listener until some other rebind runs.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observed local fields; the subclass passes 0.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView recordBack, RecyclerView recordRecyclerView, TextView recordTitle
        , RelativeLayout recordToolbar, LinearLayout statusLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordBack = recordBack;
        this.recordRecyclerView = recordRecyclerView;
        this.recordTitle = recordTitle;
        this.recordToolbar = recordToolbar;
        this.statusLayout = statusLayout;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
