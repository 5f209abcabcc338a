/*
 * Shows an image in a crop view, lets the user frame a region, and returns the crop as JPEG bytes
 * over EventBus. onCreate reads the cut settings from the launching Intent. It fixes the crop
 * frame's aspect ratio from those settings and loads the image with Glide. Pressing submit crops,
 * rescales to 1080 pixels wide and compresses, then posts an ImageCutEvent followed by a
 * CloseImageSelectActivityEvent before finishing; back just finishes.
 */
package com.bridelor.univcube.detail.imagecut;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.detail.imageselector.bean.CloseImageSelectActivityEvent;
import com.bridelor.univcube.detail.imageselector.bean.ImageCutEvent;
import com.bridelor.univcube.util.LoadingDialog;
import com.bridelor.univcube.util.ScreenUtils;
import com.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

public class HFImageCutActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "HFImageCutActivity";

    /**
     * These keys are the contract with HFImageCut.createIntent, so renaming one on only one side
     * breaks the hand-off.
     */
    public static final String IMAGE_CUT_URL = "IMAGE_CUT_URL";
    public static final String IS_CIRCLE_CUT = "IS_CIRCLE_CUT";
    public static final String IS_RECTANGLE_CUT = "IS_RECTANGLE_CUT";
    public static final String IS_CUSTOM_CUT = "IS_CUSTOM_CUT";
    public static final String TARGET_WIDTH = "target_width";
    public static final String TARGET_HEIGHT = "target_height";

    private String imageUrl;
    private String requestTag;
    private CropImageView clipImage;
    private LoadingDialog loadingDialog;
    private int targetWidth;
    private int targetHeight;
    /**
     * Overwritten in initData, where a missing extra gives false, so this initial true never
     * reaches the crop logic.
     */
    private boolean isCircleCut = true;
    private boolean isRectangle = false;
    private boolean isCustom = false;
    /**
     * Holds the last encoded crop; convertImageToByte fills it and also returns it.
     */
    byte [] bytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cut);
        initView();
        initData();
    }

    private void initView() {
        clipImage = (CropImageView) findViewById(R.id.clip_image);
    }

    private void initData() {
        imageUrl = getIntent().getStringExtra(IMAGE_CUT_URL);
        isCircleCut = getIntent().getBooleanExtra(IS_CIRCLE_CUT, false);
        isRectangle = getIntent().getBooleanExtra(IS_RECTANGLE_CUT, false);
        isCustom = getIntent().getBooleanExtra(IS_CUSTOM_CUT, false);
        targetWidth = getIntent().getIntExtra(TARGET_WIDTH, 0);
        targetHeight = getIntent().getIntExtra(TARGET_HEIGHT, 0);
        requestTag = getIntent().getStringExtra("extra_request_tag");

        // The ratio is fixed in every branch, so the frame keeps its proportion while the user
        // drags it.
        clipImage.setFixedAspectRatio(true);
        clipImage.setGuidelines(1);
        // Circle, rectangle and the fallback branch all use 1:1; only the custom branch takes its
        // ratio from the target size.
        if(isCircleCut){
            clipImage.setAspectRatio(1,1);
            Glide.with(this).load(imageUrl).into(clipImage);
        }else if(isRectangle){
            clipImage.setAspectRatio(1,1);
            Glide.with(this).load(imageUrl).into(clipImage);
        }else if(isCustom){
            // A missing width with a given height borrows ScreenUtils.screenWidth, so width 0 and
            // height 400 gives screenWidth:400. A missing height, or both sides missing, falls
            // back to 1:1 because a zero side can't form a ratio.
            if(targetWidth == 0){
                if(targetHeight != 0){
                    targetWidth = ScreenUtils.screenWidth;
                }else{
                    targetWidth = 1;
                    targetHeight = 1;
                }
            }else{
                if(targetHeight == 0){
                    targetWidth = 1;
                    targetHeight = 1;
                }
            }
            clipImage.setAspectRatio(targetWidth,targetHeight);
            Glide.with(this).load(imageUrl).into(clipImage);
        }else{
            clipImage.setAspectRatio(1,1);
            Glide.with(this).load(imageUrl).into(clipImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rl_image_cut_submit:
                // The crop is encoded here, on the click, before either event is posted, and the
                // activity closes right after both posts.
                EventBus.getDefault().post(new ImageCutEvent(isCircleCut, convertImageToByte(), requestTag));
                EventBus.getDefault().post(new CloseImageSelectActivityEvent());
                finish();
                break;
            case R.id.rl_image_cut_back:
                finish();
                break;
        }
    }

    private byte[] convertImageToByte() {
        //裁剪图片
        Bitmap bitmap = clipImage.getCroppedImage();
        Log.i(TAG,"..裁剪的照片大小..bitmapsize1="+getBitmapsize(bitmap));

        int target = 1080;

        Log.i(TAG,"压缩前图片的大小"+(bitmap.getByteCount() / 1024/ 1024)+"M宽度为"+bitmap.getWidth()+"高度为"+bitmap.getHeight());
        Matrix matrix = new Matrix();
        //固定图片比例
        float ratio = (float)target/bitmap.getWidth();
        matrix.setScale(ratio, ratio);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
        Log.i(TAG,"..裁剪的照片大小..bitmapsize2="+getBitmapsize(bitmap));
        Log.i(TAG,"压缩后图片的大小"+(bitmap.getByteCount() / 1024/ 1024)+"M宽度为"+bitmap.getWidth()+"高度为"+bitmap.getHeight());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, so any size reduction comes only from the
        // rescale above.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        bytes = byteArrayOutputStream.toByteArray();
        return bytes;
    }


    public long getBitmapsize(Bitmap bitmap) {
        /**
         * API 12 及以上使用内置方法 getByteCount 获取 bitmap 的大小
         * 低于 12 返回 0
         */
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB_MR1)
        {
            return bitmap.getByteCount();
        }
        return 0;
    }
}
