/*
 * Exposes typed, non-null references to the toolbar, its two tab texts and the ViewPager2 of the
 * find-teacher layout. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_find_teacher. The forms without a component add
 * DataBindingUtil.getDefaultComponent(). bind wraps an already inflated tree. The constructor sets
 * the fields once, so callers read them directly to wire up the tabs and the pager.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.fragment_find_teacher: the toolbar with the two tabs, and the pager that
 * shows one page per tab.
 */
public abstract class FragmentFindTeacherBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarFindTeacher;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final ViewPager2 vpFindTeacher;

  /**
   * Views arrive in field name order (toolbar, tvField, tvSchool, pager), which here matches their
   * slot order 1 to 4. The count of 0 means no observables are tracked.
   */
  protected FragmentFindTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarFindTeacher, TextView tvField, TextView tvSchool, ViewPager2 vpFindTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarFindTeacher = toolbarFindTeacher;
    this.tvField = tvField;
    this.tvSchool = tvSchool;
    this.vpFindTeacher = vpFindTeacher;
  }

  /**
   * Forwards with the default component. A non-null root gives layout parameters and only receives
   * the tree when attachToRoot is true.
   */
  @NonNull
  public static FragmentFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentFindTeacherBinding>inflateInternal(inflater, R.layout.fragment_find_teacher, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the returned root is detached until the caller adds it.
   */
  @NonNull
  public static FragmentFindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTeacherBinding>inflateInternal(inflater, R.layout.fragment_find_teacher, null, false, component);
  }

  /**
   * Returns the binding for a tree that is already inflated, using the default component.
   */
  public static FragmentFindTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_find_teacher layout.
    return (FragmentFindTeacherBinding)bind(component, view, R.layout.fragment_find_teacher);
  }
}
