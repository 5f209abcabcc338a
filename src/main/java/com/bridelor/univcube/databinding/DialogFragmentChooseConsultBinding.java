/*
 * Exposes the back icon and the consultation type list of the choose-consult dialog layout as
 * typed, non-null fields. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_choose_consult. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. bind looks up or creates the
 * binding for a view tree that already exists, and casts the result to this type.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.dialog_fragment_choose_consult: the back icon and the list of consultation
 * types.
 */
public abstract class DialogFragmentChooseConsultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChooseConsult;

  /**
   * The views come in field name order, ivBack then rvChooseConsult. The count of 0 from the
   * subclass means no observables are tracked.
   */
  protected DialogFragmentChooseConsultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvChooseConsult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvChooseConsult = rvChooseConsult;
  }

  /**
   * Forwards with the default component. Pass a root and attachToRoot false to get correct layout
   * parameters without adding the tree to that parent.
   */
  @NonNull
  public static DialogFragmentChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<DialogFragmentChooseConsultBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_consult, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no layout parameters from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFragmentChooseConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChooseConsultBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_consult, null, false, component);
  }

  /**
   * Wraps views that already exist; no new views are inflated.
   */
  public static DialogFragmentChooseConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChooseConsultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dialog_fragment_choose_consult layout.
    return (DialogFragmentChooseConsultBinding)bind(component, view, R.layout.dialog_fragment_choose_consult);
  }
}
