package com.norlatra.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 对话框显示/隐藏动画的基类：子类给出作用在对话框内容上的动画。
 */
public abstract class BaseAnimatorSet {
    protected long duration = 200;

    protected abstract Animator createAnimator(View view);

    /**
     * Plays the animation on the view and runs end (may be null) once it has finished.
     */
    public void playOn(View view, final Runnable end) {
        Animator animator = createAnimator(view);
        animator.setDuration(duration);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
