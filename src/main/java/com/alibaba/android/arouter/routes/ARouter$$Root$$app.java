/*
 * Maps each route group name to the class that fills that group, so ARouter can load a group
 * lazily the first time one of its paths is used. Each name here has to equal the group string
 * passed to RouteMeta.build in that group's class, for example "ask" in ARouter$$Group$$ask.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route table in the shape arouter-compiler generates (the processor is not run; kept by hand). */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("teacher", ARouter$$Group$$teacher.class);
    routes.put("detail", ARouter$$Group$$detail.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("ask", ARouter$$Group$$ask.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    // There are ten put calls, one per group class in this package. A group class without an entry
    // here is never loaded, so its paths never resolve.
    routes.put("web", ARouter$$Group$$web.class);
  }
}
