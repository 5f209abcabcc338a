/*
 * Abstract binding type that exposes five final @NonNull view fields for
 * R.layout.item_find_school, plus the static ways to obtain one. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind; both results are cast to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The fields are set once, by the protected constructor,
 * which a subclass calls with the views it has looked up.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.item_find_school: badge, name, district, type and the list of level tags.
 */
public abstract class ItemFindSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSchoolBadge;

  /**
   * Only the view is exposed: nothing in the binding sets an adapter or layout manager on it, so
   * the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView rvSchoolLevel;

  @NonNull
  public final TextView tvDistrictName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolType;

  protected ItemFindSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSchoolBadge, RecyclerView rvSchoolLevel, TextView tvDistrictName,
      TextView tvSchoolName, TextView tvSchoolType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSchoolBadge = ivSchoolBadge;
    this.rvSchoolLevel = rvSchoolLevel;
    this.tvDistrictName = tvDistrictName;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolType = tvSchoolType;
  }

  @NonNull
  public static ItemFindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemFindSchoolBinding>inflateInternal(inflater, R.layout.item_find_school, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // parameters. Inside a list, prefer the overload that takes the parent and pass attachToRoot
    // false.
    return ViewDataBinding.<ItemFindSchoolBinding>inflateInternal(inflater, R.layout.item_find_school, null, false, component);
  }

  public static ItemFindSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_find_school layout.
    return (ItemFindSchoolBinding)bind(component, view, R.layout.item_find_school);
  }
}
