/*
 * Exposes the views of R.layout.fragment_board: two buttons, a ConstraintLayout, a RecyclerView
 * and a SwipeRefreshLayout. Static inflate overloads call ViewDataBinding.inflateInternal with
 * this layout id, and bind overloads call ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The abstract type leaves finding the views to a subclass,
 * which supplies them through the protected constructor in one fixed order.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.torvilin.bikemeter.R;

public abstract class FragmentBoardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final ConstraintLayout clExpandedBoard;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final SwipeRefreshLayout slList;

  /**
   * The views arrive in this parameter order and are stored once in final fields.
   */
  protected FragmentBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInfo, Button btnInput, ConstraintLayout clExpandedBoard, RecyclerView rvBoard,
      SwipeRefreshLayout slList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnInput = btnInput;
    this.clExpandedBoard = clExpandedBoard;
    this.rvBoard = rvBoard;
    this.slList = slList;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_board under root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBoardBinding>inflateInternal(inflater, R.layout.fragment_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentBoardBinding>inflateInternal(inflater, R.layout.fragment_board, null, false, component);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View view) {
    // Looks up the binding for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_board.
    return (FragmentBoardBinding)bind(component, view, R.layout.fragment_board);
  }
}
