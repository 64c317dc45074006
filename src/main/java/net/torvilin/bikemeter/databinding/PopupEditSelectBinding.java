/*
 * Gives typed access to the popup_edit_select layout: three constraint layouts (clClose, clDelete
 * and clUpdate) and the two plain views vDevider1 and vDevider2. Static inflate factories create
 * that layout, and bind factories wrap a root that already exists. The overloads without a
 * component forward DataBindingUtil's default component. Both routes reach ViewDataBinding with
 * the popup_edit_select resource.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class PopupEditSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final View vDevider1;

  @NonNull
  public final View vDevider2;

  /**
   * Takes the five views in a fixed order and stores each in the field of the same name, after the
   * base constructor records the root and the observed-field count.
   */
  protected PopupEditSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClose, ConstraintLayout clDelete, ConstraintLayout clUpdate,
      View vDevider1, View vDevider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClose = clClose;
    this.clDelete = clDelete;
    this.clUpdate = clUpdate;
    this.vDevider1 = vDevider1;
    this.vDevider2 = vDevider2;
  }

  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a fresh popup_edit_select tree. root and attachToRoot act as they do
   * for LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEditSelectBinding>inflateInternal(inflater, R.layout.popup_edit_select, root, attachToRoot, component);
  }

  /**
   * The same as calling the component-taking overload with a null root and attachToRoot false.
   */
  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupEditSelectBinding>inflateInternal(inflater, R.layout.popup_edit_select, null, false, component);
  }

  public static PopupEditSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base binding to this type. It applies only to a view that is the root of
   * popup_edit_select.
   */
  @Deprecated
  public static PopupEditSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupEditSelectBinding)bind(component, view, R.layout.popup_edit_select);
  }
}
