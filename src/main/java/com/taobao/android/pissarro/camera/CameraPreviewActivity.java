/*
 * Shows the photo just taken, held in ClipBitmapHolder, and lets the user retake, edit or apply
 * it. In multiple mode, apply completes with the edited file if the editor returned one and
 * otherwise saves the capture. In single mode, apply goes to the clip screen, else to the effect
 * screen, else saves the capture. Completing broadcasts the picture path, sets RESULT_OK and
 * finishes, and an OK result from the clip or effect screen ends the activity the same way. Page
 * properties, the page name and appear and disappear events go to the configured statistic.
 */
package com.taobao.android.pissarro.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.ClipBitmapHolder;
import com.taobao.android.pissarro.album.ImageClipActivity;
import com.taobao.android.pissarro.album.ImageMultipleEditActivity;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.ju.android.R;

import java.util.HashMap;

public class CameraPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once when the activity is created; isMultiple decides both whether the edit button
     * shows and which apply path runs.
     */
    private Config mConfig = PissarroConfigManager.instance().getConfig();
    /**
     * Set only by an OK result from the multiple editor; while it is empty, apply saves the raw
     * capture and editing starts from the capture bitmap.
     */
    private String mEditedImagePath;
    private ImageView mImageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pissarro_camera_preview_activity);
        initViews();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("spm-cnt", "a2116i.11566225");
        params.put("bizid", PissarroConfigManager.instance().getConfig().getBizCode());
        PissarroConfigManager.instance().getStatistic().updatePageProperties(
                this, params);
        PissarroConfigManager.instance().getStatistic().updatePageName(
                this, "Page_TaoAlbumPreview");
    }

    private void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        TextView edit = (TextView) findViewById(R.id.edit);
        edit.setOnClickListener(this);
        // The edit button appears only when multiple mode is on and the multiple effect capability
        // exists.
        if (mConfig.isMultiple() && EditCapabilities.hasMultipleEffect()) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        mImageView = (ImageView) findViewById(R.id.preview);
        mImageView.setImageBitmap(ClipBitmapHolder.getCaptureBitmap());
        findViewById(R.id.anew).setOnClickListener(this);
        findViewById(R.id.apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.anew) {
            // Retaking just finishes this screen without setting a result.
            finish();
        } else if (id == R.id.apply) {
            if (mConfig.isMultiple()) {
                multipleApply();
            } else {
                unityApply();
            }
        } else if (id == R.id.edit) {
            toMultipleEffectActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    // Keeps the edited file's path so a later apply completes with it and a later
                    // edit reopens it instead of the raw capture.
                    mEditedImagePath = data.getStringExtra("IMAGE_PATH");
                    PissarroConfigManager.getImageLoader().display(mEditedImagePath, null, mImageView);
                    break;
                case 135:
                case 136: //裁剪
                    // A finished clip or single effect also ends this screen with RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void multipleApply() {
        if (!TextUtils.isEmpty(mEditedImagePath)) {
            complete(mEditedImagePath);
        } else {
            saveCapture();
        }
    }

    /**
     * Last step of every apply path: broadcasts the picture path, reports RESULT_OK and closes.
     * CaptureSaveTask calls it once a save finishes.
     */
    final void complete(String picturePath) {
        BroadcastHelper.sendCompleteBroadcast(this, picturePath);
        setResult(RESULT_OK);
        finish();
    }

    private void unityApply() {
        // Clipping takes priority over the single effect; if neither is available, the capture is
        // saved as is.
        if (EditCapabilities.hasClip()) {
            toClipActivity();
        } else if (EditCapabilities.hasUnityEffect()) {
            toUnityEffectActivity();
        } else {
            saveCapture();
        }
    }

    private void toMultipleEffectActivity() {
        Intent intent = new Intent(this, ImageMultipleEditActivity.class);
        // Without an edited file, the capture is placed in ClipBitmapHolder and RUNTIME_BITMAP is
        // true; otherwise the saved path is passed and RUNTIME_BITMAP is false.
        if (TextUtils.isEmpty(mEditedImagePath)) {
            intent.putExtra("RUNTIME_BITMAP", true);
            ClipBitmapHolder.setClipBitmap(ClipBitmapHolder.getCaptureBitmap());
        } else {
            intent.putExtra("RUNTIME_BITMAP", false);
            intent.putExtra("IMAGE_PATH", mEditedImagePath);
        }
        intent.putExtra("FROM_CAMERA_PREVIEW", true);
        startActivityForResult(intent, 133);
    }

    private void toClipActivity() {
        Intent intent = new Intent(this, ImageClipActivity.class);
        intent.putExtra("RUNTIME_BITMAP", true);
        startActivityForResult(intent, 136);
    }

    private void toUnityEffectActivity() {
        Intent intent = new Intent(this, ImageMultipleEditActivity.class);
        intent.putExtra("RUNTIME_BITMAP", true);
        ClipBitmapHolder.setClipBitmap(ClipBitmapHolder.getCaptureBitmap());
        startActivityForResult(intent, 135);
    }

    private void saveCapture() {
        // Saving runs asynchronously; complete is called later from the task's onPostExecute with
        // the saved path.
        CaptureSaveTask captureSaveTask = new CaptureSaveTask(this, this);
        captureSaveTask.execute(new Bitmap[]{ClipBitmapHolder.getCaptureBitmap()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Appear and disappear events are paired with resume and pause, so the statistic sees each
        // span in which the page is visible.
        PissarroConfigManager.instance().getStatistic().pageAppear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PissarroConfigManager.instance().getStatistic().pageDisAppear(this);
    }
}
