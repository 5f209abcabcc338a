/*
 * Shows a paged, filterable list of teachers for one school whose id comes from the launching
 * intent. One shared TeacherListParam (teacher) holds every filter: the drawer popup sets title
 * and tutor ids, and the sort popup sets three order flags. Each filter change resets page to 1
 * and calls requestList, which wraps page, pageSize and teacher in a BasePageParam and cancels any
 * earlier request. On success the result replaces mList when page is 1, or is appended to it
 * otherwise. Every success or failure callback finishes the refresh layout's indicators so the
 * spinners stop.
 */
package com.bridelor.univcube.ui.teacher.activity

import android.content.Intent
import android.os.Bundle
import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.FindTeacherBean
import com.bridelor.univcube.bean.TeacherListParam
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.databinding.ActivitySchoolTeacherListBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.FindTeacherAdapter
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment
import com.bridelor.univcube.ui.teacher.popup.CustomDrawerPopupView
import com.bridelor.univcube.ui.teacher.popup.FieldScopePopupView
import com.bridelor.univcube.ui.teacher.popup.PopupWindowListener
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @describe：大学里的老师列表 Activity
 */
class SchoolTeacherListActivity : BaseActivity() {

    private lateinit var binding: ActivitySchoolTeacherListBinding
    private var drawerPopupView: CustomDrawerPopupView? = null
    private val mAdapter by lazy { FindTeacherAdapter() }
    /**
     * Next page to request. It starts at 1, goes up only after a non-empty page arrives, and is
     * reset to 1 by pull-to-refresh and by any filter change.
     */
    private var page: Int = 1
    private var pageSize: Int = 10
    /**
     * Holds the rows from all pages loaded so far. It is cleared only when a page-1 response
     * arrives, not when the request starts, so old rows stay on screen until new data lands.
     */
    private var mList = ArrayList<FindTeacherBean>()
    /** The request in flight; a new request cancels it so a stale page can't land in the new list. */
    private var requestDisposable: Disposable? = null

    private var sortPopupView: FieldScopePopupView? = null

    /**
     * The single filter object sent with every request. The popups change it in place, so the next
     * requestList call picks up whatever was last set.
     */
    private val teacher = TeacherListParam()

    private var schoolId: String? = null

