/*
 * Lists every "education_domain" dictionary entry as a row the user can follow or unfollow, and
 * keeps the ticks in step with the server. onCreate fills the adapter with unticked rows, then
 * requestFollowDomain asks which domains the stored user already follows and ticks the matching
 * rows. A tap sends a follow or an unfollow request depending on the row's current tick. The tick
 * changes only after the server reports success. Whenever finish runs, the ticked rows are
 * returned as the activity result, so the caller sees the final state however the screen closes.
 */
package com.bridelor.univcube.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.bean.FollowFieldInfo
import com.bridelor.univcube.bean.UserDomainsParam
import com.bridelor.univcube.bean.dto.RPCDataList
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.bean.model.TeacherDamins
import com.bridelor.univcube.dao.DbCore
import com.bridelor.univcube.databinding.ActivityFollowFieldBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.SetFollowFieldScopeAdapter
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.ToastUtil
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.RequestBody

class FollowFieldActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 2165
        const val RESULT_DATA = "REQUEST_DATA"
        private const val EXTRA_DATA = "REQUEST_DATA"

        @JvmStatic
        fun startActivity(activity: Activity?, list: ArrayList<DicData>) {
            val intent = Intent(activity, FollowFieldActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_DATA, list)
            activity?.apply {
                startActivityForResult(intent, REQUEST_CODE)
            }
        }

        @JvmStatic
        fun startActivity(activity: Activity?) {
            val intent = Intent(activity, FollowFieldActivity::class.java)
            activity?.apply {
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    private val mAdapter: SetFollowFieldScopeAdapter by lazy {
        SetFollowFieldScopeAdapter()
    }

    lateinit var binding: ActivityFollowFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.getParcelableArrayListExtra<DicData>(EXTRA_DATA)
        binding = ActivityFollowFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The top bar is white, so dark status-bar icons are requested to keep them visible
        // against it.
        binding.viewTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        ImmersionBar.with(this).titleBar(binding.viewTopBar).statusBarDarkFont(true).init()
        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        binding.rvFollowField.adapter = mAdapter
        binding.rvFollowField.addItemDecoration(MyItemDecoration(dp2px(16f).toInt(), hasBorder = true))
        // An unticked row asks to follow and a ticked row asks to unfollow; the tick itself is
        // left to the request callbacks.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.data[position].check) {
                setFollow(position)
            } else {
                cancelFollow(position)
            }
        }
        // The rows exist before the follow-list request goes out, so its reply has rows to match
        // against; a null dictionary list leaves the adapter empty.
        val list = ArrayList<FollowFieldInfo>()
        MfDicHelper.getInstance().getDicDataList("education_domain")?.forEach {
            list.add(FollowFieldInfo(it))
        }
        mAdapter.setNewInstance(list)
        requestFollowDomain()
    }

    override fun finish() {
        val intent = Intent()
        // filter builds an ArrayList, which lets the cast below succeed; with no ticked rows an
        // empty list is still returned with RESULT_OK.
        val data = mAdapter.data.filter { it.check }
        intent.putParcelableArrayListExtra(EXTRA_DATA, data as java.util.ArrayList<out Parcelable>)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    private fun requestFollowDomain() {
        val param = JsonObject()
        val daoSession = DbCore.getDaoSession()
        // This is the stored user row, or null when none exists; in that case userId is sent as a
        // JSON null.
        val userInfo = daoSession.userInfoDao.queryBuilder().build().unique()
        param.addProperty("userId", userInfo?.studentId)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param.toString())
        ApiManager.getInstance().SeviceApi().getUserDomainsList("/api/getUserDomainsList", requestBody).compose(RxTransformer.transform()).subscribe(object : Observer<RPCDataList<TeacherDamins>> {
            override fun onSubscribe(d: Disposable?) {

            }

            override fun onNext(t: RPCDataList<TeacherDamins>?) {
                // Only code 200 counts as success; any other code, or a null body, shows msg as a
                // toast and leaves every row unticked.
                if (t != null && t.code == 200) {
                    for (i in 0 until t.data.size) {
                        val damins = t.data[i]
                        // Each followed domain ticks the first row whose dictValue equals its
                        // domainId. For example, a domainId matching the third row ticks only that
                        // row. An id with no matching row is skipped.
                        mAdapter.data.firstOrNull {
                            it.data?.dictValue == damins?.domainId
                        }?.check = true
                    }
                    // The list is refreshed once, after all the matches, rather than row by row.
                    mAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showTextToast(this@FollowFieldActivity, t?.msg)
                }
            }

            // A network error leaves every row unticked and shows the error message.
            override fun onError(e: Throwable?) {
                ToastUtil.showTextToast(this@FollowFieldActivity, e?.message)
            }

            override fun onComplete() {

            }

        })
    }

    private fun setFollow(position: Int) {
        val parma = UserDomainsParam(mAdapter.data[position].data?.dictValue)
        ApiManager.getInstance().SeviceApi().setUserDomains(parma)
            .compose(RxTransformer.transform()).subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(responseDate: Any?) {
                    // position was fixed at tap time; the row is ticked only after the server
                    // accepts the follow.
                    mAdapter.data[position].check = true
                    mAdapter.notifyItemChanged(position)
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtil.showTextToast(this@FollowFieldActivity, e?.message)
                }
            })
    }

    private fun cancelFollow(position: Int) {
        val parma = UserDomainsParam(mAdapter.data[position].data?.dictValue)
        ApiManager.getInstance().SeviceApi().cancelUserDomains(parma)
            .compose(RxTransformer.transform()).subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(responseDate: Any?) {
                    // This mirrors setFollow: the tick is cleared only after the server accepts
                    // the unfollow, and a failure leaves it ticked.
                    mAdapter.data[position].check = false
                    mAdapter.notifyItemChanged(position)
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtil.showTextToast(this@FollowFieldActivity, e?.message)
                }
            })
    }
}
