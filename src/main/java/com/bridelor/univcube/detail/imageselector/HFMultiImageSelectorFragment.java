/*
 * Loads every picture row from MediaStore on an io thread, groups the files by parent directory
 * name and shows them all in a four-column grid, newest first. A tap goes through toggle, which
 * reads the static selection in HFMultiImageSelectorActivity and applies the count, size and
 * dimension limits. It reports additions and removals through HFPhotoCallback; apart from the
 * crop-mode clear, it never writes that list. The camera tile starts the system camera, and the
 * returned thumbnail is written to a cache JPEG and reported both to the callback and as an
 * HFCameraEvent on EventBus. The callback must be set before any cell can be tapped.
 */
package com.bridelor.univcube.detail.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.detail.imageselector.bean.HFCameraEvent;
import com.bridelor.univcube.detail.imageselector.bean.PhotoSelectImage;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The device's pictures (MediaStore) in a grid, newest first, with a camera tile when
 * EXTRA_SHOW_CAMERA is set. A tap selects or deselects a picture through the callback; the
 * selection itself is HFMultiImageSelectorActivity.haveSelectImages. Pictures over 5 MB or over
 * 16000 px on a side are not taken, as in the preview.
 */
public class HFMultiImageSelectorFragment extends Fragment {

    /**
     * onActivityResult ignores results with any other request code.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Label for the entry that shows every picture; it is always item 0 of the folder dialog.
     */
    private static final String ALL_FOLDERS = "所有图片";

    /**
     * toggle and onActivityResult call this without a null check; only show checks it.
     */
    private HFPhotoCallback hfPhotoCallback;
    private boolean isCrop;
    /**
     * When true, adapter position 0 is the camera tile and every picture position shifts by one.
     */
    private boolean showCamera;
    private final List<PhotoSelectImage> allImages = new ArrayList<>();
    /**
     * Folders are keyed by the directory's last name, so directories with the same name in
     * different paths share one entry. Insertion order follows the newest-first query, so the
     * folder holding the newest picture comes first.
     */
    private final Map<String, List<PhotoSelectImage>> folders = new LinkedHashMap<>();
    /**
     * This is a copy of whichever list is shown, and it is the adapter's only data source.
     */
    private final List<PhotoSelectImage> shown = new ArrayList<>();
    private ImageAdapter adapter;

    public void setHfPhotoCallback(HFPhotoCallback hfPhotoCallback) {
        this.hfPhotoCallback = hfPhotoCallback;
    }

    /**
     * In crop mode only one picture is kept: a new tap replaces it.
     */
    public void setIsCrop(boolean isCrop) {
        this.isCrop = isCrop;
    }

