/*
 * Typed entry point for the activity_board layout, which exposes no views or variables of its own.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_board, and
 * each bind overload ends in the base bind with the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityBoardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observables the subclass tracks; ActivityBoardBindingImpl passes
   * 0.
   */
  protected ActivityBoardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, R.layout.activity_board, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, R.layout.activity_board, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must be the root inflated from activity_board for this cast to match.
    return (ActivityBoardBinding)bind(_bindingComponent, view, R.layout.activity_board);
  }
}