    companion object {
        const val EXTRA_SCHOOL_ID: String = "EXTRA_SCHOOL_ID"

        @JvmStatic
        fun startActivity(activity: Activity?, id: String) {
            activity?.let {
                val intent = Intent(it, SchoolTeacherListActivity::class.java)
                intent.putExtra(EXTRA_SCHOOL_ID, id)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_teacher_list)

        // Must be created before clickEvent runs, because clickEvent registers callbacks on it
        // through ?.; if it were still null, those callbacks would be skipped without error.
        drawerPopupView = CustomDrawerPopupView(this)
        binding.let {
            clickEvent(it)
            recyclerview(it)
            sortView(it)
        }

        // Runs before the first requestList so that request already carries the school id; a
        // missing extra leaves schoolId null.
        getSchoolId(intent)

        requestList()

    }

    private fun getSchoolId(intent: Intent?) {
        schoolId = intent?.getStringExtra(EXTRA_SCHOOL_ID)
        teacher.schoolId = schoolId
        page = 1
    }

    private fun sortView(binding: ActivitySchoolTeacherListBinding) {
        binding.tvFieldScope.setOnClickListener {
            showLevelShadow(it)
        }

        binding.tvAcademicSubjects.setOnClickListener {
            XPopup.Builder(this).let {
                it.popupPosition(PopupPosition.Right)
                    .hasStatusBarShadow(true) //启用状态栏阴影
                    .asCustom(drawerPopupView).show()
            }
        }

    }

    private fun recyclerview(binding: ActivitySchoolTeacherListBinding) {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more reuses the current page value, which already points one past the last
                // page that returned rows.
                requestList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 刷新从第1页开始
                page = 1
                requestList()
            }
        })

        val rvFindTeacher = binding.rvFindTeacher
        rvFindTeacher.adapter = mAdapter

        rvFindTeacher.addItemDecoration(
            MyItemDecoration(
                16f.dp2px().toInt(), 0, 0,
                0,
                true
            )
        )
    }

    /**
     * 分页获取老师
     */
    private fun requestList() {
        val param = BasePageParam(page, pageSize, teacher)
        requestDisposable?.dispose()
        ApiManager.getInstance().SeviceApi()
            .findTeacherList(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<FindTeacherBean>?>() {
                override fun onSubscribe(d: Disposable) {
                    // Keeps the handle so the next requestList call can dispose this request.
                    requestDisposable = d
                }

                override fun onSuccess(response: PageBean<FindTeacherBean>?) {
                    if (response != null) {
                        // Example: after a refresh sets page to 1, the response clears mList and
                        // rebinds it to the adapter; 10 rows are then added and page becomes 2.
                        if (page == 1) {
                            mList.clear()
                            mAdapter.setNewInstance(mList)
                        }
                        if (response.list != null) {
                            response.list?.let {
                                if (it.size > 0) {
                                    mList.addAll(it)
                                    // An empty page leaves page unchanged, so the next load-more
                                    // asks for the same page again.
                                    page++
                                } else {
                                    if (mList.isEmpty()) {
                                    }
                                }
                            }
                        } else {
                            if (mList.isEmpty()) {
                            }
                        }

                        // 已加载全部数据
                        if (mList.size == response.total) {
                            // Example: with total 23 and pageSize 10, after pages 1, 2 and 3 mList
                            // holds 23 rows, so load-more is switched off; until then both
                            // indicators are simply finished.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData() // 将不会再次触发加载更多事件
                            binding.refreshLayout.finishRefresh()
                        } else {//结束刷新
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // Pushes the updated mList to the adapter after either branch above.
                        mAdapter.setList(mList)
                    } else {
                        // A null body empties the adapter and stops both indicators, leaving page
                        // unchanged.
                        mAdapter.setNewInstance(null)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onFailure(e: Throwable?) {

                    // Failure only logs and stops the indicators; page and mList are kept, so the
                    // next load-more retries the same page.
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun clickEvent(binding: ActivitySchoolTeacherListBinding) {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.ivSearch.setOnClickListener {
            TeacherSearchActivity.startActivity(this)
        }
        // Opens the detail screen using the teacherId of the tapped row in the adapter's data.
        mAdapter.setOnItemClickListener { _, _, position ->
            TeacherDetailActivity.startActivity(
                this,
                mAdapter.data[position].teacherId
            )
        }

        // Only taps on the tv_advisory child open the consult dialog, which gets the row's
        // teacherId.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_advisory) {
                ChooseConsultDialogFragment.showDialog(
                    supportFragmentManager,
                    "SchoolTeacher",
                    mAdapter.data[position].teacherId
                )
            }
        }

        // A null title or data gives a null dictValue, which clears that filter. The list then
        // reloads from page 1 and the drawer closes.
        drawerPopupView?.setCallback { data, title ->
            teacher.titleId = title?.dictValue
            teacher.totorId = data?.dictValue
            page = 1
            requestList()
            drawerPopupView?.dismiss()
        }
        // Clears both drawer filters and reloads from page 1, using the same steps as the callback
        // above.
        drawerPopupView?.setReset {
            teacher.titleId = null
            teacher.totorId = null
            page = 1
            requestList()
            drawerPopupView?.dismiss()
        }
    }

    private fun showLevelShadow(v: View) {
        // The sort popup is built only on the first tap and then reused; toggle shows it or hides
        // it on later taps.
        if (sortPopupView == null) {
            sortPopupView = XPopup.Builder(this).let {
                it
                    .atView(v) // 依附于所在的view
                    .isClickThrough(true) //点击透传
                    .autoOpenSoftInput(true) //如果有输入框，自动弹出键盘
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                        }
                    })
                    .asCustom(FieldScopePopupView(this, "teacher_sort", object :
                        PopupWindowListener {
                        override fun onPopupWindowListener(dicData: DicData) {
                            // Shows the chosen option's label and highlights it so the active sort
                            // is visible.
                            binding.tvFieldScope.text = dicData.dictLabel
                            binding.tvFieldScope.setTextColor(
                                ContextCompat.getColor(
                                    this@SchoolTeacherListActivity,
                                    R.color.color00CCBB
                                )
                            )
                            // All three flags are set to "0" first so that at most one ends up
                            // "1". Example: choosing orderTop gives orderZh "0", orderCreateTime
                            // "0", orderTop "1". A dictValue matching none of the three leaves all
                            // three at "0".
                            teacher.orderZh = "0"
                            teacher.orderCreateTime = "0"
                            teacher.orderTop = "0"
                            if (dicData.dictValue == "orderZh") {
                                teacher.orderZh = "1"
                            }

                            if (dicData.dictValue == "orderCreateTime") {
                                teacher.orderCreateTime = "1"
                            }

                            if (dicData.dictValue == "orderTop") {
                                teacher.orderTop = "1"
                            }
                            // A new sort order starts the list again from page 1.
                            page = 1
                            requestList()
                        }
                    }))
            } as FieldScopePopupView
        }
        sortPopupView?.toggle()
    }
}
