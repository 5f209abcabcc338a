/*
 * Copies intent extras into WebViewActivity's five string fields, using the field names as keys.
 * On each call it first looks up the ARouter SerializationService. Then it reads extras for the
 * fields. When the intent has no extras bundle, or a key is absent, the field keeps whatever value
 * it already held.
 */
package com.bridelor.univcube.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The looked-up service is stored in the field again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // getString's second argument is the fallback value: a bundle holding only "title" leaves
    // h5Url at its current value. The same pattern repeats for each field below.
    substitute.h5Url = substitute.getIntent().getExtras() == null ? substitute.h5Url : substitute.getIntent().getExtras().getString("h5Url", substitute.h5Url);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.ext = substitute.getIntent().getExtras() == null ? substitute.ext : substitute.getIntent().getExtras().getString("ext", substitute.ext);
    substitute.openId = substitute.getIntent().getExtras() == null ? substitute.openId : substitute.getIntent().getExtras().getString("openId", substitute.openId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
