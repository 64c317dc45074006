/*
 * Provides factories for the layout_float_controller layout. Its binding exposes no named child
 * views, only the root that ViewDataBinding keeps. Each overload without a component hands
 * DataBindingUtil's default component to a sibling, which calls inflateInternal or bind with the
 * layout_float_controller resource.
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

public abstract class LayoutFloatControllerBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the constructor only forwards the root and the
   * observed-field count.
   */
  protected LayoutFloatControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatControllerBinding>inflateInternal(inflater, R.layout.layout_float_controller, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatControllerBinding>inflateInternal(inflater, R.layout.layout_float_controller, null, false, component);
  }

  public static LayoutFloatControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type. The view must be a root of layout_float_controller.
   */
  @Deprecated
  public static LayoutFloatControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFloatControllerBinding)bind(component, view, R.layout.layout_float_controller);
  }
}
