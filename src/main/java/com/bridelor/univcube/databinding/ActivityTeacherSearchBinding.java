/*
 * Holds typed references to the four id-bearing views of the teacher search layout and offers
 * static ways to obtain one. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_teacher_search. The short overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. bind instead wraps a
 * view tree that already exists. The fields are final and set once by the constructor, so callers
 * read them directly after inflating or binding.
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

/**
 * Binding for R.layout.activity_teacher_search; the same views as
 * ActivityPlatformTeacherSearchBinding.
 */
public abstract class ActivityTeacherSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchTeacher;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFindTeacher;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 0 because this layout declares no variables. The views arrive as arguments in field name
   * order.
   */
  protected ActivityTeacherSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchTeacher, SmartRefreshLayout refreshLayout, RecyclerView rvFindTeacher,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchTeacher = etSearchTeacher;
    this.refreshLayout = refreshLayout;
    this.rvFindTeacher = rvFindTeacher;
    this.tvCancel = tvCancel;
  }

  /**
   * Supplies the default binding component, so callers need no component object of their own.
   */
  @NonNull
  public static ActivityTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ActivityTeacherSearchBinding>inflateInternal(inflater, R.layout.activity_teacher_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a container and is attached
   * nowhere, so the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityTeacherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument form with a null root and attachToRoot false. The component is
   * passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityTeacherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherSearchBinding>inflateInternal(inflater, R.layout.activity_teacher_search, null, false, component);
  }

  /**
   * Returns the binding for a tree that is already inflated rather than creating new views. The
   * work is done by the two-argument form with the default component.
   */
  public static ActivityTeacherSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_teacher_search layout.
    return (ActivityTeacherSearchBinding)bind(component, view, R.layout.activity_teacher_search);
  }
}
