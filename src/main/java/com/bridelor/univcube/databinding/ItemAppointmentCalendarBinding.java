/*
 * Gives typed access to the two text views of the item_appointment_calendar layout, plus static
 * ways to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in the library's bind for the same id. The
 * shorter overloads only fill in DataBindingUtil.getDefaultComponent() as the component. The
 * constructor is the only place the fields are set, so a subclass must hand it views already found
 * in the inflated tree.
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
 * Binding for R.layout.item_appointment_calendar, one day of the date strip.
 */
public abstract class ItemAppointmentCalendarBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is tv_calendar. It is final, so it keeps pointing at that one
   * view for the life of the binding.
   */
  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvWeek;

  /**
   * _localFieldCount is the number of observed fields the parent tracks; the subclass passes 0.
   */
  protected ItemAppointmentCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCalendar, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalendar = tvCalendar;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemAppointmentCalendarBinding>inflateInternal(inflater, R.layout.item_appointment_calendar, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppointmentCalendarBinding>inflateInternal(inflater, R.layout.item_appointment_calendar, null, false, component);
  }

  /**
   * Nothing is inflated here. The binding wraps a view tree that already exists.
   */
  public static ItemAppointmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated item_appointment_calendar layout.
    return (ItemAppointmentCalendarBinding)bind(component, view, R.layout.item_appointment_calendar);
  }
}
