/*
 * Shows a paged, pull-to-refresh list of platform teachers, filtered with isPlatform = 1.
 * onViewCreated wires the back and search buttons, the RecyclerView, the refresh/load-more
 * listener and the item clicks, then requests the first page. requestList sends page, pageSize and
 * the filter, and its success callback appends rows to mList, advances page and compares the row
 * count with the server total to decide whether more data remains. The refresh listener and the
 * response callback share page and mList: refresh resets page to 1, and the next response then
 * clears mList before adding rows.
 */
package com.bridelor.univcube.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bridelor.univcube.MainActivity
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.FindTeacherBean
import com.bridelor.univcube.bean.TeacherListParam
import com.bridelor.univcube.databinding.FragmentPlatformTeacherListBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity
import com.bridelor.univcube.ui.teacher.activity.PlatformTeacherSearchActivity
import com.bridelor.univcube.ui.teacher.activity.TeacherDetailActivity
import com.bridelor.univcube.ui.teacher.adapter.FindTeacherAdapter
import com.bridelor.univcube.ui.teacher.fragment.ChooseConsultDialogFragment
import com.bridelor.univcube.util.StatusBarUtils
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PlatformTeacherListFragment : BaseFragment() {
    private val mAdapter by lazy { FindTeacherAdapter() }
    /**
     * Next page to request, starting at 1; it is advanced only when a non-empty page arrives.
     */
    private var page: Int = 1
    private var pageSize: Int = 10
    /**
     * Rows from every loaded page; it is pushed to the adapter after each successful response and
     * compared with the server total.
     */
    private var mList: ArrayList<FindTeacherBean> = ArrayList()
    /**
     * Fixed filter object sent with every page request.
     */
    private val teacher = TeacherListParam(
        isPlatform = 1,
    )

    companion object {
        @JvmStatic
        fun newInstance() =
            PlatformTeacherListFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Assigned in onCreateView; the response callbacks in requestList also read it.
     */
    private lateinit var binding: FragmentPlatformTeacherListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPlatformTeacherListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside MainActivity the back button is hidden and the search bar is padded for the
        // status bar.
        if (requireActivity() is MainActivity) {
            binding.ivBack.visibility = View.GONE
            StatusBarUtils.setPaddingSmart(this, binding.llSearch)
        } else if (requireActivity() is FindTeacherActivity) {
            binding.ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // Runs for every host activity and replaces any listener set above; in MainActivity the
        // button stays hidden.
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvPlatformSearch.setOnClickListener {
            PlatformTeacherSearchActivity.startActivity(requireActivity())
        }
        binding.rvFindTeacher.apply {
            adapter = mAdapter
            addItemDecoration(
                MyItemDecoration(
                    16F.dp2px().toInt(), 0, 0, 0, true
                )
            )
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With page back at 1, the next onSuccess clears mList and replaces the adapter
                // data instead of appending.
                page = 1
                requestList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the current page, which the last non-empty response already advanced.
                requestList()
            }
        })
        // Position indexes the adapter data, which setList keeps equal to mList after each
        // response.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            TeacherDetailActivity.startActivity(
                requireActivity(),
                mAdapter.data[position].teacherId
            )
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Only the consult button's child click is handled; it opens the dialog with this
                // row's teacherId.
                R.id.tv_advisory -> {
                    ChooseConsultDialogFragment.showDialog(
                        childFragmentManager,
                        "PlatformTeacher",
                        mAdapter.data[position].teacherId
                    )
                }
            }
        }
        requestList()
    }

    /**
     * The result arrives asynchronously; page and mList change only in onSuccess.
     */
    private fun requestList() {
        val basePageParam = BasePageParam(page, pageSize, teacher)
        ApiManager.getInstance().SeviceApi()
            .findTeacherList(basePageParam).compose(RxTransformer.transform())
            .subscribe(object :
                BaseObserver<PageBean<FindTeacherBean>>() {
                override fun onSuccess(response: PageBean<FindTeacherBean>?) {
                    if (response != null) {
                        // setNewInstance briefly shows just this response; setList below then
                        // replaces it with the rebuilt mList.
                        if (page == 1) {
                            mList.clear()
                            mAdapter.setNewInstance(response.list)
                        }
                        // For an empty page, page stays the same, so the next load-more asks for
                        // the same page again.
                        if (response.list != null && response.list!!.size > 0) {
                            mList.addAll(response.list!!)
                            page++
                        } else if (mList.isEmpty()) {
                        }

                        // Example: with total 25 and pageSize 10, mList holds 20 after two pages,
                        // so load-more stays enabled. After the third page it holds 25, and
                        // loading is marked finished.
                        if (mList.size == response.total) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                        mAdapter.setList(mList)
                    } else {
                        // Clears the adapter, but mList and page are left as they were.
                        mAdapter.setNewInstance(null)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                // Only stops the spinners; page is unchanged, so the next refresh or load-more
                // asks for the same page.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }
}
