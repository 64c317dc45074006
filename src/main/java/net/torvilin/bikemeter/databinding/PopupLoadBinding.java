/*
 * Base type for the popup_load layout's binding; it exposes no views, only ways to obtain an
 * instance. Each inflate and bind overload without a component argument forwards to the matching
 * overload with DataBindingUtil.getDefaultComponent(). Those overloads hand R.layout.popup_load to
 * ViewDataBinding, which builds the binding.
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

public abstract class PopupLoadBinding extends ViewDataBinding {
  protected PopupLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PopupLoadBinding>inflateInternal(inflater, R.layout.popup_load, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<PopupLoadBinding>inflateInternal(inflater, R.layout.popup_load, null, false, _bindingComponent);
  }

  @NonNull
  public static PopupLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoadBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of a popup_load inflation; the result is cast to this type.
    return (PopupLoadBinding)bind(_bindingComponent, view, R.layout.popup_load);
  }
}
