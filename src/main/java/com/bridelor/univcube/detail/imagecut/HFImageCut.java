/*
 * Collects crop settings through a builder and opens HFImageCutActivity with them once the
 * write-external-storage permission is granted. The Builder takes the request tag in its
 * constructor, its chained setters fill in the URL, cut mode and target size, and build() copies
 * every value into a new HFImageCut. Either start overload asks RxPermissions for the permission.
 * Only on a granted result does it start the activity with the Intent from createIntent; a denial
 * or an error ends with no callback to the caller.
 */
package com.bridelor.univcube.detail.imagecut;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class HFImageCut {
    private boolean isCircleCut;
    private boolean isRectangle;
    private boolean isCustom;
    private String imageUrl;
    private String requestTag;
    private int targetWidth;
    private int targetHeight;
    /**
     * Created lazily on the first start call and then reused, so it stays bound to the activity
     * given that first time.
     */
    private RxPermissions rxPermissions;

    private HFImageCut(HFImageCut.Builder builder) {
        this.imageUrl = builder.imageUrl;
        this.isCircleCut = builder.isCircleCut;
        this.isRectangle = builder.isRectangle;
        this.requestTag = builder.requestTag;
        this.isCustom = builder.isCustom;
        this.targetWidth = builder.targetWidth;
        this.targetHeight = builder.targetHeight;
    }

    public void start(final FragmentActivity activity) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        // Each emission carries the grant result; a false value leaves the screen unchanged, and
        // errors are swallowed by the empty onError.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if(granted){
                    activity.startActivity(createIntent(activity));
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

    public void start(final Fragment fragment) {
        if (rxPermissions == null) {
            // Both the permission request and the later launch go through the fragment's host
            // activity.
            rxPermissions = new RxPermissions(fragment.getActivity());
        }

        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if(granted)
                {
                    fragment.getActivity().startActivity(createIntent(fragment.getActivity()));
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
     * The keys match those HFImageCutActivity reads in initData; the request tag uses the literal
     * key extra_request_tag, which the activity reads by the same literal.
     */
    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, HFImageCutActivity.class);
        intent.putExtra(HFImageCutActivity.IS_CIRCLE_CUT, isCircleCut);
        intent.putExtra(HFImageCutActivity.IS_RECTANGLE_CUT, isRectangle);
        intent.putExtra(HFImageCutActivity.IS_CUSTOM_CUT, isCustom);
        intent.putExtra(HFImageCutActivity.IMAGE_CUT_URL, imageUrl);
        intent.putExtra(HFImageCutActivity.TARGET_WIDTH, targetWidth);
        intent.putExtra(HFImageCutActivity.TARGET_HEIGHT, targetHeight);
        intent.putExtra("extra_request_tag", requestTag);
        return intent;
    }

    /**
     * The flag methods only ever set true, and nothing sets one back to false. When several are
     * set, HFImageCutActivity checks circle, then rectangle, then custom, so the first of these
     * wins. Width and height default to 0, which the activity treats as unset for custom cuts.
     */
    public static class Builder {
        private boolean isCircleCut;
        private boolean isRectangle;
        private boolean isCustom;
        private String imageUrl;
        private String requestTag;
        private int targetWidth;
        private int targetHeight;

        /**
         * The tag travels unchanged into the ImageCutEvent that the activity posts, so subscribers
         * can tell which request a crop answers.
         */
        public Builder(String tag) {
            this.requestTag = tag;
        }

        public HFImageCut.Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public HFImageCut.Builder isCircleCut() {
            this.isCircleCut = true;
            return this;
        }

        public HFImageCut.Builder isRectangleCut() {
            this.isRectangle = true;
            return this;
        }

        public HFImageCut.Builder isCustom() {
            this.isCustom = true;
            return this;
        }

        public HFImageCut.Builder setTargetWidth(int targetWidth) {
            this.targetWidth = targetWidth;
            return this;
        }

        public HFImageCut.Builder setTargetHeight(int targetHeight) {
            this.targetHeight = targetHeight;
            return this;
        }

        public HFImageCut build() {
            return new HFImageCut(this);
        }
    }
}
