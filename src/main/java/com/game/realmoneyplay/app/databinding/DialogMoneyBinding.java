/*
 * Declares the typed handle for the dialog_money layout: one public final field per view with an
 * id, plus a bindable click listener that a subclass pushes onto views. Every static inflate
 * overload ends in inflateInternal with R.layout.dialog_money, and the bind overloads wrap a view
 * that is already inflated. Overloads without a component argument pass the default
 * DataBindingUtil component. A subclass supplies every view through the constructor and implements
 * setOnClickListener.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMoneyBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and, being final, never changes
     * afterwards. The non-null annotation tells callers that no null check is expected.
     */
    @NonNull
    public final EditText moneyAccount;
    @NonNull
    public final RelativeLayout moneyAmount;
    @NonNull
    public final ConstraintLayout moneyAmount0;
    @NonNull
    public final ConstraintLayout moneyAmount1;
    @NonNull
    public final ConstraintLayout moneyAmount2;
    @NonNull
    public final ConstraintLayout moneyAmount3;
    /**
     * The Coin, Image and Text fields come in four sets numbered 0 to 3, matching the four
     * moneyAmount layouts above them.
     */
    @NonNull
    public final TextView moneyAmountCoin0;
    @NonNull
    public final TextView moneyAmountCoin1;
    @NonNull
    public final TextView moneyAmountCoin2;
    @NonNull
    public final TextView moneyAmountCoin3;
    @NonNull
    public final ImageView moneyAmountImage0;
    @NonNull
    public final ImageView moneyAmountImage1;
    @NonNull
    public final ImageView moneyAmountImage2;
    @NonNull
    public final ImageView moneyAmountImage3;
    @NonNull
    public final TextView moneyAmountText0;
    @NonNull
    public final TextView moneyAmountText1;
    @NonNull
    public final TextView moneyAmountText2;
    @NonNull
    public final TextView moneyAmountText3;
    @NonNull
    public final ImageView moneyArrow;
    @NonNull
    public final RelativeLayout moneyCurrency;
    @NonNull
    public final ConstraintLayout moneyCurrencyLayout;
    @NonNull
    public final TextView moneyCurrencyText;
    @NonNull
    public final TextView moneyCurrencyTitle;
    @NonNull
    public final TextView moneySubmit;
    @NonNull
    public final TextView moneyTitle;
    @NonNull
    public final RelativeLayout moneyTop;
    /**
     * Marked bindable so that notifyPropertyChanged can report changes to it. Subclasses write it
     * in setOnClickListener and getClickListener reads it back. It is null until a listener is
     * set.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * Only stores what it receives, so the caller must pass the views in exactly this parameter
     * order. _localFieldCount tells the base class how many observable fields to track, and the
     * shown subclass passes 0.
     */
    public DialogMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText moneyAccount, RelativeLayout moneyAmount, ConstraintLayout moneyAmount0
        , ConstraintLayout moneyAmount1, ConstraintLayout moneyAmount2, ConstraintLayout moneyAmount3
        , TextView moneyAmountCoin0, TextView moneyAmountCoin1, TextView moneyAmountCoin2
        , TextView moneyAmountCoin3, ImageView moneyAmountImage0, ImageView moneyAmountImage1
        , ImageView moneyAmountImage2, ImageView moneyAmountImage3, TextView moneyAmountText0
        , TextView moneyAmountText1, TextView moneyAmountText2, TextView moneyAmountText3
        , ImageView moneyArrow, RelativeLayout moneyCurrency, ConstraintLayout moneyCurrencyLayout
        , TextView moneyCurrencyText, TextView moneyCurrencyTitle, TextView moneySubmit
        , TextView moneyTitle, RelativeLayout moneyTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyAccount = moneyAccount;
        this.moneyAmount = moneyAmount;
        this.moneyAmount0 = moneyAmount0;
        this.moneyAmount1 = moneyAmount1;
        this.moneyAmount2 = moneyAmount2;
        this.moneyAmount3 = moneyAmount3;
        this.moneyAmountCoin0 = moneyAmountCoin0;
        this.moneyAmountCoin1 = moneyAmountCoin1;
        this.moneyAmountCoin2 = moneyAmountCoin2;
        this.moneyAmountCoin3 = moneyAmountCoin3;
        this.moneyAmountImage0 = moneyAmountImage0;
        this.moneyAmountImage1 = moneyAmountImage1;
        this.moneyAmountImage2 = moneyAmountImage2;
        this.moneyAmountImage3 = moneyAmountImage3;
        this.moneyAmountText0 = moneyAmountText0;
        this.moneyAmountText1 = moneyAmountText1;
        this.moneyAmountText2 = moneyAmountText2;
        this.moneyAmountText3 = moneyAmountText3;
        this.moneyArrow = moneyArrow;
        this.moneyCurrency = moneyCurrency;
        this.moneyCurrencyLayout = moneyCurrencyLayout;
        this.moneyCurrencyText = moneyCurrencyText;
        this.moneyCurrencyTitle = moneyCurrencyTitle;
        this.moneySubmit = moneySubmit;
        this.moneyTitle = moneyTitle;
        this.moneyTop = moneyTop;
    }
    /**
     * Implementations store the listener in mClickListener. The shown implementation also marks it
     * dirty and requests a rebind, which is how the listener reaches the views.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static DialogMoneyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here: inflateInternal inflates R.layout.dialog_money through
        // DataBindingUtil and returns the binding typed as this class.
        return androidx.databinding.ViewDataBinding.<DialogMoneyBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.dialog_money, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogMoneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<DialogMoneyBinding>inflateInternal(inflater, com.game.realmoneyplay.app.R.layout.dialog_money, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static DialogMoneyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMoneyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding created for
        // R.layout.dialog_money.
        return (DialogMoneyBinding)bind(component, view, com.game.realmoneyplay.app.R.layout.dialog_money);
    }
}
