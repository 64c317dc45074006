/*
 * Exposes the message and statusBtn text views of the layout_status_view layout, with static
 * factories to inflate it or to bind a root inflated elsewhere. The overloads without a component
 * fill in DataBindingUtil's default component. Every factory then reaches ViewDataBinding with the
 * layout_status_view resource.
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

public abstract class LayoutStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView statusBtn;

  /**
   * Both views are final and assigned only here, so a binding instance always refers to the views
   * of the one inflated tree it was built from.
   */
  protected LayoutStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView statusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.statusBtn = statusBtn;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * caller must add the view itself.
   */
  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusViewBinding>inflateInternal(inflater, R.layout.layout_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusViewBinding>inflateInternal(inflater, R.layout.layout_status_view, null, false, component);
  }

  /**
   * The view passed in must be the root of layout_status_view for the lookup by that resource to
   * succeed.
   */
  public static LayoutStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatusViewBinding)bind(component, view, R.layout.layout_status_view);
  }
}
