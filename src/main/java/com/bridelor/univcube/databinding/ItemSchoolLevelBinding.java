/*
 * Base type for the item_school_level binding: it holds the one bound TextView and offers static
 * factories that either inflate the layout or wrap a root that is already inflated. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_school_level. The short forms
 * fill in DataBindingUtil's default component, and ItemSchoolLevelBindingImpl is the subclass that
 * supplies the TextView from its mapped slot.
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

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.item_school_level, one school-level tag.
 */
public abstract class ItemSchoolLevelBinding extends ViewDataBinding {
  /**
   * The constructor sets this once to the view with id tv_school_level, and it stays that view for
   * the life of the binding.
   */
  @NonNull
  public final TextView tvSchoolLevel;

  protected ItemSchoolLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSchoolLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSchoolLevel = tvSchoolLevel;
  }

  @NonNull
  public static ItemSchoolLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ItemSchoolLevelBinding>inflateInternal(inflater, R.layout.item_school_level, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the root's layout_ attributes are not turned into layout
   * params. Use the three-argument form with the container and false when the root's size matters.
   */
  @NonNull
  public static ItemSchoolLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolLevelBinding>inflateInternal(inflater, R.layout.item_school_level, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere; the default component is filled in before the
   * deprecated overload is called.
   */
  public static ItemSchoolLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_school_level layout.
    return (ItemSchoolLevelBinding)bind(component, view, R.layout.item_school_level);
  }
}
