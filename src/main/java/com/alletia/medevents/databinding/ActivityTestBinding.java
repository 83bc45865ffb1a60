/*
 * Holds typed references to thirteen buttons, btn1 through btn13, of the test activity layout,
 * with static factories that inflate that layout or bind an existing tree. There is no include, so
 * no child binding is registered. Overloads without a component fetch the default component and
 * forward to deprecated overloads, which pass this single layout resource to the data binding
 * runtime and return its instance as this type.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.medevents.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final MEButton btn1;

  @NonNull
  public final MEButton btn10;

  @NonNull
  public final MEButton btn11;

  @NonNull
  public final MEButton btn12;

  @NonNull
  public final MEButton btn13;

  @NonNull
  public final MEButton btn2;

  @NonNull
  public final MEButton btn3;

  @NonNull
  public final MEButton btn4;

  @NonNull
  public final MEButton btn5;

  @NonNull
  public final MEButton btn6;

  @NonNull
  public final MEButton btn7;

  @NonNull
  public final MEButton btn8;

  @NonNull
  public final MEButton btn9;

  /**
   * Parameters run in name order (btn1, btn10 to btn13, then btn2 to btn9), not numeric order, so
   * callers must match this sequence exactly or buttons get swapped.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton btn1,
      MEButton btn10,
      MEButton btn11,
      MEButton btn12,
      MEButton btn13,
      MEButton btn2,
      MEButton btn3,
      MEButton btn4,
      MEButton btn5,
      MEButton btn6,
      MEButton btn7,
      MEButton btn8,
      MEButton btn9) {
    // _localFieldCount is the number of observable slots; the buttons are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn11 = btn11;
    this.btn12 = btn12;
    this.btn13 = btn13;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; the overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated tree unattached whatever attachToRoot says.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, since the binding class is chosen
    // by this layout id.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
