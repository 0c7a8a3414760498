/*
 * Shows interest tags for the user to pick, saves the picks and closes. onCreate sets
 * TAG_IS_SHOWN, reads the scene (default "mine") and wires the views; 500 ms later it asks
 * UserBusiness for recommended tags, whose reply reaches onSuccess_ and fills the TextViews
 * already in tagLayout. Tapping a tag flips its owned flag in the shared tags list and redraws;
 * the open button sends the owned ids through setMyTags. A positive save reply fades unselected
 * tags, publishes a summary string on the Ju singleton and closes; request errors toast and close.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.business.UserBusiness;
import com.taobao.ju.android.common.exception.JuExceptionHandler;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.animation.AnimUtil;
import com.taobao.ju.android.common.model.user.get.TagDataResponse;
import com.taobao.ju.android.common.model.user.get.TagModel;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.exception.ExceptionHandlerExecutor;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.android.sdk.utils.ToastUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 个性标签选择页
 */
public class IndividualTagActivity extends JuActivity {


    /**
     * Holds a fixed set of TextView children; tags are shown by position, so child i displays
     * tags.get(i).
     */
    private RelativeLayout tagLayout;
    TextView openButton;
    FrameLayout openButtonLayout;
    private ImageView skipButton; // 跳过按钮

    /**
     * Shared by the renderer, the per-tag click listeners and setMyTags; onSuccess_ refills it in
     * place so indexes captured by listeners stay tied to the same list.
     */
    List<TagModel> tags;

    private String currentScene = "mine"; // 当前所处的场景

