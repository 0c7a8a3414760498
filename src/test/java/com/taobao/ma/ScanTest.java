package com.taobao.ma;

import android.app.Application;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.ju.android.homepage.HomeActivity;
import com.taobao.ma.history.ScanHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning: the home's scan button, the camera screen's QR tab and the history. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private static final int SIZE = 240;

    private static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
    }

    /** A preview frame (NV21) showing a QR code of text. */
    private static byte[] qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The camera screen the intent opens, its QR tab shown and its back camera on. */
    static QrcodeFragment openCamera(Intent intent) throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.taobao.ju.android.mascan.R.id.jhs_camera_root);
        QrcodeFragment qr = (QrcodeFragment) shown;
        qr.surfaceCreated(null);
        return qr;
    }

    /** What the back camera shows: one preview frame, then the decoding settles. */
    static void show(QrcodeFragment qr, byte[] frame) throws Exception {
        Camera camera = (Camera) field(field(qr, "mCameraManager"), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frame);
        for (int i = 0; i < 100 && !((QrcodeFragment.BarcodeDetectTask) field(qr, "mBarcodeDetectTask")).finish; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHomeScanButtonOpensTheCameraAndAScannedQrCodeOpensItsPage() throws Exception {
        launch();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/tab"))).setup().get();
        home.findViewById(com.taobao.ju.android.common.R.id.jhs_rl_left).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), scan.getComponent().getClassName());

        QrcodeFragment qr = openCamera(scan);
        show(qr, qrFrame("jhs://go/ju/item_detail?item_id=8001"));

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.taobao.ju.android.detail.activity.ItemDetailActivity", opened.getComponent().getClassName());
        assertEquals("jhs://go/ju/item_detail?item_id=8001", opened.getDataString());
        assertEquals("jhs://go/ju/item_detail?item_id=8001",
                ScanHistory.getHistoryList(RuntimeEnvironment.getApplication()).list.get(0).link);
    }
}
