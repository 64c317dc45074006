/*
 * Declares the typed view fields for the fragment_maps layout and the factory methods that create
 * a binding for it. Each inflate and bind overload ends in the library's inflateInternal or bind
 * call with R.layout.fragment_maps. The overloads without a component argument fill in
 * DataBindingUtil's default component, and subclasses supply the actual views.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class FragmentMapsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button routeRefresh;

  @NonNull
  public final TextView speedText;

  /**
   * Takes the three views a subclass has already looked up; the base constructor receives the
   * binding component, the root and the observed-field count.
   */
  protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, Button routeRefresh, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.routeRefresh = routeRefresh;
    this.speedText = speedText;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_maps under root, attaching it only when attachToRoot is true, and returns
    // the binding typed for this layout.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is not attached
    // to anything.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_maps and casts the result to
    // this type.
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
