/*
 * Abstract binding type for R.layout.item_region_parent that exposes a RecyclerView and a TextView
 * as final @NonNull fields, set once by the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind; both cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_region_parent: the parent district name and the grid of its children.
 */
public abstract class ItemRegionParentBinding extends ViewDataBinding {
  /**
   * The binding attaches no adapter or layout manager to this nested list. The caller sets both
   * before any child items can appear.
   */
  @NonNull
  public final RecyclerView rvRegionChild;

  @NonNull
  public final TextView tvRegionParent;

  /**
   * Arguments arrive in field-name order, rvRegionChild first, and each one is stored once in a
   * final field.
   */
  protected ItemRegionParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRegionChild, TextView tvRegionParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRegionChild = rvRegionChild;
    this.tvRegionParent = tvRegionParent;
  }

  @NonNull
  public static ItemRegionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemRegionParentBinding>inflateInternal(inflater, R.layout.item_region_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRegionParentBinding>inflateInternal(inflater, R.layout.item_region_parent, null, false, component);
  }

  /**
   * If the view already carries a binding, the library returns that one instead of mapping the
   * tree again.
   */
  public static ItemRegionParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionParentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_region_parent layout.
    return (ItemRegionParentBinding)bind(component, view, R.layout.item_region_parent);
  }
}
