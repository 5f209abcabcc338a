/*
 * Stand-in for Umeng U-Share's platform enum (not served here).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
