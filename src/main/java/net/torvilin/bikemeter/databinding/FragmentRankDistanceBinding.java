/*
 * Declares the single RecyclerView field for the fragment_rank_distance layout, together with
 * static factories. The inflate overloads route to inflateInternal with that layout id, and bind
 * wraps an already inflated view. Overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated ones that take it.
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

public abstract class FragmentRankDistanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRankDistance;

  /**
   * Stores the RecyclerView a subclass looked up; the other arguments go to the base binding.
   */
  protected FragmentRankDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRankDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRankDistance = rvRankDistance;
  }

  @NonNull
  public static FragmentRankDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentRankDistanceBinding>inflateInternal(inflater, R.layout.fragment_rank_distance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the returned root view detached.
    return ViewDataBinding.<FragmentRankDistanceBinding>inflateInternal(inflater, R.layout.fragment_rank_distance, null, false, component);
  }

  @NonNull
  public static FragmentRankDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind checks the view against fragment_rank_distance; the result is cast to
    // this type.
    return (FragmentRankDistanceBinding)bind(component, view, R.layout.fragment_rank_distance);
  }
}
