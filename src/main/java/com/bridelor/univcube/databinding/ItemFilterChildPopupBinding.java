/*
 * Exposes the single text view of item_filter_child_popup, plus static methods that create or
 * attach a binding for that layout. The inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads reach the library's bind with the same id. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is used. The constructor stores the
 * one view in a final field.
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
 * Binding for R.layout.item_filter_child_popup. rvFilterChild is a TextView despite its name.
 */
public abstract class ItemFilterChildPopupBinding extends ViewDataBinding {
  /**
   * Found under id rvFilterChild; set once by the constructor.
   */
  @NonNull
  public final TextView rvFilterChild;

  /**
   * _localFieldCount goes to the parent as the number of observed fields, and the subclass passes
   * 0.
   */
  protected ItemFilterChildPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rvFilterChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilterChild = rvFilterChild;
  }

  @NonNull
  public static ItemFilterChildPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChildPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFilterChildPopupBinding>inflateInternal(inflater, R.layout.item_filter_child_popup, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the root is unattached and has no parent layout parameters.
   */
  @NonNull
  public static ItemFilterChildPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChildPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterChildPopupBinding>inflateInternal(inflater, R.layout.item_filter_child_popup, null, false, component);
  }

  /**
   * Binds to an existing tree rather than inflating a new one.
   */
  public static ItemFilterChildPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterChildPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_filter_child_popup layout.
    return (ItemFilterChildPopupBinding)bind(component, view, R.layout.item_filter_child_popup);
  }
}
