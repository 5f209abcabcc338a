/*
 * Lets a user pick a day from a 30-day calendar and one time slot in the morning, afternoon or
 * night section, then creates a voice consultation order for a teacher and opens its order detail
 * screen. The teacher id, price config id and price come in through the arguments Bundle built by
 * newInstance and read back in onCreate. Choosing a day stores dayStr and week and fetches that
 * day's slots. The slots are split into three lists, one for each section adapter, and each
 * section header shows a "not opened", "fully booked" or "view all" state. Clicking a slot stores
 * its timeSlice, and the order button sends dayStr, week and timeSlice together.
 */
package com.bridelor.univcube.ui.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.bean.BookingInfoByDate
import com.bridelor.univcube.bean.BookingInfoByDateParam
import com.bridelor.univcube.bean.VoiceOrderBean
import com.bridelor.univcube.bean.VoiceOrderParam
import com.bridelor.univcube.databinding.DialogFragmentVoiceAppointmentBinding
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.AppointmentCalendarAdapter
import com.bridelor.univcube.ui.teacher.adapter.MorningAdapter
import com.bridelor.univcube.util.CalendarUtils
import com.bridelor.univcube.util.ToastUtil
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration

/**
 * 语音咨询预约
 * */
class VoiceAppointmentFragment : BaseFragment() {

