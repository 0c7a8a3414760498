package com.taobao.ma.face38;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ma.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face score game: the scan page's face tab takes a photo, uploads it, and opens the score card's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FaceScoreTest {

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A photo as the camera takes it: landscape. */
    private static byte[] photo() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 170, 150));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    @Test
    public void aSignedInUsersPhotoIsScoredAndTheScoreCardOpens() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        LocalServer.get().store().put("misc", "ar_asset_android",
                JSONObject.parseObject("{\"qrcode\":{\"title\":\"扫码\"},\"face38\":{\"title\":\"拼颜值\"}}"));
        Application app = RuntimeEnvironment.getApplication();
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        // The server pushes that the scan config (misc data ar_asset.android) changed.
        String push = "{\"type\":1,\"content\":\"[\\\"ar_asset.android\\\"]\"}";
        Robolectric.buildService(com.taobao.ju.android.service.TaoCallbackService.class,
                new Intent(app, com.taobao.ju.android.service.TaoCallbackService.class).putExtra("serviceId", "ju")
                        .putExtra("data", push.getBytes("UTF-8"))).create().startCommand(0, 1);
        for (int i = 0; i < 200; i++) {
            org.json.JSONObject config = com.taobao.ju.android.common.miscdata.MiscDataUtil.getThunderball();
            if (config != null && config.has("face38")) {
                break;
            }
            settle(1);
        }

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/scanning_code"))).setup().visible().get();
        ShadowLooper.idleMainLooper();
        findText(camera.getWindow().getDecorView(), "拼颜值").performClick();
        ShadowLooper.idleMainLooper();
        FacedetectFragment face = (FacedetectFragment) camera.getSupportFragmentManager()
                .findFragmentById(com.taobao.ju.android.mascan.R.id.jhs_camera_root);
        assertEquals(View.GONE, face.getView().findViewById(com.taobao.ju.android.mascan.R.id.jhs_facetedect_login_btn_container).getVisibility());

        // The shutter; Robolectric's camera takes an empty picture, so the test hands the camera's photo to the callback.
        face.mTakingPicture = true;
        Camera device = ((CameraController) field(face, "mCameraManager")).getCamera();
        Camera.Parameters parameters = device.getParameters();
        parameters.setPictureSize(320, 240);
        device.setParameters(parameters);
        new PictureTakenCallback(face).onPictureTaken(photo(), device);
        // While the photo uploads, the shutter stays busy.
        assertTrue(face.mUploading);
        Intent card = null;
        for (int i = 0; i < 150 && card == null; i++) {
            settle(1);
            card = shadowOf(app).getNextStartedActivity();
            while (card != null && !"jhs".equals(card.getScheme())) {
                card = shadowOf(app).getNextStartedActivity();
            }
        }
        assertEquals("jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fscan%2Fface.html", card.getDataString());
        assertTrue(new File(card.getStringExtra("faceImgFillPath")).length() > 0);
        assertTrue(new File(card.getStringExtra("shareImgFillPath")).length() > 0);
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
