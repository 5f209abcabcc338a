/*
 * Shows the detail of one order. onCreate binds the views, then creates a presenter that requests
 * the order by orderId. The presenter answers with either a success or a failure callback. On
 * success, the order's state picks which fragment is placed in fl_content. That fragment becomes
 * mCurrentFragment, which also receives forwarded activity results. onDestroy asks the presenter
 * to cancel any pending request.
 */
package com.bridelor.univcube.detail.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.base.BaseFragment;
import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.detail.order.fragment.CommitOrderFragment;
import com.bridelor.univcube.detail.order.fragment.OrderEndFragment;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.ToastUtil;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    private static final String TAG = "OrderDetailActivity";
    private OrderDetailPresenter orderDetailPresenter;
    private CommitOrderFragment commitFragment;
    private OrderEndFragment endFragment;
    private BaseFragment mCurrentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    private ImageView iv_order_back;
    private FrameLayout fl_content;

    /**
     * Filled by OrderDetailActivity$$ARouter$$Autowired from the "orderId" extra. initData reads
     * it during onCreate, so it must already be set by then.
     */
    @Autowired
    public String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView looks up its views in this layout.
        setContentView(R.layout.activity_order_detail);
        initView();
        initData();
    }
    private void initData() {
        LogUtils.e(TAG, "orderId=="+ orderId);

        // The presenter keeps a reference to this view. It is created here so that onDestroy can
        // detach it.
        orderDetailPresenter = new OrderDetailPresenter(this);
        orderDetailPresenter.getOrderCommitDetailData(orderId);
    }
    private void initView() {
        iv_order_back = findViewById(R.id.iv_order_back);
        fl_content = findViewById(R.id.fl_content);
        iv_order_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void getOrderCommitDetailDataSuccess(DetailOrder detailOrder) {
        // A code-200 response whose data is null leaves the content area empty.
        if(detailOrder == null){return;}
        String state = detailOrder.getState();
        //判断订单的状态
        if (!TextUtils.isEmpty(state)) {
            // "UNPAY" opens the commit fragment. "END", "PAYED", "CANSEL" and "CLOSED" open the
            // end fragment. Any other non-empty state matches no case, so no fragment is shown.
            switch (state) {
                case "UNPAY":
                    //待支付的页面跳转
                    JumpUnPay(detailOrder);
                    break;
                case "END":
                case "PAYED":
                case "CANSEL":
                case "CLOSED":
                    //其他的的订单跳转
                    JumpPayEnd(detailOrder);
                    break;
            }
        }
    }

    /**
     * Each call puts a new fragment into fl_content in place of any already there, such as the
     * one restored after a recreation.
     */
    private void JumpPayEnd(DetailOrder detailOrder) {
        endFragment = (OrderEndFragment) ARouter.getInstance().build("/order/endFragment").navigation();
        endFragment.getDetailOrder(detailOrder);
        mCurrentFragment = endFragment;
        fragmentManager = this.getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the replace go through even when the response arrives after
        // the activity has saved its state, where commit would throw. In that case the change can
        // be lost on restore.
        transaction.replace(R.id.fl_content, mCurrentFragment).commitAllowingStateLoss();
    }

    private void JumpUnPay(DetailOrder detailOrder) {
        // The route must resolve to a CommitOrderFragment, or this cast fails.
        commitFragment = (CommitOrderFragment) ARouter.getInstance().build("/order/CommitOrderFragment").navigation();
        // The order is handed to the fragment before the transaction attaches it.
        commitFragment.getDetailOrder(detailOrder);
        mCurrentFragment = commitFragment;
        fragmentManager = this.getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content,mCurrentFragment).commitAllowingStateLoss();
    }

    @Override
    public void getOrderCommitDetailDataFail(String msg) {
        // msg is either the server's message or an exception message, and may be null.
        ToastUtil.showTextToast(this,msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCurrentFragment stays null until a detail response has shown a fragment, so results
        // that arrive earlier are dropped.
        if (mCurrentFragment != null)
        {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request so its callbacks do not reach this destroyed activity.
        orderDetailPresenter.detachView();
    }
}