    /**
     * Bundle keys for the three values newInstance passes in; onCreate reads them back under the
     * same keys.
     */
    companion object {
        private const val EXTRA_KEY = "EXTRA_KEY"
        private const val EXTRA_PRICE_ID = "EXTRA_PRICE_ID"
        private const val EXTRA_PRICE = "EXTRA_PRICE"

        @JvmStatic
        fun newInstance(
            teacherId: String?,
            consultPriceConfId: String?,
            price: String?
        ): VoiceAppointmentFragment {
            return VoiceAppointmentFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_KEY, teacherId)
                    putString(EXTRA_PRICE_ID, consultPriceConfId)
                    putString(EXTRA_PRICE, price)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward, including inside
     * the network callbacks.
     */
    private lateinit var binding: DialogFragmentVoiceAppointmentBinding
    private var teacherId: String? = null
    private var consultPriceConfId: String? = null
    private var price: String? = null

    /**
     * weekNo of the selected calendar entry; it is sent as weekNo in the order.
     */
    private var week: Int? = null
    private val mCalendarAdapter by lazy { AppointmentCalendarAdapter() }
    /**
     * Morning, afternoon and night each get their own instance of the same adapter class; its
     * position field marks the highlighted row, and -1 means none.
     */
    private val mMorningAdapter by lazy { MorningAdapter() }
    private val mAfternoonAdapter by lazy { MorningAdapter() }
    private val mNightAdapter by lazy { MorningAdapter() }

    /**
     * Both start empty; generateVoiceOrder refuses to order until dayStr is set by initDataInfo
     * and timeSlice is set by a slot click.
     */
    private var dayStr: String = ""
    private var timeSlice: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            teacherId = getString(EXTRA_KEY)
            consultPriceConfId = getString(EXTRA_PRICE_ID)
            price = getString(EXTRA_PRICE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_voice_appointment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Every section shows the same price passed in through the arguments.
        binding.tvMorningConsultationPrice.text = price
        binding.tvAfternoonConsultationPrice.text = price
        binding.tvNightConsultationPrice.text = price

        binding.rvCalendar.adapter = mCalendarAdapter
        binding.rvCalendar.addItemDecoration(MyItemDecoration(16f.dp2px().toInt()))
        // The calendar gets its own decoration, while this single instance is shared by the three
        // slot lists for 16dp spacing.
        val spec = MyItemDecoration(16f.dp2px().toInt())
        binding.rvMorning.adapter = mMorningAdapter
        binding.rvMorning.addItemDecoration(spec)
        binding.rvAfternoon.adapter = mAfternoonAdapter
        binding.rvAfternoon.addItemDecoration(spec)
        binding.rvNight.adapter = mNightAdapter
        binding.rvNight.addItemDecoration(spec)

        binding.tvAppointment.setOnClickListener { generateVoiceOrder() }
        // Shows or hides the morning slot list; requestDateInfo hides this toggle when the section
        // has no free or no open slot.
        binding.tvMorningViewAllTime.setOnClickListener {
            binding.rvMorning.visibility =
                if (binding.rvMorning.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvAfternoonViewAllTime.setOnClickListener {
            binding.rvAfternoon.visibility =
                if (binding.rvAfternoon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvNightViewAllTime.setOnClickListener {
            binding.rvNight.visibility =
                if (binding.rvNight.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // setNewInstance must run before initDataInfo(0), because initDataInfo indexes the
        // calendar data; position 0 preselects the first day and loads its slots.
        val calendarTo30Day = CalendarUtils.getCalendarTo30Day()
        mCalendarAdapter.setNewInstance(calendarTo30Day)
        initDataInfo(0)
        mCalendarAdapter.setOnItemClickListener { _, _, position -> initDataInfo(position) }
        // Picking a slot in one section sets the other two adapters to -1, so only one slot is
        // highlighted across all three lists and it matches timeSlice.
        mMorningAdapter.setOnItemChildClickListener { _, _, position ->
            timeSlice = mMorningAdapter.data[position].timeSlice
            mMorningAdapter.position = position
            mAfternoonAdapter.position = -1
            mNightAdapter.position = -1
        }
        mAfternoonAdapter.setOnItemChildClickListener { _, _, position ->
            timeSlice = mAfternoonAdapter.data[position].timeSlice
            mMorningAdapter.position = -1
            mAfternoonAdapter.position = position
            mNightAdapter.position = -1
        }
        mNightAdapter.setOnItemChildClickListener { _, _, position ->
            timeSlice = mNightAdapter.data[position].timeSlice
            mMorningAdapter.position = -1
            mAfternoonAdapter.position = -1
            mNightAdapter.position = position
        }
    }

    /**
     * Selecting position 3, for example, highlights calendar item 3, takes its dayStr (null
     * becomes "") and weekNo, then requests that day's slots.
     */
    private fun initDataInfo(position: Int) {
        mCalendarAdapter.position = position
        dayStr = mCalendarAdapter.data[position].dayStr ?: ""
        week = mCalendarAdapter.data[position].weekNo
        requestDateInfo()
    }

    /**
     * Queries booking info for the current dayStr and teacherId and redraws the three sections
     * from the result.
     */
    private fun requestDateInfo() {
        ApiManager.getInstance().SeviceApi()
            .getBookingInfoByDate(BookingInfoByDateParam(dayStr, teacherId))
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<List<BookingInfoByDate>>() {
                override fun onSuccess(response: List<BookingInfoByDate>?) {
                    // A null response leaves the previous day's lists and labels on screen.
                    response ?: return
                    // Slots 0-7 are morning, 8-17 afternoon, the rest night
                    val morningSlots = response.subList(0, 8)
                    // The server must return at least 18 slots in day order, or subList throws;
                    // with 24 entries the split is 8 morning, 10 afternoon and 6 night.
                    val afternoonSlots = response.subList(8, 18)
                    val nightSlots = response.subList(18, response.size)
                    // A slot counts as open when teacherTimeSlice.choose is 1, and as free when
                    // its bookState is 0; free is counted over every slot in the section, not only
                    // the open ones.
                    val morningOpen = morningSlots.filter { it.teacherTimeSlice.choose == 1 }
                    val afternoonOpen = afternoonSlots.filter { it.teacherTimeSlice.choose == 1 }
                    val nightOpen = nightSlots.filter { it.teacherTimeSlice.choose == 1 }
                    val morningFree = morningSlots.filter { it.teacherTimeSlice.consultAppointment.bookState == 0 }
                    val afternoonFree = afternoonSlots.filter { it.teacherTimeSlice.consultAppointment.bookState == 0 }
                    val nightFree = nightSlots.filter { it.teacherTimeSlice.consultAppointment.bookState == 0 }
                    binding.run {
                        // If no slot is open, the header shows "未开启" and the toggle and list are
                        // hidden. If slots are open but none is free, it shows "约满" with the same
                        // hiding. Otherwise the label is hidden and the toggle shown, and the list
                        // keeps whatever visibility the user last chose.
                        if (morningOpen.isNotEmpty()) {
                            if (morningFree.isEmpty()) {
                                tvMorningFullContract.text = "约满"
                                tvMorningFullContract.visibility = View.VISIBLE
                                tvMorningViewAllTime.visibility = View.GONE
                                rvMorning.visibility = View.GONE
                            } else {
                                tvMorningFullContract.visibility = View.GONE
                                tvMorningViewAllTime.visibility = View.VISIBLE
                            }
                        } else {
                            tvMorningFullContract.text = "未开启"
                            tvMorningFullContract.visibility = View.VISIBLE
                            tvMorningViewAllTime.visibility = View.GONE
                            rvMorning.visibility = View.GONE
                        }
                        if (afternoonOpen.isNotEmpty()) {
                            if (afternoonFree.isEmpty()) {
                                tvAfternoonFullContract.text = "约满"
                                rvAfternoon.visibility = View.GONE
                                tvAfternoonFullContract.visibility = View.VISIBLE
                                tvAfternoonViewAllTime.visibility = View.GONE
                            } else {
                                tvAfternoonFullContract.visibility = View.GONE
                                tvAfternoonViewAllTime.visibility = View.VISIBLE
                            }
                        } else {
                            tvAfternoonFullContract.text = "未开启"
                            rvAfternoon.visibility = View.GONE
                            tvAfternoonFullContract.visibility = View.VISIBLE
                            tvAfternoonViewAllTime.visibility = View.GONE
                        }
                        if (nightOpen.isNotEmpty()) {
                            if (nightFree.isEmpty()) {
                                tvNightFullContract.text = "约满"
                                rvNight.visibility = View.GONE
                                tvNightFullContract.visibility = View.VISIBLE
                                tvNightViewAllTime.visibility = View.GONE
                            } else {
                                tvNightFullContract.visibility = View.GONE
                                tvNightViewAllTime.visibility = View.VISIBLE
                            }
                        } else {
                            tvNightFullContract.text = "未开启"
                            rvNight.visibility = View.GONE
                            tvNightFullContract.visibility = View.VISIBLE
                            tvNightViewAllTime.visibility = View.GONE
                        }
                    }
                    // Every slot in each section is handed to its adapter, including closed and
                    // booked ones, after the headers are set.
                    mMorningAdapter.setNewInstance(morningSlots.toMutableList())
                    mAfternoonAdapter.setNewInstance(afternoonSlots.toMutableList())
                    mNightAdapter.setNewInstance(nightSlots.toMutableList())
                }

                override fun onFailure(e: Throwable?) {
                    // A failed request is only logged, so the previous day's content stays
                    // visible.
                    e?.printStackTrace()
                }
            })
    }

    private fun generateVoiceOrder() {
        // The toast reads "please select a date", and it also shows when only the time slot is
        // missing.
        if (dayStr.isEmpty() || timeSlice.isEmpty()) {
            ToastUtil.showTextToast(requireContext(), "请选择日期")
            return
        }
        ApiManager.getInstance().SeviceApi().generateVoiceOrder(VoiceOrderParam().apply {
            // The qualified this@ labels are needed because VoiceOrderParam has properties with
            // the same names as the fragment's fields inside apply.
            this.teacherId = this@VoiceAppointmentFragment.teacherId
            this.timeSlice = this@VoiceAppointmentFragment.timeSlice
            this.daySlice = dayStr
            this.weekNo = week
            this.consultPriceConfId = this@VoiceAppointmentFragment.consultPriceConfId
        }).compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<VoiceOrderBean>() {
                override fun onSuccess(response: VoiceOrderBean?) {
                    val orderId = response?.orderId
                    // A missing or empty orderId shows "failed to create order"; otherwise the
                    // ARouter route opens order details with orderId as a string extra.
                    if (orderId.isNullOrEmpty()) {
                        ToastUtil.showTextToast(requireContext(), "创建订单失败")
                    } else {
                        ARouter.getInstance()
                            .build("/detail/OrderDetailActivity")
                            .withString("orderId", orderId)
                            .navigation()
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // The exception message is shown as-is, even when it is null.
                    ToastUtil.showTextToast(requireContext(), e?.message)
                }
            })
    }
}
