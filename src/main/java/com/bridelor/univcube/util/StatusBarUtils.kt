/*
 * Pushes a view's content below the status bar by adding the status bar height to its top padding,
 * and also to its height when that height is a fixed pixel value. The three overloads run the same
 * steps and differ only in what they pass to ImmersionBar to get the height. Each call adds the
 * height again, so a view should be passed once.
 */
package com.bridelor.univcube.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils{

/**
 * Takes the height from a Fragment.
 */
fun setPaddingSmart(context:Fragment, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val lp = view.layoutParams
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so they fail the height > 0
            // test and are left alone. For example, a fixed height of 100 px with a 24 px status
            // bar becomes 124, and the top padding also grows by 24.
            if (lp != null && lp.height > 0) {
                lp.height += ImmersionBar.getStatusBarHeight(context) //增高
            }
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(
                context
            ),
                view.paddingRight, view.paddingBottom)

        }
    }

    /**
     * Takes the height from a plain Activity.
     */
    fun setPaddingSmart(context: Activity, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val lp = view.layoutParams
            if (lp != null && lp.height > 0) {
                lp.height += ImmersionBar.getStatusBarHeight(context) //增高
            }
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(
                context
            ),
                view.paddingRight, view.paddingBottom)

        }
    }

    /**
     * Takes the height from a FragmentActivity.
     */
    fun setPaddingSmart(context: FragmentActivity, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val lp = view.layoutParams
            if (lp != null && lp.height > 0) {
                lp.height += ImmersionBar.getStatusBarHeight(context) //增高
            }
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(
                context
            ),
                view.paddingRight, view.paddingBottom)

        }
    }
}
