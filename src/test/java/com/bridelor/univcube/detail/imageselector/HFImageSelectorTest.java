/*
 * Robolectric tests that drive the multi-image picker, its preview pager and the image cutter from
 * launch to returned result. setUp grants storage permission, registers FakeMediaStore under the
 * "media" authority so MediaStore queries read the files a test supplies, and builds a plain host
 * activity. openPicker starts the picker through HFImageSelector.Builder, takes the intent the
 * host recorded, builds the picker from it and waits until the grid holds one cell per picture
 * plus the camera tile. rotate recreates that same controller, so it only works after openPicker.
 * Results are read from the shadow of the finishing activity.
 */
package com.bridelor.univcube.detail.imageselector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;
import com.bridelor.univcube.detail.Pictures;
import com.bridelor.univcube.detail.imagecut.HFImageCut;
import com.bridelor.univcube.detail.imagecut.HFImageCutActivity;
import com.bridelor.univcube.detail.imagepicker.HFImagePagerActivity;
import com.bridelor.univcube.detail.imageselector.bean.ImageCutEvent;
import com.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HFImageSelectorTest extends AppTestBase {

    /** The device's pictures as MediaStore lists them, newest first. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Each file becomes one cursor row, in list order; tests fill this before the picker is
         * built so the first query already sees them.
         */
        public final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Post-decremented once per row: the first file gets this value, the second one less,
            // and so on, which makes list order the newest-first order.
            long added = 1_700_000_000L;
            for (File picture : pictures) {
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    // DATA maps to the path, DISPLAY_NAME to the name, DATE_ADDED to the counter,
                    // and any other column to the file length in bytes; e.g. a 4-column projection
                    // of those plus a size column yields {path, name, 1700000000, length} for the
                    // first file.
                    row.add(column.equals(MediaStore.Images.Media.DATA) ? picture.getPath()
                            : column.equals(MediaStore.Images.Media.DISPLAY_NAME) ? picture.getName()
                            : column.equals(MediaStore.Images.Media.DATE_ADDED) ? added-- : picture.length());
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static class CutReceiver {
        /**
         * Null until an ImageCutEvent arrives on a bus this receiver is registered with.
         */
        ImageCutEvent event;

        @Subscribe
        public void onCut(ImageCutEvent event) {
            this.event = event;
        }
    }

    /** A screen's fragment that opens the picker itself. */
    public static class AskingFragment extends Fragment {
        /**
         * Both fields record what onActivityResult received; data is read without a null check, so
         * a result delivered without an intent would throw.
         */
        int requestCode;
        ArrayList<String> paths;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.paths = data.getStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST);
        }
    }

    private FakeMediaStore mediaStore;
    private FragmentActivity host;
    /**
     * Kept so rotate can recreate the same picker instance that openPicker set up.
     */
    private ActivityController<HFMultiImageSelectorActivity> pickerController;

    @Before
    public void setUp() {
        // Granted on the application shadow before any activity is built, so every activity in the
        // test sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // "media" is MediaStore's authority, so queries against MediaStore.Images URIs reach this
        // provider.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Used only as the launcher; its shadow records the intents started from it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the picker as the question screen does: up to 5 pictures, camera tile first. */
    private HFMultiImageSelectorActivity openPicker(File... pictures) throws Exception {
        mediaStore.pictures.addAll(Arrays.asList(pictures));
        // showCamera(true) adds the leading camera tile, which is why laidOut waits for pictures +
        // 1 cells and tap offsets by one.
        new HFImageSelector.Builder().showCamera(true).setMaxcount(5).build().start(host, 1309);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1309, started.requestCode);
        // setup() runs create, start and resume with the captured intent, as the framework would
        // after startActivityForResult.
        pickerController = Robolectric.buildActivity(HFMultiImageSelectorActivity.class, started.intent).setup();
        return laidOut(pickerController.get(), pictures.length);
    }

    /** The picker opened by openPicker, recreated as after a rotation. */
    private HFMultiImageSelectorActivity rotate(int pictures) throws Exception {
        return laidOut(pickerController.recreate().get(), pictures);
    }

    private static HFMultiImageSelectorActivity laidOut(HFMultiImageSelectorActivity picker, int pictures) throws Exception {
        RecyclerView grid = (RecyclerView) picker.getSupportFragmentManager().findFragmentById(R.id.fl_photo_layout).getView();
        // The grid fills asynchronously, so poll until the count matches; for three files that is
        // 4 cells.
        waitFor(() -> grid.getAdapter().getItemCount() == pictures + 1);
        // RecyclerView creates view holders only during layout, so measure and lay out at
        // 1080x1920 or findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return picker;
    }

    /** Taps the grid cell of the n-th picture (cell 0 is the camera). */
    private static void tap(HFMultiImageSelectorActivity picker, int picture) {
        RecyclerView grid = (RecyclerView) picker.getSupportFragmentManager().findFragmentById(R.id.fl_photo_layout).getView();
        // picture + 1 skips the camera tile: tap(picker, 2) clicks adapter position 3.
        grid.findViewHolderForAdapterPosition(picture + 1).itemView.performClick();
        // Runs work the click posted to the main looper before the caller reads labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(HFMultiImageSelectorActivity picker, int id) {
        return ((TextView) picker.findViewById(id)).getText().toString();
    }

    @Test
    public void twoPicturesPickedFromTheDeviceComeBackAsPaths() throws Exception {
        File first = Pictures.png(40, 30), second = Pictures.png(30, 40), third = Pictures.png(20, 20);
        HFMultiImageSelectorActivity picker = openPicker(first, second, third);
        // Selecting pictures 0 and 2 of 3 leaves the middle one out, so the result must keep the
        // first and third paths and drop the second.
        tap(picker, 0);
        tap(picker, 2);
        // The counter shows selected over the maximum of 5; the upload button repeats the same
        // count after its label.
        assertEquals("2/5", text(picker, R.id.tv_photo_number));
        assertEquals("确定2/5", text(picker, R.id.tv_photo_selector_upload));

        picker.findViewById(R.id.rl_photo_upload).performClick();
        assertTrue(picker.isFinishing());
        // Result code 1 together with the path list is what the picker returns on upload.
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(first.getPath(), third.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST));
    }

    @Test
    public void theSelectionOutlivesARotation() throws Exception {
        File first = Pictures.png(40, 30), second = Pictures.png(30, 40), third = Pictures.png(20, 20);
        tap(openPicker(first, second, third), 0);
        // pickerController.get() is the same picker openPicker returned, still showing the first
        // selection.
        tap(pickerController.get(), 2);
        // The recreated picker must restore the selection from saved state; otherwise the count
        // would read 0/5 and the result would be empty.
        HFMultiImageSelectorActivity picker = rotate(3);
        assertEquals("2/5", text(picker, R.id.tv_photo_number));
        picker.findViewById(R.id.rl_photo_upload).performClick();
        assertEquals(Arrays.asList(first.getPath(), third.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST));
    }

    @Test
    public void aRotatedPickerStillPicksAndOpensTheFolders() throws Exception {
        openPicker(Pictures.png(40, 30), Pictures.png(30, 40));
        HFMultiImageSelectorActivity picker = rotate(2);
        tap(picker, 1);
        assertEquals("1/5", text(picker, R.id.tv_photo_number));
        // The folder button shows a dialog; checking it after recreation shows the rebuilt
        // activity's listeners are wired.
        picker.findViewById(R.id.rl_photo_folder_select).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFragmentGetsThePicturesItAskedFor() {
        AskingFragment fragment = new AskingFragment();
        // commitNow attaches the fragment synchronously, since starting from a detached fragment
        // has no host to launch from.
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        // Starting from a fragment launches through its host activity, so the started intent is on
        // the host's shadow.
        new HFImageSelector.Builder().setMaxcount(5).build().start(fragment, 1309);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.png"));
        // receiveResult on the host routes the result to the fragment, which must see the original
        // request code 1309 and the paths unchanged.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, 1,
                new Intent().putStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST, paths));
        assertEquals(1309, fragment.requestCode);
        assertEquals(paths, fragment.paths);
    }

    @Test
    public void thePreviewDeselectsAPicture() throws Exception {
        File first = Pictures.png(40, 30), second = Pictures.png(30, 40);
        HFMultiImageSelectorActivity picker = openPicker(first, second);
        tap(picker, 0);
        tap(picker, 1);
        // Preview with two selected opens at the first, shown as position 1 of 2.
        picker.findViewById(R.id.btn_photo_preview).performClick();
        HFImagePagerActivity preview = Robolectric.buildActivity(HFImagePagerActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.text_viewpager_photo_select_num)).getText().toString());

        // Tapping the preview's select toggle deselects the shown first picture and closes the
        // pager; the picker must then count 1/5 and return only the second path.
        preview.findViewById(R.id.rl_viewpager_photo_select_upload).performClick();
        assertTrue(preview.isFinishing());
        assertEquals("1/5", text(picker, R.id.tv_photo_number));
        picker.findViewById(R.id.rl_photo_upload).performClick();
        assertEquals(Arrays.asList(second.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(HFMultiImageSelectorActivity.EXTRA_ONLY_PATH_LIST));
    }

    @Test
    public void picturesOverFiveMegabytesOrSixteenThousandPixelsAreNotTaken() throws Exception {
        File large = Pictures.png(20, 20);
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over five megabytes; this length is
            // also what FakeMediaStore reports for the size column.
            file.setLength(5 * 1024 * 1024 + 1);
        }
        // 16001x1 is one pixel over the bound and 16000x1 exactly on it, so the pixel limit is
        // inclusive at 16000.
        HFMultiImageSelectorActivity picker = openPicker(large, Pictures.png(16001, 1), Pictures.png(16000, 1));
        tap(picker, 0);
        tap(picker, 1);
        assertEquals("0/5", text(picker, R.id.tv_photo_number));
        tap(picker, 2);
        assertEquals("1/5", text(picker, R.id.tv_photo_number));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCropIsPostedAsJpeg() throws Exception {
        CutReceiver receiver = new CutReceiver();
        // Registered before the cutter starts so its posted event is caught; the finally
        // unregisters it so a failed assertion does not leave it on the shared default bus.
        EventBus.getDefault().register(receiver);
        try {
            // The tag "avatar" and the rectangle choice must come back unchanged in the event.
            new HFImageCut.Builder("avatar").isRectangleCut().setImageUrl(Pictures.png(80, 40).getPath()).build().start(host);
            HFImageCutActivity cut = Robolectric.buildActivity(HFImageCutActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            CropImageView image = cut.findViewById(R.id.clip_image);
            // The image loads asynchronously; submitting before it is drawn would have nothing to
            // crop.
            waitFor(() -> image.getDrawable() != null);

            cut.findViewById(R.id.rl_image_cut_submit).performClick();
            assertTrue(cut.isFinishing());
            assertEquals("avatar", receiver.event.getRequestTag());
            assertFalse(receiver.event.isCircleCut());
            byte[] jpeg = receiver.event.getBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker, so this checks the bytes are
            // JPEG-encoded.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }
}
