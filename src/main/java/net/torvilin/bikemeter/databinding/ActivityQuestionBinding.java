/*
 * Gives typed access to the six views of layout R.layout.activity_question: a back ImageButton, a
 * FrameLayout, three EditTexts and a Button, each held in a public final field. Each static
 * inflate overload and each bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The one-argument overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, and a subclass
 * supplies the located views through the protected constructor, so the fields are set exactly
 * once.
 */
package net.torvilin.bikemeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout editText2Border;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Button sendQuestion;

  /**
   * The parent takes the component, the root view and the count of observed local fields; the six
   * views then go straight into the final fields, so their order here must match the order the
   * subclass passes.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout editText2Border, EditText etEmail, EditText etMessage,
      EditText etTitle, Button sendQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editText2Border = editText2Border;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.sendQuestion = sendQuestion;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers who pass none get the same result as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The root and attachToRoot values pass through unchanged: with attachToRoot true the inflated
    // view is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false means the inflated view has no parent yet and gets no
    // layout parameters from one.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_question; the layout id is passed so
    // the lookup is tied to this layout.
    return (ActivityQuestionBinding)bind(_bindingComponent, view, R.layout.activity_question);
  }
}
