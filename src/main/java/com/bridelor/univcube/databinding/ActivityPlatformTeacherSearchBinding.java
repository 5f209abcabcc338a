/*
 * Gives typed access to the activity_platform_teacher_search layout's search box,
 * SmartRefreshLayout, RecyclerView and cancel text. It also offers the static factories that
 * create such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view already inflated from it. A concrete subclass resolves the four
 * views and passes them to the protected constructor, which sets each final field once so callers
 * can use them directly.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPlatformTeacherSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchTeacher;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindTeacher;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores each resolved view unchanged. _localFieldCount is the number of observable fields the
   * base class tracks, and a layout with nothing observed passes 0.
   */
  protected ActivityPlatformTeacherSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchTeacher, SmartRefreshLayout refreshLayout,
      RecyclerView rvFindTeacher, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchTeacher = etSearchTeacher;
    this.refreshLayout = refreshLayout;
    this.rvFindTeacher = rvFindTeacher;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityPlatformTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether root becomes the parent of the new view or only supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityPlatformTeacherSearchBinding>inflateInternal(inflater, R.layout.activity_platform_teacher_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlatformTeacherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlatformTeacherSearchBinding>inflateInternal(inflater, R.layout.activity_platform_teacher_search, null, false, component);
  }

  public static ActivityPlatformTeacherSearchBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlatformTeacherSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_platform_teacher_search, because the lookup uses that
    // layout id.
    return (ActivityPlatformTeacherSearchBinding)bind(component, view, R.layout.activity_platform_teacher_search);
  }
}
