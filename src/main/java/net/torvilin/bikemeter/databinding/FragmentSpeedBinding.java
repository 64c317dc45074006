/*
 * Holds typed references to the views of the fragment_speed layout, so callers can read and update
 * those views directly. The static inflate overloads build the view tree from
 * R.layout.fragment_speed and return a binding for it. The bind overloads wrap a view tree that
 * already exists. Each public overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. The constructor
 * copies each view into a final field once, and subclasses decide which view lands in which field.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class FragmentSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgSpeedText;

  @NonNull
  public final LinearLayout avgSpeedTextLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout distanceTextLayout;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView gpsSmallText;

  @NonNull
  public final TextView gpsText;

  /**
   * Not every subclass in this package fills this field or totaldistanceLayout. Each of the two
   * concrete classes passes null for one of them, so code that reaches either field can receive
   * null.
   */
  @NonNull
  public final RelativeLayout gpsTextInnnerLayout;

  @NonNull
  public final RelativeLayout gpsTextLayout;

  @NonNull
  public final TextView kmh;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView maxSpeedText;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final ImageView satellite;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout totaldistanceLayout;

  @NonNull
  public final TextView totaldistanceText;

  @NonNull
  public final TextView totaltimeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclasses here pass 0. The view
   * parameters come in alphabetical field order, not layout order, so a subclass must place each
   * cast slot of its bindings array at the matching position.
   */
  protected FragmentSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avgSpeedText, LinearLayout avgSpeedTextLayout, TextView distanceText,
      LinearLayout distanceTextLayout, TextView dot, TextView gpsSmallText, TextView gpsText,
      RelativeLayout gpsTextInnnerLayout, RelativeLayout gpsTextLayout, TextView kmh,
      ImageView loading, TextView maxSpeedText, ImageButton refreshBtn, ImageView satellite,
      TextView timeText, LinearLayout totaldistanceLayout, TextView totaldistanceText,
      TextView totaltimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgSpeedText = avgSpeedText;
    this.avgSpeedTextLayout = avgSpeedTextLayout;
    this.distanceText = distanceText;
    this.distanceTextLayout = distanceTextLayout;
    this.dot = dot;
    this.gpsSmallText = gpsSmallText;
    this.gpsText = gpsText;
    this.gpsTextInnnerLayout = gpsTextInnnerLayout;
    this.gpsTextLayout = gpsTextLayout;
    this.kmh = kmh;
    this.loading = loading;
    this.maxSpeedText = maxSpeedText;
    this.refreshBtn = refreshBtn;
    this.satellite = satellite;
    this.timeText = timeText;
    this.totaldistanceLayout = totaldistanceLayout;
    this.totaldistanceText = totaldistanceText;
    this.totaltimeText = totaltimeText;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the fixed layout id and returns the binding for the new tree, so
    // every overload here yields only this layout's binding.
    return ViewDataBinding.<FragmentSpeedBinding>inflateInternal(inflater, R.layout.fragment_speed, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the root view themselves
   * later.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentSpeedBinding>inflateInternal(inflater, R.layout.fragment_speed, null, false, _bindingComponent);
  }

  /**
   * Wraps a tree that was already inflated from fragment_speed, for example a fragment's existing
   * view.
   */
  @NonNull
  public static FragmentSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The base bind looks up a binding for R.layout.fragment_speed and returns it as a plain
    // ViewDataBinding. The cast holds only when view really comes from that layout.
    return (FragmentSpeedBinding)bind(_bindingComponent, view, R.layout.fragment_speed);
  }
}
