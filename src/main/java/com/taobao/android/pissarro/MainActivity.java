/*
 * A demo screen whose radio groups, checkboxes and text fields all feed one shared Config.Builder,
 * mBuilder. Radio and checkbox listeners write into the builder as soon as the user changes them.
 * The text fields are read only when buildConfig runs, which each of the four action listeners
 * calls on click. Results come back through ResultCallback, which stores the picked images in
 * mCheckImages for the edit listener and the preview button to read. The service created in
 * onCreate is notified in onDestroy.
 */
package com.taobao.android.pissarro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.external.AspectRatio;
import com.taobao.android.pissarro.external.BitmapSize;
import com.taobao.android.pissarro.external.Callback;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.IService;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.external.PissarroService;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

    /**
     * Shared and mutable: values set here persist across clicks, so a setting stays until
     * something overwrites it.
     */
    Config.Builder mBuilder = new Config.Builder();
    /**
     * Created during field initialization, but it writes into mTextView and mCheckImages, so its
     * results depend on setupView having run.
     */
    Callback mCallback = new ResultCallback(this);

    IService mPissarro;
    TextView mTextView;
    /**
     * Null until the first completed pick, then replaced by each later completion.
     */
    List<Image> mCheckImages;
    private EditText mEditMultiMax;
    private EditText mEditRatioX, mEditRatioY;
    private EditText mEditWidth, mEditHeight, mEditStickerCount,mEditStickerIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pissarro_activity_main);
        // setupView runs before the flags below, so all six features start enabled in the builder
        // whatever the checkboxes show, until a box is toggled.
        setupView();
        mBuilder.setEnableMosaic(true);
        mBuilder.setEnableClip(true);
        mBuilder.setEnableFilter(true);
        mBuilder.setEnableGraffiti(true);
        mBuilder.setEnableSticker(true);
        mBuilder.setEnablePosture(true);
        // Created before the click listeners that call it are attached.
        mPissarro = new PissarroService(this);
        
        ((Button)findViewById(R.id.camera)).setOnClickListener(new CameraClickListener(this));

        findViewById(R.id.album).setOnClickListener(new AlbumClickListener(this));

        findViewById(R.id.camera_or_gallery).setOnClickListener(new CameraOrAlbumClickListener(this));

        findViewById(R.id.edit).setOnClickListener(new EditClickListener(this));
    }

    private void setupView() {
        RadioGroup mRadioMode = (RadioGroup) findViewById(R.id.radio_group_mode);
        mRadioMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, leaves the multiple flag
                // unchanged.
                if (checkedId == R.id.radio_multi) {
                    mBuilder.setMultiple(true);
                } else if (checkedId == R.id.radio_single) {
                    mBuilder.setMultiple(false);
                }
            }
        });

        RadioGroup mRadioFacing = (RadioGroup) findViewById(R.id.facing_group);
        mRadioFacing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.facing_back) {
                    // The back button maps to facing 0 and the front button to 1; other ids change
                    // nothing.
                    mBuilder.setFacing(0);
                } else if (checkedId == R.id.facing_front) {
                    mBuilder.setFacing(1);
                }
                
            }
        });

        RadioGroup mRadioWindow = (RadioGroup) findViewById(R.id.radio_group_window);
        mRadioWindow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_dialog) {
                    // The dialog button maps to window mode 0 and the page button to 1.
                    mBuilder.setWindowMode(0);
                } else if (checkedId == R.id.radio_page) {
                    mBuilder.setWindowMode(1);
                }
            }
        });
        mEditMultiMax = (EditText) findViewById(R.id.multi_max);
        CheckBox cropCheckBox = (CheckBox) findViewById(R.id.check_cropper);
        cropCheckBox.setOnCheckedChangeListener(this);
        mEditRatioX = (EditText) findViewById(R.id.edit_ratio_x);
        mEditRatioY = (EditText) findViewById(R.id.edit_ratio_y);
        mEditWidth = (EditText) findViewById(R.id.bitmap_width);
        mEditHeight = (EditText) findViewById(R.id.bitmap_height);

        CheckBox fliterCheckBox = (CheckBox) findViewById(R.id.check_fliter);
        fliterCheckBox.setOnCheckedChangeListener(this);
        CheckBox stickerCheckBox = (CheckBox) findViewById(R.id.check_sticker);
        stickerCheckBox.setOnCheckedChangeListener(this);
        CheckBox mosaicCheckBox = (CheckBox) findViewById(R.id.check_mosaic);
        mosaicCheckBox.setOnCheckedChangeListener(this);
        CheckBox graffitiCheckBox = (CheckBox) findViewById(R.id.check_graffiti);
        graffitiCheckBox.setOnCheckedChangeListener(this);
        CheckBox poseCheckBox = (CheckBox) findViewById(R.id.check_pose);
        poseCheckBox.setOnCheckedChangeListener(this);
        mEditStickerCount = (EditText) findViewById(R.id.sticker_max);
        mTextView = (TextView) findViewById(R.id.text);
        findViewById(R.id.preview).setOnClickListener(this);
        mEditStickerIds = (EditText)findViewById(R.id.stickerIds);
    }

    /**
     * Reads the text fields into mBuilder and returns a new Config. Because mBuilder is shared,
     * values applied by earlier calls remain unless a field overwrites them.
     */
    final Config buildConfig() {
        // The max-select and sticker-count fields keep the value already in mBuilder when their
        // text is empty or non-numeric. The ratio and size fields instead fall back to "0".
        try {
            // Empty text also throws NumberFormatException here, so a cleared field keeps the
            // previous max.
            final int max = Integer.parseInt(mEditMultiMax.getText().toString());
            mBuilder.setMaxSelectCount(max);
        } catch (NumberFormatException e) {
            // Keep the earlier max-select count.
        }
        String ratioX = TextUtils.isEmpty(mEditRatioX.getText().toString()) ? "0" : mEditRatioX.getText().toString();
        String ratioY = TextUtils.isEmpty(mEditRatioY.getText().toString()) ? "0" : mEditRatioY.getText().toString();
        final int x = Integer.parseInt(ratioX);
        final int y = Integer.parseInt(ratioY);
        // Both parts must be nonzero: 16 and 9 gives AspectRatio(16, 9), while 16 and an empty
        // field (read as 0) leaves the earlier ratio in place.
        if (x != 0 && y != 0) {
            mBuilder.setAspectRatio(new AspectRatio(x, y));
        }
        final String bitmapWidth = TextUtils.isEmpty(mEditWidth.getText().toString()) ? "0" : mEditWidth.getText().toString();
        final String bitmapHeight = TextUtils.isEmpty(mEditHeight.getText().toString()) ? "0" : mEditHeight.getText().toString();
        int bWidth = Integer.parseInt(bitmapWidth);
        int bHeight = Integer.parseInt(bitmapHeight);
        // Both sides must be positive: 800 and 0 sets no size, and a size set on an earlier click
        // stays.
        if (bWidth > 0 && bHeight > 0) {
            mBuilder.setBitmapSize(new BitmapSize(bWidth, bHeight));
        }

        final String stickerCount = mEditStickerCount.getText().toString();
        try {
            final int sCount = Integer.parseInt(stickerCount);
            mBuilder.setMaxStickerCount(sCount);
        } catch (NumberFormatException e) {
            // Keep the earlier sticker count.
        }

        // Only the whole string is trimmed, so "1, 2" splits into "1" and " 2" with the space
        // kept.
        final String stickerIds = mEditStickerIds.getText().toString().trim();
        if (!TextUtils.isEmpty(stickerIds)) {
            mBuilder.setStickerIds(Arrays.asList(stickerIds.split(",")));
        }
        return mBuilder.build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the service that the host activity is being destroyed, after the base teardown.
        mPissarro.onDestory();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all six checkboxes; each id toggles one editor feature in the
        // builder, and unknown ids are ignored.
        final int id = buttonView.getId();
        if (id == R.id.check_cropper) {
            mBuilder.setEnableClip(isChecked);
        } else if (id == R.id.check_fliter) {
            mBuilder.setEnableFilter(isChecked);
        } else if (id == R.id.check_sticker) {
            mBuilder.setEnableSticker(isChecked);
        } else if (id == R.id.check_graffiti) {
            mBuilder.setEnableGraffiti(isChecked);
        } else if (id == R.id.check_mosaic) {
            mBuilder.setEnableMosaic(isChecked);
        } else if (id == R.id.check_pose) {
            mBuilder.setEnablePosture(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Acts only for the preview button, and only after a pick has returned at least one image.
        if (v.getId() == R.id.preview && mCheckImages != null && !mCheckImages.isEmpty()) {
            List<Image> list = mCheckImages;
            List<MediaImage> images = new ArrayList<>();
            for (Image i : list) {
                // Only the path is copied into each MediaImage; other Image fields do not reach
                // the preview.
                MediaImage m = new MediaImage();
                m.setPath(i.getPath());
                images.add(m);
            }
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            // The preview receives the whole list as one JSON string under the PREVIEW_ALL key.
            intent.putExtra("PREVIEW_ALL", JSON.toJSONString(images));
            startActivityForResult(intent, 0x84);
        }
    }
}
