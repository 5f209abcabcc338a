/*
 * Exposes twenty-two views of R.layout.activity_teacher_detail as final fields that the
 * constructor sets once: seven ImageViews, one Toolbar and fourteen TextViews. The static inflate
 * methods create the layout, and the bind methods attach to one already inflated. Each hands off
 * to ViewDataBinding with either the given component or the default one.
 * ActivityTeacherDetailBindingImpl supplies the views by calling the constructor with its mapped
 * slots.
 */
package com.bridelor.univcube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

/**
 * Binding for R.layout.activity_teacher_detail: the teacher's header, rating stars, consultation
 * counts, profile sections and the consult button.
 */
public abstract class ActivityTeacherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSchoolLevel;

  /**
   * The five star images are separate fields, ivStar1 to ivStar5, not a list, so each image is
   * reached through its own field.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConsultNow;

  @NonNull
  public final TextView tvEducationalExperienceContent;

  @NonNull
  public final TextView tvGraphicAnswerResponseTime;

  @NonNull
  public final TextView tvGraphicConsultationVolume;

  @NonNull
  public final TextView tvOverallConsultingVolume;

  @NonNull
  public final TextView tvResearchDirectionContent;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvServiceAreaContent;

  @NonNull
  public final TextView tvTeacherConsult;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTutor;

  @NonNull
  public final TextView tvVoiceConfirmationResponseTime;

  @NonNull
  public final TextView tvVoiceConsultationVolume;

  @NonNull
  public final TextView tvWorkExperienceContent;

  /**
   * The view parameters follow field-name order, ImageViews then the Toolbar then the TextViews,
   * so their position differs from layout order; tvConsultNow, for example, comes ninth though it
   * is the last view in the layout.
   */
  protected ActivityTeacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSchoolLevel, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivStar4, ImageView ivStar5, ImageView ivTeacherAvatar, Toolbar toolbar,
      TextView tvConsultNow, TextView tvEducationalExperienceContent,
      TextView tvGraphicAnswerResponseTime, TextView tvGraphicConsultationVolume,
      TextView tvOverallConsultingVolume, TextView tvResearchDirectionContent,
      TextView tvSchoolName, TextView tvServiceAreaContent, TextView tvTeacherConsult,
      TextView tvTeacherName, TextView tvTutor, TextView tvVoiceConfirmationResponseTime,
      TextView tvVoiceConsultationVolume, TextView tvWorkExperienceContent) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityTeacherDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSchoolLevel = ivSchoolLevel;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.toolbar = toolbar;
    this.tvConsultNow = tvConsultNow;
    this.tvEducationalExperienceContent = tvEducationalExperienceContent;
    this.tvGraphicAnswerResponseTime = tvGraphicAnswerResponseTime;
    this.tvGraphicConsultationVolume = tvGraphicConsultationVolume;
    this.tvOverallConsultingVolume = tvOverallConsultingVolume;
    this.tvResearchDirectionContent = tvResearchDirectionContent;
    this.tvSchoolName = tvSchoolName;
    this.tvServiceAreaContent = tvServiceAreaContent;
    this.tvTeacherConsult = tvTeacherConsult;
    this.tvTeacherName = tvTeacherName;
    this.tvTutor = tvTutor;
    this.tvVoiceConfirmationResponseTime = tvVoiceConfirmationResponseTime;
    this.tvVoiceConsultationVolume = tvVoiceConsultationVolume;
    this.tvWorkExperienceContent = tvWorkExperienceContent;
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's global default component, which
    // is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the layout's root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false because there is no parent to attach to.
    return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, null, false, component);
  }

  public static ActivityTeacherDetailBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, creating it if needed,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_teacher_detail layout.
    return (ActivityTeacherDetailBinding)bind(component, view, R.layout.activity_teacher_detail);
  }
}
