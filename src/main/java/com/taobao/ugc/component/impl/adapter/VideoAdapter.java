/*
 * Keeps a list of chosen videos and rebuilds the grid rows from it: one cover row per video (type
 * 0), then, while below VideoStyle.maxNum, an add placeholder (type 1) and optionally a template
 * entrance (type 2). Tapping a placeholder or entrance calls onPrepose, which records a click on
 * the component, builds a recorder URL through buildWholeUri and opens it for a result under this
 * adapter's request code. onActivityResult turns the returned extras into a Video and rebuilds.
 * Tapping a cover opens a preview, and its delete button removes both files and rebuilds.
 * setVideoStyle and setComponent must run before taps or updateAdapterView, which dereference
 * both.
 */
package com.taobao.ugc.component.impl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.orange.OrangeConfig;
import com.taobao.ugc.R;
import com.taobao.ugc.activity.UGCPreviewActivity;
import com.taobao.ugc.component.impl.adapter.bean.PlaceholderBean;
import com.taobao.ugc.component.impl.adapter.bean.VideoBean;
import com.taobao.ugc.component.input.data.Video;
import com.taobao.ugc.component.input.style.VideoStyle;
import com.taobao.ugc.universal.AbsBaseAdapter;
import com.taobao.ugc.utils.FileUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoAdapter extends AbsBaseAdapter<VideoBean> {

    ImageLoadOptions imageOptions = new ImageLoadOptions();
    private Context mContext;
    private LayoutInflater mInflater;
    private BaseComponent mComponent;
    private VideoStyle mVideoStyle;
    /**
     * Only the one-argument constructor assigns this, so the two-argument constructor leaves it at
     * 0.
     */
    private int mRequestCode;
    /**
     * When true, the separate template entrance is switched off and onPrepose uses its other
     * default recorder URL.
     */
    private boolean mAllowOldVersion;

    /**
     * This list is the source of truth; the rows in mItems are derived from it on each
     * updateAdapterView.
     */
    List<Video> mChoiceVideos = new ArrayList<Video>();
    /**
     * This list is reused: it is cleared and refilled on every rebuild before being passed to
     * replaceAll.
     */
    private List<VideoBean> mItems = new ArrayList<VideoBean>();

    private View.OnClickListener mRemoveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is the row position, which equals the index in mChoiceVideos because cover
            // rows are added first and in the same order.
            Integer index = (Integer) v.getTag();
            if (index != null) {
                Video cv = mChoiceVideos.get(index);
                // Both local files for the video are deleted before the entry is dropped from the
                // list.
                FileUtils2.deleteFile(cv.coverUrl);
                FileUtils2.deleteFile(cv.videoUrl);
                mChoiceVideos.remove(cv);
                updateAdapterView();
            }
        }
    };

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer index = (Integer) v.getTag();
            if (index != null) {
                // The cast requires mChoiceVideos to be an ArrayList, which it is unless
                // setChoiceVideos supplied another list type.
                startPreviewActivity(index, (ArrayList<Video>) mChoiceVideos);
            }
        }
    };

    private View.OnClickListener mPlaceholderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no separate entrance (0), the placeholder is the only way in and passes false,
            // which keeps record_template_open_method in the URL. When a separate entrance exists,
            // the placeholder passes true and that parameter is dropped.
            if (mVideoStyle.needAloneTemplateEntrance == 0) {
                onPrepose(false);
            } else {
                // 单独提供模板入口
                onPrepose(true);
            }
        }
    };

    private View.OnClickListener mTemplateRecorderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPrepose(false);
        }
    };

    public VideoAdapter(Context context) {
        // This call runs createDefaultItem while mVideoStyle is still null, so the first
        // placeholder gets the default add-video text.
        this(context, new ArrayList<VideoBean>());
        mRequestCode = RequestCodeGenerator.generateRequestCode();
        // Only the exact config string "true" enables this; a missing key yields "false".
        mAllowOldVersion = "true".equals(OrangeConfig.getInstance().getConfig("ocean", "newRecordDemotion", "false"));
    }

    public VideoAdapter(Context context, List<VideoBean> items) {
        super(items);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        float column_width = context.getResources().getDimension(R.dimen.ugc_grid_column_width);
        imageOptions.setMaxImageSize(new ImageLoadOptions.ImageSize((int) column_width, (int) column_width));
        imageOptions.setPlaceHolderResId(R.drawable.ugc_default_image);
        // The grid starts with a single placeholder row.
        mItems.add(createDefaultItem());
        replaceAll(mItems);
    }

    public void setVideoStyle(VideoStyle videoStyle) {
        mVideoStyle = videoStyle;
        // The config flag overrides the style, so neither the entrance row nor the true argument
        // to onPrepose is used.
        if (mAllowOldVersion) {
            mVideoStyle.needAloneTemplateEntrance = 0;
        }
        if (mVideoStyle.needAloneTemplateEntrance == 1) {
            // This appends the entrance after the initial placeholder.
            mItems.add(createTemplateEntrance());
        }
    }

    public void setComponent(BaseComponent component) {
        this.mComponent = component;
    }

    @Override
    public int getViewTypeCount() {
        // Row types are 0 for a cover, 1 for the add placeholder and 2 for the template entrance.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code or a null intent are ignored, and only RESULT_OK adds
        // a video.
        if (requestCode == mRequestCode && data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Video video = new Video();
                    video.videoUrl = data.getStringExtra("videoURL");
                    video.coverUrl = data.getStringExtra("coverImage");
                    video.templateId = data.getStringExtra("materialId");
                    mChoiceVideos.add(video);
                    updateAdapterView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A convertView is reused as is when it is non-null, so it must come from a row of the
        // same type.
        VideoBean item = data.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.ugc_grid_item_video, null);
                }
                ImageView imageView = (ImageView) convertView.findViewById(R.id.ugc_image);
                AdapterProvider.getImageAdapter().displayImage(item.getCoverPath(), imageView, imageOptions);
                ImageView delete = (ImageView) convertView.findViewById(R.id.ugc_delete);
                delete.setTag(position);
                delete.setOnClickListener(mRemoveListener);
                // The whole cover row is tagged too, so a tap opens the preview at this video's
                // index.
                convertView.setTag(position);
                convertView.setOnClickListener(mItemClickListener);
                break;
            case 1:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.ugc_grid_item_placeholder, null);
                }
                TextView iconTextView = (TextView) convertView.findViewById(R.id.ugc_placeholder_icon);
                TextView textView = (TextView) convertView.findViewById(R.id.ugc_placeholder_text);
                View guideTipLayout = convertView.findViewById(R.id.ugc_video_guide_tip_layout);
                TextView guideTipTextView = (TextView) convertView.findViewById(R.id.ugc_video_guide_tips);
                PlaceholderBean placeholderBean = item.getPlaceholder();
                if (placeholderBean != null) {
                    iconTextView.setText(placeholderBean.getIconfont());
                    textView.setText(placeholderBean.getText());
                    // 设置视频item占位文案颜色
                    if (!TextUtils.isEmpty(placeholderBean.getTextColor())) {
                        textView.setTextColor(Color.parseColor(placeholderBean.getTextColor()));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.ugc_multi_frame_text));
                    }
                    // 设置视频引导标签
                    if (!TextUtils.isEmpty(placeholderBean.getGuideTipText()) && placeholderBean.isShowGuideTip()) {
                        guideTipTextView.setText(placeholderBean.getGuideTipText());
                        // 显示引导标签
                        guideTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        // 隐藏引导标签
                        guideTipLayout.setVisibility(View.GONE);
                    }
                }
                convertView.setOnClickListener(mPlaceholderClickListener);
                break;
            case 2:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.ugc_grid_item_template_entrance, null);
                }
                PlaceholderBean templatePlaceholderBean = item.getPlaceholder();
                ImageView templateImageView = (ImageView) convertView.findViewById(R.id.ugc_template_entrance_bg);
                TextView templateTextView = (TextView) convertView.findViewById(R.id.ugc_template_entrance_title);
                // No null check is done here, because createTemplateEntrance always sets a
                // placeholder on entrance rows.
                AdapterProvider.getImageAdapter().displayImage(templatePlaceholderBean.getBackgroundUrl(), templateImageView);
                templateTextView.setText(templatePlaceholderBean.getText());
                convertView.setOnClickListener(mTemplateRecorderClickListener);
                break;
            default:
                break;
        }
        return convertView;
    }

    public void updateAdapterView() {
        // For example, with maxNum 3 and 2 videos, this builds two covers, a "2 / 3" placeholder
        // and, if enabled, the entrance. With 3 videos it builds only the three covers, so no more
        // can be added.
        mItems.clear();
        for (Video video : mChoiceVideos) {
            VideoBean videoBean = new VideoBean(0);
            videoBean.setCoverPath(video.coverUrl);
            mItems.add(videoBean);
        }
        if (mChoiceVideos.size() < mVideoStyle.maxNum) {
            mItems.add(createDefaultItem());
            if (mVideoStyle.needAloneTemplateEntrance == 1) {
                mItems.add(createTemplateEntrance());
            }
        }
        replaceAll(mItems);
    }

    private VideoBean createDefaultItem() {
        VideoBean videoBean = new VideoBean(1);
        PlaceholderBean placeholderBean = new PlaceholderBean();
        // The styled text, colour and guide tip apply only before any video is chosen; after that
        // the row shows a count.
        if (mChoiceVideos.isEmpty()) {
            if (mVideoStyle != null) {
                if (!TextUtils.isEmpty(mVideoStyle.videoText)) {
                    placeholderBean.setText(mVideoStyle.videoText);
                } else {
                    placeholderBean.setText(mContext.getString(R.string.ugc_add_video));
                }
                // 视频占位文案颜色
                if (!TextUtils.isEmpty(mVideoStyle.videoTextColor)) {
                    placeholderBean.setTextColor(mVideoStyle.videoTextColor);
                }
                // 视频引导标签
                if (mVideoStyle.showGuideTip) {
                    if (!TextUtils.isEmpty(mVideoStyle.guideTipText)) {
                        placeholderBean.setGuideTipText(mVideoStyle.guideTipText);
                    }
                } else {
                    // When showGuideTip is true, the bean's own default flag is kept and only the
                    // text is set.
                    placeholderBean.setShowGuideTip(false);
                }
            } else {
                placeholderBean.setText(mContext.getString(R.string.ugc_add_video));
            }
        } else {
            // For example, 1 video with maxNum 3 gives "1 / 3", in the bean's default colour. This
            // branch needs mVideoStyle to be set.
            placeholderBean.setText(mChoiceVideos.size() + " / " + mVideoStyle.maxNum);
            placeholderBean.setTextColor(placeholderBean.getDefaultTextColor());
        }
        placeholderBean.setIconfont(mContext.getString(R.string.ugc_uik_icon_video_light));
        videoBean.setPlaceholder(placeholderBean);
        return videoBean;
    }

    private VideoBean createTemplateEntrance() {
        VideoBean videoBean = new VideoBean(2);
        PlaceholderBean placeholderBean = new PlaceholderBean();
        // Title and background image come straight from the style, without the fallbacks that
        // createDefaultItem uses.
        placeholderBean.setText(mVideoStyle.aloneTemplateEntranceTitle);
        placeholderBean.setBackgroundUrl(mVideoStyle.aloneTemplateEntrancePic);
        videoBean.setPlaceholder(placeholderBean);
        return videoBean;
    }

    private void startPreviewActivity(int position, ArrayList<Video> videos) {
        Intent intent = new Intent(mContext, UGCPreviewActivity.class);
        // The preview receives the fixed type 3, the tapped index and the full chosen list as a
        // parcelable extra. It is started without a request code, so no result comes back here.
        intent.putExtra("type", 3);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("data", videos);
        mContext.startActivity(intent);
    }

    public List<Video> getChoiceVideos() {
        return mChoiceVideos;
    }

    public void setChoiceVideos(List<Video> videos) {
        // This replaces the list reference only, so the rows change only on the next
        // updateAdapterView.
        mChoiceVideos = videos;
    }

    public void onPrepose(boolean isAloneTemplateEntrance) {
        // The click is reported to the component before navigation, and the component's context is
        // then used for an override URL.
        mComponent.clickedEvent();
        IComponentContext context = mComponent.getComponentContext();
        String url = mAllowOldVersion ?
            "http://media.example/record.html?return_page=edit&biz_scene=rate" :
            "http://media.example/socialrecord.html?return_page=publish&biz_scene=rate";
        // A non-empty prepose URL from the component context replaces either default.
        if (!TextUtils.isEmpty(context.getPreposeUrl())) {
            url = context.getPreposeUrl();
        }
        url = buildWholeUri(url, mVideoStyle, isAloneTemplateEntrance);
        // The recorder is opened for a result with mRequestCode, which onActivityResult checks.
        AdapterProvider.getNavAdapter().navigationForResult(mContext, url, null, mRequestCode);
    }

    /**
     * 拼装录制页面URL：保留原有查询参数，并追加视频样式中的录制参数
     *
     * @param url
     * @param videoStyle
     * @param isAloneTemplateEntrance
     * @return
     */
    public static String buildWholeUri(String url, VideoStyle videoStyle, boolean isAloneTemplateEntrance) {
        // Scheme, authority and path are copied from url, then each existing query name is kept
        // with the value getQueryParameter returns for it. Style values are written into the same
        // map, so they replace any same-named parameter from url. Parameters are appended in
        // HashMap order.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme());
        builder.authority(uri.getAuthority());
        builder.path(uri.getPath());
        Set<String> oldQueryParameterNames = uri.getQueryParameterNames();
        Map<String, String> newQueryParameterNames = new HashMap<>();
        for (String key : oldQueryParameterNames) {
            newQueryParameterNames.put(key, uri.getQueryParameter(key));
        }

        newQueryParameterNames.put("biztype", String.valueOf(videoStyle.bizType));
        newQueryParameterNames.put("back_camera", String.valueOf(videoStyle.backCamera));
        newQueryParameterNames.put("preset_beautify_off", String.valueOf(videoStyle.presetBeautifyOff));
        int presetRecordAspect = videoStyle.presetRecordAspect;
        // A value of -1 means no preset aspect, so the parameter is left out.
        if (presetRecordAspect != -1) {
            newQueryParameterNames.put("preset_record_aspect", String.valueOf(presetRecordAspect));
        }
        String shotRatio = videoStyle.shotRatio;
        if (!TextUtils.isEmpty(shotRatio)) {
            newQueryParameterNames.put("shot_ratio", shotRatio);
        }

        long maxVideoDuration = videoStyle.duration;
        // 单位为秒
        if (maxVideoDuration > 0) {
            newQueryParameterNames.put("max_duration", String.valueOf(maxVideoDuration / 1000));
        }

        long maxClipDuration = videoStyle.maxClipDuration;
        // With no clip limit, the total limit is reused; for example, maxClipDuration 0 and
        // duration 60000 gives max_clip_duration=60.
        if (maxClipDuration > 0) {
            newQueryParameterNames.put("max_clip_duration", String.valueOf(maxClipDuration / 1000));
        } else if (maxVideoDuration > 0) {
            newQueryParameterNames.put("max_clip_duration", String.valueOf(maxVideoDuration / 1000));
        }

        String templateIds = videoStyle.recordTemplateIds;
        if (!TextUtils.isEmpty(templateIds)) {
            newQueryParameterNames.put("record_template_ids", templateIds);
        }

        String methodString = videoStyle.recordTemplateOpenMethod;
        // This is left out when the call comes from the placeholder while a separate template
        // entrance is shown.
        if (!TextUtils.isEmpty(methodString) && !isAloneTemplateEntrance) {
            newQueryParameterNames.put("record_template_open_method", methodString);
        }

        // This is added unconditionally, unlike the optional parameters above.
        newQueryParameterNames.put("speed_change_off", videoStyle.speedChangeOff);
        for (Map.Entry<String, String> entry : newQueryParameterNames.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        return builder.toString();
    }
}
