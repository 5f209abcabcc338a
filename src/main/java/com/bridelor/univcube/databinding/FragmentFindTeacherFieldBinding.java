/*
 * Exposes typed, non-null references to the refresh wrapper, the teacher list and the three filter
 * tab texts of the find-teacher field page layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_find_teacher_field. The forms without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. bind
 * returns the binding for an already inflated tree and casts it to this type. The constructor sets
 * each field once, so the views stay fixed for the binding's life.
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
 * Binding for R.layout.fragment_find_teacher_field: the three filter tabs and the refreshable
 * teacher list.
 */
public abstract class FragmentFindTeacherFieldBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindTeacher;

  @NonNull
  public final TextView tvAcademicSubjects;

  @NonNull
  public final TextView tvFieldScope;

  @NonNull
  public final TextView tvProfessionalSubject;

  /**
   * Parameters follow field name order: the refresh wrapper and list first, then the three texts
   * alphabetically. Adding a view shifts every later argument, so any subclass call must change
   * with it. A _localFieldCount of 0 means nothing observable is tracked.
   */
  protected FragmentFindTeacherFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvFindTeacher,
      TextView tvAcademicSubjects, TextView tvFieldScope, TextView tvProfessionalSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvFindTeacher = rvFindTeacher;
    this.tvAcademicSubjects = tvAcademicSubjects;
    this.tvFieldScope = tvFieldScope;
    this.tvProfessionalSubject = tvProfessionalSubject;
  }

  /**
   * Forwards with the default component. A given root lends its layout parameters, and
   * attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static FragmentFindTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentFindTeacherFieldBinding>inflateInternal(inflater, R.layout.fragment_find_teacher_field, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters and the caller must
   * attach it. A pager page usually needs the parent-aware overload instead.
   */
  @NonNull
  public static FragmentFindTeacherFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false; the component is
   * passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentFindTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTeacherFieldBinding>inflateInternal(inflater, R.layout.fragment_find_teacher_field, null, false, component);
  }

  /**
   * Returns the binding for views that already exist rather than inflating new ones, using the
   * default component.
   */
  public static FragmentFindTeacherFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindTeacherFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_find_teacher_field layout.
    return (FragmentFindTeacherFieldBinding)bind(component, view, R.layout.fragment_find_teacher_field);
  }
}
