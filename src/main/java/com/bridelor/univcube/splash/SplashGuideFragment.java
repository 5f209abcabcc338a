/*
 * Shows one guide image and, when asked, a button that leaves the guide. newInstance stores the
 * drawable id and the button flag in the fragment's arguments. initView reads them back after the
 * layout is inflated and loads the image with Glide. The button opens the login screen and
 * finishes the hosting activity.
 */
package com.bridelor.univcube.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseFragment;

public class SplashGuideFragment extends BaseFragment {

    private ImageView iv_splash_guide;
    private RelativeLayout rl_splash_guide_jump;
    private int res;
    private boolean showButton;

    /**
     * Keeping the values in the arguments bundle rather than in fields lets them survive the
     * system recreating the fragment.
     */
    public static SplashGuideFragment newInstance (int res, boolean showButton) {
        SplashGuideFragment fragment = new SplashGuideFragment();
        Bundle args = new Bundle();
        args.putInt("res", res);
        args.putBoolean("showbutton", showButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_guide, container, false);
        iv_splash_guide = (ImageView) view.findViewById(R.id.iv_splash_guide);
        rl_splash_guide_jump = (RelativeLayout) view.findViewById(R.id.rl_splash_guide_jump);
        initView();
        return view;
    }

    private void initView() {
        // Without arguments, res becomes -1 and the image load below is skipped.
        res = (getArguments() != null) ? getArguments().getInt("res") : -1;
        showButton = (getArguments() != null) ? getArguments().getBoolean("showbutton") : false;
        if (res != -1) {
            Glide.with(getActivity()).load(res).into(iv_splash_guide);
        }
        if (showButton) {
            rl_splash_guide_jump.setVisibility(View.VISIBLE);
            rl_splash_guide_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens login and finishes the hosting activity, so Back does not return to
                    // the guide.
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    getActivity().finish();
                }
            });
        }
    }
}
