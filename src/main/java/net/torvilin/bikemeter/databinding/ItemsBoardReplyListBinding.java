/*
 * Holds references to the edit button, content container and message text of the
 * items_board_reply_list layout. The inflate overloads build that layout, and the bind overloads
 * wrap an existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated variants that take one. The constructor assigns each final field once.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ItemsBoardReplyListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvMessage;

  /**
   * The base receives _localFieldCount as given; the three views arrive in alphabetical field
   * order, btnEdit, clContent, tvMessage.
   */
  protected ItemsBoardReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, ConstraintLayout clContent, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.clContent = clContent;
    this.tvMessage = tvMessage;
  }

  /**
   * When attachToRoot is false, the parent only lends layout parameters and the caller adds the
   * root, as a list adapter does.
   */
  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the fixed layout id and returns the matching binding.
    return ViewDataBinding.<ItemsBoardReplyListBinding>inflateInternal(inflater, R.layout.items_board_reply_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates without a parent; the caller attaches the root itself.
   */
  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemsBoardReplyListBinding>inflateInternal(inflater, R.layout.items_board_reply_list, null, false, _bindingComponent);
  }

  /**
   * Wraps a row already inflated from items_board_reply_list, such as a recycled view.
   */
  @NonNull
  public static ItemsBoardReplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardReplyListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only for a view inflated from items_board_reply_list, the layout id passed to
    // the base bind.
    return (ItemsBoardReplyListBinding)bind(_bindingComponent, view, R.layout.items_board_reply_list);
  }
}
