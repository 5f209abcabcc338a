/*
 * Screen where the user writes a question of at least 15 characters and attaches up to five images
 * before submitting it for an order. Picked images arrive through onActivityResult, are kept in
 * imageList and are shown by ImageUpGridAdapter. Deletions made in the full-screen pager come back
 * as EventBus events. On submit, each image is uploaded through the presenter, and the uploads are
 * zipped so the question is posted only after every upload succeeds. The data string each upload
 * returns becomes a picture entry sent with the text, and a success callback closes the screen and
 * opens the order's consult detail page.
 */
package com.bridelor.univcube.detail.askquestion;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.BaseActivity;
import com.bridelor.univcube.bean.dto.RPCObject;
import com.bridelor.univcube.detail.imagepicker.HFImagePager;
import com.bridelor.univcube.detail.imageselector.HFImageSelector;
import com.bridelor.univcube.detail.imageselector.HFPhotoCallback;
import com.bridelor.univcube.detail.imageselector.bean.ImagePagerRemoveEvent;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bridelor.univcube.util.CustomDialog;
import com.bridelor.univcube.util.DialogUtils;
import com.bridelor.univcube.util.LogUtils;
import com.bridelor.univcube.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提问详情（文字）
 */
public class AskDetailForTextActivity extends BaseActivity implements View.OnClickListener, AskDetailForTextContract.View {
    private static final String TAG = AskDetailForTextActivity.class.getSimpleName();
    /**
     * Request code for starting the image selector; onActivityResult matches it to recognise the
     * selector's result.
     */
    private static final int RequestCode = 1309;
    private ImageView back;//返回
    private TextView tv_title_middle;
    private int titleMaxLength = 500;
    private int titleCount = 0;
    private String titleName;
    private TextView iv_title_commit;//发布
    private EditText et_detail_text;
    private RelativeLayout rl_update;//您还没上传图片
    private ImageView iv_update;//加号
    /*选择的图片显示*/
    private GridView mGridView;
    private HFPhotoCallback hfPhotoCallback;
    /**
     * Local paths of the images picked so far, in pick order. chooseImg and checkImgView keep it
     * at five or fewer, and it feeds the uploads, the grid and the previewer.
     */
    private List<PhotoSelectImage> imageList = new ArrayList<>();
    /**
     * One upload Observable per image of the current submit, in imageList order, so the array zip
     * hands back lines up with the images.
     */
    private List<Observable<RPCObject>> tempList = new ArrayList<>();
    /**
     * Values returned by the uploads, wrapped as PhotoSelectImage paths and sent as pic1, pic2 and
     * so on with the question. It is cleared at every submit.
     */
    private List<PhotoSelectImage> upAskImg = new ArrayList<>();//上传提问图片集合
    /**
     * The uploads of the last submit, disposed in onDestroy while still running.
     */
    private Disposable uploadDisposable;
    /*适配器*/
    private ImageUpGridAdapter mImageAdapter;
    private AskDetailForTextPresenter presenter;
    /*需要提交的数据*/
    @Autowired(name = "orderId")
    String orderId;//订单id
    /**
     * Like orderId above, these fields are package-private so the Autowired injector can assign
     * them. All four are passed unchanged to askQuestion, and orderId also goes to the detail page
     * opened after success.
     */
    @Autowired(name = "domainId")
    String domainId;//订单咨询领域id
    @Autowired(name = "consultType")
    String consultType;//订单咨询类型
    @Autowired(name = "teacherId")
    String teacherId;//专家老师id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail_for_text);
        initView();
        initData();
        // Registered after the views exist, because a removal event from the image pager calls
        // deletePhoto, which refreshes the grid. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);//ImagePager事件分发

    }

    private void initData() {
        presenter = new AskDetailForTextPresenter(this);
    }

    private void initView() {
        /*修改状态栏*/
        View view = findViewById(R.id.view_top_bar);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        // Marks the white top view as the title bar and switches to dark status-bar icons so they
        // stay visible on the white background.
        ImmersionBar.with(this)
                .titleBar(view)
                .statusBarDarkFont(true)
                .init();
        // Zero-count form of the title, e.g. 提问详情(0/500). The title view itself is first given
        // text by the text watcher below.
        titleName = "提问详情(" + titleCount + "/" + titleMaxLength + ")";
        /*返回*/
        back = (ImageView) findViewById(R.id.iv_title_back);
        back.setOnClickListener(this);
        /*标题*/
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        /*右侧上传*/
        iv_title_commit = (TextView) findViewById(R.id.iv_title_commit);
        iv_title_commit.setOnClickListener(this);
        //提问的编辑text
        et_detail_text = (EditText) findViewById(R.id.et_detail_text);
        /*还没上传图片*/
        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        iv_update = (ImageView) findViewById(R.id.iv_update);
        iv_update.setOnClickListener(this);
        /*选择照片显示*/
        mGridView = (GridView) findViewById(R.id.img_grid);
        //创建适配器
        mImageAdapter = new ImageUpGridAdapter(this, true, 5);
        mImageAdapter.setHfPhotoCallback(hfPhotoCallback);
        mGridView.setAdapter(mImageAdapter);
        // Kept hidden until checkImgView finds at least one image; until then the rl_update prompt
        // is shown instead.
        mGridView.setVisibility(View.GONE);//刚进来默认不显示
        /*EditText的监听*/
        et_detail_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length, so surrounding spaces are not counted. For example, "  hi "
                // shows 提问详情(2/500).
                int currentLength = et_detail_text.getText().toString().trim().length();
                titleName = "提问详情(" + currentLength + "/" + titleMaxLength + ")";
                tv_title_middle.setText(titleName);
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.eTag(TAG, "position==" + position);

                // While the add tile is shown, it sits at index imageList.size(), one past the
                // last image, so that position opens the picker and any lower position previews
                // that image. With five images there is no tile, and positions 0 to 4 all preview.
                if (position == imageList.size()) {
                    chooseImg();
                } else {
                    previewImg(position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                /*返回*/
                closeActivity();
                break;
            case R.id.iv_title_commit:
                /*上传*/
                commitData();
                break;
            case R.id.iv_update:
                /*选择图片*/
                chooseImg();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭界面操作
     */
    private void closeActivity() {
        // Confirmation before leaving: the positive button finishes the screen without submitting,
        // and the negative button only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要放弃提问并退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 选择相册中照片，同时可以拍照
     */
    private void chooseImg() {
        // Asks only for the remaining slots. For example, with 3 images already picked, the
        // selector allows 2 more.
        new HFImageSelector.Builder()
                .showCamera(true)//显示拍照入口
                .setMaxcount(5 - imageList.size())//最大可选数量，连同已选的最多5张
                .build()
                .start(AskDetailForTextActivity.this, RequestCode);
    }

    /**
     * 展示图片预览
     *
     * @param position
     */
    private void previewImg(int position) {
        // Opens the full-screen previewer with delete enabled. A deletion there comes back as an
        // ImagePagerRemoveEvent to removeImagePagerImage rather than as an activity result.
        new HFImagePager.Builder()
                .setPosition(position) // position 为当前要显示的图片的位置。
                .setPreviewList(imageList) // 预览的图片List
                .setDelete(true) // 删除图标开关
                .build()
                .start(this);
    }

    /**
     * Syncs the grid with imageList: an empty list shows the placeholder prompt. Otherwise the
     * adapter receives the list and shows the add tile only while there are fewer than five
     * images.
     */
    private void checkImgView() {
        if (null == imageList || imageList.size() == 0) {
            //没有拍照或者相册的照片
            mGridView.setVisibility(View.GONE);
            rl_update.setVisibility(View.VISIBLE);
        } else {
            mImageAdapter.setShowCamera(imageList.size() < 5);
            mImageAdapter.setData(imageList);
            mGridView.setVisibility(View.VISIBLE);
            rl_update.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection returns no Intent, and imageList is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == RequestCode) {
            /*访问相册的返回值*/
            List<String> imgList = data.getStringArrayListExtra("EXTRA_ONLY_PATH_LIST");
            for (String s : imgList) {
                PhotoSelectImage item = new PhotoSelectImage(s, "", 0, 0);
                imageList.add(item);
            }
            checkImgView();
        }
    }

    /*提交按钮事件,包含文字验证，图片的遍历提交*/
    private void commitData() {
        // Requires at least 15 characters of untrimmed text; shorter text only shows a notice, and
        // nothing is uploaded.
        if (TextUtils.isEmpty(et_detail_text.getText().toString()) || et_detail_text.getText().toString().length() < 15) {
            ToastUtil.showTextToast(this, getString(R.string.ask_text_notice));
        } else {
            /*先上传图片到服务器*/
            if (imageList != null && imageList.size() > 0) {
                // Cleared first so a repeated submit does not zip the uploads built for the
                // previous attempt.
                tempList.clear();
                for (PhotoSelectImage photoSelectImage : imageList) {
                    tempList.add(upload(photoSelectImage.getPath()));
                }
                /*组合的上传请求，当组合的网络请求全部成功时，这组网络请求回调才会响应*/
                DialogUtils.showProgressDialog(this, "加载中...");
                // zip emits only after every upload has produced one result, and it fails as soon
                // as any upload fails, so the question is never posted with only part of the
                // images. Results arrive as Objects in tempList order and are cast back to
                // RPCObject.
                Observable.zip(tempList, new Function<Object[], List<RPCObject>>() {
                    @Override
                    public List<RPCObject> apply(Object[] objects) throws Throwable {
                        List<RPCObject> rpcObects = new ArrayList<>();
                        for (Object object : objects) {
                            rpcObects.add((RPCObject) object);
                        }
                        return rpcObects;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<RPCObject>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Kept so that onDestroy can stop uploads that are still running.
                                uploadDisposable = disposable;
                            }

                            @Override
                            public void onNext(List<RPCObject> rpcObects) {
                                Log.e(TAG, "rpcObjects.size==" + rpcObects.size());
                                //将问题图片集合清空
                                upAskImg.clear();
                                if (rpcObects.size() > 0) {
                                    for (RPCObject rpcObj : rpcObects) {
                                        // The data of each upload, as a string, becomes one
                                        // picture entry. Its position matches the image's position
                                        // in imageList.
                                        PhotoSelectImage item = new PhotoSelectImage(rpcObj.getData().toString(), "", 0, 0);
                                        upAskImg.add(item);
                                    }
                                }
                                // Reached with the progress dialog still showing; the presenter
                                // closes it.
                                commitAsk();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                //关闭加载框
                                DialogUtils.dismissProgressDialog();
                                // upAskImg and imageList are left unchanged, so the user can
                                // submit again, which restarts every upload.
                                ToastUtil.showTextToast(AskDetailForTextActivity.this, throwable.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                //直接调用提问接口
                upAskImg.clear();
                commitAsk();
            }
        }
    }

    private void commitAsk() {
        // The untrimmed text is sent exactly as typed.
        String q_text = et_detail_text.getText().toString();
        presenter.askQuestion(consultType, domainId, orderId, upAskImg, q_text, teacherId);
    }

    /**
     * 以下为图片上传网络请求
     */
    private Observable<RPCObject> upload(String image) {
        return presenter.uploadImg(image);
    }

    /*imagePage临时页的点击事件，在主页UI主动更新适配器*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeImagePagerImage(ImagePagerRemoveEvent removeEvent) {
        String removeImgPath = removeEvent.getImagePath();
        // The pager identifies the image only by its path, so the removal is matched on path.
        deletePhoto(removeImgPath);//根据照片路径删除
    }

    /**
     * 删除Adapter中指定照片
     */
    private void deletePhoto(String path) {
        // Removes every entry whose path matches. The i-- makes the loop re-check the index that
        // the next element shifted into, so duplicates next to each other are removed too. For
        // example, with [a, b, b], removing b drops index 1, re-checks index 1 and drops it again.
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).getPath().equals(path)) {
                imageList.remove(i--);
            }
        }
        // Refreshes the grid, falling back to the placeholder when the last image is gone.
        checkImgView();
    }

    @Override
    protected void onDestroy() {
        //注销事件总线
        EventBus.getDefault().unregister(this);
        // Uploads still running are stopped, with the dialog they would have closed.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
            DialogUtils.dismissProgressDialog();
        }
        super.onDestroy();
    }

    /**
     * 网络请求成功
     */
    @Override
    public void askQuestionSuccess() {
        // Shows the success toast, closes this screen and opens the order's consult detail page.
        ToastUtil.showImageToast(this, getString(R.string.commit_success));
        this.finish();
        jumpConsutDetail();
    }

    /**
     * 跳转到咨询详情界面
     */
    private void jumpConsutDetail() {
        // The web screen receives the base address, the orderId and the /ConsultDetail suffix as
        // separate extras.
        ARouter.getInstance().build("/web/WebViewActivity")
                .withString("h5Url", "https://www.app-host.example/student_order/OrderDetail/")
                .withString("orderId", orderId)
                .withString("ext", "/ConsultDetail").navigation();
        this.finish();
    }

    /**
     * On failure, the screen stays open with its text and images intact. The presenter has already
     * dealt with the progress dialog.
     */
    @Override
    public void askQuestionFail(String errorMsg) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

}
