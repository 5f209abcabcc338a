/*
 * Base type for the layout_school_teacher_filter binding, exposing two RecyclerViews and two
 * TextViews from that layout. Static inflate overloads build the tree from
 * R.layout.layout_school_teacher_filter, and bind overloads wrap a root inflated elsewhere. Each
 * short form fills in DataBindingUtil's default component and calls the deprecated form, which
 * reaches ViewDataBinding.inflateInternal or bind. LayoutSchoolTeacherFilterBindingImpl is the
 * subclass that fills all four fields from its slot array.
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

/**
 * Binding for R.layout.layout_school_teacher_filter. The drawer popup inflates this layout
 * itself and finds its views by id.
 */
public abstract class LayoutSchoolTeacherFilterBinding extends ViewDataBinding {
  /**
   * This is the view with id rv_school_teacher_filter, slot 2 in the subclass's map.
   */
  @NonNull
  public final RecyclerView rvSchoolTeacherFilter;

  /**
   * This is the view with id rv_type_mentor, slot 1.
   */
  @NonNull
  public final RecyclerView rvTypeMentor;

  /**
   * This is the view with id tv_determine, slot 4.
   */
  @NonNull
  public final TextView tvDetermine;

  /**
   * This is the view with id tv_reset, slot 3.
   */
  @NonNull
  public final TextView tvReset;

  /**
   * The subclass passes the four views in this parameter order, which is alphabetical by field
   * name and differs from their slot order 2, 1, 4, 3.
   */
  protected LayoutSchoolTeacherFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSchoolTeacherFilter, RecyclerView rvTypeMentor,
      TextView tvDetermine, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSchoolTeacherFilter = rvSchoolTeacherFilter;
    this.rvTypeMentor = rvTypeMentor;
    this.tvDetermine = tvDetermine;
    this.tvReset = tvReset;
  }

  @NonNull
  public static LayoutSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<LayoutSchoolTeacherFilterBinding>inflateInternal(inflater, R.layout.layout_school_teacher_filter, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static LayoutSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSchoolTeacherFilterBinding>inflateInternal(inflater, R.layout.layout_school_teacher_filter, null, false, component);
  }

  /**
   * This wraps a root inflated elsewhere. The view must come from this layout, because the id
   * lookups depend on it.
   */
  public static LayoutSchoolTeacherFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSchoolTeacherFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated layout_school_teacher_filter layout.
    return (LayoutSchoolTeacherFilterBinding)bind(component, view, R.layout.layout_school_teacher_filter);
  }
}
