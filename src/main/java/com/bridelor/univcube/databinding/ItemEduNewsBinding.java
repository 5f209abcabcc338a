/*
 * Holds typed references to the image, date, title and read-count views of item_edu_news, and
 * offers static methods that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal, or the library's bind, with this layout id. The constructor
 * sets each final field once, from arguments in name order rather than layout order.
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
 * Binding for R.layout.item_edu_news, one education news row.
 */
public abstract class ItemEduNewsBinding extends ViewDataBinding {
  /**
   * ImageView found under id iv_edu_news.
   */
  @NonNull
  public final ImageView ivEduNews;

  @NonNull
  public final TextView tvEduDate;

  @NonNull
  public final TextView tvEduTitle;

  /**
   * Text view found under id tv_read_num.
   */
  @NonNull
  public final TextView tvReadNum;

  /**
   * The parameter order is image, date, title, read count. The three TextView parameters share a
   * type, so a misordered call still compiles but puts views in the wrong fields.
   */
  protected ItemEduNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEduNews, TextView tvEduDate, TextView tvEduTitle, TextView tvReadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEduNews = ivEduNews;
    this.tvEduDate = tvEduDate;
    this.tvEduTitle = tvEduTitle;
    this.tvReadNum = tvReadNum;
  }

  @NonNull
  public static ItemEduNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEduNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemEduNewsBinding>inflateInternal(inflater, R.layout.item_edu_news, root, attachToRoot, component);
  }

  /**
   * Creates the tree with no parent, so the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ItemEduNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEduNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEduNewsBinding>inflateInternal(inflater, R.layout.item_edu_news, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating one.
   */
  public static ItemEduNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEduNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_edu_news layout.
    return (ItemEduNewsBinding)bind(component, view, R.layout.item_edu_news);
  }
}