    /**
     * The file's size in bytes; needs no attached fragment.
     */
    public double getImageSizeByPath(String path) {
        // File.length gives 0 for a missing file, so such a path passes the size limit.
        return new File(path).length();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default of true applies only when arguments exist; a fragment created with no
        // arguments shows no camera tile.
        showCamera = getArguments() != null && getArguments().getBoolean(HFMultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        RecyclerView grid = new RecyclerView(requireContext());
        // Four columns, matching the width / 4 cell height in onCreateViewHolder.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        // The grid starts empty and fills once the query delivers.
        loadImages();
        return grid;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the preview may have changed the selection
        adapter.notifyDataSetChanged();
    }

    private void loadImages() {
        // The query runs on an io thread and the result is applied on the main thread, so
        // allImages, folders and shown are only touched there. On error the trace is printed and
        // the grid stays as it was.
        Single.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(images -> {
                    allImages.clear();
                    allImages.addAll(images);
                    folders.clear();
                    for (PhotoSelectImage image : images) {
                        // For example, /storage/emulated/0/DCIM/Camera/a.jpg is filed under the
                        // key "Camera".
                        String folder = new File(image.getPath()).getParentFile().getName();
                        if (!folders.containsKey(folder)) {
                            folders.put(folder, new ArrayList<>());
                        }
                        folders.get(folder).add(image);
                    }
                    show(ALL_FOLDERS, allImages);
                }, Throwable::printStackTrace);
    }

    private List<PhotoSelectImage> queryImages() {
        List<PhotoSelectImage> images = new ArrayList<>();
        // The column order fixes the cursor indexes 0 to 3 read below.
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
        // Rows are sorted by date added, descending. try-with-resources closes the cursor, and a
        // null cursor yields an empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists are skipped.
                if (path != null && new File(path).exists()) {
                    images.add(new PhotoSelectImage(path, cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
                }
            }
        }
        return images;
    }

    /**
     * shown is replaced with a copy, so later changes to allImages or a folder list appear only
     * after the next show.
     */
    private void show(String folderName, List<PhotoSelectImage> images) {
        shown.clear();
        shown.addAll(images);
        adapter.notifyDataSetChanged();
        if (hfPhotoCallback != null) {
            hfPhotoCallback.onFolderSelected(folderName);
        }
    }

    /**
     * Lets the user pick one folder of pictures, or all of them.
     */
    public void folderSelect() {
        // Item 0 is ALL_FOLDERS and the rest are the folder keys in insertion order, so a dialog
        // index maps straight into names. Before loading finishes the dialog offers only item 0.
        List<String> names = new ArrayList<>();
        names.add(ALL_FOLDERS);
        names.addAll(folders.keySet());
        new AlertDialog.Builder(requireContext())
                .setItems(names.toArray(new String[0]), (dialog, which) ->
                        show(names.get(which), which == 0 ? allImages : folders.get(names.get(which))))
                .show();
    }

    /**
     * This is a linear scan by path equality, run once for every cell bind.
     */
    private boolean isSelected(String path) {
        for (PhotoSelectImage image : HFMultiImageSelectorActivity.haveSelectImages) {
            if (image.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    private void toggle(PhotoSelectImage image) {
        if (isSelected(image.getPath())) {
            // The callback is expected to remove the picture; this method only redraws afterwards.
            hfPhotoCallback.deletePhoto(image.getPath());
        } else {
            if (isCrop) {
                HFMultiImageSelectorActivity.haveSelectImages.clear();
            } else if (HFMultiImageSelectorActivity.mMaxCount != 1
                    && HFMultiImageSelectorActivity.haveSelectImages.size() >= HFMultiImageSelectorActivity.mMaxCount) {
                return;
            }
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, and a file of exactly that size is
            // rejected.
            if (getImageSizeByPath(image.getPath()) >= 1024 * 1024 * 5) {
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixels are allocated. For a file that cannot be
            // decoded, both sizes are -1, which passes the check below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.getPath(), options);
            // The limit applies to each side on its own: 16001 × 100 is rejected, while 16000 ×
            // 16000 is accepted.
            if (options.outHeight > 16000 || options.outWidth > 16000) {
                return;
            }
            hfPhotoCallback.addPhoto(image);
        }
        // This redraws every cell, because a pick in crop mode can also unmark the picture
        // selected before it.
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data" extra.
        // If no camera app resolves, nothing happens.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * The camera hands back its picture in the result; it is saved as a JPEG file and reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return;
        }
        // The external cache is preferred and internal cache is the fallback; the millisecond
        // timestamp keeps file names apart.
        File file = new File(requireContext().getExternalCacheDir() != null ? requireContext().getExternalCacheDir()
                : requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The picture is written as JPEG at quality 90. On a write failure nothing is
            // reported.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        hfPhotoCallback.onCameraShot(file);
        // The event carries the saved file's path, name, modification time and length, read after
        // writing.
        EventBus.getDefault().post(new HFCameraEvent(new PhotoSelectImage(file.getPath(), file.getName(),
                file.lastModified(), file.length())));
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra position for the camera tile when it is shown.
            return shown.size() + (showCamera ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are a quarter of the grid's width tall, so they are square; a 1080 px wide
            // grid gives 270 px cells. Before the first layout the width is 0, so the cell wraps
            // its content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // ViewHolder is abstract, hence the empty subclass. onBindViewHolder finds the views
            // by child index, so the add order above, image first and mark second, must stay.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (showCamera && position == 0) {
                // The image is cleared because a recycled picture cell may still hold a loaded
                // image.
                image.setImageDrawable(null);
                cell.setBackgroundColor(Color.parseColor("#7C8CAC"));
                mark.setText("拍照");
                mark.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(v -> openCamera());
                return;
            }
            // With the camera tile shown, position 1 maps to shown[0].
            PhotoSelectImage item = shown.get(position - (showCamera ? 1 : 0));
            // Glide is tied to this fragment, so loads stop with its lifecycle.
            Glide.with(HFMultiImageSelectorFragment.this).load(new File(item.getPath())).centerCrop().into(image);
            boolean selected = isSelected(item.getPath());
            // Text and tint are both set on every bind, so a recycled cell never keeps an earlier
            // mark.
            mark.setText(selected ? "✓" : "");
            mark.setBackgroundColor(selected ? Color.parseColor("#8000CCBB") : Color.TRANSPARENT);
            cell.setOnClickListener(v -> toggle(item));
        }
    }
}
