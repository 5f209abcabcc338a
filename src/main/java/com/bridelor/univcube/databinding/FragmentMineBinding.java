/*
 * Holds the typed views of the fragment_mine layout and offers static factories that inflate it or
 * bind a root already inflated from it. Component-free overloads forward DataBindingUtil's default
 * component, which may be null, to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_mine. The constructor passes only its first three arguments up and stores the
 * seventeen views.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.fragment_mine: the user header, the membership entry, the order entries
 * and the service entries.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final LinearLayout llAllOrder;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCertificationInformation;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llConsultationFile;

  @NonNull
  public final LinearLayout llContactCustomerService;

  @NonNull
  public final LinearLayout llInProgress;

  @NonNull
  public final LinearLayout llToBePaid;

  @NonNull
  public final LinearLayout llTopQuestions;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Eleven LinearLayouts and four ImageViews share types, so an argument moved within either group
   * still compiles and binds the wrong view; order follows field names, as card1, card2, ivAvatar
   * and so on.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout card1, LinearLayout card2, ImageView ivAvatar, ImageView ivMembership,
      ImageView ivSettings, ImageView ivVipLabel, LinearLayout llAllOrder, LinearLayout llCancel,
      LinearLayout llCertificationInformation, LinearLayout llCompleted,
      LinearLayout llConsultationFile, LinearLayout llContactCustomerService,
      LinearLayout llInProgress, LinearLayout llToBePaid, LinearLayout llTopQuestions,
      TextView tvName, TextView tvPhone) {
    // _localFieldCount goes to ViewDataBinding for its field listeners; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.ivAvatar = ivAvatar;
    this.ivMembership = ivMembership;
    this.ivSettings = ivSettings;
    this.ivVipLabel = ivVipLabel;
    this.llAllOrder = llAllOrder;
    this.llCancel = llCancel;
    this.llCertificationInformation = llCertificationInformation;
    this.llCompleted = llCompleted;
    this.llConsultationFile = llConsultationFile;
    this.llContactCustomerService = llContactCustomerService;
    this.llInProgress = llInProgress;
    this.llToBePaid = llToBePaid;
    this.llTopQuestions = llTopQuestions;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the root gets no layout parameters from a container and the tree
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Uses the default component; a view that already carries a binding returns that binding instead
   * of creating one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_mine layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
