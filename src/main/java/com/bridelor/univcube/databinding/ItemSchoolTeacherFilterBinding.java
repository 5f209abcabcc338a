/*
 * Base type for the item_school_teacher_filter binding, exposing its title TextView and the
 * RecyclerView for its labels. The static inflate overloads create the tree from
 * R.layout.item_school_teacher_filter, and the bind overloads wrap a root inflated elsewhere. The
 * short forms pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. ItemSchoolTeacherFilterBindingImpl is the subclass that
 * supplies both views from its slot array.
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
 * Binding for R.layout.item_school_teacher_filter: a group title and the grid of its labels.
 */
public abstract class ItemSchoolTeacherFilterBinding extends ViewDataBinding {
  /**
   * This is the view with id rv_school_teacher_filter_label, taken from slot 2 of the subclass's
   * map. It is final, so callers set its layout manager and adapter on this same instance.
   */
  @NonNull
  public final RecyclerView rvSchoolTeacherFilterLabel;

  /**
   * This is the view with id tv_dict_label, from slot 1.
   */
  @NonNull
  public final TextView tvDictLabel;

  /**
   * The subclass passes the views in this parameter order, not in slot order, so a new view must
   * be added in both places in the same position.
   */
  protected ItemSchoolTeacherFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSchoolTeacherFilterLabel, TextView tvDictLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSchoolTeacherFilterLabel = rvSchoolTeacherFilterLabel;
    this.tvDictLabel = tvDictLabel;
  }

  /**
   * For use inside an adapter: pass the parent and false so the row gets its layout params while
   * the RecyclerView itself attaches it.
   */
  @NonNull
  public static ItemSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemSchoolTeacherFilterBinding>inflateInternal(inflater, R.layout.item_school_teacher_filter, root, attachToRoot, component);
  }

  /**
   * Without a parent the root's layout_ attributes are dropped, so the row may not size as the
   * layout declares.
   */
  @NonNull
  public static ItemSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolTeacherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolTeacherFilterBinding>inflateInternal(inflater, R.layout.item_school_teacher_filter, null, false, component);
  }

  public static ItemSchoolTeacherFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolTeacherFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated item_school_teacher_filter layout.
    return (ItemSchoolTeacherFilterBinding)bind(component, view, R.layout.item_school_teacher_filter);
  }
}
