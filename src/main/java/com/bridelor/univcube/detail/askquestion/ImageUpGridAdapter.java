/*
 * Backs the question screen's image grid. It holds a copy of the picked images and, while showADD
 * is set, adds one add tile after them. Each cell is a square sized to the screen width divided by
 * the column count, and image cells load the local file through Glide, center-cropped to that
 * square. The screen drives it through setShowCamera and setData, each of which refreshes the
 * grid. chooseImage and its helpers check paths against the static selection list kept by
 * HFMultiImageSelectorActivity.
 */
package com.bridelor.univcube.detail.askquestion;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bridelor.univcube.R;
import com.bridelor.univcube.detail.imageselector.HFMultiImageSelectorActivity;
import com.bridelor.univcube.detail.imageselector.HFPhotoCallback;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提问的单张图片适配
 */
public class ImageUpGridAdapter extends BaseAdapter {

    /**
     * View types: TYPE_CAMERA is the add tile, and TYPE_NORMAL is a picked image.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Receives deletePhoto from chooseImage when a cell's path is already in the shared selection.
     */
    HFPhotoCallback hfPhotoCallback;//照片回调事件
    private Activity mContext;
    private LayoutInflater mInflater;
    private boolean showADD = true;
    private List<PhotoSelectImage> mImages = new ArrayList<>();//图片数据

    /**
     * Side of each thumbnail in pixels, fixed at construction as screen width divided by column,
     * e.g. 1080 / 5 = 216.
     */
    final int mGridWidth;

    public ImageUpGridAdapter(Activity context, boolean showCamera, int column) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showADD = showCamera;
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From API 13, the size is read through Display.getSize; older devices use the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            mGridWidth = point.x / column;
        } else {
            mGridWidth = (wm.getDefaultDisplay().getWidth()) / column;
        }
    }

    public void setShowCamera(boolean showCamera) {
        // Returns early when the flag is unchanged, which avoids a needless redraw.
        if (showADD == showCamera) {
            return;
        }
        showADD = showCamera;
        notifyDataSetChanged();
    }

    public boolean isShowADD() {
        return showADD;
    }

    public void setData(List<PhotoSelectImage> images) {
        // The images are copied into the adapter's own list, so later changes to the caller's list
        // appear only after another setData. A null or empty list clears the grid.
        if (null != images && images.size() > 0) {
            //清空集合
            mImages.clear();
            mImages.addAll(images);
        } else {
            //清空集合
            mImages.clear();
        }

        notifyDataSetChanged();

    }

    public void setHfPhotoCallback(HFPhotoCallback hfPhotoCallback) {
        this.hfPhotoCallback = hfPhotoCallback;
    }

    public void singleClickMask(int position) {
        chooseImage(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (showADD) {
            // The add tile's index is mImages.size(), one past the last image.
            if (position == mImages.size()) {
                return TYPE_CAMERA;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, so the ListView recycler keeps add-tile views and image views in separate
        // pools.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // For example, 3 images with the add tile give 4 cells, and 5 images without it give 5.
        return showADD ? mImages.size() + 1 : mImages.size();
    }

    /*获取某位置图片的地址*/
    @Override
    public PhotoSelectImage getItem(int position) {
        if (showADD) {
            if (position == mImages.size()) {
                // The add tile has no item, so callers get null at that position.
                return null;
            }
            return mImages.get(position);
        } else {
            return mImages.get(position);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == TYPE_CAMERA) {
            // The add tile is inflated fresh each time and gets no ViewHolder or data.
            view = mInflater.inflate(R.layout.ask_img_item, viewGroup, false);
        } else if (type == TYPE_NORMAL) {
            if (view == null) {
                // Only a new view needs a holder; a recycled image view already carries one as its
                // tag.
                view = mInflater.inflate(R.layout.ask_img_item, viewGroup, false);
                view.setTag(new ViewHolder(view));
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder != null) {
                String path;
                // Position i maps straight to mImages, because the add tile, when shown, comes
                // after every image.
                path = mImages.get(i).getPath();
                holder.bindData(path);
            }
        }
        return view;
    }

    /**
     * 选择图片操作
     *
     * @param position
     */
    private void chooseImage(int position) {
        // If the path is in the shared selection, the callback is asked to delete it. Otherwise
        // only the image bounds are read, and a side over 16000 px returns without a refresh.
        if (isContain(getItem(position).getPath())) {
            hfPhotoCallback.deletePhoto(getItem(position).getPath());
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the width and height, without allocating the bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(getItem(position).getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            // 图片长或宽大于16000时不做处理
            int chooseMaxSize = 16000;
            // For example, a 20000 x 800 image returns here.
            if (height > chooseMaxSize
                    || width > chooseMaxSize) {
                return;
            }
        }
        notifyDataSetChanged();
    }

    //返回当前已经选取的图片集合
    public List<PhotoSelectImage> getImagesList() {
        // Returns the adapter's own list, not a copy.
        return mImages;
    }

    /**
     * Linear scan; the result is true if any entry in the shared selection has the same path.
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

    /**
     * 1-based position of the path in the shared selection, e.g. the second entry gives 2, or -1
     * when it is absent.
     */
    private int getPhotoPos(String path) {
        int pos = 0;
        for (PhotoSelectImage item : HFMultiImageSelectorActivity.haveSelectImages) {
            pos++;
            if (path.equals(item.getPath())) {
                return pos;
            }
        }
        return -1;
    }

    class ViewHolder {
        ImageView image;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_update_img);
            // The holder attaches itself as the view's tag, so getView can retrieve it from a
            // recycled view.
            view.setTag(this);
        }

        void bindData(final String path) {
            // A null path or a missing file returns without loading, which leaves the ImageView
            // with whatever it showed before.
            if (path == null)
                return;

            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            // Loads the image at the cell size and center-crops it to fill the square, with no
            // animation as it appears.
            Glide.with(mContext)
                    .load(file)
                    .override(mGridWidth, mGridWidth)
                    .dontAnimate()
                    .centerCrop()
                    .into(image);
        }

    }
}
