/*
 * Holds the typed views of the find-school layout and offers static factories that either inflate
 * that layout or bind a root already inflated from it. Every overload without a component argument
 * passes DataBindingUtil's default component, which may be null, to the deprecated overload that
 * takes one, and those call into ViewDataBinding with R.layout.fragment_find_teacher_school. The
 * constructor only stores the five views, so which view lands in which field is decided by the
 * subclass calling it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_find_teacher_school: the region, level and type tabs and the
 * refreshable school list.
 */
public abstract class FragmentFindTeacherSchoolBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindSchool;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSchoolLevel;

  @NonNull
  public final TextView tvSchoolType;

  /**
   * The three TextViews share a type, so swapping their arguments still compiles and runs but puts
   * the wrong view behind each field.
   */
  protected FragmentFindTeacherSchoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvFindSchool,
      TextView tvRegion, TextView tvSchoolLevel, TextView tvSchoolType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvFindSchool = rvFindSchool;
    this.tvRegion = tvRegion;
    this.tvSchoolLevel = tvSchoolLevel;
    this.tvSchoolType = tvSchoolType;
  }

  @NonNull
  public static FragmentFindTeacherSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTeacherSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentFindTeacherSchoolBinding>inflateInternal(inflater, R.layout.fragment_find_teacher_school, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach, so the root gets no layout parameters from a container and the
   * returned tree is not attached to any parent.
   */
  @NonNull
  public static FragmentFindTeacherSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTeacherSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTeacherSchoolBinding>inflateInternal(inflater, R.layout.fragment_find_teacher_school, null, false, component);
  }

  /**
   * Delegates with the default component; a view that already carries a binding gets that binding
   * back rather than a new one.
   */
  public static FragmentFindTeacherSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindTeacherSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_find_teacher_school layout.
    return (FragmentFindTeacherSchoolBinding)bind(component, view, R.layout.fragment_find_teacher_school);
  }
}
