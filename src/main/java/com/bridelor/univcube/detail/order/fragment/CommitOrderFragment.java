/*
 * Shows a consultation order that is waiting for payment, lets the user pick a field and a payment
 * method, and starts a WeChat or Alipay payment. The order arrives through getDetailOrder before
 * the view exists. onCreateView then calls initData, which fills the views and fires three
 * presenter requests whose answers come back through the CommitOrderContract.View callbacks.
 * Server time minus the order's creation time drives a 15-minute countdown, and once it runs out
 * isTimeout blocks the pay button. Both payment channels end in mHandler as messages: Alipay posts
 * from a worker thread and WeChat arrives through a local broadcast. On success mHandler calls
 * aliNotify and skip.
 */
package com.bridelor.univcube.detail.order.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseFragment;
import com.bridelor.univcube.bean.OrderByOutTradeNoParam;
import com.bridelor.univcube.bean.PayResult;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.WxPayInfo;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.bean.model.School;
import com.bridelor.univcube.bean.model.TeacherDamins;
import com.bridelor.univcube.bean.model.TeacherPrice;
import com.bridelor.univcube.detail.order.OrderDetailActivity;
import com.bridelor.univcube.detail.order.SetOrderData;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.network.BaseObserver;
import com.bridelor.univcube.network.RxTransformer;
import com.bridelor.univcube.ui.home.activity.ChangeTeacherFieldActivity;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.MfDicHelper;
import com.bridelor.univcube.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 确认订单页
 */
public class CommitOrderFragment extends BaseFragment implements SetOrderData, View.OnClickListener, CommitOrderContract.View{

    private static final String TAG = "CommitOrderFragment";
    /**
     * Message.what codes that mHandler uses to tell an Alipay result from a WeChat result; the two
     * only need to differ.
     */
    private static final int ALI_PAY_FLAG = 111;
    private static final int WX_PAY_FLAG = 222;
    private ImageView iv_teacher_head;
    private TextView tv_teacher_name;
    private TextView tv_voice;

    private TextView tv_teacher_school;
    private TextView tv_subject_name;

    private TextView tv_order_time_name;
    private TextView tv_order_time;
    private TextView tv_voice_prize;
    private TextView tv_ask_time;
    private TextView tv_order_num;
    private TextView tv_ask_student_name;
    private TextView tv_ask_student_field_name;
    private TextView tv_ask_field_change;

    private RelativeLayout rl_pay_wx;
    private ImageView iv_wx_choose;
    private RelativeLayout rl_pay_ali;
    private ImageView iv_ali_choose;

    private TextView tv_warm_detail;
    private TextView tv_pay_num;
    private TextView tv_pay;

