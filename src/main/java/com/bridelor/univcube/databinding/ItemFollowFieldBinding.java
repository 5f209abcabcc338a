/*
 * Abstract binding type for R.layout.item_follow_field that declares no view fields, so getRoot()
 * is the way to reach its view. The inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id and the bind overloads end in the base bind, each cast to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.item_follow_field. The layout exposes no views with ids.
 */
public abstract class ItemFollowFieldBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for the local field count, because it observes no fields.
   */
  protected ItemFollowFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the tree to root at once. A RecyclerView adapter must pass false
    // and let the list attach the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFollowFieldBinding>inflateInternal(inflater, R.layout.item_follow_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowFieldBinding>inflateInternal(inflater, R.layout.item_follow_field, null, false, component);
  }

  public static ItemFollowFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_follow_field layout.
    return (ItemFollowFieldBinding)bind(component, view, R.layout.item_follow_field);
  }
}
