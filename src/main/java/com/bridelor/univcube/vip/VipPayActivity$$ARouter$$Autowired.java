/*
 * Copies the "url" launch extra into VipPayActivity.url when ARouter injection runs for that
 * activity.
 */
package com.bridelor.univcube.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    VipPayActivity substitute = (VipPayActivity)target;
    // With no extras bundle or no "url" key, the field keeps the value it already held, null by
    // default.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