    private TextView tv_order_notice;
    /**
     * Set by getDetailOrder and read by initData in onCreateView, so it must be delivered before
     * the view is created or the page stays unfilled.
     */
    private DetailOrder order;
    /**
     * Shared parser for server timestamps once their 'T' separator has been replaced by a space.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Epoch milliseconds. If the creation time fails to parse on first load, this stays 0, difTime
     * becomes the whole server time, and downTime reports a timeout at once.
     */
    private long createTime;
    private long serverTime;
    /**
     * Milliseconds elapsed between order creation and the server's current time; it sets how much
     * of the 15 minutes is left.
     */
    private long difTime;
    /**
     * Either "WXPAY" or "ALIPAY". It is preset from the order's payment field, changed by the two
     * payment rows, sent to the server by choosePay, and checked by jumpPay to pick the SDK.
     */
    private String orderType;
    /**
     * Set only from the result of ChangeTeacherFieldActivity; while it is empty, pressing pay
     * opens the field chooser instead of paying.
     */
    private String domainId;
    private String teacherId;
    private String consultTypeId;
    private String title;
    private CommitOrderPresenter presenter;
    private CountDownTimer timer;
    /**
     * Set when the countdown ends or the order is already older than 15 minutes; onClick then
     * refuses the pay button.
     */
    private boolean isTimeout = false;
    public CommitOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments stay empty because the order is supplied afterwards through getDetailOrder.
     */
    public static CommitOrderFragment newInstance() {
        CommitOrderFragment fragment = new CommitOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, not tied to the view, so a WeChat result that
        // arrives while the view is hidden still reaches mHandler.
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_commit_order, container, false);
        initView(view);
        // Must run after initView, since initData writes into the views found there.
        initData(order);
        return view;
    }
    /**
     * Stops a second registration and tells onDestroy whether there is a receiver to unregister.
     */
    private boolean wxPayResultReceiverTag = false;
    /**
     * wx支付的回调在WXPayEntryActivity，
     * 通过广播传递给订单页面
     */
    private void initReceiver() {
        // The action must equal the one the WeChat payment entry activity broadcasts, or results
        // never arrive.
        IntentFilter wxPayResultfilter = new IntentFilter("com.bridelor.univcube.wxapi.WXPayEntryActivity.wxPayResultAction");
        if (!wxPayResultReceiverTag){
            wxPayResultReceiverTag = true;
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(wxPayResultReceiver, wxPayResultfilter);
        }
    }

    private BroadcastReceiver wxPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("TAG", "initReceiver--payResu");
            if (intent != null) {
                // -555 is used when the extra is missing; it is not 0, so mHandler treats it as a
                // failure.
                int payResultCode = intent.getIntExtra("WXPayEntryActivity_ResultCode", -555);
                LogUtils.d("TAG", "initReceiver--payResultCode:$payResultCode");
                // Forwarded to mHandler so WeChat and Alipay results share one handling path in
                // handleMessage.
                Message message = new Message();
                message.what = WX_PAY_FLAG;
                message.arg1 = payResultCode;
                mHandler.sendMessage(message);

            }
        }
    };

    /**
     * Clears isTimeout so a reloaded order starts out payable, then fills the views from the
     * order, using MfDicHelper labels looked up by dictionary name and code. It ends by starting
     * the price, server-time and school requests, whose callbacks finish the page.
     */
    private void initData(DetailOrder order) {
        isTimeout = false;
        if (order == null) return;
        String consultPriceConfId = order.getConsultPriceConfId();
        String consultTypeId = order.getConsultTypeId();
        DicData dicData = MfDicHelper.getInstance().getDicData("consult_type", consultTypeId);
        LogUtils.eTag(TAG, "consultPriceConfId==" + consultPriceConfId);
        tv_voice.setText(dicData.getDictLabel());

        // An empty domain and a code missing from the dictionary both show a blank field name.
        if (TextUtils.isEmpty(order.getDomainId())) {
            tv_ask_student_field_name.setText("");
        } else {
            DicData domainData = MfDicHelper.getInstance().getDicData("education_domain", order.getDomainId());
            if (domainData != null) {
                tv_ask_student_field_name.setText(domainData.getDictLabel());
            }else {
                tv_ask_student_field_name.setText("");
            }
        }


        String orderNo = order.getOrderNo();

        //判断是否有时间选择，如有则设置
        DetailOrder.Appointment appointment = order.getAppointment();
        if (appointment != null) {
            String daySlice = appointment.getDaySlice();
            String timeSlice = appointment.getTimeSlice();
            String weekNo = appointment.getWeekNo();
            // The time row is hidden only when all three parts are empty; any missing part becomes
            // an empty string, so "A", null, "B" shows as "A  B".
            if (TextUtils.isEmpty(daySlice) && TextUtils.isEmpty(timeSlice) && TextUtils.isEmpty(weekNo)) {
                tv_order_time_name.setVisibility(View.GONE);
                tv_order_time.setVisibility(View.GONE);
            }else {
                tv_order_time_name.setVisibility(View.VISIBLE);
                tv_order_time.setVisibility(View.VISIBLE);
                tv_order_time.setText(Objects.toString(daySlice, "") + " " + Objects.toString(timeSlice, "") + " " + Objects.toString(weekNo, ""));
            }
        } else {
            tv_order_time.setText("");
            tv_order_time_name.setVisibility(View.GONE);
            tv_order_time.setVisibility(View.GONE);
        }



        if (!TextUtils.isEmpty(orderNo)) {
            tv_order_num.setText(orderNo);
        }else {
            tv_order_num.setText("");
        }
        String payment = order.getPayment();

        // The payment stored on the server preselects the method; with none, Alipay is assumed.
        if (!TextUtils.isEmpty(payment)) {
            orderType = payment;
        }else {
            orderType = "ALIPAY";
        }

        // teacherId feeds the price request and chooseDamin; consultTypeId picks the matching
        // entry in getTeacherPriceSuccess.
        teacherId = order.getTeacherId();
        this.consultTypeId = order.getConsultTypeId();
        DetailOrder.TeacherBean teacher = order.getTeacher();
        String fullName = teacher.getFullName();
        tv_teacher_name.setText(fullName);
        String avatar = teacher.getAvatar();
        String titleValue = teacher.getTitle();
        // title is stored here because the school callbacks append it to the school name, and
        // those callbacks run after this line. A title missing from the dictionary is empty.
        title = Objects.toString(MfDicHelper.getInstance().getDicData("education_title", titleValue).getDictLabel(), "");
        Glide.with(getContext())
                .load(avatar)
                .centerCrop()
                .into(iv_teacher_head);

        DetailOrder.StudentBean student = order.getStudent();
        // The 'T' is replaced so the text fits sDataFormat's pattern; the same string is shown as
        // the ask time.
        String createTimeStr = order.getCreateTime().replace("T", " ");
        // A parse failure is only logged, so createTime keeps its earlier value.
        try {
            createTime = sDataFormat.parse(createTimeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String studentFullName = student.getFullName();
        tv_ask_student_name.setText(studentFullName);

        tv_ask_time.setText(createTimeStr);

        // The amount is in cents and shown as a float: 12900 gives "¥129.0", and 1 gives "¥0.01".
        tv_pay_num.setText("¥" + (order.getAmount().intValue() / 100.0F));



        //网络请求
        presenter = new CommitOrderPresenter(this);
        presenter.getTeacherPrice(teacherId);//获取老师的价格目录
        // The server clock, not the device clock, is compared with the creation time to measure
        // how long the order has waited.
        presenter.getServerTime();//获取当前服务器的时间
        presenter.findSchoolById(teacher.getWorkSchoolId());


    }

    /**
     * Finds the views and makes this fragment the click listener for the field change text, both
     * payment rows and the pay button, which are the cases in onClick.
     */
    private void initView(View view) {
        tv_order_notice = view.findViewById(R.id.tv_order_notice);
        tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        tv_teacher_school = view.findViewById(R.id.tv_teacher_school);
        iv_teacher_head = view.findViewById(R.id.iv_teacher_head);
        tv_subject_name = view.findViewById(R.id.tv_subject_name);//领域
        tv_order_time = view.findViewById(R.id.tv_order_time);
        tv_voice_prize = view.findViewById(R.id.tv_voice_prize);
        tv_ask_student_name = view.findViewById(R.id.tv_ask_student_name);
        tv_ask_student_field_name = view.findViewById(R.id.tv_ask_student_field_name);
        tv_ask_field_change = view.findViewById(R.id.tv_ask_field_change);
        tv_ask_field_change.setOnClickListener(this);
        tv_order_num = view.findViewById(R.id.tv_order_num);
        tv_ask_time = view.findViewById(R.id.tv_ask_time);
        tv_voice = view.findViewById(R.id.tv_voice);
        tv_order_time_name = view.findViewById(R.id.tv_order_time_name);//时间
        rl_pay_wx = view.findViewById(R.id.rl_pay_wx);
        rl_pay_wx.setOnClickListener(this);
        iv_wx_choose = view.findViewById(R.id.iv_wx_choose);
        rl_pay_ali = view.findViewById(R.id.rl_pay_ali);
        rl_pay_ali.setOnClickListener(this);
        iv_ali_choose = view.findViewById(R.id.iv_ali_choose);
        tv_warm_detail = view.findViewById(R.id.tv_warm_detail);
        tv_pay_num = view.findViewById(R.id.tv_pay_num);
        tv_pay = view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);

    }

    @Override
    public void init(Context context) {

    }

    /**
     * Only stores the order without touching views; they are filled when onCreateView calls
     * initData.
     */
    @Override
    public void getDetailOrder(DetailOrder detailOrder) {
        order = detailOrder;
    }

    @Override
    public void onClick(View view) {
        // The payment rows swap the two choose icons and set orderType. The pay button is refused
        // with a toast once isTimeout is set.
        switch (view.getId()) {
            case R.id.rl_pay_wx:
                iv_wx_choose.setImageDrawable(getContext().getResources().getDrawable(R.drawable.choose));
                iv_ali_choose.setImageDrawable(getContext().getResources().getDrawable(R.drawable.unchoose));
                orderType = "WXPAY";
                break;
            case R.id.rl_pay_ali:
                iv_wx_choose.setImageDrawable(getContext().getResources().getDrawable(R.drawable.unchoose));
                iv_ali_choose.setImageDrawable(getContext().getResources().getDrawable(R.drawable.choose));
                orderType = "ALIPAY";
                break;
            case R.id.tv_ask_field_change:
                chooseDamin();
                break;
            case R.id.tv_pay:
                if (isTimeout) {
                    ToastUtil.showTextToast(getActivity(), getContext().getResources().getString(R.string.order_timeout));
                    return;
                }
                choosePay();
                break;
            default:
        }
    }
    /**
     * The presenter's reply to choosePay carries the signed payment parameters, which jumpPay
     * hands to the chosen SDK.
     */
    @Override
    public void choosePaySuccess(WxPayBean wxPayBean) {
        jumpPay(wxPayBean);
    }

    @Override
    public void choosePayFail(String msg) {

    }

    /**
     * 未选择领域时先选择领域，否则提交支付方式
     */
    private void choosePay() {
        // Without a chosen field the chooser opens instead; after returning, the user has to press
        // pay again.
        if (TextUtils.isEmpty(domainId)) {
            chooseDamin();
            return;
        }
        if (presenter != null) {
            presenter.choosePay(order.getOrderId(), orderType, domainId);
        }
    }

    /**
     * 跳转到支付页面
     */
    private void jumpPay(WxPayBean wxPayBean) {
        // A null bean starts no payment and returns at once.
        if (wxPayBean == null) {
            return;
        }
        WxPayInfo wxPayInfo = wxPayBean.getData();

        // Any orderType other than "WXPAY" goes down the Alipay path.
        if (TextUtils.equals("WXPAY", orderType)) {
            //微信支付--拉起APP支付
            IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), "WX_APP_ID_PLACEHOLDER", false);
            PayReq payReq = new PayReq();
            payReq.appId = wxPayInfo.getAppId();
            payReq.sign = wxPayInfo.getSign();
            payReq.prepayId = wxPayInfo.getPrepayId();
            payReq.packageValue = wxPayInfo.getPackageValue();
            payReq.nonceStr = wxPayInfo.getNonceStr();
            payReq.partnerId = wxPayInfo.getPartnerId();
            payReq.timeStamp = wxPayInfo.getTimeStamp();
            api.sendReq(payReq);
        }else {
            //支付宝支付
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(requireActivity());
                    // 调用支付接口，获取支付结果
                    Map<String,String> result = alipay.payV2(wxPayInfo.getSign(),true);
                    LogUtils.i(TAG,"getSignByAlipayTradeAppPay" + result.toString());

                    Message msg = new Message();
                    msg.what = ALI_PAY_FLAG;
                    msg.obj = result;
                    // Posting to mHandler moves the result off the worker thread to the thread
                    // whose looper mHandler uses.
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the fragment. It turns both payment results into success or failure handling.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what){
                case ALI_PAY_FLAG:
                    @SuppressWarnings("unchecked")//隐藏指定类型的串行转换警告
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" is treated as success; every other status, including null,
                    // counts as a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")){
                        skip();
                        aliNotify();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(requireContext(),"支付成功");
                            }
                        });
                    }else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(requireContext(),"支付失败");
                            }
                        });

                    }
                    break;
                case WX_PAY_FLAG:
                    // WeChat code 0 is success; any other value, including the -555 default,
                    // counts as a failure.
                    if (msg.arg1 == 0) {
                        aliNotify();
                        skip();
                    } else  {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showImageToast(requireContext(), "支付失败");
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 支付成功后关闭当前页面并跳转到订单详情页
     */
    private void skip() {
        getActivity().finish();
        ARouter.getInstance()
                .build("/detail/OrderDetailActivity")
                .withString("orderId",order.getOrderId())
                .navigation();
    }

    /**
     * 支付成功后按订单号通知服务端查询订单
     */
    private void aliNotify() {
        // Runs only when hosted by OrderDetailActivity and uses that activity's orderId as the
        // out-trade number. Both the success and the failure replies are ignored.
        if (getActivity() instanceof OrderDetailActivity){
            String outTradeNoById = ((OrderDetailActivity) getActivity()).orderId;
            ApiManager.getInstance()
                    .SeviceApi()
                    .queryOrderByOutTradeNo(new OrderByOutTradeNoParam(outTradeNoById))
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    });
        }

    }

    @Override
    public void getTeacherPriceSuccess(List<TeacherPrice> teacherPrices) {
        // Every entry whose consultTypeId matches writes the label, so the last match wins. The
        // price is in cents: 5000 with unit "U" shows "¥50.0/U".
        if (teacherPrices != null && teacherPrices.size() > 0) {
            if (!TextUtils.isEmpty(consultTypeId)) {
                for (TeacherPrice teacherPrice : teacherPrices) {
                    if (teacherPrice.getConsultTypeId().equals(consultTypeId)) {
                        TeacherPrice.ConsultPriceConfBean consultPriceConf = teacherPrice.getConsultPriceConf();
                        Integer price = consultPriceConf.getPrice();
                        String unit = consultPriceConf.getUnit();
                        LogUtils.e(TAG, "price==" + price);
                        tv_voice_prize.setText("¥" + ((float) price / 100) + "/" + unit);
                    }

                }
            }
        }
    }

    @Override
    public void getTeacherPriceFail(String msg) {

    }

    @Override
    public void getServerTimeSuccess(String time) {
        // With an empty time no countdown starts, and isTimeout stays false.
        if (!TextUtils.isEmpty(time)) {
            String replace = time.replace("T", " ");
            try {
                serverTime = sDataFormat.parse(replace).getTime();
                LogUtils.e(TAG, "serverTime==" + serverTime);
                // An order created 4 minutes before the server time gives difTime 240000.
                difTime = serverTime - createTime;
                downTime(difTime);
                LogUtils.e(TAG, "difTime==" + difTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getServerTimeFail() {

    }

    /**
     * Fifteen minutes is 900000 ms. With difTime 240000, 660000 ms remain and the countdown
     * starts; with difTime 1000000 the order is marked as timed out at once. A negative difTime
     * gives a countdown longer than 15 minutes.
     */
    private void downTime(long difTime) {

        if ((15 * 60 * 1000) - difTime >= 0) {
            downTimeShow(difTime);
        } else {
            LogUtils.e(TAG, "支付超时");
            String text = "支付超时";
            tv_order_notice.setText(text);
            isTimeout = true;
        }
    }

    private void downTimeShow(long difTime) {
        //15分钟=15*60*1000=900000
        // A timer left from an earlier view of this fragment is stopped before it is replaced.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every second over the remaining 900000 - difTime ms, rewriting the notice each
        // time.
        timer = new CountDownTimer(900000 - difTime, 1000) {
            @Override
            public void onTick(long l) {
                // Formats the remaining milliseconds as minutes and seconds for the notice text.
                SimpleDateFormat timeformat = new SimpleDateFormat("mm:ss");
                String time = timeformat.format(l);

                String text = "待支付：请" + time + "分钟内完成支付，超时订单自动取消";

                tv_order_notice.setText(text);
            }

            @Override
            public void onFinish() {
                // Reaches the same timeout state as the late case in downTime. jumpPay returns at
                // once for null, so this call starts no payment.
                LogUtils.e(TAG, "CountDownTimer onFinish");
                String text = "支付超时";
                tv_order_notice.setText(text);
                isTimeout = true;
                jumpPay(null);
            }
        };
        timer.start();
    }
    /**
     * Uses the title that initData stored. A null school shows the title alone, the same as a
     * failed lookup.
     */
    @Override
    public void findSchoolByIdSuccess(School school) {
        if (school != null) {
            String s = school.getSchoolName() + " " + title;
            tv_teacher_school.setText(s);
        }else {
            tv_teacher_school.setText(title);
        }

    }

    @Override
    public void findSchoolByIdFail(String msg) {
        tv_teacher_school.setText(title);
    }

    /**
     * Left empty; the presenter is created in initData instead.
     */
    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * 显示可以选择的标签
     */
    private void chooseDamin() {
        if (!TextUtils.isEmpty(teacherId)) {
            presenter.getUserDomainsList(teacherId);
        }
    }
    @Override
    public void getUserDomainsListSuccess(List<TeacherDamins> teacherDamins) {
        //设置标签
        if (teacherDamins != null && teacherDamins.size() > 0) {
            // Each domain id is mapped to its education_domain dictionary entry, keeping the order
            // the server returned.
            ArrayList<DicData> dicDatas = new ArrayList<>();
            for (TeacherDamins teacherDamin : teacherDamins) {
                String domainId = teacherDamin.getDomainId();
                DicData dicData = MfDicHelper.getInstance().getDicData("education_domain", domainId);
                dicDatas.add(dicData);
            }
            //将可选领域传给更换领域的页面
            ChangeTeacherFieldActivity.startActivity(requireActivity(),dicDatas);
        }
    }

    @Override
    public void getUserDomainsListFail(String msg) {
        // The presenter's failure message is shown to the user as it is.
        ToastUtil.showTextToast(getActivity(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 接收更换领域页面返回的数据
        if (Activity.RESULT_OK == resultCode && requestCode == ChangeTeacherFieldActivity.REQUEST_CODE) {
            DicData REQUEST_DATA = data.getParcelableExtra("REQUEST_DATA");

            if (REQUEST_DATA != null) {
                String dictLabel = REQUEST_DATA.getDictLabel();
                tv_ask_student_field_name.setText(dictLabel);
                domainId = REQUEST_DATA.getDictValue();
            }
        }
    }

    /**
     * Unregisters the WeChat receiver and stops the countdown, so neither can call back into a
     * fragment that is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消广播
        if (wxPayResultReceiverTag) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(wxPayResultReceiver);
        }

        //取消定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
