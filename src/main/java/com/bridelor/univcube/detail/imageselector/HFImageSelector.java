/*
 * Collects image-picker settings through a fluent Builder and turns them into a launch of
 * HFMultiImageSelectorActivity. build() copies every Builder field into a new selector. start()
 * then asks for WRITE_EXTERNAL_STORAGE through RxPermissions. Only when the permission is granted
 * does it call createIntent, which packs the settings into extras, and start the activity for a
 * result from either a FragmentActivity or a Fragment. The activity reads these same extra keys
 * and cut-type constants, so the two sides must stay in step.
 */
package com.bridelor.univcube.detail.imageselector;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * 初始化
 * HFImageSelector.Builder()
 *                //想要选的最大照片数
 *                .setMaxcount(9)
 *                //是否显示拍照按钮
 *                .showCamera(true)
 *                //限制总共多少张
 *                .setTotalLimit(0)
 *                //是否是剪切模式，后面必需跟剪切类型
 *                .setIsCrop("photo_select_tag")
 *                //圆形剪切
 *                .setIsCirclecut(false)
 *                //矩形剪切
 *                .setIsRectangleCut()
 *                //自定义比例剪切
 *                .setIsCustomCut()
 *                //设置自定义比例剪切宽度
 *                .setTargetWidth(300)
 *                //设置自定义比例剪切高度
 *                .setTargetHeight(300)
 *                //相册已是有的图片
 *                .setHaveSelectImages(images)
 *                .build();
 * 启动
 * hfImageSelector.start(activity, requestCode);
 */

public class HFImageSelector {

    /**
     * 是否显示拍照
     */
    private boolean mShowCamera = true;

    /**
     * 最大的照片数
     */
    private int mMaxCount ;

    /**
     * 是否剪切
     */
    private boolean isCrop;

    /**
     * 是否是圆形剪切
     */
    private boolean isCircleCut;

    /**
     * 是否是矩形剪切
     */
    private boolean isRectangleCut;

    /**
     * 是否是自定义比例剪切
     */
    private boolean isCustomCut;

    /**
     * 如果是自定义比例剪切，需要自定义的宽和高
     */
    private int targetWidth;
    /**
     * Sent only when the custom cut type is chosen in createIntent; otherwise the receiving
     * activity falls back to its own default size.
     */
    private int targetHeight;

    /**
     * 相册已经选择的数据
     */
    private ArrayList<String> haveSelectImages;

    /**
     * 标识是哪个上传入口
     */
    private String requestTag;

    /**
     * 限制总共多少张
     */
    private int mTotalLimit;

    /**
     * Created on the first start() call from that call's activity, then reused by every later
     * start() on the same selector.
     */
    private RxPermissions rxPermissions;

    /**
     * Reached only through Builder.build(); it copies each setting one for one, so a setting added
     * to Builder must also be copied here and written in createIntent.
     */
    private HFImageSelector(Builder builder){
        mMaxCount = builder.mMaxCount;
        // The outer field's initializer is overwritten here, so without a showCamera() call the
        // flag ends up false, the Builder's default, not true.
        mShowCamera = builder.mShowCamera;
        isCrop = builder.isCrop;
        isCircleCut = builder.isCircleCut;
        isRectangleCut = builder.isRectangleCut;
        isCustomCut = builder.isCustomCut;
        targetWidth = builder.customWidth;
        targetHeight = builder.customHeight;
        // The reference is stored as given and may be null if setHaveSelectImages was never
        // called; the activity treats a null list as no preselection.
        haveSelectImages = builder.haveSelectImages;
        // Stays null unless setIsCrop was called, because that is the only setter for the tag.
        requestTag = builder.requestTag;
        mTotalLimit = builder.mTotalLimit;
    }

