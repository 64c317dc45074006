/*
 * Holds the single text view of the item_simple_list layout. The inflate overloads build that
 * layout, and the bind overloads wrap an existing tree. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take one
 * explicitly.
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

public abstract class ItemSimpleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  /**
   * Hands _localFieldCount to the base unchanged and keeps the one view in a final field.
   */
  protected ItemSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
  }

  /**
   * The parent only lends layout parameters when attachToRoot is false; the caller attaches the
   * root itself.
   */
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the fixed layout id, so only this layout's binding is produced.
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent; the caller decides where the root goes.
   */
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, null, false, _bindingComponent);
  }

  /**
   * For a tree already inflated from item_simple_list, such as a recycled row.
   */
  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on view coming from item_simple_list, the layout id given to the base bind.
    return (ItemSimpleListBinding)bind(_bindingComponent, view, R.layout.item_simple_list);
  }
}
