package com.bridelor.univcube.ui.teacher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.bean.FindTeacherBean;
import com.bridelor.univcube.bean.SaveData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/**
 * Logged in with the dictionaries stored, as the main screen leaves things. Pull-to-refresh and
 * load-more call the listener the screen set on its SmartRefreshLayout; popups are found under
 * the activity's decor view.
 */
public abstract class TeacherScreenTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        SaveData.setToken(loginToken());
        storeDictionaries();
    }

    protected static void loadMore(SmartRefreshLayout layout) throws Exception {
        ((OnLoadMoreListener) field(layout, "mLoadMoreListener")).onLoadMore(layout);
    }

    protected static void refresh(SmartRefreshLayout layout) throws Exception {
        ((OnRefreshListener) field(layout, "mRefreshListener")).onRefresh(layout);
    }

    /** Set by finishLoadMoreWithNoMoreData: load-more is over. */
    protected static boolean noMoreData(SmartRefreshLayout layout) throws Exception {
        return (Boolean) field(layout, "mFooterNoMoreData");
    }

    private static Object field(SmartRefreshLayout layout, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(layout);
    }

    @SuppressWarnings("unchecked")
    protected static List<String> teacherIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (FindTeacherBean t : ((BaseQuickAdapter<FindTeacherBean, ?>) list.getAdapter()).getData()) {
            ids.add(t.getTeacherId());
        }
        return ids;
    }

    /** Waits until the list shows exactly these teachers, in this order. */
    protected static void waitForTeachers(RecyclerView list, String... ids) throws InterruptedException {
        waitFor(() -> teacherIds(list).equals(List.of(ids)));
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The text view under root showing exactly this text, once it is laid out. */
    protected static TextView text(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findText(root, text)) != null);
        return found[0];
    }

    /** Taps the list row that shows this text. */
    protected static void tapRow(View root, String text) throws InterruptedException {
        View view = text(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown text view under view with exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
