package com.bridelor.univcube.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.util.ActivityManager;

/**
 * Fills the @Autowired fields from the intent extras and keeps the activity in
 * ActivityManager's list while it lives.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ActivityManager.instance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.instance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.instance().removeActivity(this);
        super.onDestroy();
    }
}
