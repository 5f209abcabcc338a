/*
 * Names the RPCObject whose data is a List of T.
 */
package com.bridelor.univcube.bean.dto;

import java.util.List;

public class RPCDataList<T> extends RPCObject<List<T>> {
}
