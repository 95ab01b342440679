/*
 * Holds final references to the views of the activity_turntable layout plus a bindable click
 * listener. Static factories either inflate that layout or attach to a view that is already
 * inflated. Each factory without a component argument looks up the default binding component and
 * forwards to the deprecated overload that takes one, and that overload hands the layout id to
 * ViewDataBinding. Storing the listener and applying it to views is left to a concrete subclass
 * through the abstract setter.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public abstract class ActivityTurntableBinding extends ViewDataBinding {
  @NonNull
  public final  LinearLayout statusLayout;

  @NonNull
  public final  ImageView tableArrow;

  @NonNull
  public final  ImageView tableBack;

  @NonNull
  public final  LinearLayout tableFlakeContainer;

  @NonNull
  public final  TextView tablePlay;

  @NonNull
  public final  FrameLayout tablePlayFrame;

  @NonNull
  public final  ImageView tablePoint0;

  @NonNull
  public final  ImageView tablePoint1;

  @NonNull
  public final  TextView tableProgress;

  @NonNull
  public final  RelativeLayout tableTip;

  @NonNull
  public final  RelativeLayout tableTip0;

  @NonNull
  public final  RelativeLayout tableTip1;

  @NonNull
  public final  TextView tableTipTitle;

  @NonNull
  public final  TextView tableTitle;

  @NonNull
  public final  RelativeLayout tableToolbar;

  @NonNull
  public final  ImageView tableView;

  /**
   * Public and mutable. Assigning it directly skips the dirty flag and rebind that the subclass
   * setter performs, so the views would keep the old listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The views arrive already cast and are stored as given. The parameter named tablePlay0 is the
   * one kept in the field tablePlayFrame.
   */
  public ActivityTurntableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout statusLayout, ImageView tableArrow, ImageView tableBack,
      LinearLayout tableFlakeContainer, TextView tablePlay, FrameLayout tablePlay0,
      ImageView tablePoint0, ImageView tablePoint1, TextView tableProgress,
      RelativeLayout tableTip, RelativeLayout tableTip0, RelativeLayout tableTip1,
      TextView tableTipTitle, TextView tableTitle, RelativeLayout tableToolbar,
      ImageView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.tableArrow = tableArrow;
    this.tableBack = tableBack;
    this.tableFlakeContainer = tableFlakeContainer;
    this.tablePlay = tablePlay;
    this.tablePlayFrame = tablePlay0;
    this.tablePoint0 = tablePoint0;
    this.tablePoint1 = tablePoint1;
    this.tableProgress = tableProgress;
    this.tableTip = tableTip;
    this.tableTip0 = tableTip0;
    this.tableTip1 = tableTip1;
    this.tableTipTitle = tableTipTitle;
    this.tableTitle = tableTitle;
    this.tableToolbar = tableToolbar;
    this.tableView = tableView;
  }

  /**
   * The implementation records the listener, raises its dirty bit and schedules a rebind that puts
   * the listener on the back, play and play-frame views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTurntableBinding>inflateInternal(inflater, R.layout.activity_turntable, null, false, component);
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With it false, root only supplies
    // layout parameters and the returned view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, giving ViewDataBinding the activity_turntable layout id so it
    // can build the matching binding.
    return ViewDataBinding.<ActivityTurntableBinding>inflateInternal(inflater, R.layout.activity_turntable, root, attachToRoot, component);
  }

  public static ActivityTurntableBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurntableBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_turntable layout.
    return (ActivityTurntableBinding)bind(component, view, R.layout.activity_turntable);
  }
}
