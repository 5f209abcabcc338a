/*
 * Gives typed access to the five views of the activity_region layout: a RecyclerView, a Toolbar
 * and three TextViews. It also provides the static factories that create the binding. The inflate
 * overloads load the layout through ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads attach to a view already built from it. The abstract class leaves locating the
 * views to a subclass, which passes them to the protected constructor. That constructor assigns
 * each final field once.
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

public abstract class ActivityRegionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final Toolbar toolbarRegion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentCity;

  /**
   * Stores each view argument in the field of the same name. _localFieldCount goes to the base
   * class as the number of observable fields it tracks.
   */
  protected ActivityRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRegion, Toolbar toolbarRegion, TextView tvCancel, TextView tvCurrent,
      TextView tvCurrentCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRegion = rvRegion;
    this.toolbarRegion = toolbarRegion;
    this.tvCancel = tvCancel;
    this.tvCurrent = tvCurrent;
    this.tvCurrentCity = tvCurrentCity;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, null, false, component);
  }

  public static ActivityRegionBinding bind(@NonNull View view) {
    // Passes the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_region, the layout id used for the
    // lookup.
    return (ActivityRegionBinding)bind(component, view, R.layout.activity_region);
  }
}
