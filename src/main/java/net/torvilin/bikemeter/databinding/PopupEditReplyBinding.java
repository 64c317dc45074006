/*
 * Holds the OK button and the reply edit text of the popup_edit_reply layout, and provides static
 * factories that inflate the layout or attach to an inflated root. The overloads lacking a
 * component supply DataBindingUtil's default component. Every factory then calls ViewDataBinding
 * with the popup_edit_reply resource.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class PopupEditReplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEditReply;

  /**
   * The fields are set once here and never reassigned, so callers can cache them for the life of
   * this binding.
   */
  protected PopupEditReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etEditReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etEditReply = etEditReply;
  }

  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view becomes a child of root at once.
   */
  @NonNull
  @Deprecated
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEditReplyBinding>inflateInternal(inflater, R.layout.popup_edit_reply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller decides later where the view is added.
   */
  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupEditReplyBinding>inflateInternal(inflater, R.layout.popup_edit_reply, null, false, component);
  }

  public static PopupEditReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type. The view must be the root of popup_edit_reply.
   */
  @Deprecated
  public static PopupEditReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupEditReplyBinding)bind(component, view, R.layout.popup_edit_reply);
  }
}
