/*
 * Carries seven nullable payment fields, all defaulting to null, used as WxPayBean's RPCObject
 * type argument.
 */
package com.bridelor.univcube.bean

data class WxPayInfo(
    var appId: String? = null,
    var nonceStr: String? = null,
    var packageValue: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var sign: String? = null,
    var timeStamp: String? = null,
)
