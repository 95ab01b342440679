/*
 * Declares the typed handle for the fragment_friend layout: seven public final view fields filled
 * by a subclass through the constructor, and a bindable click listener the subclass sets. The
 * static inflate overloads all reach inflateInternal, and the bind overloads reach the base bind,
 * each with R.layout.fragment_friend. Overloads without a component use the default
 * DataBindingUtil component.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFriendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView friendBg;
    @NonNull
    public final TextView friendCoin;
    @NonNull
    public final ImageView friendImage;
    @NonNull
    public final TextView friendInvite;
    @NonNull
    public final TextView friendTip;
    @NonNull
    public final TextView friendTitle;
    @NonNull
    public final RelativeLayout friendToolbar;
    /**
     * Bindable so that notifyPropertyChanged can report it. getClickListener returns it, and it is
     * null until setOnClickListener stores a listener.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * Stores the views exactly as passed, so the argument order must match this parameter list.
     * _localFieldCount sizes the base class's tracking of observable fields.
     */
    public FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView friendBg, TextView friendCoin, ImageView friendImage
        , TextView friendInvite, TextView friendTip, TextView friendTitle
        , RelativeLayout friendToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendBg = friendBg;
        this.friendCoin = friendCoin;
        this.friendImage = friendImage;
        this.friendInvite = friendInvite;
        this.friendTip = friendTip;
        this.friendTitle = friendTitle;
        this.friendToolbar = friendToolbar;
    }
    /**
     * Implementations must store the listener in mClickListener, because getClickListener reads
     * only that field.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentFriendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, inflating R.layout.fragment_friend and returning the
        // binding typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.fragment_friend, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentFriendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.fragment_friend, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static FragmentFriendBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFriendBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding created for
        // R.layout.fragment_friend.
        return (FragmentFriendBinding)bind(component, view, com.game.realmoneyplay.app.R.layout.fragment_friend);
    }
}
