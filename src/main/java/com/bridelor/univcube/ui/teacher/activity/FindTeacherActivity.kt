/*
 * Shows a static screen: it makes the status bar transparent with dark status icons, then inflates
 * its view binding and sets it as the content view. A companion helper starts it from any Activity
 * with a plain explicit Intent.
 */
package com.bridelor.univcube.ui.teacher.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.databinding.ActivityFindTeacherBinding

class FindTeacherActivity: BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // No extras or flags are attached, so the new screen has nothing to read from its
            // Intent.
            activity.startActivity(Intent(activity, FindTeacherActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏
        // Transparent status bar with the light-status-bar flag, so status icons draw dark over
        // the light content.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The binding is only a local variable, and no views are looked up or wired after
        // setContentView.
        val binding= ActivityFindTeacherBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

    }
}
