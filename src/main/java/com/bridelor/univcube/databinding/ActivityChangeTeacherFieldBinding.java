/*
 * Gives typed access to the views of the activity_change_teacher_field layout and provides the
 * static factories that build such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Each bind overload wraps a view that was
 * already inflated. A concrete subclass finds the views and passes them to the protected
 * constructor, which fills the five final fields once. After that, callers read the fields
 * directly instead of looking views up by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;

public abstract class ActivityChangeTeacherFieldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFollowField;

  @NonNull
  public final TextView rvFollowFieldTitle;

  @NonNull
  public final Toolbar toolbarFollowField;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollowFieldContent;

  /**
   * Receives views the subclass has already resolved. _localFieldCount is the number of observable
   * fields the base class tracks, and a layout with nothing observed passes 0.
   */
  protected ActivityChangeTeacherFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFollowField, TextView rvFollowFieldTitle,
      Toolbar toolbarFollowField, TextView tvCancel, TextView tvFollowFieldContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowField = rvFollowField;
    this.rvFollowFieldTitle = rvFollowFieldTitle;
    this.toolbarFollowField = toolbarFollowField;
    this.tvCancel = tvCancel;
    this.tvFollowFieldContent = tvFollowFieldContent;
  }

  @NonNull
  public static ActivityChangeTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityChangeTeacherFieldBinding>inflateInternal(inflater, R.layout.activity_change_teacher_field, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeTeacherFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeTeacherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeTeacherFieldBinding>inflateInternal(inflater, R.layout.activity_change_teacher_field, null, false, component);
  }

  public static ActivityChangeTeacherFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeTeacherFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is activity_change_teacher_field, because the
    // lookup uses that layout id.
    return (ActivityChangeTeacherFieldBinding)bind(component, view, R.layout.activity_change_teacher_field);
  }
}
