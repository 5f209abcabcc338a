/*
 * Builds the settings screen and gives each row a click handler. Four rows open web pages through
 * the WebView route with an h5Url extra. The cache row clears Glide's caches and resets its label.
 * The logout button finishes the activities tracked by ActivityManager, deletes the stored token
 * and user info rows, and then routes to login. The cache label is recomputed in onResume, so it
 * matches the disk again each time the screen returns to the foreground.
 */
package com.bridelor.univcube.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.dao.DbCore
import com.bridelor.univcube.databinding.ActivitySettingsBinding
import com.bridelor.univcube.util.ActivityManager
import com.bridelor.univcube.util.AppUpdateManager
import com.bridelor.univcube.util.FileSizeUtil
import com.bridelor.univcube.util.RxAsyn

/**
 * 设置页面
 */
class SettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate, which runs before onResume, so loadCacheSize and every click handler
     * see it initialised.
     */
    private lateinit var binding:ActivitySettingsBinding

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // No flags are added, so the settings screen opens on top of the caller's task.
            val intent = Intent(activity, SettingsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // 修改密码
        binding.sivModifyPwd.setOnClickListener {
            ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url",
                "https://www.campus-app.example/student_my/changePassword").navigation()
        }
        //隐私保护
        binding.sivPrivacyProtection.setOnClickListener {
            ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url",
                "https://www.campus-app.example/student_my/privacy").navigation()
        }
        // 清理缓存
        binding.sivClearCache.setOnClickListener {
            // Glide requires clearDiskCache off the main thread and clearMemory on it, so the disk
            // clear runs in onProcess and the memory clear is posted to the UI thread.
            RxAsyn.asyn(object : RxAsyn.ProcessorCallBack<Any>() {
                override fun onProcess(): Any? {
                    try {
                        // The clear starts after a 500 ms pause; if the pause is interrupted, the
                        // trace is printed and clearing still goes ahead.
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // This is posted and not awaited, so the memory clear may finish after the
                    // disk clear and after onResult.
                    runOnUiThread { Glide.get(this@SettingsActivity).clearMemory() }
                    Glide.get(this@SettingsActivity).clearDiskCache()
                    return null
                }

                override fun onResult(o: Any?) {
                    // Sets a fixed 0B here instead of measuring the directory again; the next
                    // onResume replaces it with a measured value.
                    binding.sivClearCache.rightEditText.setText("0B")
                }
            })
        }

        binding.sivUpdate.setOnClickListener {
            checkUpdate()
        }

        binding.sivAboutUs.setOnClickListener {
            ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url",
                "https://www.campus-app.example/student_my/about").navigation()
        }

        binding.sivFeedback.setOnClickListener {
            ARouter.getInstance().build("/web/WebViewActivity").withString("h5Url",
                "https://www.campus-app.example/student_my/feedback").navigation()
        }

        //退出登录
        binding.ivLogout.setOnClickListener {
            // Activities are finished first, then the token and user rows are deleted, and only
            // then is the login screen opened.
            ActivityManager.instance().finishActivities()
            DbCore.getDaoSession().tokenBeanDao.deleteAll()
            DbCore.getDaoSession().userInfoDao.deleteAll()
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        }
    }

    /**
     * Runs on first display and on every return, so a cache filled while browsing elsewhere is
     * shown up to date.
     */
    override fun onResume() {
        super.onResume()
        //计算图片缓存
        loadCacheSize()
    }

    //计算当前图片缓存的大小
    fun loadCacheSize() {
        // Starts from zero and adds only the photo cache directory, so the label reflects that
        // single folder.
        var cacheSize: Long = 0

        //图片缓存
        Glide.getPhotoCacheDir(this)
        cacheSize += FileSizeUtil.getImageCacheSize(Glide.getPhotoCacheDir(this)?.absolutePath)

        //设置显示
        binding.sivClearCache.rightEditText.setText(FileSizeUtil.FormetFileSize(cacheSize))
    }

    /**
     * A fresh AppUpdateManager is built on each tap, bound to this activity as its context.
     */
    private fun checkUpdate() {
        val appUpdateManager = AppUpdateManager(this)
        appUpdateManager.fetchUpdate()
    }
}
