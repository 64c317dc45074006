/*
 * Base type for the view_header binding. It holds the back ImageButton, the btnMethod1 Button and
 * the title TextView as final fields, and offers the ways to obtain an instance. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The others pass R.layout.view_header to
 * ViewDataBinding, which builds the binding and fills these fields through the constructor.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnMethod1;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Views arrive in the order btnBack, btnMethod1, tvHeaderTitle; ViewHeaderBindingImpl passes
   * slots 1, 3 and 2 to fit this order.
   */
  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnMethod1, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMethod1 = btnMethod1;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated header is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the caller attaches the header itself.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, _bindingComponent);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of a view_header inflation.
    return (ViewHeaderBinding)bind(_bindingComponent, view, R.layout.view_header);
  }
}
