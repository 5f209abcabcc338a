/*
 * Shows a paged, pull-to-refresh list of schools that can be narrowed by region, school level and
 * school type. Each filter label opens a popup that is built on its first click and only toggled
 * on later clicks. A choice writes its id into the shared school parameter, resets page to 1 and
 * calls requestList. requestList sends page, pageSize and that filter, cancels any request still
 * running, and on success either replaces or extends the accumulated list. It then tells the
 * refresh layout whether more pages remain, and tapping a row starts SchoolTeacherListActivity
 * with that school's id.
 */
package com.bridelor.univcube.ui.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bridelor.univcube.R
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.ExpendBean
import com.bridelor.univcube.bean.FindSchoolBean
import com.bridelor.univcube.bean.SchoolListParam
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.databinding.FragmentFindTeacherSchoolBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.activity.SchoolTeacherListActivity
import com.bridelor.univcube.ui.teacher.adapter.FindSchoolAdapter
import com.bridelor.univcube.ui.teacher.popup.FieldScopePopupView
import com.bridelor.univcube.ui.teacher.popup.PopupWindowExpendListener
import com.bridelor.univcube.ui.teacher.popup.PopupWindowListener
import com.bridelor.univcube.ui.teacher.popup.RegionPopupWindow
import com.bridelor.univcube.ui.teacher.popup.SchoolTypePopupView
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.disposables.Disposable

/**
 * binding is lateinit and assigned in onCreateView, so every listener and network callback that
 * touches it assumes the view has already been created.
 */
class FindTeacherSchoolFragment : Fragment() {
    private lateinit var binding: FragmentFindTeacherSchoolBinding

