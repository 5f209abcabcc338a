/*
 * Copies the four String extras orderId, domainId, consultType and teacherId from the launching
 * Intent into the matching fields of an AskDetailForTextActivity, as ARouter's Autowired injection
 * for that screen.
 */
package com.bridelor.univcube.detail.askquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AskDetailForTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskDetailForTextActivity substitute = (AskDetailForTextActivity)target;
    // When the Intent has no extras at all, or lacks a given key, the field keeps the value it
    // already holds, so a missing extra never overwrites a default. The same rule applies to each
    // of the three lines below.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.domainId = substitute.getIntent().getExtras() == null ? substitute.domainId : substitute.getIntent().getExtras().getString("domainId", substitute.domainId);
    substitute.consultType = substitute.getIntent().getExtras() == null ? substitute.consultType : substitute.getIntent().getExtras().getString("consultType", substitute.consultType);
    substitute.teacherId = substitute.getIntent().getExtras() == null ? substitute.teacherId : substitute.getIntent().getExtras().getString("teacherId", substitute.teacherId);
  }
}
