/*
 * Builds an Intent that opens HFImagePagerActivity to preview a list of images, starting at a
 * given page. The Builder gathers the list, the start position and the delete mode, and build()
 * hands them to the constructor. start then launches the activity, either from an activity or from
 * a fragment's host. Only each image's path goes into the Intent, so the pager works with file
 * paths rather than PhotoSelectImage objects.
 */
package com.bridelor.univcube.detail.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;

import java.util.ArrayList;
import java.util.List;

public class HFImagePager {
    private List<PhotoSelectImage> previewList = new ArrayList();
    private int position;
    private boolean isDelete = false;

    public HFImagePager(HFImagePager.Builder builder) {
        this.previewList = builder.previewList;
        this.position = builder.position;
        this.isDelete = builder.isDelete;
    }

    public void start(Activity activity) {
        activity.startActivity(this.createIntent(activity));
    }

    public void start(Fragment fragment) {
        fragment.getActivity().startActivity(this.createIntent(fragment.getActivity()));
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, HFImagePagerActivity.class);
        // These literal keys equal the constants that HFImagePagerActivity declares and reads.
        intent.putExtra("PHOTO_SELECT_PREVIEW_POSITION", this.position);
        intent.putExtra("PHOTO_SELECT_PREVIEW_isDelete", this.isDelete);
        intent.putStringArrayListExtra("PHOTO_SELECT_PREVIEW_LIST", this.convertBeanToList(this.previewList));
        return intent;
    }

    /**
     * Keeps the list order, so a position in the original list indexes the same image in the
     * pager; an empty list gives an empty pager.
     */
    private ArrayList<String> convertBeanToList(List<PhotoSelectImage> selectImages) {
        ArrayList<String> fileList = new ArrayList();

        for (PhotoSelectImage item : selectImages) {
            fileList.add(item.getPath());
        }

        return fileList;
    }

    public static class Builder {
        /**
         * Starts empty, so build() without setPreviewList gives a pager with no pages.
         */
        private List<PhotoSelectImage> previewList = new ArrayList();
        private int position;
        private boolean isDelete;

        public Builder() {
        }

        public HFImagePager.Builder setPreviewList(List<PhotoSelectImage> file) {
            this.previewList = file;
            return this;
        }

        public HFImagePager.Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public HFImagePager.Builder setDelete(boolean isDelete) {
            this.isDelete = isDelete;
            return this;
        }

        public HFImagePager build() {
            return new HFImagePager(this);
        }
    }
}
