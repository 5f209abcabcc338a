/*
 * Shows a paged teacher list that can be narrowed by three header filters: field scope, academic
 * subject and professional subject. Each filter popup writes its choice into the shared
 * TeacherListParam, resets page to 1 and calls requestList. requestList sends page, pageSize and
 * that param. On page 1 it replaces the rows; on later pages it appends to mList. Pull-to-refresh
 * restarts at page 1, while load-more asks for whatever page is next. Tapping a row opens the
 * teacher's detail screen, and the advisory button opens a consult dialog for that teacher.
 */
package com.bridelor.univcube.ui.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.ExpendBean
import com.bridelor.univcube.bean.FindTeacherBean
import com.bridelor.univcube.bean.TeacherListParam
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.databinding.FragmentFindTeacherFieldBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.activity.TeacherDetailActivity
import com.bridelor.univcube.ui.teacher.adapter.FindTeacherAdapter
import com.bridelor.univcube.ui.teacher.popup.DoubleFilterPopupView
import com.bridelor.univcube.ui.teacher.popup.FieldScopePopupView
import com.bridelor.univcube.ui.teacher.popup.PopupWindowExpendListener
import com.bridelor.univcube.ui.teacher.popup.PopupWindowListener
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.disposables.Disposable

class FindTeacherFieldFragment : BaseFragment() {

    private lateinit var binding: FragmentFindTeacherFieldBinding
    private var fieldScopePopupView: FieldScopePopupView? = null
    private var popupViewScience: DoubleFilterPopupView? = null
    private var popupViewSpecial: DoubleFilterPopupView? = null
    private val mAdapter: FindTeacherAdapter by lazy { FindTeacherAdapter() }
    /**
     * Holds the next page to ask for. It rises by one only when a response brings rows, so a
     * failed or empty load-more asks for the same page again.
     */
    private var page = 1//第几页
    private var pageSize = 10//每页多少条
    /**
     * Collects the rows of every page loaded since the last page-1 response. Its size is compared
     * with response.total to tell when the end has been reached.
     */
    private var mList: ArrayList<FindTeacherBean> = arrayListOf()
    /**
     * The request in flight; a new request cancels it so a stale page can't land in the new list.
     */
    private var requestDisposable: Disposable? = null
    /**
     * One filter object is shared by all three popups. Each popup overwrites only its own field
     * (specialtyId, scienceId or domainId), so the chosen filters add up. It goes into every
     * BasePageParam built by requestList.
     */
    private val teacher: TeacherListParam = TeacherListParam()

