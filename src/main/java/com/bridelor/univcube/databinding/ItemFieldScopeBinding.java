/*
 * Exposes the one RoundTextView of item_field_scope, plus static methods that inflate that layout
 * or bind to an inflated copy. Each inflate path ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind path ends in the library's bind. The overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent(). The field is assigned once, in the constructor.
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
 * Binding for R.layout.item_field_scope, one label whose rounded background is set through its
 * delegate.
 */
public abstract class ItemFieldScopeBinding extends ViewDataBinding {
  /**
   * Found under id tv_field_scope. It is typed as RoundTextView, so callers can use that class's
   * own API without casting.
   */
  @NonNull
  public final RoundTextView tvFieldScope;

  /**
   * The parent is told about _localFieldCount observed fields, and the subclass passes 0.
   */
  protected ItemFieldScopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView tvFieldScope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFieldScope = tvFieldScope;
  }

  @NonNull
  public static ItemFieldScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFieldScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFieldScopeBinding>inflateInternal(inflater, R.layout.item_field_scope, root, attachToRoot, component);
  }

  /**
   * The root is inflated with no container, so the caller must attach it and supply layout
   * parameters.
   */
  @NonNull
  public static ItemFieldScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFieldScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFieldScopeBinding>inflateInternal(inflater, R.layout.item_field_scope, null, false, component);
  }

  /**
   * No inflation happens; the binding wraps the given tree.
   */
  public static ItemFieldScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFieldScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_field_scope layout.
    return (ItemFieldScopeBinding)bind(component, view, R.layout.item_field_scope);
  }
}
