/*
 * Holds the typed views of the home layout and offers static factories that inflate fragment_home
 * or bind a root already inflated from it. The component-free overloads pass DataBindingUtil's
 * default component, which may be null, on to the deprecated overloads, which call ViewDataBinding
 * with R.layout.fragment_home. The constructor does nothing but hand its first three arguments to
 * ViewDataBinding and store its twelve views.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.widget.RectangleIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_home: the title bar, the banner with its indicator, the two entry
 * cards and the two news lists inside the refresh layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library; its indicator is a separate field rather than
   * part of it.
   */
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final ConstraintLayout clAskQuestion;

  @NonNull
  public final ConstraintLayout clFindTeacher;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEduNews;

  @NonNull
  public final RecyclerView rvNewsTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEduNewsMore;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvHomeRegion;

  @NonNull
  public final TextView tvHotTopicMore;

  /**
   * Parameters follow field names alphabetically; same-typed pairs such as clAskQuestion and
   * clFindTeacher, or rvEduNews and rvNewsTop, can be swapped without any error, so each argument
   * must be matched by name.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, ConstraintLayout clAskQuestion, ConstraintLayout clFindTeacher,
      RectangleIndicator indicatorBanner, SmartRefreshLayout refreshLayout, RecyclerView rvEduNews,
      RecyclerView rvNewsTop, Toolbar toolbar, TextView tvEduNewsMore, TextView tvField,
      TextView tvHomeRegion, TextView tvHotTopicMore) {
    // _localFieldCount goes to ViewDataBinding, which sizes its per-field listeners by it; the
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.clAskQuestion = clAskQuestion;
    this.clFindTeacher = clFindTeacher;
    this.indicatorBanner = indicatorBanner;
    this.refreshLayout = refreshLayout;
    this.rvEduNews = rvEduNews;
    this.rvNewsTop = rvNewsTop;
    this.toolbar = toolbar;
    this.tvEduNewsMore = tvEduNewsMore;
    this.tvField = tvField;
    this.tvHomeRegion = tvHomeRegion;
    this.tvHotTopicMore = tvHotTopicMore;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Leaves the tree detached and without container layout parameters, so the caller must size and
   * add it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Delegates with the default component; if view already holds a binding, that binding is
   * returned.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
