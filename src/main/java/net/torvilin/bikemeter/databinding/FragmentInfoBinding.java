/*
 * Exposes the views of R.layout.fragment_info: a RecyclerView and two TextViews. The inflate
 * overloads pass this layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it
 * to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and supplies them through
 * the protected constructor, which stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import net.torvilin.bikemeter.R;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appInfoListView;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order decides which located view becomes which field.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appInfoListView, TextView tvCreateDate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoListView = appInfoListView;
    this.tvCreateDate = tvCreateDate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view is detached and takes no layout parameters from a parent.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View view) {
    // Finds the binding for an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_info, the layout id passed in.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
