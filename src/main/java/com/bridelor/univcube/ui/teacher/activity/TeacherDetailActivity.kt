/*
 * Shows one teacher's profile and consultation statistics, and on the consult button lets the user
 * either open a consult-type dialog or go to a web page. The teacher id comes in as an intent
 * extra, is kept in a field, and is used by both startup requests and by the consult dialog.
 * onCreate sets up the views and listeners, then calls requestDetail, which fires a stats request
 * and a profile request side by side. Each request fills its own set of views, so they need no
 * ordering between them.
 */
package com.bridelor.univcube.ui.teacher.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.bean.TeacherDetailBean
import com.bridelor.univcube.bean.TeacherDetailParam
import com.bridelor.univcube.bean.TeacherStatParam
import com.bridelor.univcube.bean.TeacherStats
import com.bridelor.univcube.bean.dto.RPCObject
import com.bridelor.univcube.bean.model.ServerWxLogin
import com.bridelor.univcube.databinding.ActivityTeacherDetailBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.StatusBarUtils
import com.bridelor.univcube.util.ToastUtil
import com.bridelor.univcube.util.setAvatar
import com.bridelor.univcube.util.setPlatformAvatar
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.ceil

class TeacherDetailActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, teacherId: String?) {
            activity.startActivity(Intent(activity, TeacherDetailActivity::class.java).apply {
                putExtra(EXTRA_TEACHER_ID, teacherId)
            })
        }

        const val EXTRA_TEACHER_ID = "EXTRA_TEACHER_ID"
    }

    private lateinit var binding: ActivityTeacherDetailBinding
    /**
     * Set once in onCreate and read later by requestDetail and the consult click handler; stays
     * null if the activity was started without the extra.
     */
    private var teacherId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()

        // binding is lateinit, so this must run before anything that touches binding, including
        // the toolbar padding call below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail)

        StatusBarUtils.setPaddingSmart(this, binding.toolbar)

        // The safe call on intent means a missing extra or intent just leaves teacherId null; the
        // requests and the dialog then get that null.
        teacherId = intent?.getStringExtra(EXTRA_TEACHER_ID)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvConsultNow.setOnClickListener {
            // The user-state check is made fresh on every tap rather than cached. It runs on the
            // io scheduler and is observed on the main thread because both outcomes touch the UI.
            ApiManager.getInstance().SeviceApi().getUserInfoState("/api/getUserInfoState")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RPCObject<ServerWxLogin.UserInfoStateDTO>>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: RPCObject<ServerWxLogin.UserInfoStateDTO>) {
                        // A response whose code is not 200 does nothing; errors show their
                        // message.
                        if (t != null && t.code == 200){
                            val data = t.data
                            // The dialog opens only when data is non-null and firstState,
                            // secondState and thirdState are each exactly 1. A null data, or any
                            // state with another value such as 0 or 2, takes the else branch to
                            // the web page instead.
                            if (data != null && data.firstState == 1 && data.secondState == 1 && data.thirdState == 1) {
                                // 选择咨询类型
                                ChooseConsultDialogFragment.showDialog(
                                    supportFragmentManager,
                                    "TeacherDetail",
                                    teacherId
                                )
                            }else{
                                // Navigates by ARouter route path, passing the page address in the
                                // h5Url string extra.
                                ARouter.getInstance().build("/web/WebViewActivity")
                                    .withString("h5Url", "https://www.consult-app.example/student_my/consult").navigation()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Shows the throwable's message as a toast; the message may be null.
                        ToastUtil.showTextToast(this@TeacherDetailActivity, e.message)
                    }

                    override fun onComplete() {

                    }

                })
        }

        // Called once per onCreate, after teacherId has been read, so both requests use the id
        // from the intent.
        requestDetail()
    }

    /**
     * Sends two independent requests with the same teacherId. Their replies may arrive in either
     * order, and each one writes only its own views. A failure in one does not stop the other.
     */
    private fun requestDetail() {
        val param = TeacherDetailParam(teacherId)
        val statParam = TeacherStatParam(teacherId)
        ApiManager.getInstance().SeviceApi()
            .getTeacherStats(statParam)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<TeacherStats?>() {
                override fun onSuccess(data: TeacherStats?) {
                    // A null stats payload leaves the stars and counters as they are in the
                    // layout.
                    if (data != null) {
                        binding.run {
                            listOf(
                                ivStar1,
                                ivStar2,
                                ivStar3,
                                ivStar4,
                                ivStar5
                            ).toMutableList().also {
                                // Colours stars from the left up to the rounded-up average. For
                                // example, avgScore 3.2 gives ceil 4.0, so stars 1 to 4 turn
                                // yellow and star 5 keeps its layout image.
                                for (i in 0 until ceil(data.avgScore).toInt()) {
                                    it[i].setImageResource(R.drawable.icon_star_yellow)
                                }
                            }
                            // Null counters and durations show as "0" rather than "null".
                            tvOverallConsultingVolume.setText("${data.totalConsultCount ?: 0}")
                            tvGraphicConsultationVolume.setText("${data.imageTextConsultCount ?: 0}")
                            tvVoiceConsultationVolume.setText("${data.voiceConsultCount ?: 0}")
                            tvGraphicAnswerResponseTime.setText("${data.imageTextDuration ?: 0}")
                            tvVoiceConfirmationResponseTime.setText("${data.voiceTextDuration ?: 0}")
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtil.showTextToast(this@TeacherDetailActivity, e?.message)
                }
            })

        ApiManager.getInstance().SeviceApi()
            .getTeacher(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<TeacherDetailBean?>() {
                override fun onSuccess(data: TeacherDetailBean?) {
                    binding.run {
                        if (data != null) {
                            // Only isPlatform == 1 counts as the platform account, which shows the
                            // official badge, a fixed school label and the platform avatar. Any
                            // other value hides the badge and uses the teacher's school and the
                            // normal avatar.
                            if (data.isPlatform == 1) {
                                ivSchoolLevel.setImageResource(R.drawable.icon_school_official)
                                ivSchoolLevel.visibility = View.VISIBLE
                                tvSchoolName.text = "魔方官方平台"
                                ivTeacherAvatar.setPlatformAvatar(data.avatar)
                            } else {
                                ivSchoolLevel.visibility = View.GONE
                                // If eduSchool is null, the school name text is set to null.
                                tvSchoolName.text = data.eduSchool?.schoolName
                                ivTeacherAvatar.setAvatar(data.avatar)
                            }
                            tvTeacherName.text = data.fullName

                            // Looks up dictionary entries by dictionary type name and the stored
                            // code; title and tutor type are read directly, while domain labels
                            // fall back to empty.
                            val title =
                                MfDicHelper.getInstance().getDicData("education_title", data.title)

                            val tutorType =
                                MfDicHelper.getInstance().getDicData("tutor_type", data.tutorTypeId)

                            val educationDomain = run {
                                var text = ""
                                // Each label is added with a leading space. For example, two
                                // domains labelled A and B give " A B", an unknown domain adds
                                // just a space, and an empty list gives "".
                                data.userDomains.forEach {
                                    text +=
                                        " ${
                                            MfDicHelper.getInstance()
                                                .getDicData("education_domain", it.domainId.toString())?.dictLabel ?: ""
                                        }"
                                }
                                text
                            }


                            // These views are written only when data is non-null; otherwise all
                            // profile views keep their layout content.
                            tvTeacherConsult.text = title.dictLabel
                            tvTutor.text = tutorType.dictLabel
                            tvServiceAreaContent.text = educationDomain
                            tvResearchDirectionContent.text = data.researchFields
                            tvEducationalExperienceContent.text = data.educationBackground
                            tvWorkExperienceContent.text = data.workExperience
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // Logs the stack trace before toasting the message; with a null throwable,
                    // both calls are skipped or get null.
                    e?.printStackTrace()
                    ToastUtil.showTextToast(this@TeacherDetailActivity, e?.message)
                }
            })
    }
}
