/*
 * Fills the "web" route group with a web-view activity and a web-view fragment. Only the activity
 * route lists extras, so only the activity can receive autowired values through this table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridelor.univcube.webview.WebViewActivity;
import com.bridelor.univcube.webview.WebViewFragment;
import java.util.Map;

/**
 * Route table in the shape arouter-compiler generates (the processor is not run; kept by hand). */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five string-keyed extras are listed, each with type code 8, for example h5Url and title.
    // When BaseActivity injects the activity's @Autowired fields, the keys in this map are the
    // ones it can fill.
    atlas.put("/web/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web/webviewactivity", "web", new java.util.HashMap<String, Integer>(){{put("ext", 8); put("h5Url", 8); put("openId", 8); put("orderId", 8); put("title", 8); }}, -1, -2147483648));
    // The fragment route passes null for the parameter map, so no extras are declared for it in
    // this table.
    atlas.put("/web/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/web/webviewfragment", "web", null, -1, -2147483648));
  }
}
