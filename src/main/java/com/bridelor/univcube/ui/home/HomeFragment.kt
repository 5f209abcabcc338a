/*
 * Builds the home screen: it inflates a data-bound layout, wires header and section taps to
 * activities or to the web route, and fills four sections from independent network calls: banner,
 * top news, education news and the followed domain. All four start when the view is created. A
 * pull-to-refresh sets `page` back to 1 and repeats only the banner, top-news and education-news
 * calls. The region label comes from preferences, or from a location lookup after a permission
 * grant when none is stored. `onActivityResult` writes the region and field choices returned by
 * their pickers into the header labels.
 */
package com.bridelor.univcube.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.base.BasePageParam
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.BannerBean
import com.bridelor.univcube.bean.EduNewsBean
import com.bridelor.univcube.bean.FollowFieldInfo
import com.bridelor.univcube.bean.NewsTopBean
import com.bridelor.univcube.bean.NewsTopParam
import com.bridelor.univcube.bean.dto.RPCDataList
import com.bridelor.univcube.bean.model.TeacherDamins
import com.bridelor.univcube.bean.model.UserInfo
import com.bridelor.univcube.dao.DaoSession
import com.bridelor.univcube.dao.DbCore
import com.bridelor.univcube.databinding.FragmentHomeBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.home.activity.FollowFieldActivity
import com.bridelor.univcube.ui.home.activity.PlatformTeacherListActivity
import com.bridelor.univcube.ui.home.activity.RegionActivity
import com.bridelor.univcube.ui.home.adapter.EduNewsAdapter
import com.bridelor.univcube.ui.home.adapter.HomeBannerImageAdapter
import com.bridelor.univcube.ui.home.adapter.NewsTopAdapter
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity
import com.bridelor.univcube.util.LocationHelper
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.PreferenceUtils
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.CornerView
import com.bridelor.univcube.widget.MyItemDecoration
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.youth.banner.listener.OnBannerListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private val mAdapter by lazy { NewsTopAdapter() }
    private val mEduAdapter by lazy { EduNewsAdapter() }
    /**
     * Next education-news page to request. It rises by one only after a non-empty page arrives,
     * and a refresh sets it back to 1.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Education news gathered across pages. It is cleared when a page-1 reply arrives, and the
     * adapter is then set to show it in full.
     */
    private var mList = arrayListOf<EduNewsBean>()
    /** The banner request, cancelled with the view, since its reply binds the banner to the view. */
    private var bannerDisposable: Disposable? = null

    companion object {
        /**
         * Creates a new instance of this fragment with empty arguments.
         * The parameters are not used.
         *
         * @return A new instance of fragment HomeFragment.
         */
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                // The bundle stays empty, and `onCreate` reads nothing from it, so both parameters
                // have no effect.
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
        // `binding` is lateinit and is first assigned here. Every later access, including the
        // click listeners and the network callbacks, depends on this having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the toolbar status-bar padding so it is not drawn under the system bar.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.apply {
            tvHomeRegion.setOnClickListener {
                RegionActivity.startActivity(requireActivity())
            }
            tvField.setOnClickListener {
                FollowFieldActivity.startActivity(requireActivity())
            }
            //向名人提问
            clAskQuestion.setOnClickListener {
                PlatformTeacherListActivity.startActivity(requireActivity())
            }
            //	找导师
            clFindTeacher.setOnClickListener {
                FindTeacherActivity.startActivity(requireActivity())
            }
            rvNewsTop.adapter = mAdapter
            rvNewsTop.addItemDecoration(MyItemDecoration(dp2px(14f).toInt()))
            rvEduNews.adapter = mEduAdapter
            rvEduNews.addItemDecoration(MyItemDecoration(dp2px(24f).toInt()))
            // Builds a detail URL from the tapped item's id and opens it through the ARouter web
            // route, with the URL passed as the "h5Url" extra.
            mAdapter.setOnItemClickListener { _, _, position ->
                val url = "https://www.campus-app.example/student_my/issueDetail/${mAdapter.data[position].id}"
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", url)
                    .navigation()
            }
            tvHotTopicMore.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.campus-app.example/student_my/issue")
                    .navigation()
            }
            tvEduNewsMore.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.campus-app.example/student_my/information")
                    .navigation()
            }
            // `onLoadMore` is empty, so pages after the first are never requested from a swipe.
            // Only a refresh sends requests again.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The page is set back before `requestEduNews` runs, so that its reply clears
                    // `mList` and replaces the list instead of appending to it.
                    page = 1
                    requestBanner()
                    requestNewsTop()
                    requestEduNews()
                }

            })
            mEduAdapter.setOnItemClickListener { adapter, view, position ->
                val url = "https://www.campus-app.example/student_my/informationDetail/${mEduAdapter.data[position].id}"
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", url)
                    .navigation()
            }
        }
        // A null or empty stored region triggers a fine-location permission request. Otherwise the
        // stored text is shown at once.
        val region = PreferenceUtils.getPrefString(requireContext(), "region", "")
        if (region.isNullOrEmpty()) {
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
                if (it) {
                    // The helper is registered as a lifecycle observer. Its callback writes the
                    // city into the region label, and that text may be null.
                    val locationHelper = LocationHelper(requireContext(), { amapLocation ->
                        binding.tvHomeRegion.text = amapLocation?.city
                    })
                    lifecycle.addObserver(locationHelper)
                }
            }
        } else {
            binding.tvHomeRegion.text = region
        }
        requestBanner()
        requestNewsTop()
        requestEduNews()
        requestFollowDomain()
    }

    private fun requestEduNews() {
        // Requests page `page` with `pageSize` items and no filter, for example page 1 with 10
        // items.
        var param = BasePageParam<String>(page, pageSize, null)
        ApiManager.getInstance().SeviceApi().getEducationExpressPage(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<EduNewsBean>>() {
                override fun onSuccess(response: PageBean<EduNewsBean>?) {
                    // The page is shown at once. In the non-null branch, `setList(mList)` later
                    // replaces it with the gathered list.
                    mEduAdapter.setNewInstance(response?.list)
                    binding?.refreshLayout?.let {
                        if (response != null) {
                            if (page == 1) {
                                mList.clear()
                                mEduAdapter.setNewInstance(response.list)
                            }
                            // An empty or null list leaves `page` unchanged, so the same page is
                            // asked for again next time.
                            if (response?.list != null && response.list!!.size > 0) {
                                mList.addAll(response.list!!)
                                page++
                            } else {
                                //没有更多的数据了
                                if (mList.isEmpty()) {
                                }
                            }
                            // Compares the gathered count with the server total. Example: total 10
                            // and 10 items gathered means no more data. Total 15 with 10 gathered
                            // ends both indicators normally and leaves `page` at 2. A null total
                            // never matches.
                            if (mList.size == response.total?.toInt()) {
                                //暂无更多数据
                                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                                binding?.refreshLayout?.finishRefresh()
                            } else {
                                //网络请求完成
                                binding?.refreshLayout?.finishRefresh()
                                binding?.refreshLayout?.finishLoadMore()
                            }
                            mEduAdapter.setList(mList)
                        } else {
                            // A null reply clears the list on screen, but `mList` and `page` stay
                            // as they were.
                            mEduAdapter.setNewInstance(null)
                            //网络请求完成
                            it.finishRefresh()
                            it.finishLoadMore()
                        }

                    }
                }

                // A failure only stops the refresh and load-more indicators. The list on screen is
                // kept.
                override fun onFailure(e: Throwable?) {
                    binding?.refreshLayout?.finishRefresh()
                    binding?.refreshLayout?.finishLoadMore()
                }

            })
    }

    private fun requestDomain() {

    }

    private fun requestBanner() {
        // Cancels any banner request still in flight, so a quick refresh cannot let an older reply
        // overwrite a newer one. The new subscription is stored in `onSubscribe`.
        bannerDisposable?.dispose()
        ApiManager.getInstance().SeviceApi().carouselList
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<List<BannerBean>>() {
                override fun onSubscribe(d: Disposable) {
                    bannerDisposable = d
                }

                override fun onSuccess(response: List<BannerBean>?) {
                    setBanner(response)
                }

                override fun onFailure(e: Throwable?) {
                }

            })
    }

    override fun onDestroyView() {
        // Dispose runs before `super.onDestroyView()`, while the view still exists.
        bannerDisposable?.dispose()
        super.onDestroyView()
    }

    private fun requestNewsTop() {
        var param = NewsTopParam(3)
        ApiManager.getInstance().SeviceApi().selectNewsTopN(param)
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<List<NewsTopBean>>() {
                override fun onSuccess(response: List<NewsTopBean>?) {
                    // The reply is copied into a mutable list for the adapter. A null reply passes
                    // null and clears the list.
                    mAdapter.setNewInstance(response?.toMutableList())
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    private fun setBanner(list: List<BannerBean>?) {
        binding?.apply {
            // A null reply shows an empty banner. Each call attaches a new adapter and registers
            // the lifecycle observer again.
            bannerHome?.setAdapter(HomeBannerImageAdapter(list ?: emptyList()))
            bannerHome?.addBannerLifecycleObserver(viewLifecycleOwner)
            bannerHome?.setIndicator(indicatorBanner, false)
            CornerView.setRoundRect(bannerHome, dp2px(8f))
            // Only banners with a non-empty `infoId` open a detail page. Taps on any other banner
            // do nothing.
            bannerHome?.setOnBannerListener(OnBannerListener<Any> { data, _ ->
                if (data is BannerBean) {
                    if (!data.infoId.isNullOrEmpty()) {
                        // 教育资讯
                        ARouter.getInstance().build("/web/WebViewActivity")
                            .withString("h5Url", "https://www.campus-app.example/student_my/informationDetail/" + data.infoId)
                            .navigation()
                    }
                }
            })
        }
    }

    /**
     * 请求我关注的领域
     */
    private fun requestFollowDomain() {
        // The body is `{"userId": studentId}`. When no user row exists, Gson writes the value as
        // JSON null.
        val studentFiled = JsonObject()
        //使用greendao查询当前用户
        val daoSession: DaoSession = DbCore.getDaoSession()
        // greenDAO's `unique()` returns null when there are no rows and throws when there is more
        // than one, so this expects a single stored user.
        val userInfo: UserInfo? = daoSession.userInfoDao.queryBuilder().build().unique()
        studentFiled.addProperty("userId", userInfo?.studentId)
        // OkHttp 3 form that takes the media type first. The JSON is sent as UTF-8.
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            studentFiled.toString()
        )
        ApiManager.getInstance().SeviceApi().getUserDomainsList(
            "/api/getUserDomainsList", body
        ).compose(RxTransformer.transform())
            .subscribe(object : Observer<RPCDataList<TeacherDamins>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(data: RPCDataList<TeacherDamins>?) {
                    // Only a reply with code 200 and a non-empty list is used. Any other reply
                    // leaves the field label unchanged.
                    if (data != null && (data.code == 200) && (data.data != null)) {
                        if (data.data.isNullOrEmpty()) {
                            return
                        }
                        // Only the first domain is shown, even when the user follows several.
                        val domainId = data.data?.first()?.getDomainId()
                        // Looks the domain id up in the "education_domain" dictionary and shows
                        // that entry's label.
                        val dictData =
                            MfDicHelper.getInstance()
                                .getDicData(
                                    "education_domain",
                                    domainId
                                )
                        binding?.tvField?.text = dictData.dictLabel
                    }
                }

                override fun onError(e: Throwable?) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results leave both labels unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                RegionActivity.REQUEST_CODE -> {
                    // The region picker returns its text in "RESULT_DATA". A missing intent sets
                    // the label to null.
                    binding.tvHomeRegion.text = data?.getStringExtra("RESULT_DATA")
                }
                FollowFieldActivity.REQUEST_CODE -> {
                    val request_data =
                        data?.getParcelableArrayListExtra<FollowFieldInfo>("REQUEST_DATA")
                    // Only the first chosen field's label is shown. An empty or missing list keeps
                    // the current label.
                    if (!request_data.isNullOrEmpty()) {
                        binding.tvField.text = request_data.first()?.data?.dictLabel
                    }
                }
            }
        }
    }
}
