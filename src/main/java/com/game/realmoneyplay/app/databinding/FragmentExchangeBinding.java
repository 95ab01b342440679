/*
 * Declares the typed handle for the fragment_exchange layout: public final fields for its toolbar,
 * title, coin text, a set of ConstraintLayout entries each with an ImageView, and a bindable click
 * listener. The inflate overloads all reach inflateInternal with R.layout.fragment_exchange, and
 * the bind overloads wrap a view that is already inflated. Overloads without a component use the
 * default DataBindingUtil component. A subclass supplies every view through the constructor and
 * decides in setOnClickListener how the listener reaches them.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExchangeBinding extends ViewDataBinding {
    /**
     * Each ConstraintLayout field here has an ImageView field of the same name plus Image. The
     * shown subclass gives the listener to the layouts and to exchangeCoin, but not to the
     * ImageViews.
     */
    @NonNull
    public final ConstraintLayout exchangeCielo;
    @NonNull
    public final ImageView exchangeCieloImage;
    @NonNull
    public final TextView exchangeCoin;
    @NonNull
    public final ConstraintLayout exchangeDana;
    @NonNull
    public final ImageView exchangeDanaImage;
    @NonNull
    public final ConstraintLayout exchangeGcash;
    @NonNull
    public final ImageView exchangeGcashImage;
    /**
     * exchangeImage has no matching ConstraintLayout and, like the other ImageViews, receives no
     * listener from the shown subclass.
     */
    @NonNull
    public final ImageView exchangeImage;
    @NonNull
    public final ConstraintLayout exchangeOctopus;
    @NonNull
    public final ImageView exchangeOctopusImage;
    @NonNull
    public final ConstraintLayout exchangePaypal;
    @NonNull
    public final ImageView exchangePaypalImage;
    @NonNull
    public final ConstraintLayout exchangePromptpay;
    @NonNull
    public final ImageView exchangePromptpayImage;
    @NonNull
    public final ConstraintLayout exchangeSacombank;
    @NonNull
    public final ImageView exchangeSacombankImage;
    @NonNull
    public final ConstraintLayout exchangeStoneco;
    @NonNull
    public final ImageView exchangeStonecoImage;
    @NonNull
    public final TextView exchangeTitle;
    @NonNull
    public final RelativeLayout exchangeToolbar;
    /**
     * Bindable so that notifyPropertyChanged can report it. It is written by the subclass setter,
     * read by getClickListener, and null until set.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * Views are stored exactly as passed, so this parameter order must match the casts in the
     * subclass. _localFieldCount sizes the base class's observable-field tracking, and 0 is passed
     * there.
     */
    public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout exchangeCielo, ImageView exchangeCieloImage, TextView exchangeCoin
        , ConstraintLayout exchangeDana, ImageView exchangeDanaImage, ConstraintLayout exchangeGcash
        , ImageView exchangeGcashImage, ImageView exchangeImage, ConstraintLayout exchangeOctopus
        , ImageView exchangeOctopusImage, ConstraintLayout exchangePaypal, ImageView exchangePaypalImage
        , ConstraintLayout exchangePromptpay, ImageView exchangePromptpayImage, ConstraintLayout exchangeSacombank
        , ImageView exchangeSacombankImage, ConstraintLayout exchangeStoneco, ImageView exchangeStonecoImage
        , TextView exchangeTitle, RelativeLayout exchangeToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeCielo = exchangeCielo;
        this.exchangeCieloImage = exchangeCieloImage;
        this.exchangeCoin = exchangeCoin;
        this.exchangeDana = exchangeDana;
        this.exchangeDanaImage = exchangeDanaImage;
        this.exchangeGcash = exchangeGcash;
        this.exchangeGcashImage = exchangeGcashImage;
        this.exchangeImage = exchangeImage;
        this.exchangeOctopus = exchangeOctopus;
        this.exchangeOctopusImage = exchangeOctopusImage;
        this.exchangePaypal = exchangePaypal;
        this.exchangePaypalImage = exchangePaypalImage;
        this.exchangePromptpay = exchangePromptpay;
        this.exchangePromptpayImage = exchangePromptpayImage;
        this.exchangeSacombank = exchangeSacombank;
        this.exchangeSacombankImage = exchangeSacombankImage;
        this.exchangeStoneco = exchangeStoneco;
        this.exchangeStonecoImage = exchangeStonecoImage;
        this.exchangeTitle = exchangeTitle;
        this.exchangeToolbar = exchangeToolbar;
    }
    /**
     * The shown implementation stores the listener, sets a dirty bit and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, inflating R.layout.fragment_exchange through
        // inflateInternal and returning the binding typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.fragment_exchange, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.fragment_exchange, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentExchangeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExchangeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding created for
        // R.layout.fragment_exchange.
        return (FragmentExchangeBinding)bind(component, view, com.game.realmoneyplay.app.R.layout.fragment_exchange);
    }
}
