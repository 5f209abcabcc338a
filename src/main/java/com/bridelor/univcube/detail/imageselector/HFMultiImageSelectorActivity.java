/*
 * Runs the multi-image picking screen: it reads the picker settings from the launch intent, adds
 * HFMultiImageSelectorFragment to show the gallery, and keeps the chosen images in the static
 * haveSelectImages list. Picks from the fragment arrive through the HFPhotoCallback methods.
 * Camera shots, preview-pager changes and close requests arrive as EventBus events on the main
 * thread. Each change goes through addPhoto or deletePhoto, which then call updateDoneText.
 * Leaving either returns the paths with RESULT_FIRST_USER or, in crop mode, hands the first image
 * to HFImageCut with the requested cut type.
 */
package com.bridelor.univcube.detail.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.detail.imagecut.HFImageCut;
import com.bridelor.univcube.detail.imagepicker.HFImagePager;
import com.bridelor.univcube.detail.imageselector.bean.CloseImageSelectActivityEvent;
import com.bridelor.univcube.detail.imageselector.bean.HFCameraEvent;
import com.bridelor.univcube.detail.imageselector.bean.ImagePagerAddEvent;
import com.bridelor.univcube.detail.imageselector.bean.ImagePagerRemoveEvent;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bridelor.univcube.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class  HFMultiImageSelectorActivity extends BaseActivity implements HFPhotoCallback, View.OnClickListener {

    /**
     * Default for both the pick count and the total limit when their extras are missing;
     * HFImageSelector.Builder also starts from it.
     */
    public static final int DEFAULT_MAX_COUNT = 9;
    //总共限制多少张
    public static int mTotalLimitCount;
    /**
     * Static, so each onCreate overwrites it and any class can read it without an instance of this
     * screen.
     */
    public static int mMaxCount;

    private boolean isShowCamera = true;
    private RelativeLayout rlPhotoBack, rlPhotoFolderSelect, rlPhotoUpLoad, rlPhotoSelector;
    private FrameLayout flPhotoLayout;
    private ImageView ivPhotoBack;
    private TextView tvPhotoFolderName, tvPhotoNumber, tv_photo_selector_upload;

    /**
     * The selection list is static, so every instance shares it and it outlives this activity.
     * initData clears it on each first create (a recreated screen keeps it), and the back button
     * clears it on leaving.
     */
    public static ArrayList<PhotoSelectImage> haveSelectImages = new ArrayList<>();

    public static final String EXTRA_SELECT_COUNT = "EXTRA_SELECT_COUNT";

    //总共限制多少张
    public static final String EXTRA_LIMIT_COUNT = "EXTRA_LIMIT_COUNT";

    public static final String EXTRA_SHOW_CAMERA = "EXTRA_SHOW_CAMERA";

    public static final String EXTRA_IS_CROP = "EXTRA_IS_CROP";

    /**
     * Result extra holding the selected paths in the order they sit in haveSelectImages.
     */
    public static final String EXTRA_ONLY_PATH_LIST = "EXTRA_ONLY_PATH_LIST";

    public static final String EXTRA_REQUEST_TAG = "extra_request_tag";

    public static final String EXTRA_CUT_TYPE = "EXTRA_CUT_TYPE";

    public static final String EXTRA_CUSTOM_CUT_WIDTH = "EXTRA_CUSTOM_CUT_WIDTH";

    public static final String EXTRA_CUSTOM_CUT_HEIGHT = "EXTRA_CUSTOM_CUT_HEIGHT";

    /**
     * Values of EXTRA_CUT_TYPE; both switch statements treat any value other than the circle and
     * custom ones as rectangle.
     */
    public static final int EXTRA_CUT_CIRCLE = 101;

    public static final int EXTRA_RECTANGLE_CUT = 102;

    public static final int EXTRA_CUSTOM_CUT = 103;

    public static final String EXTRA_HAVE_SELECTED_IMAGES = "EXTRA_HAVE_SELECTED_IMAGES";

    private Button  btnPhotoPreview;

    private HFMultiImageSelectorFragment hfMultiImageSelectorFragment;
    private boolean isCrop;
    private String requestTag;

    private int cutType;
    private int customWidth;
    private int customHeight;

    private ArrayList<String> clubHaveSelectedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);

        isShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        //最多可选的图片数量
        mMaxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_COUNT);
        mTotalLimitCount = getIntent().getIntExtra(EXTRA_LIMIT_COUNT, DEFAULT_MAX_COUNT);
        isCrop = getIntent().getBooleanExtra(EXTRA_IS_CROP, false);
        requestTag = getIntent().getStringExtra(EXTRA_REQUEST_TAG);
        cutType = getIntent().getIntExtra(EXTRA_CUT_TYPE, EXTRA_RECTANGLE_CUT);
        // With no custom size in the intent, both sides default to the screen width, giving a
        // square target.
        customWidth = getIntent().getIntExtra(EXTRA_CUSTOM_CUT_WIDTH, ScreenUtils.getScreenWidth(this));
        customHeight = getIntent().getIntExtra(EXTRA_CUSTOM_CUT_HEIGHT, ScreenUtils.getScreenWidth(this));
        // May be null; initData preloads only when the list is non-null and non-empty.
        clubHaveSelectedImages = getIntent().getStringArrayListExtra(EXTRA_HAVE_SELECTED_IMAGES);

        // A recreated screen gets its fragment back from the fragment manager.
        hfMultiImageSelectorFragment = savedInstanceState == null ? new HFMultiImageSelectorFragment()
                : (HFMultiImageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.fl_photo_layout);
        // Set on each create, including on a restored fragment, because only the arguments Bundle,
        // not values passed through setters, survives a fragment's recreation.
        hfMultiImageSelectorFragment.setHfPhotoCallback(this);
        hfMultiImageSelectorFragment.setIsCrop(isCrop);
        //首次创建时添加图片选择Fragment
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_SELECT_COUNT, mMaxCount);
            bundle.putBoolean(EXTRA_SHOW_CAMERA, isShowCamera);
            hfMultiImageSelectorFragment.setArguments(bundle);
            // The arguments carry only the count and the camera flag; commit is scheduled rather
            // than immediate, so the fragment's views may not exist yet when onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_photo_layout, hfMultiImageSelectorFragment).commit();
        }

        // initView must run before initData, which writes to the button and counters that initView
        // looks up.
        initView();
        initData(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    private void initView() {
        ivPhotoBack = (ImageView) findViewById(R.id.iv_photo_back);
        rlPhotoBack = (RelativeLayout) findViewById(R.id.rl_photo_back);
        rlPhotoBack.setOnClickListener(this);
        tvPhotoFolderName = (TextView) findViewById(R.id.tv_photo_folder_name);
        rlPhotoFolderSelect = (RelativeLayout) findViewById(R.id.rl_photo_folder_select);
        rlPhotoFolderSelect.setOnClickListener(this);
        rlPhotoUpLoad = (RelativeLayout) findViewById(R.id.rl_photo_upload);
        rlPhotoUpLoad.setOnClickListener(this);
        rlPhotoSelector = (RelativeLayout) findViewById(R.id.rl_photo_selector);
        flPhotoLayout = (FrameLayout) findViewById(R.id.fl_photo_layout);
        tvPhotoNumber = (TextView) findViewById(R.id.tv_photo_number);
        tv_photo_selector_upload = (TextView) findViewById(R.id.tv_photo_selector_upload);
        btnPhotoPreview = findViewById(R.id.btn_photo_preview);
        btnPhotoPreview.setOnClickListener(this);

    }

    /**
     * On first create it empties the shared list, which may still hold entries from an earlier
     * screen. It then replays each non-empty preselected path through addPhoto, so the same count
     * rules apply; with mMaxCount 1 and three paths, only the last one remains.
     */
    private void initData(Bundle savedInstanceState) {
        // Preview stays unclickable until updateDoneText finds at least one selection.
        btnPhotoPreview.setClickable(false);
        if(isCrop){
            btnPhotoPreview.setVisibility(View.GONE);
        }
        // A recreated screen, e.g. after a rotation, keeps the selection made before.
        if (savedInstanceState != null) {
            updateDoneText();
            return;
        }
        haveSelectImages.clear();
        tvPhotoNumber.setText("0/" + mMaxCount);
        if(clubHaveSelectedImages != null && clubHaveSelectedImages.size() != 0){
            for(String path : clubHaveSelectedImages){
                if(!TextUtils.isEmpty(path)){
                    // A separate fragment instance is built only to call getImageSizeByPath and is
                    // not added to the screen.
                    addPhoto(new PhotoSelectImage(path, "", 0, new HFMultiImageSelectorFragment().getImageSizeByPath(path)));
                }
            }
        }
    }

    /**
     * Refreshes both counters and the preview button from the list size; for example, 3 picks with
     * mMaxCount 9 shows "3/9" and "确定3/9" and makes preview clickable.
     */
    private void updateDoneText() {
        int current = haveSelectImages != null && haveSelectImages.size() > 0 ? haveSelectImages.size() : 0;
        tvPhotoNumber.setText(current + "/" + mMaxCount);
        if(current == 0){
            btnPhotoPreview.setTextColor(Color.parseColor("#ffd2d2d2"));
            btnPhotoPreview.setClickable(false);
        }else {
            btnPhotoPreview.setTextColor(Color.parseColor("#ff000000"));
            btnPhotoPreview.setClickable(true);
        }
        tv_photo_selector_upload.setText("确定" + current + "/" + mMaxCount);
    }

    @Override
    public void onFolderSelected(String folderName) {
        tvPhotoFolderName.setText(folderName);
    }

    /**
     * There is no duplicate check, so a path already in the list gets a second entry. With
     * mMaxCount 9 and nine picks, a tenth add makes the size 10, which equals 9 + 1, so that
     * newest item is removed again. With mMaxCount 0, every add is removed at once.
     */
    @Override
    public void addPhoto(PhotoSelectImage photoSelectImage) {
        //如果是单选
        if(mMaxCount == 1){
            haveSelectImages.clear();
        }
        haveSelectImages.add(photoSelectImage);
        //超出最大数量时移除刚加入的图片
        if(haveSelectImages != null && haveSelectImages.size() == mMaxCount + 1){
            haveSelectImages.remove(haveSelectImages.size() - 1);
        }
        updateDoneText();
    }

    /**
     * Removes every entry with the given path. Stepping i back after a removal re-checks the
     * element that slid into that index; for example, in [a, b, b, c], deleting b removes both
     * copies.
     */
    @Override
    public void deletePhoto(String path) {
        for (int i = 0; i < haveSelectImages.size(); i++) {
            if (haveSelectImages.get(i).getPath().equals(path)) {
                haveSelectImages.remove(i--);
            }
        }
        updateDoneText();
    }

    private ArrayList<String> convertToStringList(ArrayList<PhotoSelectImage> list) {
        ArrayList<String> result = new ArrayList<>();
        for (PhotoSelectImage e : list) {
            result.add(e.getPath());
        }
        return result;
    }

    @Override
    public void onCameraShot(File imageFile) {

    }

    /**
     * Main-thread delivery matters because addPhoto ends by updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addImagePagerImage(ImagePagerAddEvent addEvent) {
        addPhoto(addEvent.getPhotoSelectImage());
    }

    /**
     * In crop mode, a camera shot replaces the whole selection and goes straight to the cutter.
     * Otherwise it is added and the screen closes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHFCameraShut(HFCameraEvent hfCameraEvent) {
        if(isCrop){
            //只针对于单选裁剪
            haveSelectImages.clear();
            // With mMaxCount of 1 or more, clearing first makes get(0) below this shot.
            addPhoto(hfCameraEvent.getPhotoSelectImage());

            // Same cut-type mapping as the upload branch in onClick, so a change here belongs
            // there too.
            switch (cutType){
                case EXTRA_CUT_CIRCLE:
                    new HFImageCut.Builder(requestTag)
                            .isCircleCut()
                            .setImageUrl(haveSelectImages.get(0).getPath())
                            .build()
                            .start(this);
                    break;
                case EXTRA_CUSTOM_CUT:
                    new HFImageCut.Builder(requestTag)
                            .isCustom()
                            .setTargetWidth(customWidth)
                            .setTargetHeight(customHeight)
                            .setImageUrl(haveSelectImages.get(0).getPath())
                            .build()
                            .start(this);
                    break;
                default:
                    new HFImageCut.Builder(requestTag)
                            .isRectangleCut()
                            .setImageUrl(haveSelectImages.get(0).getPath())
                            .build()
                            .start(this);
                    break;
            }
        } else {
            addPhoto(hfCameraEvent.getPhotoSelectImage());
            // The whole list is returned, so a shot that addPhoto dropped because the list was
            // full still closes the screen with the earlier picks.
            closeImageSelectActivity(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeImagePagerImage(ImagePagerRemoveEvent removeEvent) {
        deletePhoto(removeEvent.getImagePath());
    }

    /**
     * The event object is never read, which is why the camera handler can pass null. Any post of
     * CloseImageSelectActivityEvent ends this screen with the current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeImageSelectActivity(CloseImageSelectActivityEvent event) {
        final Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_ONLY_PATH_LIST, convertToStringList(haveSelectImages));
        // The result code is RESULT_FIRST_USER rather than RESULT_OK, so the caller's
        // onActivityResult must test for this code.
        setResult(Activity.RESULT_FIRST_USER, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call at the end of onCreate, so no event reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photo_back:
                // Clears the shared list and finishes without setResult, so the caller gets the
                // default cancelled result and no paths.
                haveSelectImages.clear();
                finish();
                break;
            case R.id.rl_photo_upload:
                // Upload does nothing while the selection is empty.
                if (haveSelectImages == null || haveSelectImages.size() == 0) {
                    return;
                } else {
                    // Crop mode cuts only the first selected image, and this branch does not
                    // finish the screen.
                    if (isCrop) {
                        switch (cutType){
                            case EXTRA_CUT_CIRCLE:
                                new HFImageCut.Builder(requestTag)
                                        .isCircleCut()
                                        .setImageUrl(haveSelectImages.get(0).getPath())
                                        .build()
                                        .start(this);
                                break;
                            case EXTRA_CUSTOM_CUT:
                                new HFImageCut.Builder(requestTag)
                                        .isCustom()
                                        .setTargetWidth(customWidth)
                                        .setTargetHeight(customHeight)
                                        .setImageUrl(haveSelectImages.get(0).getPath())
                                        .build()
                                        .start(this);
                                break;
                            default:
                                new HFImageCut.Builder(requestTag)
                                        .isRectangleCut()
                                        .setImageUrl(haveSelectImages.get(0).getPath())
                                        .build()
                                        .start(this);
                                break;
                        }
                    } else {
                        final Intent data = new Intent();
                        data.putStringArrayListExtra(EXTRA_ONLY_PATH_LIST, convertToStringList(haveSelectImages));
                        setResult(Activity.RESULT_FIRST_USER, data);
                        finish();
                    }
                }
                break;
            case R.id.rl_photo_folder_select:
                hfMultiImageSelectorFragment.folderSelect();
                break;
            case R.id.btn_photo_preview:
                // Opens the pager at position 0 with haveSelectImages as the preview list; the
                // pager event handlers above apply any adds and removes that come back as events.
                HFImagePager.Builder builder = new HFImagePager.Builder();
                builder.setPosition(0)
                        .setPreviewList(haveSelectImages)
                        .build()
                        .start(HFMultiImageSelectorActivity.this);

                break;
        }
    }
}
