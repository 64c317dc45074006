/*
 * Holds typed references to the nickname, rank and value text views of the items_rank_list layout,
 * and offers static factories that either inflate that layout or wrap a root that was already
 * inflated. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its sibling that takes one. Every path therefore ends in ViewDataBinding's
 * inflateInternal or bind, using the same layout resource.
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

public abstract class ItemsRankListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the views found in the layout. The base constructor receives the root view and the
   * count of observed fields the binding watches.
   */
  protected ItemsRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickName, TextView tvRank, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  /**
   * The root supplies layout parameters, and with attachToRoot true the inflated view is also
   * added to it, as LayoutInflater does.
   */
  @NonNull
  public static ItemsRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsRankListBinding>inflateInternal(inflater, R.layout.items_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsRankListBinding>inflateInternal(inflater, R.layout.items_rank_list, null, false, component);
  }

  /**
   * The view must be the root of an items_rank_list layout, because the lookup is tied to that
   * resource.
   */
  public static ItemsRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsRankListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsRankListBinding)bind(component, view, R.layout.items_rank_list);
  }
}
