package com.norlatra.dialog.FadeEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.norlatra.dialog.BaseAnimatorSet;

/**
 * 淡入
 */
public class FadeEnter extends BaseAnimatorSet {

    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    }
}
