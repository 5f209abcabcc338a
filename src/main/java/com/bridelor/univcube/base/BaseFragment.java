/*
 * A base Fragment that can be created by reflection with an arguments Bundle, keeps those
 * arguments in onCreate, and gives subclasses empty permission callbacks and a refresh hook to
 * override.
 */
package com.bridelor.univcube.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bridelor.univcube.util.PermissionUtils;

import java.util.List;

public class BaseFragment extends Fragment implements PermissionUtils.OnRequestPermissionsResultCallbacks {
    protected Bundle args;
    private static final String TAG = "BaseFragment";

    /**
     * Builds the fragment through the class's public no-argument constructor and then attaches the
     * bundle. If construction throws, the stack trace is printed, fragment stays null, and the
     * setArguments call then throws NullPointerException.
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle bundle) {
        T fragment = null;
        try {
            fragment = (T) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    public BaseFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so args is null before onCreate. It is also null when no
        // Bundle was ever set.
        args = getArguments();
    }

    public String getSimpleName(){
        return this.getClass().getSimpleName();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    public void refreshData() {
        //子类需要时进行重写
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDeny) {
    }

    @Override
    public void onPermissionsCallBack(int requestCode) {
    }
}
