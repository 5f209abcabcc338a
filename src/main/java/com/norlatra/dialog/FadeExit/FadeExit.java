package com.norlatra.dialog.FadeExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.norlatra.dialog.BaseAnimatorSet;

/**
 * 淡出
 */
public class FadeExit extends BaseAnimatorSet {

    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    }
}
