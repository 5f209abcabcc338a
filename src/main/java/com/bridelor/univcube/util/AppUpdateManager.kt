/*
 * Asks the server whether a newer app version exists and, if so, shows an update dialog that
 * downloads the new package. fetchUpdate sends the request and, when an update exists, hands the
 * reply's fields to startUpdate, which sets up and shows the update dialog. The two listener
 * properties are read only when the reply arrives or a dialog closes, so callers should set them
 * before calling fetchUpdate. On a failed request, on an up-to-date reply and on closing a
 * non-forced update dialog, showAdDialogListener gets true, so the caller can go on to its own
 * dialog.
 */
package com.bridelor.univcube.util

import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.bean.VersionInfoBean
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.norlatra.dialog.FadeEnter.FadeEnter
import com.norlatra.dialog.FadeExit.FadeExit
import com.norlatra.dialog.listener.DismissOnBtnClickL
import com.norlatra.dialog.widget.NormalDialog
import com.telvalio.appupdate.config.UpdateConfiguration
import com.telvalio.appupdate.listener.OnButtonClickListener
import com.telvalio.appupdate.manager.DownloadManager

/**
 * Keeps the activity as context for the download manager, the colours and the network warning
 * dialog.
 */
class AppUpdateManager(activity: BaseActivity) {

    /**
     * Gets a fixed message when no update is needed, or the error's message (which may be null) on
     * failure; it is not called when an update is found.
     */
    var checkUpdateResultListener:((String?)->Unit)? = null
    /**
     * Gets true in every case that calls it; it is never passed false.
     */
    var showAdDialogListener:((Boolean)->Unit)? = null
    private lateinit var activity: BaseActivity

    /**
     * Assigning the lateinit field here means it is always set before any method reads it.
     */
    init {
        this.activity = activity
    }

    fun fetchUpdate(){
        // The host comes from the system property "univcube.update.host", falling back to the
        // default when the property is unset, and the fixed path is appended to it.
        ApiManager.getInstance().SeviceApi().update(System.getProperty("univcube.update.host", "https://app-server.example") + "/api/platform_api/admin/appUpdate/getStuAppNewVersion/34")
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<VersionInfoBean>() {
                override fun onSuccess(response: VersionInfoBean?) {
                    // A null reply ends the check silently, and neither listener fires.
                    if (response==null) return
                    // Any isUpdate value other than 1, null included, counts as up to date;
                    // otherwise newForceUpdate == 1 turns on forced upgrade.
                    if (response.isUpdate!=1){
                        checkUpdateResultListener?.invoke("已是最新版本")
                        showAdDialogListener?.invoke(true)
                    }else{
                        //有新版本
                        startUpdate(response.newVersionCode,response.newVersionUpdateContent,response.newVersionDownloadUrl,response.newForceUpdate==1)
                    }
                }

                // A failed request still releases the caller's next dialog before reporting the
                // error text.
                override fun onFailure(e: Throwable?) {
                    showAdDialogListener?.invoke(true)
                    checkUpdateResultListener?.invoke(e?.message)
                }
            })
    }

    /**
     * md5 defaults to null because fetchUpdate passes only the first four arguments.
     */
    private fun startUpdate(versionName:String?, desc: String?, url: String?, forceUpdate:Boolean, md5: String?=null) {
        val instance = DownloadManager.getInstance(activity)
        // The configuration is built before the download manager is filled in, and is attached to
        // it at setConfiguration below.
        val configuration = UpdateConfiguration()
            .setEnableLog(true)
            .setJumpInstallPage(true) //设置安装之后跳转安装页面
            .setDialogImage(R.drawable.icon_update_header)
            .setDialogButtonColor(ContextCompat.getColor(activity, R.color.colorAccent)) //设置按钮的颜色
            .setDialogButtonTextColor(Color.WHITE) //设置 按钮的文字颜色
            .setShowNotification(false)
            .setShowBgdToast(false)
            .setForcedUpgrade(forceUpdate)//强制升级
            .setButtonClickListener(object : OnButtonClickListener {
                // Only id 0, the confirm button, is handled; any other id does nothing here.
                override fun onButtonClick(id: Int, isIstall:Boolean) {
                    if (id == 0) { // 相当于点击确定按钮
                        // A warning dialog is shown only when the device is not on Wi-Fi and
                        // isIstall is true. For example, on mobile data with isIstall true the
                        // user must confirm first, while on Wi-Fi the download starts at once.
                        if (!NetworkUtils.isWifiConnected()&&isIstall){
                            val normalDialog = NormalDialog(activity)
                            normalDialog.isTitleShow(false)
                                .bgColor(ContextCompat.getColor(activity, R.color.white))
                                .cornerRadius(2f)
                                .contentGravity(Gravity.CENTER)
                                .content(activity.getString(R.string.text_network_environment))
                                .contentTextColor(ContextCompat.getColor(activity, R.color.color90000000))
                                .contentTextSize(17f)
                                .btnTextSize(18f,18f)
                                .btnText("继续更新","暂不更新")
                                .btnTextColor(
                                    ContextCompat.getColor(activity, R.color.colorAccent),
                                    ContextCompat.getColor(activity, R.color.colorPrimaryDark)
                                )
                                .dividerColor(ContextCompat.getColor(activity, R.color.color10000000))
                                .widthScale(0.75f)
                                .showAnim(FadeEnter())
                                .dismissAnim(FadeExit())
                                .show()
                            // The button listeners are attached after show(). The first button
                            // starts the download and the second only closes the warning.
                            normalDialog.setOnBtnClickL(object :DismissOnBtnClickL(){
                                override fun onBtnClick() {
                                    instance?.download()
                                }
                            },object : DismissOnBtnClickL(){
                                override fun onBtnClick() {
                                    // Under a forced update the library's update dialog stays
                                    // open, so the user cannot skip it.
                                    if (!forceUpdate){
                                        instance?.defaultDialog?.dismiss()
                                    }
                                }
                            })
                        }else{
                            // Reached on Wi-Fi or when isIstall is false, so no warning is needed.
                            instance?.download()
                        }

                    }
                }
            })

        // Closing a forced-update dialog does not release the caller's next dialog; only a
        // non-forced one does.
        instance?.setOnDismissListener(object :DownloadManager.OnDismissListener{
            override fun onDismiss() {
                if (!forceUpdate){
                    showAdDialogListener?.invoke(true)
                }
            }

        })

        // Every APK setting is applied before show(), which displays the update dialog using the
        // configuration built above.
        instance
            .setApkName("mofang.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setShowNewerToast(true)
            .setConfiguration(configuration)
            .setApkVersionName(versionName)
            .setApkDescription(desc)
            .setApkMD5(md5)
            .show()

    }
}
