/*
 * Pairs a presenter that loads an order's detail by id with a view that receives either the loaded
 * DetailOrder or a failure message.
 */
package com.bridelor.univcube.detail.order;

import com.bridelor.univcube.base.BasePresenter;
import com.bridelor.univcube.base.BaseView;
import com.bridelor.univcube.bean.model.DetailOrder;

public interface OrderDetailContract {
    interface Presenter extends BasePresenter {
        void getOrderCommitDetailData(String orderId);
    }

    interface View extends BaseView {
        void getOrderCommitDetailDataSuccess(DetailOrder detailOrder);
        void getOrderCommitDetailDataFail(String msg);
    }
}
