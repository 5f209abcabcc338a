/*
 * Shows the closing summary of a consult order: a status notice, the teacher, the appointment
 * time, the person who asked, payment details and the price. It also offers buttons that leave the
 * screen for a web detail page, an evaluation page or the asking screen. The order arrives through
 * getDetailOrder and is read only once, in onCreateView via initData, so it must be set before the
 * view is created. A null order leaves the inflated layout unfilled. initData fills most rows
 * straight from the order and from dictionary lookups, then asks CommitOrderPresenter for the
 * teacher's prices and school. The presenter answers through this class's View callbacks, which
 * complete the price row and the school line using fields that initData stored.
 */
package com.bridelor.univcube.detail.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseFragment;
import com.bridelor.univcube.bean.WxPayBean;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.bean.model.School;
import com.bridelor.univcube.bean.model.TeacherDamins;
import com.bridelor.univcube.bean.model.TeacherPrice;
import com.bridelor.univcube.detail.order.SetOrderData;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.MfDicHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

/**
 * Serves both as the SetOrderData receiver for the order and as the presenter's view. Of the View
 * callbacks, only the price and school ones change the screen.
 */
public class OrderEndFragment extends BaseFragment implements SetOrderData, CommitOrderContract.View {

    private static final String TAG = "OrderEndFragment";

    private TextView tv_order_notice;
    private TextView tv_teacher_name;
    private ImageView iv_teacher_head;
    private RelativeLayout rl_detail_end;
    private TextView tv_teacher_school;
    private TextView tv_subject_name;
    private TextView tv_order_time;
    private TextView tv_voice_prize;
    private TextView tv_order_time_name;
    private TextView tv_ask_student_name;
    private TextView tv_ask_student_field_name;
    private TextView tv_order_num;
    private TextView tv_ask_time;
    private TextView tv_voice;
    private TextView tv_pay_type;
    private TextView tv_pay_time;
    private TextView tv_consult;
    private TextView tv_see_detail;
    private TextView tv_evaluation;

    /**
     * Set by getDetailOrder and null until then. If it is still null when the view is built, no
     * row is filled.
     */
    private DetailOrder order;

    private static SimpleDateFormat sDataFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CommitOrderPresenter presenter;
    /**
     * These ids are copied from the order in initData and read later by the click listeners and
     * presenter callbacks, all of which run after initData returns.
     */
    private String teacherId;
    private String domainId;
    private String consultTypeId;
    /**
     * Set to true in initData when a PAYED order already has a question id. It switches the
     * consult button from starting a question to opening the detail page.
     */
    private boolean isAsk = false;
    private String orderId;
    private String orderType;
    private String title;

