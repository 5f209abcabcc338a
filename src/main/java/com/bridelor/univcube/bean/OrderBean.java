/*
 * A typed RPCObject wrapper that fixes its payload type to CreateOrder.
 */
package com.bridelor.univcube.bean;

import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.CreateOrder;

public class OrderBean extends RPCObject<CreateOrder> {
}
