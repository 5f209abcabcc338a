/*
 * Exposes the single text view of the item_appointment_time layout and the static factories that
 * build a binding for it. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it. Those call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads follow the same path
 * through the library's bind.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.item_appointment_time, one bookable time slot.
 */
public abstract class ItemAppointmentTimeBinding extends ViewDataBinding {
  /**
   * Taken from the view with id tv_time; set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The parent receives _localFieldCount observed fields, and the subclass passes 0.
   */
  protected ItemAppointmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemAppointmentTimeBinding>inflateInternal(inflater, R.layout.item_appointment_time, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppointmentTimeBinding>inflateInternal(inflater, R.layout.item_appointment_time, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one.
   */
  public static ItemAppointmentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_appointment_time layout.
    return (ItemAppointmentTimeBinding)bind(component, view, R.layout.item_appointment_time);
  }
}
