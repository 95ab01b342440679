/*
 * Eleven views are exposed, including a separate group for the error state, with a bindable
 * listener named mOnClickListener. The subclass constructor passes the views in the parameter
 * order shown and implements setOnClickListener. The field is the state that the setter writes and
 * the binding pass reads.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the activity_task layout as final fields, plus the bindable click listener.
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView taskErrorContent;
    @NonNull
    public final ImageView taskErrorImage;
    @NonNull
    public final RelativeLayout taskErrorLayout;
    @NonNull
    public final ProgressBar taskErrorProgress;
    @NonNull
    public final TextView taskErrorRefresh;
    @NonNull
    public final TextView taskErrorTitle;
    @NonNull
    public final RecyclerView taskRecyclerView;
    @NonNull
    public final SwipeRefreshLayout taskRefreshLayout;
    @NonNull
    public final TextView taskTitle;
    @NonNull
    public final RelativeLayout taskToolbar;
    /**
     * This field is named mOnClickListener, while the other bindings here use mClickListener, so
     * code reading it by name must use this spelling.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The eleven views must arrive in exactly this order; the stored fields follow it one to one.
     */
    public ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout statusLayout, TextView taskErrorContent, ImageView taskErrorImage
        , RelativeLayout taskErrorLayout, ProgressBar taskErrorProgress, TextView taskErrorRefresh
        , TextView taskErrorTitle, RecyclerView taskRecyclerView, SwipeRefreshLayout taskRefreshLayout
        , TextView taskTitle, RelativeLayout taskToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLayout = statusLayout;
        this.taskErrorContent = taskErrorContent;
        this.taskErrorImage = taskErrorImage;
        this.taskErrorLayout = taskErrorLayout;
        this.taskErrorProgress = taskErrorProgress;
        this.taskErrorRefresh = taskErrorRefresh;
        this.taskErrorTitle = taskErrorTitle;
        this.taskRecyclerView = taskRecyclerView;
        this.taskRefreshLayout = taskRefreshLayout;
        this.taskTitle = taskTitle;
        this.taskToolbar = taskToolbar;
    }
    /**
     * The abstract setter leaves the dirty tracking and rebind scheduling to the subclass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
