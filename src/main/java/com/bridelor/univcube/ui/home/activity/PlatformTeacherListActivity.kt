/*
 * Opens a screen whose content is the activity_platform_teacher_list layout, attached through data
 * binding. It takes no arguments and returns no result.
 */
package com.bridelor.univcube.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.databinding.ActivityPlatformTeacherListBinding
import kotlin.jvm.JvmStatic

class PlatformTeacherListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity?) {
            activity?.startActivity(Intent(activity, PlatformTeacherListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityPlatformTeacherListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the app's transparent colour resource before the layout is
        // attached.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_platform_teacher_list
        )
    }
}