    companion object {
        @JvmStatic
        fun newInstance(): FindTeacherSchoolFragment {
            return FindTeacherSchoolFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The three popups start null and are created once, on first click, then reused, so their
     * state persists between openings.
     */
    private var levelPopupView: FieldScopePopupView? = null
    private var regionPopupView: RegionPopupWindow? = null
    private var typePopupView: SchoolTypePopupView? = null
    private val mAdapter by lazy { FindSchoolAdapter() }
    /**
     * Next page to fetch, counting from 1. It is set back to 1 on refresh and on any filter
     * choice, and it only advances after a page with at least one row arrives.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Rows accumulated over all pages loaded since the last reset to page 1; its size is compared
     * with the server total to detect the end of the list.
     */
    private var mList = arrayListOf<FindSchoolBean>()
    /**
     * The request in flight; a new request cancels it so a stale page can't land in the new list.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Filter sent with every request. The popups overwrite districtId, schoolLevelId and
     * schoolTypeId, and earlier choices stay in place when a different filter changes.
     */
    val school = SchoolListParam()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_find_teacher_school, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rvFindSchool.adapter = mAdapter
            rvFindSchool.addItemDecoration(
                MyItemDecoration(
                    dp2px(16f).toInt(),
                    hasBorder = true
                )
            )
            //区域
            tvRegion.setOnClickListener { v: View? ->
                showRegionShadow(v!!)
            }
            //学校层次
            tvSchoolLevel.setOnClickListener { v ->
                showLevelShadow(v)
            }
            //学校类型
            tvSchoolType.setOnClickListener { v: View ->
                showTypeShadow(v)
            }
            // Refresh restarts at page 1, while load more keeps page as it is because onSuccess
            // has already moved it past the last loaded page.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1

                    requestList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    requestList()
                }

            })
            // pos indexes the adapter's current data, so the id comes from the row that was
            // tapped.
            mAdapter.setOnItemClickListener { _, _, pos ->
                SchoolTeacherListActivity.startActivity(activity,mAdapter.getItem(pos).schoolId)
            }
        }

        // The first load uses page 1 and a filter with nothing chosen yet.
        requestList()
    }

    private fun showTypeShadow(v: View) {
        // Built only once; later clicks skip the builder and just toggle the existing popup.
        if (typePopupView == null) {
            typePopupView = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {

                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                })
                // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(SchoolTypePopupView(requireContext(),
                    "/getSchoolTypeList",
                    object : PopupWindowExpendListener {
                        // Shows the chosen name, stores its id in the filter and reloads from the
                        // first page so rows from the old filter are dropped. Nothing in this
                        // fragment restores the label's original color afterwards.
                        override fun onPopupWindowListener(expendBean: ExpendBean) {
                            binding.tvSchoolType.text = expendBean.name
                            binding.tvSchoolType.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.color00CCBB
                                )
                            )
                            school.schoolTypeId = expendBean.id
                            page=1
                            requestList()
                        }

                    })) as SchoolTypePopupView
        }
        // Opens the popup if hidden and closes it if showing.
        typePopupView?.toggle()
    }


    private fun showRegionShadow(v: View) {
        if (regionPopupView == null) {
            regionPopupView = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {

                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                })
                // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(RegionPopupWindow(requireContext())) as RegionPopupWindow
        }
        // The callback is set again on every click rather than at construction; a null district
        // leaves the label, the filter and the list unchanged.
        regionPopupView?.setCallback { district ->
            district?.let {
                binding.tvRegion.text = district.districtName
                binding.tvRegion.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color00CCBB
                    )
                )
                school.districtId = district.districtId
                page=1
                requestList()
            }

        }
        regionPopupView?.toggle()


    }

    private fun showLevelShadow(v: View) {
        if (levelPopupView == null) {
            levelPopupView = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {

                    }

                    override fun onDismiss(popupView: BasePopupView?) {

                    }
                }) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(FieldScopePopupView(requireContext(),
                    "school_level",
                    object : PopupWindowListener {
                        // Same flow as the type filter, except the stored value is the dictionary
                        // entry's dictValue.
                        override fun onPopupWindowListener(dicData: DicData) {
                            binding.tvSchoolLevel.text = dicData.dictLabel
                            binding.tvSchoolLevel.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.color00CCBB
                                )
                            )
                            school.schoolLevelId = dicData.dictValue
                            page=1
                            requestList()
                        }

                    })) as FieldScopePopupView
        }
        levelPopupView?.toggle()
    }

    /**
     * 获取学校列表
     */
    private fun requestList() {
        // Each request carries the page about to be fetched, the page size of 10 and the shared
        // filter object.
        val param = BasePageParam(page, pageSize, school)
        // Cancels the previous subscription before issuing the new call; onSubscribe then replaces
        // the stored reference with the new one.
        requestDisposable?.dispose()
        ApiManager.getInstance().SeviceApi().findSchoolList(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<FindSchoolBean>>() {
                override fun onSubscribe(d: Disposable) {
                    requestDisposable = d
                }

                override fun onSuccess(bean: PageBean<FindSchoolBean>?) {
                    binding.apply {
                        bean?.let {
                            // Page 1 means a refresh or a new filter, so old rows are cleared and
                            // the adapter is handed this response's list before anything is
                            // appended.
                            if (page == 1) {
                                mList.clear()
                                mAdapter.setNewInstance(it.list)
                            }
                            // Only a non-empty page is appended and advances page, so after an
                            // empty reply the next load more asks for the same page again.
                            if (it.list != null && it.list!!.size > 0) {
                                mList.addAll(it.list!!)
                                page++

                                mAdapter.setList(mList)
                            } else if (mList.isEmpty()) {
                            }
                            // Worked example with total 25: pages of 10, 10 and 5 bring mList to
                            // 10, 20 and 25, and only after the third does the size equal total
                            // and stop further load more.
                            if (mList.size == it.total) {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                                refreshLayout.finishRefresh()
                            } else {
                                refreshLayout.finishRefresh()
                                refreshLayout.finishLoadMore()
                            }
                        } ?: run {
                            // A null body empties the adapter but leaves mList and page as they
                            // were.
                            mAdapter.setNewInstance(null)
                            refreshLayout.finishRefresh()
                            refreshLayout.finishLoadMore()

                        }
                    }
                }

                // On failure only the refresh and load-more indicators stop; page and the list
                // keep their values, so the next pull retries the same page.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

            })
    }


}
