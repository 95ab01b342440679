/*
 * Defines the main screen's binding. The implementation finds each view in the inflated
 * activity_main layout and passes it to the constructor, which stores it in a public final field
 * for the activity to use directly. The only variable is the click listener, which the
 * implementation sets through setOnClickListener.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of the activity_main layout as final fields, plus the bindable click listener.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mainBox;
    @NonNull
    public final ImageView mainBoxClose;
    @NonNull
    public final LinearLayout mainExchange;
    /**
     * Each *Selected view sits alongside one of the four tab containers (home, task, friend and
     * exchange) and is a bare View.
     */
    @NonNull
    public final View mainExchangeSelected;
    @NonNull
    public final LinearLayout mainFriend;
    @NonNull
    public final View mainFriendSelected;
    @NonNull
    public final LinearLayout mainHome;
    @NonNull
    public final View mainHomeSelected;
    @NonNull
    public final LinearLayout mainTask;
    @NonNull
    public final View mainTaskSelected;
    @NonNull
    public final ViewPager mainViewPager;
    @NonNull
    public final LinearLayout statusLayout;
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and it is passed on
     * to ViewDataBinding.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mainBox, ImageView mainBoxClose, LinearLayout mainExchange
        , View mainExchangeSelected, LinearLayout mainFriend, View mainFriendSelected
        , LinearLayout mainHome, View mainHomeSelected, LinearLayout mainTask
        , View mainTaskSelected, ViewPager mainViewPager, LinearLayout statusLayout
    ) {
        // ViewDataBinding keeps the root and the component. The view arguments must already have
        // been found inside that root.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainBox = mainBox;
        this.mainBoxClose = mainBoxClose;
        this.mainExchange = mainExchange;
        this.mainExchangeSelected = mainExchangeSelected;
        this.mainFriend = mainFriend;
        this.mainFriendSelected = mainFriendSelected;
        this.mainHome = mainHome;
        this.mainHomeSelected = mainHomeSelected;
        this.mainTask = mainTask;
        this.mainTaskSelected = mainTaskSelected;
        this.mainViewPager = mainViewPager;
        this.statusLayout = statusLayout;
    }
    /**
     * The implementation stores the listener and triggers a rebind so the new listener reaches the
     * views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
