/*
 * Runs the main screen: four tab fragments behind a bottom navigation bar, and a refresh of the
 * local dictionary table. onCreate restores the saved tab and calls initView, which wires the four
 * nav layouts and then switchFragment. That method gets the tab fragments from the factory and
 * shows tab 0 on first launch or the restored tab. Each tap then goes through onClick, setDarkNav,
 * clearBtn and switchSkip, which share currentIndex and fragmentsMap. In parallel, getDicData zips
 * seven dictionary requests, flattens the successful ones into dicList, and on the main thread
 * replaces the stored table and adds three teacher_sort rows.
 */
package com.bridelor.univcube;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.base.BaseFragment;
import com.bridelor.univcube.bean.DicDataBean;
import com.bridelor.univcube.bean.DicDataParam;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.bean.model.RefreshOrder;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.factory.MyFragmentFactory;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.util.AppUpdateManager;
import com.bridelor.univcube.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function7;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives activity results and passes them on to every tab fragment the fragment manager
 * holds.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Suffix added after the tab index to make fragment tags, e.g. tab 2 is tagged
     * "2_fragmentTag"; switchSkip and onActivityResult use it to find fragments the manager
     * restored after recreation.
     */
    private static final String FRAGMENT_TAG = "_fragmentTag";
    private LinearLayout rl_home;
    private LinearLayout rl_ask_teacher;
    private LinearLayout rl_q_ask;
    private LinearLayout rl_mine;
    private ImageView nav_iv_home;
    private ImageView nav_iv_cart;
    private ImageView nav_iv_order;
    private ImageView nav_iv_mine;
    private TextView nav_tv_home;
    private TextView nav_tv_cart;
    private TextView nav_tv_order;
    private TextView nav_tv_mine;
    /**
     * 首页
     */
    private BaseFragment homeFragment;
    /**
     * 师资
     */
    private BaseFragment teacherFragment;
    /**
     * 订单
     */
    private BaseFragment askFragment;
    /**
     * 我的
     */
    private BaseFragment mineFragment;
    //需要切换的Fragment
    private BaseFragment[] fragments;
    //记录当前Fragment
    private BaseFragment mCurrentFragment;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Maps a tab index to the fragment added or found for it so far, and only these are shown or
     * hidden. switchFragment creates it empty, so after recreation it refills one entry at a time
     * as tabs are visited.
     */
    private SparseArray<Fragment> fragmentsMap;
    /**
     * -1 means no tab has been shown yet; switchFragment uses this to choose between opening tab 0
     * and restoring the saved tab.
     */
    int currentIndex = -1;
    int index;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentIndex is the value switchFragment reads after recreation to pick the tab to
        // restore.
        outState.putInt("index",index);
        outState.putInt("currentIndex",currentIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on recreation. Bundle.getInt returns 0 for a missing key, so currentIndex is then
        // at least 0 and switchFragment restores that tab instead of opening tab 0.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index");
            currentIndex=savedInstanceState.getInt("currentIndex");

        }
        initView();
        getDicData();
        new AppUpdateManager(this).fetchUpdate();
    }

    private void initView() {

        // 4个主要的布局
        rl_home = findViewById(R.id.rl_home);
        rl_ask_teacher = findViewById(R.id.rl_ask_teacher);
        rl_q_ask = findViewById(R.id.rl_q_ask);
        rl_mine = findViewById(R.id.rl_mine);
        rl_home.setOnClickListener(this);
        rl_ask_teacher.setOnClickListener(this);
        rl_q_ask.setOnClickListener(this);
        rl_mine.setOnClickListener(this);

        //图片
        nav_iv_home = findViewById(R.id.nav_iv_home);
        nav_iv_cart = findViewById(R.id.nav_iv_cart);
        nav_iv_order = findViewById(R.id.nav_iv_order);
        nav_iv_mine = findViewById(R.id.nav_iv_mine);
        //文字
        nav_tv_home = findViewById(R.id.nav_tv_home);
        nav_tv_cart = findViewById(R.id.nav_tv_cart);
        nav_tv_order = findViewById(R.id.nav_tv_order);
        nav_tv_mine = findViewById(R.id.nav_tv_mine);

        // Highlights the home tab up front; on restore, clearBtn resets all four and highlights
        // the saved tab instead.
        nav_iv_home.setImageDrawable(getResources().getDrawable(R.drawable.nav_home_s));
        nav_tv_home.setTextColor(getResources().getColor(R.color.color2A364D));
        switchFragment();
    }

    private void switchFragment() {
        // The array order below fixes the tab indices 0 to 3, which must match the indices used in
        // onClick and clearBtn.
        homeFragment = MyFragmentFactory.getInstance().getFragment("home");
        teacherFragment = MyFragmentFactory.getInstance().getFragment("teacher");
        askFragment = MyFragmentFactory.getInstance().getFragment("q_ask");
        mineFragment = MyFragmentFactory.getInstance().getFragment("mine");

        //常用Fragment集合
        fragments = new BaseFragment[]{
                homeFragment,
                teacherFragment,
                askFragment,
                mineFragment
        };
        fragmentsMap = new SparseArray<>();
        // First launch: switchSkip(0) adds and shows home. Restore: clearBtn fixes the highlight,
        // and switchSkip finds the restored fragment by its tag.
        if (currentIndex == -1) {
            currentIndex = 0;
            switchSkip(0);
        } else {
            clearBtn(currentIndex);
        }
    }


    @Override
    public void onClick(View v) {
        // The home tab gets a light status bar font, every other tab a dark one; the tab then
        // switches through clearBtn.
        switch (v.getId()) {
            case R.id.rl_home:
                setDarkNav(false);
                clearBtn(0);
                break;
            case R.id.rl_ask_teacher:
                setDarkNav(true);
                clearBtn(1);
                break;
            case R.id.rl_q_ask:
                setDarkNav(true);
                clearBtn(2);
                break;
            case R.id.rl_mine:
                setDarkNav(true);
                clearBtn(3);
                break;
        }
    }

    private void setDarkNav(boolean darkFont) {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(darkFont)   //状态栏字体是否为深色
                .init();
    }

    /**
     * Resets all four icons and labels to their unselected look, then highlights the one for index
     * and switches to it. An index outside 0 to 3 leaves every tab unselected and switches
     * nothing.
     */
    private void clearBtn(int index) {
        // 初始化所有的图片
        nav_iv_home.setImageDrawable(getResources().getDrawable(R.drawable.nav_home));
        nav_iv_cart.setImageDrawable(getResources().getDrawable(R.drawable.nav_ask));
        nav_iv_order.setImageDrawable(getResources().getDrawable(R.drawable.nav_order));
        nav_iv_mine.setImageDrawable(getResources().getDrawable(R.drawable.nav_mine));

        // 初始化所有的文字
        nav_tv_home.setTextColor(getResources().getColor(R.color.color7C8CAC));
        nav_tv_cart.setTextColor(getResources().getColor(R.color.color7C8CAC));
        nav_tv_order.setTextColor(getResources().getColor(R.color.color7C8CAC));
        nav_tv_mine.setTextColor(getResources().getColor(R.color.color7C8CAC));

        // 传过来的index确定目标
        switch (index) {
            case 0:
                nav_iv_home.setImageDrawable(getResources().getDrawable(R.drawable.nav_home_s));
                nav_tv_home.setTextColor(getResources().getColor(R.color.color2A364D));
                switchSkip(0);
                break;
            case 1:
                nav_iv_cart.setImageDrawable(getResources().getDrawable(R.drawable.nav_ask_s));
                nav_tv_cart.setTextColor(getResources().getColor(R.color.color2A364D));
                switchSkip(1);
                break;
            case 2:
                nav_iv_order.setImageDrawable(getResources().getDrawable(R.drawable.nav_order_s));
                nav_tv_order.setTextColor(getResources().getColor(R.color.color2A364D));
                switchSkip(2);
                break;
            case 3:
                nav_iv_mine.setImageDrawable(getResources().getDrawable(R.drawable.nav_mine_s));
                nav_tv_mine.setTextColor(getResources().getColor(R.color.color2A364D));
                switchSkip(3);
                break;
        }
    }

    /**
     * @param index 需要切换的Fragment的index
     */
    private void switchSkip(int index) {
        //获取事务管理者
        FragmentManager fm = getSupportFragmentManager();
        //通过tag标记去管理者里面找Fragment
        Fragment skipFragment = fm.findFragmentByTag(index + FRAGMENT_TAG);
        if (skipFragment == null) {
            skipFragment = fragments[index];
            fragmentsMap.put(index, skipFragment);
            // The add is committed in its own transaction, before the show/hide transaction below.
            // commitAllowingStateLoss does not throw if state has already been saved.
            fm.beginTransaction()
                    .add(R.id.fragment_content, skipFragment, index + FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        } else {
            // After recreation the map starts empty, so a fragment found by tag is recorded here
            // so it can be shown or hidden.
            if (fragmentsMap.get(index) == null) {
                fragmentsMap.put(index, skipFragment);
            }
            // Posted only when a tab that was already added is selected again, including home; a
            // first visit posts nothing.
            EventBus.getDefault().post(new RefreshOrder(true));
        }

        FragmentTransaction transaction = fm.beginTransaction();
        //遍历，把正在显示的Fragment设置为隐藏，需要的设置为显示
        for (int i = 0; i < fragmentsMap.size(); i++) {
            if (fragmentsMap.keyAt(i) == index) {
                transaction.show(fragmentsMap.valueAt(i));
            } else {
                transaction.hide(fragmentsMap.valueAt(i));
            }
        }

        transaction.commitAllowingStateLoss();
        // Set after the commit so that onSaveInstanceState saves the tab now shown.
        this.currentIndex = index;
        LogUtils.e(TAG, "currentIndex==" + currentIndex);
    }

    /**
     * Shared buffer that is filled inside the zip function; that same list instance is then
     * emitted to onNext.
     */
    List<DicData> dicList = new ArrayList<>();
    private Disposable dicDisposable;

    @SuppressLint("CheckResult")
    private void getDicData() {



        // zip waits for one emission from each of the seven requests. If any request errors, the
        // whole zip errors, and the empty onError leaves the stored table as it was.
        Observable.zip(addDic("evaluate_tag"), addDic("education_title"), addDic("consult_type")
                , addDic("tutor_type"), addDic("school_level"), addDic("education_domain"),
                addDic("order_status")
                , new Function7<DicDataBean, DicDataBean, DicDataBean, DicDataBean, DicDataBean, DicDataBean, DicDataBean, List<DicData>>() {
            @NonNull
            @Override
            public List<DicData> apply(@NonNull DicDataBean item1, @NonNull DicDataBean item2, @NonNull DicDataBean item3,
                                       @NonNull DicDataBean item4, @NonNull DicDataBean item5, @NonNull DicDataBean item6,
                                       @NonNull DicDataBean item7) throws Throwable {
                // Cleared so the list holds only this round's entries.
                dicList.clear();
                addItemDicData(item1);
                addItemDicData(item2);
                addItemDicData(item3);
                addItemDicData(item4);
                addItemDicData(item5);
                addItemDicData(item6);
                addItemDicData(item7);
                return dicList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DicData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                dicDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<DicData> dicData) {
                LogUtils.e(TAG, dicData.size());
                //更新本地的字典数据库
                DbCore.getDaoSession().getDicDataDao().deleteAll();
                DbCore.getDaoSession().getDicDataDao().insertOrReplaceInTx(dicData);
                // Read before insertTeacherSort, so the logged size does not count the three sort
                // rows.
                List<DicData> storedDics = DbCore.getDaoSession().getDicDataDao().queryBuilder().list();
                //手动插入师资排序字典
                insertTeacherSort();
                int size = storedDics.size();
                LogUtils.e(TAG, "size==" + size);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 手动插入师资排序字典数据
     */
    private void insertTeacherSort() {
        // 综合排序\orderZh
        //按入住时间\orderCreateTime
        //按照咨询量\orderTop
        List<DicData> sortList = new ArrayList<>();
        DicData zh = new DicData();
        // Each call uses the same three fixed codes and the type "teacher_sort", so the rows are
        // the same every time they are rewritten.
        zh.setDictCode((long) 20481);
        zh.setDictLabel("综合排序");
        zh.setDictValue("orderZh");
        zh.setDictType("teacher_sort");
        sortList.add(zh);

        DicData enterTime = new DicData();
        enterTime.setDictCode((long) 20482);
        enterTime.setDictLabel("入住时间");
        enterTime.setDictValue("orderCreateTime");
        enterTime.setDictType("teacher_sort");
        sortList.add(enterTime);

        DicData consulting = new DicData();
        consulting.setDictCode((long) 20483);
        consulting.setDictLabel("咨询量");
        consulting.setDictValue("orderTop");
        consulting.setDictType("teacher_sort");
        sortList.add(consulting);
        DbCore.getDaoSession().getDicDataDao().insertOrReplaceInTx(sortList);
    }

    /**
     * Builds one request per dictionary type; the map step returns the bean unchanged.
     */
    private Observable<DicDataBean> addDic(String dicType) {
        DicDataParam dicDataParam = new DicDataParam(dicType);
        return ApiManager.getInstance().SeviceApi().getDicData(dicDataParam).map(new Function<DicDataBean, DicDataBean>() {
            @Override
            public DicDataBean apply(DicDataBean dicDataBean) throws Throwable {



                return dicDataBean;
            }
        });
    }

    /**
     * Skips a null bean, a code other than 200, or null data, so one failed type adds nothing but
     * does not stop the other six.
     */
    private void addItemDicData(DicDataBean dicDataBean) {
        if (dicDataBean != null
                && dicDataBean.getCode() == 200
                && dicDataBean.getData() != null) {
            dicList.addAll(dicDataBean.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the tabs' fragments the manager holds (after recreation these
        // are the restored ones); a tab not added yet has none and gets nothing.
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + FRAGMENT_TAG);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the subscription has not started yet; disposing stops onNext from writing to the
        // database after the activity is destroyed.
        if (dicDisposable != null) {
            dicDisposable.dispose();
        }
    }
}
