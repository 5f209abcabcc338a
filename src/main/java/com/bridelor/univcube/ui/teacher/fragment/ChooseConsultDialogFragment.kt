/*
 * Shows a full-screen dialog that loads a teacher's consultation price options from the server and
 * lists them. When one is tapped, it either creates a text order or opens voice/video appointment
 * booking. The teacher id travels from showDialog through the fragment arguments into onCreate.
 * onViewCreated wires the list and then calls requestPrice, whose reply fills the adapter. Only
 * the price request's subscription is kept and disposed with the view; the text-order reply either
 * navigates to order detail through ARouter or shows a toast.
 */
package com.bridelor.univcube.ui.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.dto.RPCDataList
import com.bridelor.univcube.bean.dto.RPCObject
import com.bridelor.univcube.bean.model.CreateOrder
import com.bridelor.univcube.bean.model.TeacherPrice
import com.bridelor.univcube.databinding.DialogFragmentChooseConsultBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.activity.VoiceAppointmentActivity
import com.bridelor.univcube.ui.teacher.adapter.ChooseConsultAdapter
import com.bridelor.univcube.util.ActivityManager
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.ToastUtil
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class ChooseConsultDialogFragment : DialogFragment() {
    /**
     * Created lazily on first access in onViewCreated and held by the fragment, so the same
     * adapter instance is reattached if the view is rebuilt.
     */
    private val mAdapter by lazy { ChooseConsultAdapter() }
    /**
     * Read from the arguments in onCreate; stays null when no arguments or no EXTRA_KEY value were
     * supplied, and is then passed on as null to both requests and the appointment screen.
     */
    private var teacherId: String? = null
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFragmentChooseConsultBinding
    /** The price request, cancelled when the dialog's view goes so its reply can't reach it. */
    private var priceDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog itself is built, which DialogFragment does after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreen)
        arguments?.let {
            teacherId = it.getString(EXTRA_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; DialogFragment places it in the dialog
        // window itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_choose_consult,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.rvChooseConsult.adapter = mAdapter
        binding.rvChooseConsult.addItemDecoration(MyItemDecoration(24f.dp2px().toInt()))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val teacherPrice = mAdapter.data[position]
            MfDicHelper.getInstance().getDicData("consult_type", teacherPrice.consultTypeId)
            // Only "CT01" takes the text-order path; every other type id, including unknown ones,
            // opens the appointment screen.
            when (teacherPrice.consultTypeId) {
                "CT01" -> {//文字
                    createTextOrder(teacherPrice.consultPriceConf.consultPriceConfId)
                }
                else -> {//语音/视频
                    VoiceAppointmentActivity.startActivity(
                        requireActivity(),
                        teacherId,
                        teacherPrice.consultPriceConf.consultPriceConfId,
                        "¥${teacherPrice.consultPriceConf.price.toInt() / 100F}/${teacherPrice.consultPriceConf.unit}"
                    )
                }
            }
            // Runs right after starting either action, so the text-order reply arrives after the
            // dialog is gone and does not touch its views.
            dismiss()
        }
        // Called after the adapter is attached, so the reply has a list to fill.
        requestPrice()
    }

    fun requestPrice() {
        val jsonObject = JsonObject().apply {
            addProperty("teacherId", teacherId)
        }
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()
        )
        ApiManager.getInstance().SeviceApi().getTeacherPrice("/api/getTeacherChoose", body)
            .compose(RxTransformer.transform())
            .subscribe(object : Observer<RPCDataList<TeacherPrice>> {
                override fun onSubscribe(d: Disposable?) {
                    // Kept so onDestroyView can cancel the call if the view goes before the reply
                    // arrives.
                    priceDisposable = d
                }

                override fun onNext(t: RPCDataList<TeacherPrice>?) {
                    // A null reply or an empty list shows the server message instead, and the
                    // adapter keeps whatever it showed before.
                    if (t?.data.isNullOrEmpty()) {
                        ToastUtil.showTextToast(requireContext(), t?.msg)
                    } else {
                        mAdapter.setNewInstance(t?.data as MutableList<TeacherPrice>?)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ToastUtil.showTextToast(requireContext(), e?.message)
                }

                override fun onComplete() {

                }

            })
    }

    override fun onDestroyView() {
        // Disposed before super so the observer stops receiving events before the view is torn
        // down.
        priceDisposable?.dispose()
        super.onDestroyView()
    }

    fun createTextOrder(consultPriceConfId: String) {
        val jsonObject = JsonObject().apply {
            addProperty("consultPriceConfId", consultPriceConfId)
            addProperty("teacherId", teacherId)
        }
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonObject.toString()
        )
        // Threading is set inline here: the request runs on the IO scheduler and callbacks on the
        // main thread.
        ApiManager.getInstance().SeviceApi().createTextOrder("/api/generateTextPicOrder", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RPCObject<CreateOrder>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: RPCObject<CreateOrder>?) {
                    if (t != null) {
                        // Only code 200 counts as success; any other code shows the server
                        // message, and a null reply is ignored.
                        if (t.code == 200) {
                            createTextOrderSuccess(t.data)
                        } else {
                            createTextOrderFail(t.msg)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    createTextOrderFail(e!!.message)
                }

                override fun onComplete() {
                }
            })
    }

    fun createTextOrderSuccess(data: CreateOrder?) {
        // A null order body produces no navigation and no message.
        if (data != null) {
            ARouter.getInstance().build("/detail/OrderDetailActivity")
                .withString("orderId", data.orderId)
                .navigation()
        }
    }

    fun createTextOrderFail(errorMsg: String?) {
        // Uses the activity tracked by ActivityManager rather than this fragment's context, since
        // the dialog has already been dismissed when the order reply comes back.
        ToastUtil.showTextToast(ActivityManager.instance().currentActivity, errorMsg)
    }

    companion object {
        const val EXTRA_KEY = "EXTRA_KEY"

        /**
         * Private, so callers open the dialog through showDialog, which also shows it.
         */
        private fun newInstance(teacherId: String?): ChooseConsultDialogFragment {
            val fragment = ChooseConsultDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY, teacherId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun showDialog(
            mFragmentManager: FragmentManager,
            tag: String,
            teacherId: String?
        ): ChooseConsultDialogFragment {
            val fragment = newInstance(teacherId)
            // show commits the fragment transaction under the given tag; the returned instance
            // lets the caller keep a reference to the dialog.
            fragment.show(mFragmentManager, tag)
            return fragment
        }
    }
}