    //跳转到图片选择Activity
    public void start(final FragmentActivity activity, final int requestCode) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        // The request is asynchronous and onNext gets one Boolean; only true launches the
        // selector, while a denial or an error ends with nothing launched and no result for the
        // caller.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if(granted){
                            // The result returns to this activity's onActivityResult under
                            // requestCode, with result code RESULT_FIRST_USER and the paths in
                            // EXTRA_ONLY_PATH_LIST.
                            activity.startActivityForResult(createIntent(activity), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //跳转到图片选择Activity
    public void start(final Fragment fragment, final int requestCode) {
        if (rxPermissions == null) {
            // fragment.getActivity() is used for both the permission helper and the intent, so the
            // fragment must be attached when start is called.
            rxPermissions = new RxPermissions(fragment.getActivity());
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if(granted){
                            // This starts from the fragment, so the result arrives in the
                            // fragment's onActivityResult.
                            fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cut type is picked by priority: circle first, then custom, and every other case, including
     * no cut flag at all, sends the rectangle type. For example, setIsCirclecut(true) together
     * with setIsCustomCut() sends EXTRA_CUT_CIRCLE and no width or height.
     */
    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, HFMultiImageSelectorActivity.class);
        intent.putExtra(HFMultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(HFMultiImageSelectorActivity.EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(HFMultiImageSelectorActivity.EXTRA_LIMIT_COUNT, mTotalLimit);
        intent.putExtra(HFMultiImageSelectorActivity.EXTRA_IS_CROP, isCrop);
        if(isCircleCut){
            intent.putExtra(HFMultiImageSelectorActivity.EXTRA_CUT_TYPE, HFMultiImageSelectorActivity.EXTRA_CUT_CIRCLE);
        }else if(isCustomCut) {
            // Width and height travel only with the custom type; with any other type the activity
            // uses the screen width for both.
            intent.putExtra(HFMultiImageSelectorActivity.EXTRA_CUT_TYPE, HFMultiImageSelectorActivity.EXTRA_CUSTOM_CUT);
            intent.putExtra(HFMultiImageSelectorActivity.EXTRA_CUSTOM_CUT_WIDTH, targetWidth);
            intent.putExtra(HFMultiImageSelectorActivity.EXTRA_CUSTOM_CUT_HEIGHT, targetHeight);
        }else {
            intent.putExtra(HFMultiImageSelectorActivity.EXTRA_CUT_TYPE, HFMultiImageSelectorActivity.EXTRA_RECTANGLE_CUT);
        }
        intent.putExtra(HFMultiImageSelectorActivity.EXTRA_REQUEST_TAG, requestTag);
        intent.putStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_HAVE_SELECTED_IMAGES, haveSelectImages);
        return intent;
    }

    /**
     * Each setter returns this so calls chain. Settings left unset keep the defaults below: camera
     * off, and both max count and total limit at DEFAULT_MAX_COUNT.
     */
    public static class Builder{

        public Builder(){

        }

        public Builder setMaxcount(int maxcount){
            this.mMaxCount = maxcount;
            return this;
        }

        public Builder showCamera(boolean isShow){
            this.mShowCamera = isShow;
            return this;
        }

        public Builder setTotalLimit(int totalLimit){
            this.mTotalLimit = totalLimit;
            return this;
        }

        /**
         * Turns crop mode on and records the tag later passed to HFImageCut; no setter on this
         * Builder turns crop off again.
         */
        public Builder setIsCrop(String requestTag){
            this.isCrop = true;
            this.requestTag = requestTag;
            return this;
        }

        /**
         * Unlike the rectangle and custom setters, this one takes a flag, so it can also clear the
         * circle choice.
         */
        public Builder setIsCirclecut(boolean isCirclecut){
            this.isCircleCut = isCirclecut;
            return this;
        }

        public Builder setIsRectangleCut(){
            this.isRectangleCut = true;
            return this;
        }

        public Builder setIsCustomCut(){
            this.isCustomCut = true;
            return this;
        }

        /**
         * Takes effect only when setIsCustomCut() was called and circle cut is off; the height
         * setter below follows the same rule.
         */
        public Builder setTargetWidth(int width){
            this.customWidth = width;
            return this;
        }

        public Builder setTargetHeight(int height){
            this.customHeight = height;
            return this;
        }

        public Builder setHaveSelectImages(ArrayList<String> haveSelectImages){
            this.haveSelectImages = haveSelectImages;
            return this;
        }

        public HFImageSelector build(){
            return new HFImageSelector(this);
        }

        /**
         * 是否显示拍照
         */
        private boolean mShowCamera;

        /**
         * 最大的照片数
         */
        private int mMaxCount = HFMultiImageSelectorActivity.DEFAULT_MAX_COUNT;

        /**
         * 是否剪切
         */
        private boolean isCrop;

        /**
         * 是否是圆形剪切
         */
        private boolean isCircleCut;

        /**
         * 是否是矩形剪切
         */
        private boolean isRectangleCut;

        /**
         * 是否是自定义比例剪切
         */
        private boolean isCustomCut;

        /**
         * 如果是自定义比例剪切，需要自定义的宽和高
         */
        private int customWidth;
        private int customHeight;

        /**
         * 相册已经选择的数据
         */
        private ArrayList<String> haveSelectImages;

        /**
         * 标识是哪个上传入口
         */
        private String requestTag;

        /**
         * 总共限制多少张
         */
        private int mTotalLimit = HFMultiImageSelectorActivity.DEFAULT_MAX_COUNT;
    }

}
