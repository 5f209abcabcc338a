/*
 * Creates bindings for the activity_platform_teacher_list layout and exposes no view fields. All
 * inflate overloads route to ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads wrap a view already inflated from it. Holding the root view and the rebind state is
 * left to the concrete subclass.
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

public abstract class ActivityPlatformTeacherListBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count through to the base class; a layout with nothing observed
   * passes 0.
   */
  protected ActivityPlatformTeacherListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityPlatformTeacherListBinding>inflateInternal(inflater, R.layout.activity_platform_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlatformTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlatformTeacherListBinding>inflateInternal(inflater, R.layout.activity_platform_teacher_list, null, false, component);
  }

  public static ActivityPlatformTeacherListBinding bind(@NonNull View view) {
    // Delegates with the default component and returns whatever the deprecated overload finds for
    // this view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlatformTeacherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_platform_teacher_list.
    return (ActivityPlatformTeacherListBinding)bind(component, view, R.layout.activity_platform_teacher_list);
  }
}
