/*
 * Searches platform teachers as the user types and shows the results in a paged list. Each text
 * change updates one shared request param, resets to page one and calls request(). request()
 * cancels any earlier request before subscribing to the new one. On success the list is rebuilt on
 * page one, each non-empty page is appended, page is bumped, and load-more is marked finished once
 * mList holds response.total rows. Row taps and the advisory button both read teacherId from the
 * adapter's current data.
 */
package com.bridelor.univcube.ui.teacher.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.FindTeacherBean
import com.bridelor.univcube.bean.TeacherListParam
import com.bridelor.univcube.databinding.ActivityPlatformTeacherSearchBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.FindTeacherAdapter
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment
import io.reactivex.rxjava3.disposables.Disposable

//同教搜索页
class PlatformTeacherSearchActivity : BaseActivity() {
    private lateinit var binding: ActivityPlatformTeacherSearchBinding
    /**
     * Trimmed search text. While the request is being built it holds "null" for blank input, and
     * it is set back to the trimmed text right after.
     */
    private var mKeyWord: String = ""
    private val mAdapter: FindTeacherAdapter by lazy { FindTeacherAdapter() }
    /**
     * Next page to fetch, counted from 1. It is reset to 1 on each new keyword and incremented
     * only after a page that returned rows.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Rows gathered across pages. Its size is compared with the server total to decide whether
     * more pages exist.
     */
    private var mList = arrayListOf<FindTeacherBean>()
    /** The request in flight; a new keyword cancels it so its reply can't mix into the new list. */
    private var requestDisposable: Disposable? = null

    /**
     * A single param object is reused and changed in place for every request; only fullName and
     * isPlatform change.
     */
    private val teacher = TeacherListParam(isPlatform = 1)

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity?) {
            if (activity == null) return
            activity.startActivity(Intent(activity, PlatformTeacherSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_platform_teacher_search
        )
        binding.tvCancel.setOnClickListener { onBackPressed() }

        //输入框
        binding.etSearchTeacher.addTextChangedListener(mTextWatcher)

        //初始化列表
        binding.rvFindTeacher.adapter = mAdapter
        // The position indexes into mAdapter.data at click time, against whatever list the latest
        // response installed.
        mAdapter.setOnItemClickListener { _, _, position ->
            TeacherDetailActivity.startActivity(this, mAdapter.data[position].teacherId)
        }
        //咨询
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_advisory -> ChooseConsultDialogFragment.showDialog(
                    supportFragmentManager,
                    "SearchTeacher",
                    mAdapter.data[position].teacherId
                )
            }
        }
    }

    /**
     * Only onTextChanged does any work, so every keystroke, including deletions, starts a new
     * search.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged(s)
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    /**
     * 搜索文本变化监听
     */
    fun onTextChanged(newText: CharSequence) {
        val str = newText.toString()
        // Characters at or below space are trimmed. If nothing remains, the literal text "null" is
        // sent as fullName, so clearing the box still sends a request.
        if (!TextUtils.isEmpty(str.trim { it <= ' ' })) {
            mKeyWord = str.trim { it <= ' ' }
        } else {
            mKeyWord = "null"
        }
        teacher.fullName = mKeyWord
        teacher.isPlatform = 1
        //新关键字从第一页开始
        page = 1
        request()
        // After the request is built, mKeyWord goes back to the trimmed text, so it is empty
        // rather than "null" for a blank box.
        mKeyWord = str.trim { it <= ' ' }
    }

    private fun request() {
        val findTeacherParam = BasePageParam(page, pageSize, teacher)
        // Disposing here, and storing the new Disposable in onSubscribe, means only the latest
        // keyword's reply reaches onSuccess.
        requestDisposable?.dispose()
        ApiManager.getInstance().SeviceApi().findTeacherList(findTeacherParam)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<FindTeacherBean>>() {
                override fun onSubscribe(d: Disposable) {
                    requestDisposable = d
                }

                override fun onSuccess(response: PageBean<FindTeacherBean>?) {
                    binding.apply {
                        if (response != null) {
                            //初始化分页
                            if (page == 1) {
                                mList.clear()
                                mAdapter.setNewInstance(response.list)
                            }

                            if (response.list != null && response.list!!.size > 0) {
                                mList.addAll(response.list!!)
                                page++
                            } else if (mList.isEmpty()) {
                                //TODO 无数据时
                            }
                            // Example: with a total of 25, the first page returns 10 rows, so
                            // mList has 10 and page becomes 2. Since 10 is not 25, load-more stays
                            // open; once mList reaches 25 it matches the total and load-more is
                            // marked as having no more data.
                            if (mList.size == response.total) {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                                refreshLayout.finishRefresh()
                            } else {
                                refreshLayout.finishRefresh()
                                refreshLayout.finishLoadMore()
                            }
                            mAdapter.setList(mList)

                        } else {
                            // A null response clears the adapter but leaves mList and page as they
                            // were.
                            mAdapter.setNewInstance(null)
                            refreshLayout.finishRefresh()
                            refreshLayout.finishLoadMore()
                        }
                    }
                }

                // On error the list keeps its rows, and only the refresh and load-more indicators
                // are stopped.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }


}
