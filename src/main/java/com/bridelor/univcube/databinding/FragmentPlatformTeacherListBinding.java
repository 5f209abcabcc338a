/*
 * Holds the typed views of the platform teacher list layout and offers static factories that
 * inflate fragment_platform_teacher_list or bind a root already inflated from it. Component-free
 * overloads forward DataBindingUtil's default component, which may be null, to the deprecated
 * overloads, and those call ViewDataBinding with the layout id. The constructor passes its first
 * three arguments to ViewDataBinding and stores its five views, one of each type.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_platform_teacher_list: the search bar with its back icon and the
 * refreshable teacher list.
 */
public abstract class FragmentPlatformTeacherListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindTeacher;

  @NonNull
  public final TextView tvPlatformSearch;

  /**
   * Every view parameter has a distinct type, so a misplaced argument fails to compile rather than
   * binding the wrong view; order follows field names.
   */
  protected FragmentPlatformTeacherListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llSearch,
      SmartRefreshLayout refreshLayout, RecyclerView rvFindTeacher, TextView tvPlatformSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvFindTeacher = rvFindTeacher;
    this.tvPlatformSearch = tvPlatformSearch;
  }

  /**
   * Pass the intended parent as root even when attachToRoot is false, so the root's layout
   * attributes are honoured.
   */
  @NonNull
  public static FragmentPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentPlatformTeacherListBinding>inflateInternal(inflater, R.layout.fragment_platform_teacher_list, root, attachToRoot, component);
  }

  /**
   * With no parent and no attach, the root gets no container layout parameters and the tree is
   * returned detached.
   */
  @NonNull
  public static FragmentPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlatformTeacherListBinding>inflateInternal(inflater, R.layout.fragment_platform_teacher_list, null, false, component);
  }

  /**
   * Uses the default component; if view already holds a binding, that binding comes back instead
   * of a new one.
   */
  public static FragmentPlatformTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlatformTeacherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_platform_teacher_list layout.
    return (FragmentPlatformTeacherListBinding)bind(component, view, R.layout.fragment_platform_teacher_list);
  }
}