    public OrderEndFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty, so the order has to be delivered through getDetailOrder.
     */
    public static OrderEndFragment newInstance() {
        OrderEndFragment fragment = new OrderEndFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_end, container, false);
        initView(view);
        // Must run after initView, because initData writes into the widgets that initView looks
        // up.
        initData(order);
        return view;
    }

    private void initData(DetailOrder order) {
        if (order != null) {
            String state = order.getState();
            DetailOrder.Question question = order.getQuestion();
            // A String switch throws NullPointerException on a null state, so getState() must be
            // non-null. Any state other than the four listed leaves the notice at its layout
            // default.
            switch (state) {
                case "END":
                    tv_order_notice.setText("已完成咨询，待进行评价");
                    // Only END reveals the block with the detail and evaluation buttons that
                    // initView hid.
                    rl_detail_end.setVisibility(View.VISIBLE);
                    break;
                case "PAYED":
                    tv_order_notice.setText(getContext().getResources().getString(R.string.endpay_notice));
                    // Only PAYED shows the consult button. Its label changes only when a question
                    // already exists; otherwise the layout's text stays.
                    tv_consult.setVisibility(View.VISIBLE);
                    if (question != null && !TextUtils.isEmpty(question.getQuestionId())) {
                        isAsk = true;
                        tv_consult.setText("查看详情");
                    }
                    break;
                case "CANSEL":
                    tv_order_notice.setText("订单已取消");
                    break;
                case "CLOSED":
                    tv_order_notice.setText("订单已关闭");
                    break;
            }


            String consultPriceConfId = order.getConsultPriceConfId();
            LogUtils.eTag(TAG, "consultPriceConfId==" + consultPriceConfId);
            //添加资讯类型
            String consultTypeId = order.getConsultTypeId();
            // The lookup result is used without a null check, so the dictionary must hold an entry
            // for this consult type id.
            DicData dic = MfDicHelper.getInstance().getDicData("consult_type", consultTypeId);
            LogUtils.eTag(TAG, "consultPriceConfId==" + consultPriceConfId);
            tv_voice.setText(dic.getDictLabel());
            orderId = order.getOrderId();
            domainId = order.getDomainId();
            // A domain id that is empty and one missing from the dictionary both leave the field
            // blank.
            if (TextUtils.isEmpty(domainId)) {
                tv_ask_student_field_name.setText("");
            } else {
                DicData domainDic = MfDicHelper.getInstance().getDicData("education_domain", domainId);
                if (domainDic != null) {
                    tv_ask_student_field_name.setText(domainDic.getDictLabel());
                } else {
                    tv_ask_student_field_name.setText("");
                }

            }

            // The this. prefix is needed because a local variable with the same name is in scope
            // here. The field is what the consult button and getTeacherPriceSuccess read.
            this.consultTypeId = order.getConsultTypeId();
            teacherId = order.getTeacherId();
            String orderNo = order.getOrderNo();
            DetailOrder.Appointment appointment = order.getAppointment();
            if (appointment != null) {
                String daySlice = appointment.getDaySlice();
                String timeSlice = appointment.getTimeSlice();
                String weekNo = appointment.getWeekNo();
                // The time row is hidden only when all three parts are empty. If any one part is
                // present, all three are joined with spaces, a missing one as empty.
                if (TextUtils.isEmpty(daySlice) &&
                        TextUtils.isEmpty(timeSlice) &&
                        TextUtils.isEmpty(weekNo)) {
                    tv_order_time_name.setVisibility(View.GONE);
                    tv_order_time.setVisibility(View.GONE);
                } else {
                    tv_order_time_name.setVisibility(View.VISIBLE);
                    tv_order_time.setVisibility(View.VISIBLE);
                    // For example, daySlice "D", timeSlice null and weekNo "W" give "D  W", with
                    // two spaces where the time would be.
                    tv_order_time.setText(Objects.toString(daySlice, "") + " " + Objects.toString(timeSlice, "") + " " + Objects.toString(weekNo, ""));
                }

            } else {
                // With no appointment at all, the text is also cleared before the row is hidden.
                tv_order_time.setText("");
                tv_order_time_name.setVisibility(View.GONE);
                tv_order_time.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderNo)) {
                tv_order_num.setText(orderNo);
            } else {
                tv_order_num.setText("");
            }


            String pay = order.getPayment();
            // Any non-empty value other than ALIPAY gets the second label. An empty payment leaves
            // the row at its layout text.
            if (!TextUtils.isEmpty(pay)) {
                if (pay.equals("ALIPAY")) {
                    tv_pay_type.setText("支付宝");
                } else {
                    tv_pay_type.setText("微信");
                }
            }


            DetailOrder.TeacherBean teacher = order.getTeacher();
            // The teacher must be non-null, because its name, avatar, title code and school id are
            // all read here without a check.
            String name = teacher.getFullName();
            tv_teacher_name.setText(name);
            String avatar = teacher.getAvatar();
            String title = teacher.getTitle();
            DicData titleDic = MfDicHelper.getInstance().getDicData("education_title", title);
            // The field keeps the dictionary label (empty when the dictionary has none), not the
            // raw title code. It must be set before findSchoolById is called, because both of its
            // callbacks put this value into tv_teacher_school.
            this.title = Objects.toString(titleDic.getDictLabel(), "");

            DetailOrder.TeacherBean.Specialty specialty = teacher.getSpecialty();
            if (specialty != null) {

                String specialtyName = specialty.getSpecialtyName();
                tv_subject_name.setText(specialtyName);
            } else {
                tv_subject_name.setText("");
            }

            // Glide loads the avatar asynchronously into the image view, so the picture may appear
            // after the rest of the screen.
            Glide.with(getContext()).load(avatar).into(iv_teacher_head);
            //购买提问人信息
            DetailOrder.StudentBean student = order.getStudent();
            String createTime = order.getCreateTime();
            // Replaces the T between the date and time parts with a space. Unlike payTime,
            // createTime is not checked for empty first, so it must be non-null.
            createTime = createTime.replace("T", " ");
            String fullName = student.getFullName();
            tv_ask_student_name.setText(fullName);
            tv_ask_time.setText(createTime);
            String payTime = order.getPayTime();
            if (!TextUtils.isEmpty(payTime)) {
                payTime = payTime.replace("T", " ");
            }
            // A null or empty pay time is set as it is.
            tv_pay_time.setText(payTime);
            //获得老师 价格

            presenter = new CommitOrderPresenter(this);
            // Both requests start only after consultTypeId and title have been set, because their
            // callbacks read those fields.
            presenter.getTeacherPrice(teacherId);
            presenter.findSchoolById(teacher.getWorkSchoolId());
        }
    }

    private void initView(View view) {
        tv_order_notice = view.findViewById(R.id.tv_order_notice);
        tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        tv_teacher_school = view.findViewById(R.id.tv_teacher_school);
        iv_teacher_head = view.findViewById(R.id.iv_teacher_head);
        rl_detail_end = view.findViewById(R.id.rl_detail_end);
        // Hidden until initData sees an END order.
        rl_detail_end.setVisibility(View.GONE);
        tv_subject_name = view.findViewById(R.id.tv_subject_name);
        tv_order_time = view.findViewById(R.id.tv_order_time);
        tv_voice_prize = view.findViewById(R.id.tv_voice_prize);
        tv_order_time_name = view.findViewById(R.id.tv_order_time_name);
        tv_ask_student_name = view.findViewById(R.id.tv_ask_student_name);
        tv_ask_student_field_name = view.findViewById(R.id.tv_ask_student_field_name);
        tv_order_num = view.findViewById(R.id.tv_order_num);
        tv_ask_time = view.findViewById(R.id.tv_ask_time);
        tv_voice = view.findViewById(R.id.tv_voice);
        tv_pay_type = view.findViewById(R.id.tv_pay_type);
        tv_pay_time = view.findViewById(R.id.tv_pay_time);

        tv_consult = view.findViewById(R.id.tv_consult);
        // Hidden until initData sees a PAYED order.
        tv_consult.setVisibility(View.GONE);
        tv_see_detail = view.findViewById(R.id.tv_see_detail);
        tv_see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order's web detail page with orderId and a path suffix, then finishes
                // the hosting activity. orderId is read at click time, after initData has stored
                // it.
                ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("h5Url", "https://www.orders.example/student_order/OrderDetail/")
                        .withString("orderId", orderId)
                        .withString("ext", "/ConsultDetail")
                        .navigation();
                requireActivity().finish();
            }
        });
        tv_evaluation = view.findViewById(R.id.tv_evaluation);
        tv_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same web page with the evaluation suffix, then finishes the activity.
                ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("h5Url", "https://www.orders.example/student_order/OrderDetail/")
                        .withString("orderId", orderId)
                        .withString("ext", "/evalute")
                        .navigation();
                requireActivity().finish();
            }
        });

        tv_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the activity is finished before the navigation call. isAsk picks the route:
                // without an existing question it opens the text-question screen with the consult
                // type, domain, order and teacher ids; with one it opens the consult detail web
                // page.
                getActivity().finish();
                if (!isAsk) {

                    ARouter.getInstance().build("/ask/AskDetailForTextActivity")
                            .withString("consultType", consultTypeId)
                            .withString("domainId", domainId)
                            .withString("orderId", orderId)
                            .withString("teacherId", teacherId)
                            .navigation();
                } else {

                    ARouter.getInstance().build("/web/WebViewActivity")
                            .withString("h5Url", "https://www.orders.example/student_order/OrderDetail/")
                            .withString("orderId", orderId)
                            .withString("ext", "/ConsultDetail")
                            .navigation();
                }
            }
        });

    }

    @Override
    public void getDetailOrder(DetailOrder order) {
        // Only stores the order. Nothing is drawn until onCreateView, so calling this after the
        // view exists does not refresh the screen.
        this.order = order;
    }

    @Override
    public void getTeacherPriceSuccess(List<TeacherPrice> data) {

        // Nothing changes when the list is null or empty or consultTypeId is unset. Every entry
        // whose consult type matches writes the row, so with duplicates the last match wins. The
        // price is in hundredths, so 1500 with unit U shows ¥15.0/U and 1999 shows ¥19.99/U.
        if (data != null && data.size() > 0 && !TextUtils.isEmpty(consultTypeId)) {
            for (TeacherPrice teacherPrice : data) {
                if (teacherPrice.getConsultTypeId().equals(consultTypeId)) {
                    TeacherPrice.ConsultPriceConfBean bean = teacherPrice.getConsultPriceConf();
                    Integer price = bean.getPrice();
                    String unit = bean.getUnit();
                    LogUtils.e(TAG, "price==" + price);
                    tv_voice_prize.setText("¥" + ((float) price / 100.0f) + "/" + unit);
                }

            }
        }
    }

    @Override
    public void findSchoolByIdSuccess(School data) {
        if (data != null) {
            // For example, school name S and title label P give "S P". With a null school only the
            // title label is shown, and it may be empty.
            tv_teacher_school.setText(data.getSchoolName() + " " + title);
        } else {
            tv_teacher_school.setText(title);
        }
    }

    @Override
    public void findSchoolByIdFail(String msg) {
        // A failed lookup still shows the title label on its own.
        tv_teacher_school.setText(title);
    }

    /**
     * This screen never requests domains, server time or payment, so these callbacks do nothing.
     */
    @Override
    public void getUserDomainsListSuccess(List<TeacherDamins> data) {

    }

    @Override
    public void getUserDomainsListFail(String msg) {

    }

    @Override
    public void getServerTimeSuccess(String serverTime) {

    }

    @Override
    public void getServerTimeFail() {

    }

    /**
     * A price failure leaves the price row at its layout text.
     */
    @Override
    public void getTeacherPriceFail(String msg) {

    }

    @Override
    public void choosePaySuccess(WxPayBean data) {

    }

    @Override
    public void choosePayFail(String msg) {

    }

    @Override
    public void init(Context context) {

    }

    /**
     * The presenter is created in initData, so nothing is stored here.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
