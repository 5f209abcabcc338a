/*
 * Maps a tab name to the fragment shown for it, fetched from ARouter by route path, so this module
 * needs no compile-time reference to the home, web, mine or teacher modules. Names must match
 * exactly, and any other name yields a plain BaseFragment.
 */
package com.bridelor.univcube.factory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.base.BaseFragment;

public class MyFragmentFactory {
    private MyFragmentFactory(){

    }
    /**
     * Eagerly created singleton, though getFragment is static and needs no instance.
     */
    private static final MyFragmentFactory ourInstance = new MyFragmentFactory();
    public static MyFragmentFactory getInstance(){
        return ourInstance;
    }
    public static BaseFragment getFragment(String name){
        // Fallback for unmatched names: "Home" with a capital H falls to default and returns this
        // bare fragment. A null name throws NullPointerException at the switch, as Java does for a
        // null String switch.
        BaseFragment fragment = new BaseFragment();
        switch (name){
            case "home":
                // The navigation() result is cast directly, so the route target must extend
                // BaseFragment or the cast throws ClassCastException.
                fragment =(BaseFragment) ARouter.getInstance()
                        .build("/home/HomeFragment") //跳转home模块
                        .navigation();
                break;

            case "q_ask":
                fragment =(BaseFragment) ARouter.getInstance()
                        .build("/web/WebViewFragment")
                        .navigation();
                break;
            case "mine":
                fragment =(BaseFragment) ARouter.getInstance()
                        .build("/mine/MineFragment")
                        .navigation();
                break;
            case "teacher":
                fragment =(BaseFragment) ARouter.getInstance()
                        .build("/teacher/PlatformTeacherListFragment")
                        .navigation();
                break;
            default:
                break;
        }
        return fragment;
    }
}
