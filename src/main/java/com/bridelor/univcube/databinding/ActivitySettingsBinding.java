/*
 * Exposes eight views of R.layout.activity_settings as final fields, assigned once by the
 * constructor: the toolbar, six SimpleItemView rows and one TextView. Static inflate and bind
 * entry points route through ViewDataBinding with either a caller-supplied component or
 * DataBindingUtil's default one. The deprecated overloads carry the component argument, and the
 * others forward to them.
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

import com.bridelor.univcube.R;
import com.bridelor.univcube.widget.SimpleItemView;

/**
 * Binding for R.layout.activity_settings: the toolbar, the six SimpleItemView rows and the log-out
 * view.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Typed TextView, so callers get TextView methods on ivLogout, and ActivitySettingsBindingImpl
   * casts slot 8 to TextView to match.
   */
  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final SimpleItemView sivAboutUs;

  @NonNull
  public final SimpleItemView sivClearCache;

  @NonNull
  public final SimpleItemView sivFeedback;

  @NonNull
  public final SimpleItemView sivModifyPwd;

  @NonNull
  public final SimpleItemView sivPrivacyProtection;

  @NonNull
  public final SimpleItemView sivUpdate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in field-name order, ivLogout first and toolbar last, and
   * ActivitySettingsBindingImpl must follow this order when passing its slots.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivLogout, SimpleItemView sivAboutUs, SimpleItemView sivClearCache,
      SimpleItemView sivFeedback, SimpleItemView sivModifyPwd, SimpleItemView sivPrivacyProtection,
      SimpleItemView sivUpdate, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogout = ivLogout;
    this.sivAboutUs = sivAboutUs;
    this.sivClearCache = sivClearCache;
    this.sivFeedback = sivFeedback;
    this.sivModifyPwd = sivModifyPwd;
    this.sivPrivacyProtection = sivPrivacyProtection;
    this.sivUpdate = sivUpdate;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false applies root's layout parameters but leaves adding the
    // view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Reuses the default component, which DataBindingUtil keeps globally and which is null unless
    // the app sets one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_settings layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
