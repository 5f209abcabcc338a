/*
 * Gives typed access to the name text view and the plain bar view of item_filter_parent_popup,
 * plus static methods that inflate that layout or bind to an inflated copy. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * library's bind. The short forms fill in DataBindingUtil.getDefaultComponent(). Both fields are
 * final and set only by the constructor, in the order text view, then bar.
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
 * Binding for R.layout.item_filter_parent_popup: the selection bar and the parent name.
 */
public abstract class ItemFilterParentPopupBinding extends ViewDataBinding {
  /**
   * Shows the parent name and is set once by the constructor.
   */
  @NonNull
  public final TextView tvFilterParent;

  /**
   * Typed only as View, so callers get the base View API without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The order is text view then bar. Because a TextView is also a View, swapping the two arguments
   * would still compile.
   */
  protected ItemFilterParentPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFilterParent, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilterParent = tvFilterParent;
    this.view = view;
  }

  @NonNull
  public static ItemFilterParentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterParentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFilterParentPopupBinding>inflateInternal(inflater, R.layout.item_filter_parent_popup, root, attachToRoot, component);
  }

  /**
   * The root is created with no container, so it is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemFilterParentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterParentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterParentPopupBinding>inflateInternal(inflater, R.layout.item_filter_parent_popup, null, false, component);
  }

  /**
   * Builds a binding over an existing tree; no inflation happens.
   */
  public static ItemFilterParentPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterParentPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_filter_parent_popup layout.
    return (ItemFilterParentPopupBinding)bind(component, view, R.layout.item_filter_parent_popup);
  }
}
