package com.bridelor.univcube.bean

import com.bridelor.univcube.bean.dto.RPCObject

/**
 * 下单微信支付返回参数
 */
class WxPayBean : RPCObject<WxPayInfo>()
