package com.taobao.ju.android.order;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pissarro.ImageChoiceActivity;
import com.taobao.android.pissarro.album.ImageGalleryActivity;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.fragment.ImagePreviewFragment;
import com.taobao.android.pissarro.camera.CameraActivity;
import com.taobao.android.pissarro.camera.CameraPreviewActivity;
import com.taobao.ju.android.R;
import com.taobao.ugc.framework.UGCContainerActivity;
import com.taobao.ugc.rate.widget.RatingGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import localserver.LocalServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rating page's "add picture": the picker's sheet, the device's album (its media store), the pick, the upload. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /** The device's media store: the pictures that a test puts on the device. */
    public static class MediaProvider extends ContentProvider {
        static final ArrayList<Object[]> pictures = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] picture : pictures) {
                cursor.addRow(picture);
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            OrderStatesTest.settle();
        }
        assertEquals(expected.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(expected, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPictureFromTheDevicesAlbumIsUploadedWithTheRating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A picture taken on the device: 40 x 30 pixels.
        File photo = new File(app.getFilesDir(), "IMG_0001.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        MediaProvider.pictures.clear();
        MediaProvider.pictures.add(new Object[]{"7", photo.getPath(), photo.getName(), "image/png", (long) bytes.length});
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

        UGCContainerActivity page = RatePageTest.openRatingPage("p1");
        MyOrdersTest.tap(page.getWindow().getDecorView(), "添加图片");
        ImageChoiceActivity sheet = next(page, ImageChoiceActivity.class);
        sheet.findViewById(R.id.button_gallery).performClick();
        ImageGalleryActivity album = next(sheet, ImageGalleryActivity.class);

        OrderStatesTest.settle();
        RecyclerView grid = album.findViewById(R.id.grid);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            OrderStatesTest.settle();
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_check).performClick();
        album.findViewById(R.id.ensure).performClick();
        for (int i = 0; i < 50 && !album.isFinishing(); i++) {
            OrderStatesTest.settle();
        }
        assertTrue(album.isFinishing());
        OrderStatesTest.settle();
        assertTrue(MyOrdersTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("1 / 3"));

        RatingGroup stars = page.findViewById(com.taobao.ugc.rate.R.id.rate_rating_group);
        stars.getChildAt(3).performClick();
        RatePageTest.publish(page);
        assertTrue(page.isFinishing());
        JSONObject rating = LocalServer.get().store().section("rates").getJSONObject("p1");
        assertEquals(1, rating.getJSONArray("pictures").size());
        assertArrayEquals(bytes, (byte[]) LocalServer.get().store().section("files").get(rating.getJSONArray("pictures").getString(0)));
    }

    @Test
    public void aPictureTakenWithTheCameraIsUploadedWithTheRating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        UGCContainerActivity page = RatePageTest.openRatingPage("p2");
        MyOrdersTest.tap(page.getWindow().getDecorView(), "添加图片");
        ImageChoiceActivity sheet = next(page, ImageChoiceActivity.class);
        sheet.findViewById(R.id.button_camera).performClick();
        CameraActivity camera = next(sheet, CameraActivity.class);
        OrderStatesTest.settle();
        camera.findViewById(R.id.take_picture).performClick();
        CameraPreviewActivity preview = next(camera, CameraPreviewActivity.class);
        preview.findViewById(R.id.apply).performClick();
        for (int i = 0; i < 50 && !preview.isFinishing(); i++) {
            OrderStatesTest.settle();
        }
        assertTrue(preview.isFinishing());
        OrderStatesTest.settle();
        assertTrue(MyOrdersTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("1 / 3"));

        RatingGroup stars = page.findViewById(com.taobao.ugc.rate.R.id.rate_rating_group);
        stars.getChildAt(3).performClick();
        RatePageTest.publish(page);
        JSONObject rating = LocalServer.get().store().section("rates").getJSONObject("p2");
        assertEquals(1, rating.getJSONArray("pictures").size());
    }

    @Test
    public void anAlbumPicturesPreviewKeepsThePictureWhenTheScreenTurns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(app.getFilesDir(), "IMG_0002.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        MediaProvider.pictures.clear();
        MediaProvider.pictures.add(new Object[]{"8", photo.getPath(), photo.getName(), "image/png", photo.length()});
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

        UGCContainerActivity page = RatePageTest.openRatingPage("p3");
        MyOrdersTest.tap(page.getWindow().getDecorView(), "添加图片");
        ImageChoiceActivity sheet = next(page, ImageChoiceActivity.class);
        sheet.findViewById(R.id.button_gallery).performClick();
        ImageGalleryActivity album = next(sheet, ImageGalleryActivity.class);
        RecyclerView grid = album.findViewById(R.id.grid);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            OrderStatesTest.settle();
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Tapping the picture opens its preview; turning the screen recreates the preview, which still shows it.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_image).performClick();
        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(album).getNextStartedActivity()).setup();
        preview.recreate();
        OrderStatesTest.settle();
        List<ViewPager> pagers = new ArrayList<ViewPager>();
        for (Fragment f : preview.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePreviewFragment) {
                pagers.add((ViewPager) f.getView().findViewById(R.id.viewpager));
            }
        }
        assertEquals(1, pagers.size());
        assertEquals(1, pagers.get(0).getAdapter().getCount());
    }
}
