/*
 * Abstract binding type for R.layout.item_find_teacher that holds five final @NonNull view fields,
 * set once by a protected constructor that a subclass calls with its looked-up views. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * end in the base bind; each result is cast to this type. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() along.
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
 * Binding for R.layout.item_find_teacher: avatar, name, title, school and the consult button.
 */
public abstract class ItemFindTeacherBinding extends ViewDataBinding {
  /**
   * Nothing in the binding puts an image in this view; callers set or load the drawable
   * themselves.
   */
  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvAdvisory;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTitle;

  protected ItemFindTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeacherAvatar, TextView tvAdvisory, TextView tvSchoolName, TextView tvTeacherName,
      TextView tvTeacherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvAdvisory = tvAdvisory;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
  }

  @NonNull
  public static ItemFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFindTeacherBinding>inflateInternal(inflater, R.layout.item_find_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindTeacherBinding>inflateInternal(inflater, R.layout.item_find_teacher, null, false, component);
  }

  /**
   * If the view already carries a binding, the library returns that one rather than building
   * another, so repeated calls on one row view map the tree only once.
   */
  public static ItemFindTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component, which passes DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ItemFindTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_find_teacher layout.
    return (ItemFindTeacherBinding)bind(component, view, R.layout.item_find_teacher);
  }
}
