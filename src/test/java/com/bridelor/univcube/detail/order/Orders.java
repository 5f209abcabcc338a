package com.bridelor.univcube.detail.order;

import com.bridelor.univcube.bean.model.DetailOrder;
import com.bridelor.univcube.network.ApiManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Orders of the seed student, made and read through the app's own API client. */
public final class Orders {

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /** A new unpaid text consultation with T0004, as the teacher page books it. */
    public static String newTextOrder() {
        return ApiManager.getInstance().SeviceApi().createTextOrder("/api/generateTextPicOrder",
                json("{\"consultPriceConfId\":\"1041\",\"teacherId\":\"T0004\"}")).blockingFirst().getData().getOrderId();
    }

    public static DetailOrder onServer(String orderId) {
        return ApiManager.getInstance().SeviceApi().getDetailOrder("/api/getOrderDetail",
                json("{\"orderId\":\"" + orderId + "\"}")).blockingFirst().getData();
    }
}
