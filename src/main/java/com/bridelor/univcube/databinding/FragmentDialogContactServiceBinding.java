/*
 * Exposes the close text of the contact-service dialog layout as a typed, non-null field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_dialog_contact_service. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. bind wraps an existing tree
 * instead of inflating a new one.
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
 * Binding for R.layout.fragment_dialog_contact_service, exposing its close button.
 */
public abstract class FragmentDialogContactServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  /**
   * The subclass passes 0 as the local field count because nothing observable is tracked; tvClose
   * is its only view argument.
   */
  protected FragmentDialogContactServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
  }

  /**
   * Forwards with the default component. A given root lends layout parameters, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static FragmentDialogContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentDialogContactServiceBinding>inflateInternal(inflater, R.layout.fragment_dialog_contact_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentDialogContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogContactServiceBinding>inflateInternal(inflater, R.layout.fragment_dialog_contact_service, null, false, component);
  }

  /**
   * Returns the binding for views that already exist, using the default component.
   */
  public static FragmentDialogContactServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogContactServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_dialog_contact_service layout.
    return (FragmentDialogContactServiceBinding)bind(component, view, R.layout.fragment_dialog_contact_service);
  }
}
