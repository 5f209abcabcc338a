/*
 * Gives typed access to the six views of the activity_follow_field layout and the static factories
 * that produce a binding for it. The inflate overloads load the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already built from it.
 * A concrete subclass resolves the views and hands them to the protected constructor, which
 * assigns every final field exactly once. viewTopBar is typed as a plain View, so only View
 * methods are available on it without a cast.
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

public abstract class ActivityFollowFieldBinding extends ViewDataBinding {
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

  @NonNull
  public final View viewTopBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored unchanged in the field of the same name.
   */
  protected ActivityFollowFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFollowField, TextView rvFollowFieldTitle,
      Toolbar toolbarFollowField, TextView tvCancel, TextView tvFollowFieldContent,
      View viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowField = rvFollowField;
    this.rvFollowFieldTitle = rvFollowFieldTitle;
    this.toolbarFollowField = toolbarFollowField;
    this.tvCancel = tvCancel;
    this.tvFollowFieldContent = tvFollowFieldContent;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated view or only supplies
    // its layout parameters.
    return ViewDataBinding.<ActivityFollowFieldBinding>inflateInternal(inflater, R.layout.activity_follow_field, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding without a parent, so the root view is left detached for the caller to
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityFollowFieldBinding>inflateInternal(inflater, R.layout.activity_follow_field, null, false, component);
  }

  public static ActivityFollowFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_follow_field, because the lookup uses that
    // layout id.
    return (ActivityFollowFieldBinding)bind(component, view, R.layout.activity_follow_field);
  }
}
