/*
 * Holds the order id passed when looking up an order.
 */
package com.bridelor.univcube.bean

data class OrderByOutTradeNoParam(
        var orderId: String)
