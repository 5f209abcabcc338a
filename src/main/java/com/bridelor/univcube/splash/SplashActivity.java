/*
 * Shows the launch screen and, after a one-second delay, either the first-run guide pages or a
 * two-step login check. A stored guide flag decides the route. Below 1, the activity sets the flag
 * and shows three guide images in a ViewPager. Otherwise it asks SplashPresenter for the user's
 * state: a failed state check sends the user to the login screen. A successful one triggers a
 * user-info request; its result is stored locally before the main screen opens, and its failure
 * opens the main screen as well.
 */
package com.bridelor.univcube.splash;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.bean.SaveData;
import com.bridelor.univcube.bean.model.ServerWxLogin;
import com.bridelor.univcube.bean.model.UserInfo;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.util.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * @Description 欢迎页：启动闪屏
 */
public class SplashActivity extends BaseActivity implements SplashContract.View{

    private TextView tv_spl_version;

    private ConstraintLayout cl_splash;
    private ViewPager vp_splash;
    private View view_top_bar;
    private SplashPresenter presenter;
    private ImageView splash_view_bg_icon;
    /**
     * Holds the delayed start; onDestroy clears it so the runnable cannot run after the activity
     * is gone.
     */
    private final Handler handler = new Handler();

    /**
     * Drawable ids of the guide pages, filled by ImagePagerAdapter's constructor; the adapter's
     * page count and its last-page check both read this list.
     */
    public ArrayList<Integer> guideFiles  = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window extend past the screen bounds, under the system bars, so the splash
        // layout can fill the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_splash);

        initView();
        initData();

    }

    private void initData(){
        // The one-second wait keeps the splash visible before either branch runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads 0 when the key was never saved, so a fresh install takes the guide branch.
                int versionCode = PreferenceUtils.getPrefInt(SplashActivity.this, "KEY_APP_GUIDE_VERSION",0);
                if(versionCode < 1){
                    // first launch: show the guide pages
                    view_top_bar.setBackgroundColor(getResources().getColor(R.color.color00CCBB));
                    ImmersionBar.with(SplashActivity.this).titleBar(view_top_bar).init();
                    cl_splash.setVisibility(View.GONE);
                    // Saving 1 right away means the guide shows only once: the next launch reads 1
                    // and goes straight to the requests, even if the user left the guide early.
                    PreferenceUtils.setPrefInt(SplashActivity.this,"KEY_APP_GUIDE_VERSION",1);
                    vp_splash.setVisibility(View.VISIBLE);
                    // Constructing the adapter fills guideFiles, so the size read on the next line
                    // is already 3.
                    vp_splash.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
                    // With three guide pages this is 3 - 1 = 2, so every page stays loaded while
                    // swiping.
                    vp_splash.setOffscreenPageLimit(guideFiles.size() - 1);
                }else{
                    vp_splash.setVisibility(View.GONE);
                    initRequest();
                }
            }
        }, 1000L);
    }


    private void initRequest() {
        // The presenter is created only on this branch, which is why onDestroy checks it for null
        // after the guide branch.
        presenter = new SplashPresenter(this);
        presenter.getUserInfoState();
    }

    private void initView() {
        tv_spl_version = findViewById(R.id.tv_spl_version);
        view_top_bar = findViewById(R.id.view_top_bar);
        cl_splash = findViewById(R.id.cl_splash);
        vp_splash = findViewById(R.id.vp_splash);
        splash_view_bg_icon = findViewById(R.id.splash_view_bg_icon);
        tv_spl_version.setText("V1.0.34");
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfoBean) {
        // The token saved on the device is copied onto the fetched user when it is non-empty, so
        // the stored row carries it.
        String token =SaveData.getToken();
        if(!TextUtils.isEmpty(token)){
            userInfoBean.setToken(token);
        }
        // Clearing the table first leaves exactly one user row after the insert.
        DbCore.getDaoSession().getUserInfoDao().deleteAll();
        DbCore.getDaoSession().getUserInfoDao().insertOrReplace(userInfoBean);
        JumpMainActivity();
    }

    private void JumpMainActivity(){
        finish();
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    /**
     * A failed user-info fetch still opens the main screen; only a failed state check leads to
     * login.
     */
    @Override
    public void getUserInfoFail(String msg) {
        finish();
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    @Override
    public void getUserInfoStateSuccess(ServerWxLogin.UserInfoStateDTO userInfoBean) {
        userInfoBean.getFirstState();
        userInfoBean.getSecondState();
        userInfoBean.getThirdState();
        // The user-info request starts only after the state check has succeeded.
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfoStateFail(String msg) {
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        finish();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending post on this handler, including the delayed start.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Serves one SplashGuideFragment per drawable in guideFiles and tells only the last page to
     * show its button.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
            guideFiles.add(R.drawable.guide_1);
            guideFiles.add(R.drawable.guide_2);
            guideFiles.add(R.drawable.guide_3);
        }

        @Override
        public int getCount() {
            return guideFiles == null ? 0 : guideFiles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // With three pages, position 2 is the only one where 2 == 3 - 1, so only that page
            // gets the jump button.
            return SplashGuideFragment.newInstance(guideFiles.get(position),position == guideFiles.size()-1);
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed and rebuild it
            // whenever the adapter reports a change.
            return POSITION_NONE;
        }
    }
}
