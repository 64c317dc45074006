/*
 * Exposes the views of R.layout.activity_write: a send button, a FrameLayout, two EditTexts and an
 * included header kept as a nested ViewHeaderBinding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Those without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them
 * to the protected constructor, which stores each in a final field.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityWriteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final FrameLayout editText2Border;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  /**
   * The header is its own binding; its views are reached through it, and its rebinds are driven by
   * the subclass.
   */
  @NonNull
  public final ViewHeaderBinding layHeader;

  /**
   * The parameter order fixes which located view lands in which field, so the subclass must pass
   * them in this order.
   */
  protected ActivityWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, FrameLayout editText2Border, EditText etMessage, EditText etTitle,
      ViewHeaderBinding layHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText2Border = editText2Border;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.layHeader = layHeader;
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers who have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The inflated view joins root only when attachToRoot is true; otherwise root just provides
    // layout parameters.
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent the returned view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on view having been inflated from activity_write.
    return (ActivityWriteBinding)bind(_bindingComponent, view, R.layout.activity_write);
  }
}
