/*
 * Exposes the views of R.layout.activity_rank: two buttons, a FrameLayout container and an
 * included header kept as its own ViewHeaderBinding. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, the bind overloads in ViewDataBinding.bind.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The abstract
 * type leaves view lookup to a subclass, which passes the located views into the protected
 * constructor.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDistance;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final FrameLayout childFragmentContainer;

  /**
   * The included header is a full binding of its own, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ViewHeaderBinding layHeader;

  /**
   * The subclass passes one observed field here, which is the header binding, and the views in
   * this parameter order.
   */
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDistance, Button btnTime, FrameLayout childFragmentContainer,
      ViewHeaderBinding layHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDistance = btnDistance;
    this.btnTime = btnTime;
    this.childFragmentContainer = childFragmentContainer;
    this.layHeader = layHeader;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates activity_rank under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast expects the view to have come from activity_rank, the layout id passed here.
    return (ActivityRankBinding)bind(_bindingComponent, view, R.layout.activity_rank);
  }
}
