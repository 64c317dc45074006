/*
 * Wraps the items_recyclerview_info layout and exposes its image view and text view as final
 * fields, set once in the constructor. Static inflate overloads create the layout, and bind
 * overloads wrap a view inflated elsewhere. The overloads lacking a component forward
 * DataBindingUtil's default component, so both paths meet in ViewDataBinding with this one layout
 * resource.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ItemsRecyclerviewInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appImg;

  @NonNull
  public final TextView appName;

  protected ItemsRecyclerviewInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appImg, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appImg = appImg;
    this.appName = appName;
  }

  @NonNull
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsRecyclerviewInfoBinding>inflateInternal(inflater, R.layout.items_recyclerview_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root has no parent-derived layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsRecyclerviewInfoBinding>inflateInternal(inflater, R.layout.items_recyclerview_info, null, false, component);
  }

  public static ItemsRecyclerviewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base binding that bind returns is cast to this type, and the given component is attached
   * to this binding instead of the default.
   */
  @Deprecated
  public static ItemsRecyclerviewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsRecyclerviewInfoBinding)bind(component, view, R.layout.items_recyclerview_info);
  }
}
