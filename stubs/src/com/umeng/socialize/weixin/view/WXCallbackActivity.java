/*
 * Stand-in for Umeng U-Share's WeChat callback activity (not served here). WeChat sign-in is not
 * rebuilt, so no result ever arrives: the activity closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
