/*
 * Typed access to the five named views of the activity_info layout. The protected constructor only
 * stores views that the subclass has already found and cast, so the public final fields are set
 * once per binding. Each inflate or bind overload leads to R.layout.activity_info. When no
 * component is given, it uses DataBindingUtil.getDefaultComponent().
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  /**
   * A RecyclerView; this binding supplies no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView appInfoListView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnQuestion;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order is alphabetical by field, not the slot order used by the subclass.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appInfoListView, ImageButton btnBack, Button btnQuestion, TextView tvCreateDate,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoListView = appInfoListView;
    this.btnBack = btnBack;
    this.btnQuestion = btnQuestion;
    this.tvCreateDate = tvCreateDate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The base bind picks the binding class from the layout id given here.
    return (ActivityInfoBinding)bind(_bindingComponent, view, R.layout.activity_info);
  }
}
