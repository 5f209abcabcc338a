/*
 * An ARouter provider contract for giving a loaded DetailOrder to whatever implements it.
 */
package com.bridelor.univcube.detail.order;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bridelor.univcube.bean.model.DetailOrder;

public interface SetOrderData extends IProvider {
    void getDetailOrder(DetailOrder detailOrder);

}
