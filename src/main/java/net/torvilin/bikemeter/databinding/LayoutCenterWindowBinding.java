/*
 * Gives typed access to the single percent text view of the layout_center_window layout, plus
 * static factories that return an instance. Inflation and binding both go through ViewDataBinding
 * with the layout_center_window resource. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class LayoutCenterWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPercent;

  /**
   * _localFieldCount goes straight to the base class, which sizes its array of field listeners
   * from it.
   */
  protected LayoutCenterWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static LayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true with a null root attaches nothing, because there is no parent to add
   * the view to.
   */
  @NonNull
  @Deprecated
  public static LayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCenterWindowBinding>inflateInternal(inflater, R.layout.layout_center_window, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCenterWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCenterWindowBinding>inflateInternal(inflater, R.layout.layout_center_window, null, false, component);
  }

  /**
   * Use this when the layout was inflated without a binding, for example by a plain
   * LayoutInflater.
   */
  public static LayoutCenterWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCenterWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCenterWindowBinding)bind(component, view, R.layout.layout_center_window);
  }
}
