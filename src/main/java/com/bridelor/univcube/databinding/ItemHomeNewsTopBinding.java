/*
 * Abstract binding type for R.layout.item_home_news_top that holds an ImageView and a TextView as
 * final @NonNull fields, assigned once by the protected constructor. The static inflate overloads
 * resolve through ViewDataBinding.inflateInternal with that layout id, and the bind overloads go
 * through the base bind; both cast the result to this type. The overloads that take no component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.item_home_news_top, one hot topic with its domain icon.
 */
public abstract class ItemHomeNewsTopBinding extends ViewDataBinding {
  /**
   * Nothing in the binding sets an image here; callers set the drawable or load one.
   */
  @NonNull
  public final ImageView ivNewsTop;

  @NonNull
  public final TextView tvNews;

  /**
   * The constructor takes fields in name order, ivNewsTop then tvNews, and the subclass must pass
   * views in that order.
   */
  protected ItemHomeNewsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewsTop, TextView tvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsTop = ivNewsTop;
    this.tvNews = tvNews;
  }

  @NonNull
  public static ItemHomeNewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemHomeNewsTopBinding>inflateInternal(inflater, R.layout.item_home_news_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component; it supplies the default component itself.
   */
  @NonNull
  @Deprecated
  public static ItemHomeNewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewsTopBinding>inflateInternal(inflater, R.layout.item_home_news_top, null, false, component);
  }

  public static ItemHomeNewsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_home_news_top layout.
    return (ItemHomeNewsTopBinding)bind(component, view, R.layout.item_home_news_top);
  }
}
