/*
 * Holds six views of the school teacher list layout as final fields, set once by the constructor:
 * the search icon, the toolbar, two TextViews, the refresh layout and the list. The static inflate
 * methods inflate R.layout.activity_school_teacher_list, and the bind methods attach to an already
 * inflated view. Both hand off to ViewDataBinding, which returns the binding for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_school_teacher_list: the toolbar with its search icon, the sort
 * and filter tabs, and the refreshable teacher list.
 */
public abstract class ActivitySchoolTeacherListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindTeacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcademicSubjects;

  @NonNull
  public final TextView tvFieldScope;

  /**
   * Views after _localFieldCount follow field-name order, so callers pass them in that order
   * rather than layout order; ActivitySchoolTeacherListBindingImpl passes 0 for _localFieldCount
   * because it observes nothing.
   */
  protected ActivitySchoolTeacherListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvFindTeacher, Toolbar toolbar, TextView tvAcademicSubjects,
      TextView tvFieldScope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvFindTeacher = rvFindTeacher;
    this.toolbar = toolbar;
    this.tvAcademicSubjects = tvAcademicSubjects;
    this.tvFieldScope = tvFieldScope;
  }

  @NonNull
  public static ActivitySchoolTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil holds globally and which is null unless
    // the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ActivitySchoolTeacherListBinding>inflateInternal(inflater, R.layout.activity_school_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root element of the layout are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolTeacherListBinding>inflateInternal(inflater, R.layout.activity_school_teacher_list, null, false, component);
  }

  public static ActivitySchoolTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolTeacherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_school_teacher_list layout.
    return (ActivitySchoolTeacherListBinding)bind(component, view, R.layout.activity_school_teacher_list);
  }
}
