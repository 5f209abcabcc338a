/*
 * Abstract binding type for R.layout.item_region_child that holds one final @NonNull RoundTextView
 * field, assigned once by the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the base
 * bind; both cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;
import com.flyco.roundview.RoundTextView;

/**
 * Binding for R.layout.item_region_child, one district label with a delegate-painted background.
 */
public abstract class ItemRegionChildBinding extends ViewDataBinding {
  /**
   * The field type is the library's RoundTextView, so the subclass's cast of slot 1 fails if the
   * layout puts a plain TextView there.
   */
  @NonNull
  public final RoundTextView tvRegionChild;

  protected ItemRegionChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView tvRegionChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegionChild = tvRegionChild;
  }

  @NonNull
  public static ItemRegionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemRegionChildBinding>inflateInternal(inflater, R.layout.item_region_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied as layout parameters.
    // Inside a list, use the overload that takes the parent and pass attachToRoot false.
    return ViewDataBinding.<ItemRegionChildBinding>inflateInternal(inflater, R.layout.item_region_child, null, false, component);
  }

  public static ItemRegionChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionChildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_region_child layout.
    return (ItemRegionChildBinding)bind(component, view, R.layout.item_region_child);
  }
}
