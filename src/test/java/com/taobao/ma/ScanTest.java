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
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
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

    private static java.util.List<String> texts(android.view.View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void eachKindOfCodeIsHandledItsOwnWay() throws Exception {
        launch();
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code"));
        QrcodeFragment qr = openCamera(route);
        // Text: a text dialog, and no page opens.
        show(qr, qrFrame("满100减20"));
        assertTrue(qr.getChildFragmentManager().getFragments().get(0) instanceof com.taobao.ma.ui.QrTextDialogFragment);
        ((android.support.v4.app.DialogFragment) qr.getChildFragmentManager().getFragments().get(0)).dismiss();
        ShadowLooper.idleMainLooper();
        // A link of another host: asks first.
        show(qr, qrFrame("http://example.org/a"));
        assertTrue(qr.getChildFragmentManager().getFragments().get(0) instanceof com.taobao.ma.ui.QrUrlDialogFragment);
        ((android.support.v4.app.DialogFragment) qr.getChildFragmentManager().getFragments().get(0)).dismiss();
        ShadowLooper.idleMainLooper();
        // An app package: handed to the system.
        show(qr, qrFrame("http://example.org/app.apk"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/app.apk", view.getDataString());
        // A dynamic-deploy code: kept for the updater, and the screen closes; it is no scan result.
        show(qr, qrFrame("{\"dynamicdeploy\":{\"targetversion\":\"1.0\",\"url\":\"plan-7\"}}"));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(qr.getActivity().isFinishing());
        assertEquals(3, ScanHistory.getHistoryList(RuntimeEnvironment.getApplication()).list.size());
    }

    @Test
    public void aNewScanConfigWithoutItsDefaultTabOpensTheFirstTab() throws Exception {
        ScanConfig.parseJson(new org.json.JSONObject("{\"qrcode\":{},\"luaTabs\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"defaultTab\":\"b\"}"));
        ScanConfig.parseJson(new org.json.JSONObject("{\"qrcode\":{},\"luaTabs\":[{\"id\":\"a\"}],\"defaultTab\":\"c\"}"));
        assertEquals(0, ScanConfig.sInstance.defaultTabIndex);
    }

    @Test
    public void theHistoryShowsEveryScanAndClears() throws Exception {
        launch();
        QrcodeFragment qr = openCamera(new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code")));
        show(qr, qrFrame("券码 2046"));
        ((android.support.v4.app.DialogFragment) qr.getChildFragmentManager().getFragments().get(0)).dismiss();
        ShadowLooper.idleMainLooper();
        show(qr, qrFrame("jhs://go/ju/item_detail?item_id=8001"));
        qr.getView().findViewById(com.taobao.ju.android.mascan.R.id.jhs_mascan_history).performClick();
        Intent open = shadowOf(qr.getActivity()).getNextStartedActivity();
        while (!ScanHistoryActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(qr.getActivity()).getNextStartedActivity();
        }
        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class, open).setup().visible().get();
        settle();
        history.listView.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        history.listView.layout(0, 0, 720, 1280);
        java.util.List<String> shown = texts(history.listView, new java.util.ArrayList<String>());
        assertTrue(shown.toString(), shown.indexOf("jhs://go/ju/item_detail?item_id=8001") >= 0 && shown.indexOf("jhs://go/ju/item_detail?item_id=8001") < shown.indexOf("券码 2046"));
        assertTrue(shown.toString(), shown.contains("今天"));

        history.findViewById(com.taobao.ju.android.mascan.R.id.jhs_btn_clear).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(com.taobao.ju.android.mascan.R.id.jhs_history_alert_btn_confirm).performClick();
        assertEquals(null, history.listView.getAdapter());
        assertTrue(ScanHistory.getHistoryList(RuntimeEnvironment.getApplication()).list.isEmpty());
    }
}
