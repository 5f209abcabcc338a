/*
 * Searches teachers by name as the user types and shows the results in a paged list. Each text
 * change trims the input, writes it into the shared TeacherListParam, resets paging to page 1 and
 * calls request(), which cancels any reply still pending and asks the API for one page. The reply
 * replaces or extends the accumulated list and tells the refresh layout whether more pages remain.
 * Tapping a row opens the teacher's detail screen, and its consult button opens a consult dialog.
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
import com.bridelor.univcube.databinding.ActivityTeacherSearchBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.FindTeacherAdapter
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment
import io.reactivex.rxjava3.disposables.Disposable

class TeacherSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityTeacherSearchBinding
    private var mKeyWord: String = ""

    private val mAdapter by lazy { FindTeacherAdapter() }

    /**
     * Next page to ask for: set back to 1 for every new keyword and raised by one only after a
     * reply that holds at least one item.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Items gathered across pages; cleared when a page-1 reply arrives, then handed whole to the
     * adapter.
     */
    private var mList: ArrayList<FindTeacherBean> = arrayListOf()
    /** The request in flight; a new keyword cancels it so its reply can't mix into the new list. */
    private var requestDisposable: Disposable? = null

    /**
     * One parameter object reused by every request; onTextChanged overwrites its fields before
     * each call.
     */
    private val teacher = TeacherListParam()

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity?) {
            activity?.startActivity(Intent(activity, TeacherSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_search)

        binding.tvCancel.setOnClickListener { onBackPressed() }

        binding.etSearchTeacher.addTextChangedListener(mTextWatcher)

        with(binding.rvFindTeacher) {
            adapter = mAdapter
        }

        // Uses the position to read the teacherId from the adapter's current data.
        mAdapter.setOnItemClickListener { _, _, position ->

            TeacherDetailActivity.startActivity(this, mAdapter.data[position].teacherId)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_advisory -> {

                    // Opens the consult dialog under the tag "SearchTeacher" for the tapped row's
                    // teacher.
                    ChooseConsultDialogFragment.showDialog(
                        supportFragmentManager,
                        "SearchTeacher",
                        mAdapter.data[position].teacherId
                    )
                }
                else -> {
                }
            }
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Every text change sends a request straight away, with no delay between keystrokes;
            // the request still in flight for the previous text is cancelled.
            this@TeacherSearchActivity.onTextChanged(s)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Trims the text, stores the keyword in the request parameters and starts a fresh page-1
     * search.
     */
    fun onTextChanged(newText: CharSequence) {
        var newText = newText.toString()
        // Trim leading and trailing whitespace
        var st = 0
        var end = newText.length - 1
        var start = true
        // Moves st forward past leading chars <= ' ', then end backward past trailing ones. For "
        // ab " (end=4): st goes 0→2, end goes 4→3, so subSequence(2, 4) gives "ab". All-blank text
        // runs st past end and leaves "".
        while (st <= end) {
            val isBlankChar = newText[if (start) st else end] <= ' '
            if (start) {
                if (!isBlankChar) {
                    start = false
                } else {
                    st++
                }
            } else {
                if (!isBlankChar) {
                    break
                }
                end--
            }
        }
        newText = newText.subSequence(st, end + 1).toString()

        // Empty text after trimming is sent as the literal string "null" rather than an empty
        // name.
        if (!TextUtils.isEmpty(newText)) {
            mKeyWord = newText
        } else {
            mKeyWord = "null"
        }

        teacher.fullName = mKeyWord
        // Every search asks for platform teachers only.
        teacher.isPlatform = 1
        //新关键字从第一页开始
        page = 1

        request()
        mKeyWord = newText
    }

    private fun request() {
        val param = BasePageParam(page, pageSize, teacher)
        // Cancels the previous search before subscribing, so only the latest keyword's reply
        // reaches the list.
        requestDisposable?.dispose()
        ApiManager.getInstance()
            .SeviceApi().findTeacherList(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<FindTeacherBean>>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that the next request() can cancel this one.
                    requestDisposable = d
                }

                override fun onSuccess(response: PageBean<FindTeacherBean>?) {
                    when (response) {
                        // A null body empties the list and stops both refresh indicators.
                        null -> {
                            mAdapter.setNewInstance(null)
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                        else -> {
                            // A first-page reply starts the list over; later pages only append.
                            if (page == 1) {
                                mList.clear()
                                mAdapter.setNewInstance(response.list)
                            }

                            if (response.list != null && response.list!!.size > 0) {
                                mList.addAll(response.list!!)
                                page += 1
                            } else {
                                mList.isEmpty()
                            }

                            // When the gathered count equals the server's total, load-more is
                            // marked finished. Example: total 12 and a first page of 10 gives 10 ≠
                            // 12, so more can be loaded; a second page of 2 makes 12 and ends it.
                            when (mList.size) {
                                response.total -> {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                    binding.refreshLayout.finishRefresh()
                                }
                                else -> {
                                    binding.refreshLayout.finishRefresh()
                                    binding.refreshLayout.finishLoadMore()
                                }
                            }
                            // Shows the whole gathered list, not just the page that arrived.
                            mAdapter.setList(mList)
                        }
                    }
                }

                // On failure the shown list stays as it was; only the indicators are stopped.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }
}