    companion object {
        @JvmStatic
        fun newInstance() =
            FindTeacherFieldFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_find_teacher_field,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvFindTeacher.adapter = mAdapter
        binding.rvFindTeacher.addItemDecoration(
            MyItemDecoration(
                16f.dp2px().toInt(),
                0,
                0,
                0,
                true
            )
        )
        binding.tvFieldScope.setOnClickListener { showFieldScope(it) }
        // DoubleFilterPopupView receives the second argument as its type: 0 for the
        // academic-subject list and 1 for the professional one.
        binding.tvAcademicSubjects.setOnClickListener { showScienceShadow(it, 0) }
        binding.tvProfessionalSubject.setOnClickListener { showSpecialShadow(it, 1) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // page is left as it is here, so this asks for the page after the last one that
            // returned rows.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting page makes onSuccess clear mList and replace the shown list instead of
                // appending to it.
                page = 1
                requestList()
            }
        })
        // position indexes mAdapter.data, which after setList holds the same rows as mList.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            TeacherDetailActivity.startActivity(requireActivity(), mAdapter.data[position].teacherId)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_advisory) {
                ChooseConsultDialogFragment.showDialog(childFragmentManager, "FindTeacher", mAdapter.data[position].teacherId)
            }

        }
        // The first load uses page 1 with no filter fields set.
        requestList()
    }


    private fun requestList() {
        // The param wraps the shared teacher object, so any filter changed before this call is
        // sent with it.
        val param = BasePageParam(page, pageSize, teacher)
        requestDisposable?.dispose()
        ApiManager.getInstance().SeviceApi().findTeacherList(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<FindTeacherBean>>() {
                override fun onSubscribe(d: Disposable) {
                    requestDisposable = d
                }

                override fun onSuccess(response: PageBean<FindTeacherBean>?) {
                    if (response != null) {
                        // A page-1 response starts a fresh list. If the new filter matches
                        // nothing, response.list is shown as-is and the old rows vanish.
                        if (page == 1) {
                            mList.clear()
                            mAdapter.setNewInstance(response.list)
                        }
                        // Non-empty pages are appended and the whole accumulated list is pushed to
                        // the adapter. With total 25 and pageSize 10, the loads leave mList at 10,
                        // then 20, then 25, and page at 2, 3, then 4.
                        if (response.list != null && response.list?.size ?: 0 > 0) {
                            mList.addAll(response.list!!)
                            page += 1
                            mAdapter.setList(mList)
                        } else {
                            if (mList.isNullOrEmpty()) {
                            }
                        }
                        // The end is detected by exact equality with total. In the 25-row example,
                        // the third load reaches 25 and disables further load-more. Until then,
                        // both refresh and load-more indicators are stopped normally.
                        if (mList.size == response.total) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                    } else {
                        // A null body clears the shown rows but leaves page and mList untouched,
                        // so a later append still builds on the earlier pages.
                        mAdapter.setNewInstance(null)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                // A failure only stops the spinners. The list and page stay as they were, so the
                // next load-more retries the same page.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun showSpecialShadow(v: View, type: Int) {
        // The popup is built once, anchored to the view from the first click, and reused. Later
        // clicks only toggle it open or closed, so it keeps its own selection state between
        // openings.
        if (popupViewSpecial == null) {
            popupViewSpecial = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .asCustom(
                    DoubleFilterPopupView(
                        requireContext(),
                        type,
                        object : PopupWindowExpendListener {
                            override fun onPopupWindowListener(expendBean: ExpendBean) {
                                binding.tvProfessionalSubject.text = expendBean.name
                                binding.tvProfessionalSubject.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color00CCBB
                                    )
                                )
                                // A new professional subject replaces the list with page 1 of the
                                // filtered results. The other filters chosen earlier still apply.
                                teacher.specialtyId = expendBean.id
                                page = 1
                                requestList()
                            }
                        }
                    )
                ) as DoubleFilterPopupView
        }
        popupViewSpecial?.toggle()
    }

    private fun showScienceShadow(v: View, type: Int) {
        if (popupViewScience == null) {
            popupViewScience = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .asCustom(
                    DoubleFilterPopupView(
                        requireContext(),
                        type,
                        object : PopupWindowExpendListener {
                            override fun onPopupWindowListener(expendBean: ExpendBean) {
                                binding.tvAcademicSubjects.text = expendBean.name
                                binding.tvAcademicSubjects.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color00CCBB
                                    )
                                )
                                // Same flow as the professional filter, but it sets scienceId and
                                // updates the academic-subjects label.
                                teacher.scienceId = expendBean.id
                                page = 1
                                requestList()
                            }
                        }
                    )
                ) as DoubleFilterPopupView
        }
        popupViewScience?.toggle()
    }

    private fun showFieldScope(v: View) {
        if (fieldScopePopupView == null) {
            // The string "education_domain" is passed unchanged to FieldScopePopupView. The chosen
            // DicData supplies the label shown in the header and the value sent as the filter.
            fieldScopePopupView = XPopup.Builder(context)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .asCustom(
                    FieldScopePopupView(
                        requireContext(),
                        "education_domain",
                        object : PopupWindowListener {
                            override fun onPopupWindowListener(dicData: DicData) {
                                binding.tvFieldScope.text = dicData.dictLabel
                                binding.tvFieldScope.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color00CCBB
                                    )
                                )
                                // The filter uses dictValue while the header shows dictLabel, so
                                // the label on screen can differ from what is sent.
                                teacher.domainId = dicData.dictValue
                                page = 1
                                requestList()
                            }
                        }
                    )
                ) as FieldScopePopupView
        }
        fieldScopePopupView?.toggle()
    }
}
