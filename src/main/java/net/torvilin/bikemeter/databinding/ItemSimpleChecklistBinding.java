/*
 * Holds references to the radio button and text view of the item_simple_checklist layout. It
 * offers inflate overloads that build that layout and bind overloads that wrap a tree that already
 * exists. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one. The constructor sets both final fields
 * once.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ItemSimpleChecklistBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final TextView textView1;

  /**
   * The base constructor receives _localFieldCount unchanged; the two views are stored as given.
   */
  protected ItemSimpleChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnRadio, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRadio = btnRadio;
    this.textView1 = textView1;
  }

  /**
   * With attachToRoot false, the parent only provides layout parameters, and the caller must add
   * the returned root, as a list adapter usually does.
   */
  @NonNull
  public static ItemSimpleChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the fixed layout id and returns the matching binding.
    return ViewDataBinding.<ItemSimpleChecklistBinding>inflateInternal(inflater, R.layout.item_simple_checklist, root, attachToRoot, _bindingComponent);
  }

  /**
   * No parent and no attaching; the caller places the returned root itself.
   */
  @NonNull
  public static ItemSimpleChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemSimpleChecklistBinding>inflateInternal(inflater, R.layout.item_simple_checklist, null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated item_simple_checklist tree, for example a reused row view.
   */
  @NonNull
  public static ItemSimpleChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleChecklistBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only when view comes from item_simple_checklist, the layout id passed to the
    // base bind.
    return (ItemSimpleChecklistBinding)bind(_bindingComponent, view, R.layout.item_simple_checklist);
  }
}
