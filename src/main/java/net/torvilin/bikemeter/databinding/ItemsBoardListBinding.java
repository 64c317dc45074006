/*
 * Holds typed references to the ten views of the items_board_list layout: a content container, two
 * icons, six text views and a divider view. Callers can fill a list row without looking views up.
 * The inflate overloads build the layout and the bind overloads wrap a tree that already exists.
 * Overloads lacking a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it. The constructor assigns each final field once, and the concrete subclass chooses
 * which mapped view goes where.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ItemsBoardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivReplyIcon;

  @NonNull
  public final ImageView ivViewIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Typed as a plain View rather than a widget subclass, so only View methods such as visibility
   * changes are available on it without a cast.
   */
  @NonNull
  public final View vDevider;

  /**
   * The view parameters come in alphabetical field order, from clContent to vDevider, so a
   * subclass must cast each slot of its bindings array into the matching position.
   */
  protected ItemsBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivReplyIcon, ImageView ivViewIcon, TextView tvAuthor,
      TextView tvDate, TextView tvMessage, TextView tvReplyCount, TextView tvTitle,
      TextView tvViewCount, View vDevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivReplyIcon = ivReplyIcon;
    this.ivViewIcon = ivViewIcon;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.vDevider = vDevider;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
   * the returned root, as a list adapter does.
   */
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the fixed items_board_list id and returns the binding for that
    // tree.
    return ViewDataBinding.<ItemsBoardListBinding>inflateInternal(inflater, R.layout.items_board_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root later.
   */
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemsBoardListBinding>inflateInternal(inflater, R.layout.items_board_list, null, false, _bindingComponent);
  }

  /**
   * Wraps a row that was inflated elsewhere from items_board_list.
   */
  @NonNull
  public static ItemsBoardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsBoardListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast is valid only when view was inflated from items_board_list, the layout id given to
    // the base bind.
    return (ItemsBoardListBinding)bind(_bindingComponent, view, R.layout.items_board_list);
  }
}
