/*
 * Typed access to the activity_detail_board layout: the post's text views, a reply list, a
 * SwipeRefreshLayout, the reply input and send button, and the included header as its own
 * ViewHeaderBinding. The concrete subclass hands every view to the protected constructor, which
 * stores them in public final fields. inflate and bind overloads all resolve to
 * R.layout.activity_detail_board. They use DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityDetailBoardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReplySend;

  @NonNull
  public final EditText etReply;

  /**
   * A nested binding rather than a View, because the header comes from an included layout; its
   * views are reached through this object.
   */
  @NonNull
  public final ViewHeaderBinding layHeader;

  @NonNull
  public final RecyclerView rvBoardReply;

  @NonNull
  public final SwipeRefreshLayout slList;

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
   * super sizes the observer slots from _localFieldCount, which the subclass sets to 1 for the
   * included header.
   */
  protected ActivityDetailBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReplySend, EditText etReply, ViewHeaderBinding layHeader, RecyclerView rvBoardReply,
      SwipeRefreshLayout slList, TextView tvAuthor, TextView tvDate, TextView tvMessage,
      TextView tvReplyCount, TextView tvTitle, TextView tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReplySend = btnReplySend;
    this.etReply = etReply;
    this.layHeader = layHeader;
    this.rvBoardReply = rvBoardReply;
    this.slList = slList;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and returns the binding built for its root.
    return ViewDataBinding.<ActivityDetailBoardBinding>inflateInternal(inflater, R.layout.activity_detail_board, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityDetailBoardBinding>inflateInternal(inflater, R.layout.activity_detail_board, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityDetailBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBoardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast matches only when view's layout is activity_detail_board.
    return (ActivityDetailBoardBinding)bind(_bindingComponent, view, R.layout.activity_detail_board);
  }
}
