/*
 * Creates bindings for the activity_find_teacher layout, which exposes no view fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps an
 * already inflated view. The subclass keeps the root view and the dirty-flag state.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

public abstract class ActivityFindTeacherBinding extends ViewDataBinding {
  /**
   * Hands the observed-field count straight to the base class; a layout with nothing observed
   * passes 0.
   */
  protected ActivityFindTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root. With false, root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityFindTeacherBinding>inflateInternal(inflater, R.layout.activity_find_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no layout parameters are applied, and the caller attaches the root
    // view.
    return ViewDataBinding.<ActivityFindTeacherBinding>inflateInternal(inflater, R.layout.activity_find_teacher, null, false, component);
  }

  public static ActivityFindTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_find_teacher.
    return (ActivityFindTeacherBinding)bind(component, view, R.layout.activity_find_teacher);
  }
}
