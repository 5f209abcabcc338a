/*
 * Gives direct references to the icon and two text views of item_choose_consult, and static
 * methods that produce a binding for that layout. Every inflate call ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind call ends in the library's
 * bind with the same id. The overloads that omit a component substitute
 * DataBindingUtil.getDefaultComponent(). The three view fields are assigned only in the
 * constructor, in the order of its parameters.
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
 * Binding for R.layout.item_choose_consult, one consultation type with its icon and price.
 */
public abstract class ItemChooseConsultBinding extends ViewDataBinding {
  /**
   * ImageView found under id iv_ask_text.
   */
  @NonNull
  public final ImageView ivAskText;

  @NonNull
  public final TextView tvAskText;

  /**
   * Second text view, found under id tv_ask_text_price.
   */
  @NonNull
  public final TextView tvAskTextPrice;

  /**
   * Views arrive as ImageView, TextView, TextView, in that order. A caller must keep the order,
   * since both text views share a type and a swap would still compile.
   */
  protected ItemChooseConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAskText, TextView tvAskText, TextView tvAskTextPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAskText = ivAskText;
    this.tvAskText = tvAskText;
    this.tvAskTextPrice = tvAskTextPrice;
  }

  @NonNull
  public static ItemChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemChooseConsultBinding>inflateInternal(inflater, R.layout.item_choose_consult, root, attachToRoot, component);
  }

  /**
   * The root is created without a parent container, so it is not attached and gets no parent
   * layout parameters.
   */
  @NonNull
  public static ItemChooseConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseConsultBinding>inflateInternal(inflater, R.layout.item_choose_consult, null, false, component);
  }

  /**
   * Does not inflate; it builds the binding around a view tree that is already inflated.
   */
  public static ItemChooseConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_choose_consult layout.
    return (ItemChooseConsultBinding)bind(component, view, R.layout.item_choose_consult);
  }
}
