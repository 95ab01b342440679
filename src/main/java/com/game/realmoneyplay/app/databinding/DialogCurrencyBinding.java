/*
 * Holds the RecyclerView of the dialog_currency layout and a bindable click listener, with static
 * factories that inflate the layout or attach to an existing view. Each factory without a
 * component argument forwards to its deprecated counterpart with the default binding component.
 * Applying the listener is left to a subclass through the abstract setter.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.realmoneyplay.app.R;

public abstract class DialogCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final  RecyclerView currencyRecyclerView;

  /**
   * Public and mutable. Assigning it directly skips whatever rebind the subclass setter schedules.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public DialogCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView currencyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyRecyclerView = currencyRecyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCurrencyBinding>inflateInternal(inflater, R.layout.dialog_currency, null, false, component);
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCurrencyBinding>inflateInternal(inflater, R.layout.dialog_currency, root, attachToRoot, component);
  }

  public static DialogCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the dialog_currency layout.
    return (DialogCurrencyBinding)bind(component, view, R.layout.dialog_currency);
  }
}
