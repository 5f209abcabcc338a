/*
 * Declares the "ask" route group: when ARouter first resolves a path in this group, it calls
 * loadInto, and the single entry maps that path to the text-question activity. The entry also
 * lists the extra keys that can be injected into the activity, with a type code for each.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridelor.univcube.detail.askquestion.AskDetailForTextActivity;
import java.util.Map;

/**
 * Route table in the shape arouter-compiler generates (the processor is not run; kept by hand). */
public class ARouter$$Group$$ask implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap names the four extras autowiring can fill, and each is given the same
    // type code, 8. The map key keeps its capital letters, but the path stored in RouteMeta is all
    // lower case.
    atlas.put("/ask/AskDetailForTextActivity", RouteMeta.build(RouteType.ACTIVITY, AskDetailForTextActivity.class, "/ask/askdetailfortextactivity", "ask", new java.util.HashMap<String, Integer>(){{put("consultType", 8); put("domainId", 8); put("orderId", 8); put("teacherId", 8); }}, -1, -2147483648));
  }
}
