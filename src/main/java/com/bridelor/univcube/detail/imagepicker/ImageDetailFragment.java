/*
 * Shows one local image file at full detail as a single pager page. newInstance stores the path in
 * the fragment arguments under url, and onCreate reads it back, so the path survives recreation.
 * onCreateView inflates the layout and hides the ring progress bar, then onViewCreated hands the
 * file to LargeImageView. An empty path, or a file that does not exist, leaves the view blank with
 * no error.
 */
package com.bridelor.univcube.detail.imagepicker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bridelor.univcube.R;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;

public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private RingProgressBar progress_bar_club_image_loading;
    private LargeImageView mImageView;

    public ImageDetailFragment() {
    }

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give a null path, which onViewCreated treats like an empty one.
        this.mImageUrl = this.getArguments() != null?this.getArguments().getString("url"):null;
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.mImageView = (LargeImageView)v.findViewById(R.id.image_picker_image);
        this.progress_bar_club_image_loading = (RingProgressBar)v.findViewById(R.id.progress_bar_club_image_loading);
        this.progress_bar_club_image_loading.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!TextUtils.isEmpty(this.mImageUrl)) {
            File file = new File(this.mImageUrl);
            if(file.exists()) {
                // The decoder factory reads from the File object, so the path must name a file on
                // local storage.
                mImageView.setImage(new FileBitmapDecoderFactory(file));
            }
        }

    }

}