    public IndividualTagActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_individualtag);
        hideActionBar();

        // The flag is only ever set to true here, so after the first visit it stays true.
        if (!SharedPreferencesUtil.getBoolean(this, "SP_SETTING", "TAG_IS_SHOWN")) {
            SharedPreferencesUtil.save(this, "SP_SETTING", "TAG_IS_SHOWN", true);
        }
        tags = new ArrayList<TagModel>();

        // 场景参数，决定了这次请求的标签对应的场景，如“我的”
        currentScene = getIntent().getStringExtra("scene");

        // A missing or empty extra falls back to "mine", so both requests always carry a scene.
        if (TextUtils.isEmpty(currentScene)) {
            currentScene = "mine";
        }

        init();

        // The Handler is created on the main thread in onCreate, so the fetch and the button
        // slide-in both run on it 500 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllTags();
                AnimUtil.slideInFromBottom(openButtonLayout, 500); // 下部按钮区域飞入
            }
        }, 500);
    }

    /**
     * 界面初始化
     */
    private void init() {
        tagLayout = (RelativeLayout) findViewById(R.id.jhs_individual_tag_taglayout);

        openButtonLayout = (FrameLayout) findViewById(R.id.jhs_tag_open_button_layout);
        openButton = (TextView) findViewById(R.id.jhs_tag_open_button);
        AnimUtil.setClickStateFeedback(openButton);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetWorkAvailable()) {
                    ToastUtil.showToast(IndividualTagActivity.this, "网络不可用，请设置网络");
                } else {
                    // Disabling the button blocks a second save while one is in flight; the save
                    // reply handling in onSuccess_ turns it back on.
                    openButton.setEnabled(false);
                    setMyTags(view);
                }
            }
        });

        skipButton = (ImageView) findViewById(R.id.jhs_individual_tag_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag first keeps the delayed runnable from a pending save from
                // calling finish a second time.
                isFinishing = true;
                JUT.click(v, JParamBuilder.make(UTCtrlParam.GUIDE_SKIP), false);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private UserBusiness mUserBusiness;

    /**
     * 获取所有标签
     */
    final void getAllTags() {
        // One UserBusiness is created lazily and reused by both the fetch and the save.
        if (mUserBusiness == null) {
            mUserBusiness = new UserBusiness(this, null);
        }
        mUserBusiness.getRecommendTag(AliLoginAdapter.getUserId(), currentScene, IndividualTagActivity.this);
    }

    /**
     * Tracking parameters taken from the last tag fetch reply; null until a fetch succeeds, and
     * passed into the confirm click in setMyTags.
     */
    private JTrackParams jTrackParams;

    /**
     * 保存个性标签
     * 
     * @param clickView
     *            view
     */
    final void setMyTags(View clickView) {
        List<String> tagIds = new ArrayList<String>();
        String tag = null;
        int selectedCount = 0;//选中的标签的数量
        // Owned ids are gathered twice: comma-joined into tag for tracking and as a list for the
        // request. With owned ids "3" and "7", tag becomes "3,7"; with none owned it stays null.
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i) != null) {
                    if (tags.get(i).owned) {
                        if (tag == null) {
                            tag = tags.get(i).id;
                        } else {
                            tag += "," + tags.get(i).id;
                        }
                        tagIds.add(tags.get(i).id);
                        // tempTagString is appended to rather than rebuilt, each name followed by
                        // two spaces, e.g. names A and B give "A  B  ".
                        tempTagString = tempTagString.concat(tags.get(i).name + "  ");
                        selectedCount++;
                    }
                }
            }
            // More than five picks, e.g. six, get "..." appended; zero picks replace the text with
            // the placeholder prompt.
            if (selectedCount > 5) tempTagString = tempTagString.concat("...");
            else if (selectedCount == 0) tempTagString = "选择感兴趣的标签 ";
        }
        JUT.click(clickView, JParamBuilder.make(UTCtrlParam.GUIDE_OK).add(ParamType.PARAM_TAG.getName(), tag).add(JUT.updateNextAndGetClickParams(jTrackParams)), false);
        if (mUserBusiness == null) {
            mUserBusiness = new UserBusiness(this, null);
        }
        mUserBusiness.setMyTag(AliLoginAdapter.getUserId(), currentScene, tagIds, IndividualTagActivity.this);
    }

    @Override
    protected void onSuccess_(int bizId, MtopResponse response, BaseOutDo baseOutDo, Object requestContext)
            throws GenericException {
        super.onSuccess_(bizId, response, baseOutDo, requestContext);
        if (baseOutDo != null) {
            if (bizId == 1204) { // 获取标签
                // A reply that is not a TagDataResponse, has null data or an empty list is treated
                // as a failure that toasts and closes the page.
                if (baseOutDo instanceof TagDataResponse) {
                    TagDataResponse res = (TagDataResponse) baseOutDo;
                    List<TagModel> newTags = (List<TagModel>) res.getData();
                    jTrackParams = res.getJTrackParams();
                    if (newTags != null) {
                        if (newTags.size() > 0) {
                            if (tags == null) {
                                tags = new ArrayList<TagModel>();
                            }
                            tags.clear();
                            tags.addAll(newTags);
                            updateTagLayout();
                        } else {
                            ToastUtil.showToast(this, "请求出错");
                            finishActivity();
                        }
                    } else {
                        ToastUtil.showToast(this, "请求出错");
                        finishActivity();
                    }
                } else {
                    ToastUtil.showToast(this, "请求出错");
                    finishActivity();
                }
            } else if (bizId == 1203) { // 设置标签
                String result = (String) baseOutDo.getData();
                // Only the exact string "true" counts as a saved result; anything else, including
                // null, takes the retry path.
                if ((result != null) && (result.equals("true"))) {// 结果正确
                    fadeOutUnselectedTags(); // 未选中标签消失
                    Ju.getInstance().individualTagString = tempTagString;
                    // The 500 ms delay matches the fade-out length, so the page closes after
                    // unselected tags have faded.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isFinishing) {
                                isFinishing = true;
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                            if (openButton != null) openButton.setEnabled(true);
                        }
                    }, 500);
                } else { // 添加标签失败
                    JuLog.e("add my tag ", baseOutDo.getApi());
                    if (openButton != null) openButton.setEnabled(true);
                    ToastUtil.showToast(this, "标签添加失败，请重试");
                }
            }
        }
    }

    @Override
    protected void onError_(int bizId, MtopResponse response, Object requestContext)
            throws GenericException {
        super.onError_(bizId, response, requestContext);
        if ((bizId == 1203) || (bizId == 1204)) {
            ToastUtil.showToast(this, "请求出错");
            finishActivity();
        }
    }

    @Override
    protected void onException_(int bizId, Object requestContext,
            GenericException exception) {
        super.onException_(bizId, requestContext, exception);
        // Every exception is handed to JuExceptionHandler first, whatever the bizId; only the two
        // tag requests also toast and close.
        ExceptionHandlerExecutor.execute(new JuExceptionHandler(this), exception);
        if ((bizId == 1203)
                || (bizId == 1204)) {
            ToastUtil.showToast(this, "请求出错");
            finishActivity();
        }
    }

    /**
     * 更新界面标签
     */
    final void updateTagLayout() {
        // Only as many tags as there are children are shown: with 12 children and 8 tags, 8 are
        // filled and the other 4 are left as they were.
        int maxCount = Math.min(tagLayout.getChildCount(), tags.size());
        for (int i = 0; i < maxCount; i++) {
            final TagModel tag = tags.get(i);
            // A bad tag or missing child stops the whole pass with return, so every later tag is
            // left unrendered.
            if (tag == null || tag.name == null || tag.id == null) {
                return;
            }
            View childView = tagLayout.getChildAt(i);
            if (childView == null) {
                return;
            }
            final TextView tv = (TextView) childView;

            //不可见变为可见，有动画
            if (tv.getVisibility() != View.VISIBLE) {
                AnimUtil.scaleLargeIn(tv, 500);
            }
            tv.setText(tag.name);
            // Names longer than four characters, e.g. five, use the wider text5 backgrounds;
            // selected tags are drawn red, others black.
            if (tag.name.length() > 4) {
                if (tag.owned) {
                    tv.setBackgroundResource(R.drawable.jhs_bg_tag_text5_selected);
                    tv.setTextColor(getResources().getColor(R.color.jhs_tag_red));
                } else {
                    tv.setBackgroundResource(R.drawable.jhs_bg_tag_text5);
                    tv.setTextColor(getResources().getColor(R.color.jhs_tag_black));
                }
            } else {
                if (tag.owned) {
                    tv.setBackgroundResource(R.drawable.jhs_bg_tag_text4_selected);
                    tv.setTextColor(getResources().getColor(R.color.jhs_tag_red));
                } else {
                    tv.setBackgroundResource(R.drawable.jhs_bg_tag_text4);
                    tv.setTextColor(getResources().getColor(R.color.jhs_tag_black));
                }
            }

            final int tagIndex = i;
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AnimUtil.jump(view);

                    // The listener flips the flag on the shared list by its captured index and
                    // redraws everything; already visible views are not animated again.
                    tags.get(tagIndex).owned = !tags.get(tagIndex).owned;

                    updateTagLayout();
                }
            });
        }
    }

    private String tempTagString = "";

    /**
     * 渐隐未选中标签
     */
    private void fadeOutUnselectedTags() {
        // Fades only tags that are unselected and visible; children past the tag count are not
        // touched.
        int maxCount = Math.min(tagLayout.getChildCount(), tags.size());
        for (int i = 0; i < maxCount; i++) {
            TagModel tag = tags.get(i);
            View childView = tagLayout.getChildAt(i);
            if (childView == null) {
                return;
            }
            TextView tv = (TextView) childView;
            if (!tag.owned && tv != null && tv.getVisibility() == View.VISIBLE) {
                AnimUtil.fadeOut(tv, 500);
            }
        }
    }

    /**
     * Guards against finishing twice; set by skip, finishActivity and onDestroy, and read by the
     * delayed close after a save.
     */
    boolean isFinishing = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this adds the fade transition and raises the finishing
        // flag.
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isFinishing = true;
    }

    private void finishActivity() {
        isFinishing = true;
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
