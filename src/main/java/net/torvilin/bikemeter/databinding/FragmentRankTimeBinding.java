/*
 * Declares the RecyclerView field for the fragment_rank_time layout and its factory methods. Each
 * inflate overload calls inflateInternal with that layout, and bind wraps an existing view. The
 * shorter overloads supply DataBindingUtil's default component before delegating to the deprecated
 * ones.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvilin.bikemeter.R;

public abstract class FragmentRankTimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRankTime;

  /**
   * Keeps the RecyclerView passed by a subclass; the base constructor gets the component, root and
   * field count.
   */
  protected FragmentRankTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRankTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRankTime = rvRankTime;
  }

  @NonNull
  public static FragmentRankTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRankTimeBinding>inflateInternal(inflater, R.layout.fragment_rank_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view.
    return ViewDataBinding.<FragmentRankTimeBinding>inflateInternal(inflater, R.layout.fragment_rank_time, null, false, component);
  }

  @NonNull
  public static FragmentRankTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from an inflated fragment_rank_time view and casts it to this type.
    return (FragmentRankTimeBinding)bind(component, view, R.layout.fragment_rank_time);
  }
}
