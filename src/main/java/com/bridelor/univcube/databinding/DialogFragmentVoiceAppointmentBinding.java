/*
 * Exposes typed, non-null references to the fifteen id-bearing views of the voice appointment
 * dialog layout. These are the date strip, the cancel and appointment texts, and, for each of
 * morning, afternoon and night, one slot list and three texts. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_voice_appointment; the overloads
 * without a component add DataBindingUtil.getDefaultComponent(). bind wraps an already inflated
 * tree. The constructor fills all fields once, so they stay fixed for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.dialog_fragment_voice_appointment: the date strip, and for each of morning,
 * afternoon and night a price, a state label, a view-all toggle and a slot grid.
 */
public abstract class DialogFragmentVoiceAppointmentBinding extends ViewDataBinding {
  /**
   * Afternoon slot list; the afternoon price, full-contract and view-all texts sit with it as
   * slots 7 to 10 of the subclass table.
   */
  @NonNull
  public final RecyclerView rvAfternoon;

  /**
   * The date list, slot 2; unlike the other three lists it is not tied to one period.
   */
  @NonNull
  public final RecyclerView rvCalendar;

  /**
   * Morning slot list, slot 6; the three morning texts just before it are slots 3 to 5.
   */
  @NonNull
  public final RecyclerView rvMorning;

  /**
   * Night slot list, slot 14; the three night texts just before it are slots 11 to 13.
   */
  @NonNull
  public final RecyclerView rvNight;

  @NonNull
  public final TextView tvAfternoonConsultationPrice;

  @NonNull
  public final TextView tvAfternoonFullContract;

  @NonNull
  public final TextView tvAfternoonViewAllTime;

  /**
   * The last id in the layout, slot 15.
   */
  @NonNull
  public final TextView tvAppointment;

  /**
   * The first id in the layout, slot 1.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMorningConsultationPrice;

  @NonNull
  public final TextView tvMorningFullContract;

  @NonNull
  public final TextView tvMorningViewAllTime;

  @NonNull
  public final TextView tvNightConsultationPrice;

  @NonNull
  public final TextView tvNightFullContract;

  @NonNull
  public final TextView tvNightViewAllTime;

  /**
   * Parameters follow field name order: the four lists first, then the eleven texts in
   * alphabetical order. Adding a view shifts every later argument, so the subclass's call must
   * change with it. _localFieldCount is 0 because no observables exist.
   */
  protected DialogFragmentVoiceAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAfternoon, RecyclerView rvCalendar,
      RecyclerView rvMorning, RecyclerView rvNight, TextView tvAfternoonConsultationPrice,
      TextView tvAfternoonFullContract, TextView tvAfternoonViewAllTime, TextView tvAppointment,
      TextView tvCancel, TextView tvMorningConsultationPrice, TextView tvMorningFullContract,
      TextView tvMorningViewAllTime, TextView tvNightConsultationPrice,
      TextView tvNightFullContract, TextView tvNightViewAllTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAfternoon = rvAfternoon;
    this.rvCalendar = rvCalendar;
    this.rvMorning = rvMorning;
    this.rvNight = rvNight;
    this.tvAfternoonConsultationPrice = tvAfternoonConsultationPrice;
    this.tvAfternoonFullContract = tvAfternoonFullContract;
    this.tvAfternoonViewAllTime = tvAfternoonViewAllTime;
    this.tvAppointment = tvAppointment;
    this.tvCancel = tvCancel;
    this.tvMorningConsultationPrice = tvMorningConsultationPrice;
    this.tvMorningFullContract = tvMorningFullContract;
    this.tvMorningViewAllTime = tvMorningViewAllTime;
    this.tvNightConsultationPrice = tvNightConsultationPrice;
    this.tvNightFullContract = tvNightFullContract;
    this.tvNightViewAllTime = tvNightViewAllTime;
  }

  /**
   * Forwards with the default component. A non-null root only lends its layout parameters unless
   * attachToRoot is true.
   */
  @NonNull
  public static DialogFragmentVoiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentVoiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<DialogFragmentVoiceAppointmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_voice_appointment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no container layout
   * parameters.
   */
  @NonNull
  public static DialogFragmentVoiceAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentVoiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentVoiceAppointmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_voice_appointment, null, false, component);
  }

  /**
   * Returns the binding for an already inflated tree, using the default component.
   */
  public static DialogFragmentVoiceAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentVoiceAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dialog_fragment_voice_appointment layout.
    return (DialogFragmentVoiceAppointmentBinding)bind(component, view, R.layout.dialog_fragment_voice_appointment);
  }
}
