/*
 * Pages through full-screen previews of image files and lets the user add the shown image to, or
 * remove it from, the selection held in HFMultiImageSelectorActivity.haveSelectImages. initData
 * reads the paths, the start page and the delete mode from the Intent, then fills the pager with
 * one ImageDetailFragment per path. This file writes to the shared static list directly only to
 * clear it in single-selection mode. It requests other changes by posting ImagePagerAddEvent or
 * ImagePagerRemoveEvent. After the start page is set, each page change and each toggle calls
 * updateCheckMark, which shows the current image's place in that selection.
 */
package com.bridelor.univcube.detail.imagepicker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorActivity;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorFragment;
import com.bridelor.univcube.detail.imageselector.bean.ImagePagerAddEvent;
import com.bridelor.univcube.detail.imageselector.bean.ImagePagerRemoveEvent;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HFImagePagerActivity  extends BaseActivity implements View.OnClickListener {
    public static final String PHOTO_SELECT_PREVIEW_POSITION = "PHOTO_SELECT_PREVIEW_POSITION";
    public static final String PHOTO_SELECT_PREVIEW_ISDELETE = "PHOTO_SELECT_PREVIEW_isDelete";
    public static final String PHOTO_SELECT_PREVIEW_LIST = "PHOTO_SELECT_PREVIEW_LIST";
    private RelativeLayout rl_back;
    private RelativeLayout rl_choice_zp;
    private RelativeLayout rl_viewpager_photo_select_upload;
    private TextView text_num;
    private HackyViewPager mViewPager;
    private List<String> resultList = new ArrayList();
    private TextView tv_photo_selector_num;
    private TextView tv_photo_select;
    /**
     * Index of the page on screen, kept in step with the pager by onPageSelected; every click
     * reads it to find the current path.
     */
    private int pagerPosition;
    private boolean isDelete;

    public HFImagePagerActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_detail_pager);
        this.initView();
        this.initData();
    }

    private void initView() {
        this.rl_back = (RelativeLayout)this.findViewById(R.id.rl_viewpager_photo_select_back);
        this.rl_back.setOnClickListener(this);
        this.text_num = (TextView)this.findViewById(R.id.text_viewpager_photo_select_num);
        this.rl_viewpager_photo_select_upload = (RelativeLayout)this.findViewById(R.id.rl_viewpager_photo_select_upload);
        this.rl_viewpager_photo_select_upload.setOnClickListener(this);
        this.rl_choice_zp = (RelativeLayout)this.findViewById(R.id.rl_viewpager_photo_select_selected);
        this.rl_choice_zp.setOnClickListener(this);
        this.rl_choice_zp.setVisibility(View.GONE);
        this.mViewPager = (HackyViewPager)this.findViewById(R.id.viewpager_photo_select);
        this.tv_photo_selector_num = (TextView)this.findViewById(R.id.tv_photo_selector_num);
        this.tv_photo_select = (TextView)this.findViewById(R.id.tv_photo_select);
    }

    private void initData() {
        Intent intent = this.getIntent();
        this.pagerPosition = intent.getIntExtra("PHOTO_SELECT_PREVIEW_POSITION", 0);
        this.isDelete = this.getIntent().getBooleanExtra("PHOTO_SELECT_PREVIEW_isDelete", false);
        // With isDelete the button is labelled 删除 and always removes the shown image.
        if(isDelete){
            tv_photo_select.setText("删除");
        }
        this.resultList = this.getIntent().getStringArrayListExtra("PHOTO_SELECT_PREVIEW_LIST");
        // Shows the position plus one over the count, so page index 2 of 5 reads 3/5; a missing
        // list gives a total of 0.
        this.text_num.setText(this.pagerPosition + 1 + "/" + (this.resultList != null ? this.resultList.size() : 0));
        if(this.resultList != null) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(this.getSupportFragmentManager(), this.resultList);
            this.mViewPager.setAdapter(adapter);
            // The pager already starts on page 0, so it only needs to jump for a later start page.
            if(this.pagerPosition > 0) {
                this.mViewPager.setCurrentItem(this.pagerPosition);
            }

            // Called once here because the jump to the start page above happens before the
            // listener below is registered.
            this.updateCheckMark();
            this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageSelected(int position) {
                    HFImagePagerActivity.this.text_num.setText(position + 1 + "/" + HFImagePagerActivity.this.resultList.size());
                    HFImagePagerActivity.this.pagerPosition = position;
                    HFImagePagerActivity.this.updateCheckMark();

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Counts entries in haveSelectImages until one matches the shown path, which gives the image's
     * 1-based order; if it is the third selected image, the label shows 3. With a single-image
     * limit, or when the image isn't selected, the label is blank. Requires resultList to be
     * non-null and pagerPosition to be within it.
     */
    private void updateCheckMark() {
        int number = 0;

        for (PhotoSelectImage item : HFMultiImageSelectorActivity.haveSelectImages) {
            ++number;
            if(this.resultList.get(this.pagerPosition).equals(item.getPath())) {
                if(HFMultiImageSelectorActivity.mMaxCount == 1) {
                    this.tv_photo_selector_num.setText("");
                } else {
                    this.tv_photo_selector_num.setText("" + number);
                }

                return;
            }
        }

        this.tv_photo_selector_num.setText("");
    }

    /**
     * Compares by path only, so it returns true if any selected entry names the same file.
     */
    private boolean isContain(String path) {

        boolean contain = false;
        for (PhotoSelectImage item : HFMultiImageSelectorActivity.haveSelectImages) {
            if (path.equals(item.getPath())) {
                contain = true;
            }
        }
        return contain;

    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.rl_viewpager_photo_select_back:
                this.finish();
                break;
            case R.id.rl_viewpager_photo_select_selected:

                // An already selected image is removed; the add branch below runs only for images
                // not yet selected.
                if (isContain(resultList.get(pagerPosition))) {
                    EventBus.getDefault().post(new ImagePagerRemoveEvent(resultList.get(pagerPosition)));
                    updateCheckMark();
                } else {
                    // The list is full, so the click is ignored without feedback. In
                    // single-selection mode the new image replaces the old choice instead.
                    if (HFMultiImageSelectorActivity.mMaxCount != 1
                            && HFMultiImageSelectorActivity.haveSelectImages.size() == HFMultiImageSelectorActivity.mMaxCount) {
                        return;
                    }

                    //获取图片size
                    HFMultiImageSelectorFragment fragment = new HFMultiImageSelectorFragment();
                    // Only this fragment's size method is used; the fragment is never shown.
                    double length = fragment.getImageSizeByPath(resultList.get(pagerPosition));
                    //限制长度在5兆
                    if(length >= 1024*1024*5){
                        return;
                    }else{
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the file header is read, which fills outWidth and outHeight without
                        // decoding pixels; a side over 16000 pixels rejects the image silently.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resultList.get(pagerPosition),options);
                        int imageHeight = options.outHeight;
                        int imageWeight = options.outWidth;
                        if(imageHeight > 16000 || imageWeight > 16000){
                            return;
                        }
                    }

                    // The old choice is cleared only once the new image passed the checks.
                    if (HFMultiImageSelectorActivity.mMaxCount == 1) {
                        HFMultiImageSelectorActivity.haveSelectImages.clear();
                    }
                    // The new entry carries the path and a second size measurement, taken after
                    // all checks have passed.
                    EventBus.getDefault().post(new ImagePagerAddEvent(new PhotoSelectImage(resultList.get(pagerPosition), "", 0l,fragment.getImageSizeByPath(resultList.get(pagerPosition)))));
                    updateCheckMark();
                }
                break;
            case R.id.rl_viewpager_photo_select_upload:

                // Upload toggles the current image and closes; as 删除 it removes it. Unlike the
                // toggle button, the add branch checks no count, size or dimension limits.
                if (isDelete || isContain(resultList.get(pagerPosition))) {
                    EventBus.getDefault().post(new ImagePagerRemoveEvent(resultList.get(pagerPosition)));
                    // Both branches finish right after posting, so the upload button always closes
                    // the preview.
                    updateCheckMark();
                    finish();
                } else {
                    HFMultiImageSelectorFragment fragment = new HFMultiImageSelectorFragment();

                    EventBus.getDefault().post(new ImagePagerAddEvent(new PhotoSelectImage(resultList.get(pagerPosition), "", 0l,fragment.getImageSizeByPath(resultList.get(pagerPosition)))));
                    updateCheckMark();
                    finish();
                }
        }

    }

    /**
     * As a state adapter it keeps only saved state for off-screen pages and rebuilds each page's
     * ImageDetailFragment from its path when that page is needed again.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        public int getCount() {
            // A null list gives no pages.
            return this.fileList == null?0:this.fileList.size();
        }

        public Fragment getItem(int position) {
            String url = this.fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }
    }
}
