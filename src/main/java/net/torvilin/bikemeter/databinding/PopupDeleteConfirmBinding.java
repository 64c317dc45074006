/*
 * Exposes the cancel button, delete button and message text view of the popup_delete_confirm
 * layout. Static factories either inflate that layout or bind an existing root. Overloads missing
 * a component pass DataBindingUtil's default component on. Both routes end in ViewDataBinding
 * calls keyed by the popup_delete_confirm resource.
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

public abstract class PopupDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvMessage;

  /**
   * Assigns the three views in the order they are received. The base constructor gets the root and
   * the observed-field count.
   */
  protected PopupDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDelete, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates popup_delete_confirm through DataBindingUtil, with the given parent
   * and component, and returns it typed as this binding.
   */
  @NonNull
  @Deprecated
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDeleteConfirmBinding>inflateInternal(inflater, R.layout.popup_delete_confirm, root, attachToRoot, component);
  }

  /**
   * Produces a detached view with no parent, like the component-taking overload called with a null
   * root.
   */
  @NonNull
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDeleteConfirmBinding>inflateInternal(inflater, R.layout.popup_delete_confirm, null, false, component);
  }

  public static PopupDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type. The view must be a popup_delete_confirm root.
   */
  @Deprecated
  public static PopupDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDeleteConfirmBinding)bind(component, view, R.layout.popup_delete_confirm);
  }
}
