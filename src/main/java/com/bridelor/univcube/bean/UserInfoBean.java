/*
 * A typed RPCObject wrapper that fixes its payload type to UserInfo.
 */
package com.bridelor.univcube.bean;

import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.bean.model.UserInfo;

public class UserInfoBean extends RPCObject<UserInfo> {
}
