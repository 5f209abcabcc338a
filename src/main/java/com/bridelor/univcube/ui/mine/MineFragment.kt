/*
 * Shows the signed-in student's profile header and turns its cards and rows into navigation to
 * teacher search, settings, a customer-service dialog and web pages. When the view is created it
 * starts the student-info request, wires every click listener, then fills the header from the
 * locally stored user record. The request's success handler writes the same header views, so the
 * server values replace the cached ones if they arrive afterwards. The subscription handle is kept
 * in a field and disposed in onDestroyView, so the request ends with the view.
 */
package com.bridelor.univcube.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.bean.StudentInfo
import com.bridelor.univcube.dao.DbCore
import com.bridelor.univcube.databinding.FragmentMineBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.home.activity.PlatformTeacherListActivity
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity
import com.bridelor.univcube.util.setAvatar
import com.bridelor.univcube.util.ToastUtil
import io.reactivex.rxjava3.disposables.Disposable

class MineFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMineBinding
    /** The profile request, cancelled with the view so its failure can't toast from a detached fragment. */
    private var mineDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot is required because the fragment manager adds the
        // returned root to the container itself.
        FragmentMineBinding.inflate(inflater, container, false).also {
            binding = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //请求我的
        requestMine()
        binding.apply {

            // requireActivity() holds here because clicks can only fire while the view is attached
            // to its activity.
            card1.setOnClickListener {
                FindTeacherActivity.startActivity(requireActivity())
            }

            card2.setOnClickListener {
                PlatformTeacherListActivity.startActivity(requireActivity())
            }

            ivSettings.setOnClickListener {
                SettingsActivity.start(requireActivity())
            }

            llContactCustomerService.setOnClickListener {
                ContactServiceDialogFragment.showDialog(childFragmentManager, "ContaceService")
            }

            // This and the rows below all open the same web route with an h5Url extra; only the
            // page path and the status query differ.
            ivMembership.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.school-portal.example/student_my/vip")
                    .navigation()
            }

            llAllOrder.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.school-portal.example/student_order/orderlist")
                    .navigation()
            }
            llConsultationFile.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.school-portal.example/student_my/consult")
                    .navigation()
            }
            llTopQuestions.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.school-portal.example/student_my/issue")
                    .navigation()
            }
            llCertificationInformation.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString("h5Url", "https://www.school-portal.example/student_my/consult")
                    .navigation()
            }
            // The status query value selects which orders the web list shows, and the same list
            // path serves all four status rows.
            llToBePaid.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString(
                        "h5Url",
                        "https://www.school-portal.example/student_order/orderlist?status=UNPAY"
                    )
                    .navigation()
            }
            llInProgress.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString(
                        "h5Url",
                        "https://www.school-portal.example/student_order/orderlist?status=PAYED"
                    )
                    .navigation()
            }
            llCompleted.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString(
                        "h5Url",
                        "https://www.school-portal.example/student_order/orderlist?status=END"
                    )
                    .navigation()
            }
            llCancel.setOnClickListener {
                ARouter.getInstance().build("/web/WebViewActivity")
                    .withString(
                        "h5Url",
                        "https://www.school-portal.example/student_order/orderlist?status=CANSEL"
                    )
                    .navigation()
            }
        }

        // unique() gives the single stored user or null when the table is empty, so nothing is
        // filled without a cached login; greenDAO throws if the query finds more than one row.
        DbCore.getDaoSession().run {
            userInfoDao.queryBuilder().build().unique()?.let {
                binding.apply {
                    ivAvatar.setAvatar(it.avatar)
                    tvName.text = it.fullName
                    // mask the middle four digits of the phone number
                    tvPhone.text = it.phone?.replace(
                        "(\\d{3})\\d{4}(\\d{4})".toRegex(),
                        "$1****$2"
                    )
                }
            }
        }
    }

    // 请求我的
    private fun requestMine() {
        // RxTransformer.transform() is applied before subscribing, so results reach BaseObserver's
        // onSuccess or onFailure instead of raw Rx callbacks.
        ApiManager.getInstance().SeviceApi().getStudentInfo()
            .compose(RxTransformer.transform()).subscribe(object : BaseObserver<StudentInfo>() {
                // The handle is kept so onDestroyView can cancel the request.
                override fun onSubscribe(d: Disposable) {
                    mineDisposable = d
                }

                // A null response leaves the header showing the cached values.
                override fun onSuccess(response: StudentInfo?) {
                    binding.apply {
                        response?.run {
                            tvName.text = fullName
                            // The phone comes from the nested user object and is shown as
                            // received, without the mask used for the cached value.
                            tvPhone.text = user?.telephone
                            ivAvatar.setAvatar(avatar)
                            // Only vip == 1 shows the label; null, 0 or any other value hides it
                            // with GONE, so it takes no layout space.
                            if (vip != null && vip == 1) {
                                ivVipLabel.visibility = View.VISIBLE
                            } else {
                                ivVipLabel.visibility = View.GONE
                            }

                        }
                    }
                }

                // A null throwable passes a null message to the toast helper.
                override fun onFailure(e: Throwable?) {
                    ToastUtil.showTextToast(requireContext(), e?.message)
                }
            })
    }


    override fun onDestroyView() {
        // The request is disposed before super, while the view and the fragment's context are
        // still present.
        mineDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                // The fragment starts with an empty arguments bundle.
                arguments = Bundle()
            }
    }
}
