/*
 * Fills the "order" route group with two fragment routes, both registered in one loadInto call.
 * The root table points the "order" group at this class, and ARouter calls loadInto the first time
 * a path under /order/ is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridelor.univcube.detail.order.fragment.CommitOrderFragment;
import com.bridelor.univcube.detail.order.fragment.OrderEndFragment;
import java.util.Map;

/**
 * Route table in the shape arouter-compiler generates (the processor is not run; kept by hand). */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/CommitOrderFragment", RouteMeta.build(RouteType.FRAGMENT, CommitOrderFragment.class, "/order/commitorderfragment", "order", null, -1, -2147483648));
    // Here the map key is "/order/endFragment" and the stored path is "/order/endfragment", so
    // callers must build the path with that exact case. Neither fragment route lists any extras,
    // so their parameter map is null.
    atlas.put("/order/endFragment", RouteMeta.build(RouteType.FRAGMENT, OrderEndFragment.class, "/order/endfragment", "order", null, -1, -2147483648));
  }
}
