/*
 * Gives typed access to the ten views of the popup_general_view layout. These are three buttons,
 * two bottom constraint layouts, a MaxHeightLinearLayout, a frame layout, a recycler view, and
 * message and title text views. Static inflate factories build the layout, and bind factories wrap
 * an inflated root. Every overload without a component supplies DataBindingUtil's default
 * component. Each path ends in ViewDataBinding with the popup_general_view resource.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvilin.bikemeter.R;
import net.torvilin.bikemeter.ui.activity.widget.MaxHeightLinearLayout;

public abstract class PopupGeneralViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clBottomClose;

  @NonNull
  public final ConstraintLayout clBottomYesNo;

  /**
   * clMainView has the app's MaxHeightLinearLayout type, so its own class controls this
   * container's height.
   */
  @NonNull
  public final MaxHeightLinearLayout clMainView;

  @NonNull
  public final FrameLayout flButton;

  /**
   * Exposed as a plain RecyclerView. A caller must attach an adapter and a layout manager before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ten views arrive positionally and are stored in matching fields. Changing the parameter
   * order would silently swap views of the same type, such as the three buttons.
   */
  protected PopupGeneralViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnNegative, Button btnPositive, ConstraintLayout clBottomClose,
      ConstraintLayout clBottomYesNo, MaxHeightLinearLayout clMainView, FrameLayout flButton,
      RecyclerView rvList, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clBottomClose = clBottomClose;
    this.clBottomYesNo = clBottomYesNo;
    this.clMainView = clMainView;
    this.flButton = flButton;
    this.rvList = rvList;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the popup view to root.
   */
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates popup_general_view with the given parent and component and returns it
   * typed as this binding.
   */
  @NonNull
  @Deprecated
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGeneralViewBinding>inflateInternal(inflater, R.layout.popup_general_view, root, attachToRoot, component);
  }

  /**
   * Builds a detached instance with a null root, suited to a popup that places the view itself.
   */
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupGeneralViewBinding>inflateInternal(inflater, R.layout.popup_general_view, null, false, component);
  }

  public static PopupGeneralViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of popup_general_view. The result of the base bind is cast to this
   * type.
   */
  @Deprecated
  public static PopupGeneralViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupGeneralViewBinding)bind(component, view, R.layout.popup_general_view);
  }
}
