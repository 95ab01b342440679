/*
 * Holds final references to the nineteen views of the activity_video layout plus a bindable click
 * listener. Static factories either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component argument fetch the default binding component and
 * forward to the deprecated variants, which pass the layout id to ViewDataBinding. A concrete
 * subclass implements the abstract setter that stores the listener and applies it to the clickable
 * views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final  LinearLayout statusLayout;

  /**
   * This field is filled from the view with id table_point_0 in this layout, according to the
   * subclass's id table.
   */
  @NonNull
  public final  ImageView tablePoint0;

  @NonNull
  public final  ImageView videoBack;

  @NonNull
  public final  LinearLayout videoFlakeContainer;

  /**
   * The subclass clears this view's tag but sets no listener on it.
   */
  @NonNull
  public final  FrameLayout videoNative;

  @NonNull
  public final  ImageView videoPoint1;

  @NonNull
  public final  TextView videoProgress;

  @NonNull
  public final  RelativeLayout videoTip;

  @NonNull
  public final  RelativeLayout videoTip0;

  @NonNull
  public final  RelativeLayout videoTip1;

  @NonNull
  public final  TextView videoTipTitle;

  @NonNull
  public final  TextView videoTitle;

  @NonNull
  public final  RelativeLayout videoToolbar;

  @NonNull
  public final  TextView videoWatch;

  @NonNull
  public final  TextView videoWatchContent;

  @NonNull
  public final  ImageView videoWatchImage;

  @NonNull
  public final  ConstraintLayout videoWatchLayout;

  @NonNull
  public final  TextView videoWatchTitle;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final  View viewNativeAd;

  /**
   * Public and mutable. Writing it directly bypasses the setter's dirty flag and rebind, so
   * videoBack and videoWatch would keep the previous listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Parameters are stored one-to-one in declaration order. The subclass must pass its casted slots
   * in exactly this sequence, or a field would hold the wrong view.
   */
  public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout statusLayout, ImageView tablePoint0, ImageView videoBack,
      LinearLayout videoFlakeContainer, FrameLayout videoNative, ImageView videoPoint1,
      TextView videoProgress, RelativeLayout videoTip, RelativeLayout videoTip0,
      RelativeLayout videoTip1, TextView videoTipTitle, TextView videoTitle,
      RelativeLayout videoToolbar, TextView videoWatch, TextView videoWatchContent,
      ImageView videoWatchImage, ConstraintLayout videoWatchLayout, TextView videoWatchTitle,
      View viewNativeAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.tablePoint0 = tablePoint0;
    this.videoBack = videoBack;
    this.videoFlakeContainer = videoFlakeContainer;
    this.videoNative = videoNative;
    this.videoPoint1 = videoPoint1;
    this.videoProgress = videoProgress;
    this.videoTip = videoTip;
    this.videoTip0 = videoTip0;
    this.videoTip1 = videoTip1;
    this.videoTipTitle = videoTipTitle;
    this.videoTitle = videoTitle;
    this.videoToolbar = videoToolbar;
    this.videoWatch = videoWatch;
    this.videoWatchContent = videoWatchContent;
    this.videoWatchImage = videoWatchImage;
    this.videoWatchLayout = videoWatchLayout;
    this.videoWatchTitle = videoWatchTitle;
    this.viewNativeAd = viewNativeAd;
  }

  /**
   * The implementation stores the listener, raises its dirty bit and schedules a rebind that
   * applies it to videoBack and videoWatch.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_video layout id, from which ViewDataBinding
    // builds the matching binding.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_video layout.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
