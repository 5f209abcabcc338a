package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridelor.univcube.ui.home.PlatformTeacherListFragment;
import java.util.Map;

/**
 * Route table in the shape arouter-compiler generates (the processor is not run; kept by hand). */
public class ARouter$$Group$$teacher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/teacher/PlatformTeacherListFragment", RouteMeta.build(RouteType.FRAGMENT, PlatformTeacherListFragment.class, "/teacher/platformteacherlistfragment", "teacher", null, -1, -2147483648));
  }
}
