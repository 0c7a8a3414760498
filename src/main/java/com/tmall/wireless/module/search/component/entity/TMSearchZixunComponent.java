/*
 * Rotating news ticker: a ViewSwitcher shows one entry at a time from the "content" array and
 * moves to the next every 4000 ms. bindView inflates once, sets the switcher's factory and listens
 * for attach and detach. bindData parses the entries and strips their HTML. Attaching draws the
 * first entry and starts the Handler loop in run, and detaching or activity destroy removes it.
 * Tapping an entry reads its bean from the view tag, asks the listener to navigate to gotoUrl and
 * logs the click with rn.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.ui.richtextview.RichTextBlockBuilder;
import com.tmall.wireless.module.search.ui.richtextview.RichTextHandler;
import com.tmall.wireless.module.search.ui.richtextview.render.SpanImageRender;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.io.Serializable;

public class TMSearchZixunComponent extends TMSearchComponentBase implements View.OnAttachStateChangeListener, View.OnClickListener, Runnable, ViewSwitcher.ViewFactory {

    private static final String TAG = "TMSearchZixunComponent";
    private static final int LAYOUT_ID = R.layout.tm_search_component_zixun_layout;
    private static final int ITEM_LAYOUT_ID = R.layout.tm_search_component_zixun_item_layout;
    private static final int SCROLL_PERIOD = 4000; // 自动滚动的时间间隔(单位：ms)
    //
    protected ZiXunBean[] mBeans;
    protected int mCursor; // 当前显示的数据的下标
    protected Handler mHandler;
    protected String rn; //埋点rn
    private ViewSwitcher mSwitcherView;

    @Override
    public View bindView(Context context, ITMUIEventListener uiListener) {
        if (mContentView != null) {
            return mContentView;
        }

        super.bindView(context, uiListener);
        mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        mContentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        mSwitcherView = (ViewSwitcher) mContentView.findViewById(R.id.tm_search_zixun_switcher);
        // ViewSwitcher.setFactory calls makeView to create both child views, so they exist before
        // getCurrentView or getNextView is used.
        mSwitcherView.setFactory(this);
        mContentView.addOnAttachStateChangeListener(this);
        mHandler = new Handler();
        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        if (data != null) {
            try {
                // The cursor restarts at the first entry for each binding. The method returns 1
                // only when at least one bean was parsed, and any exception during parsing or HTML
                // conversion is logged and gives 0.
                mCursor = 0;
                mBeans = data.getObject("content", ZiXunBean[].class);
                rn = data.getString("rn");
                if (mBeans != null && mBeans.length > 0) {
                    for (ZiXunBean info : mBeans) {
                        // Turns markup into plain text, e.g. "<b>A</b>" becomes "A".
                        info.title = Html.fromHtml(info.title).toString();
                        info.subTitle = Html.fromHtml(info.subTitle).toString();
                    }
                    return 1;
                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        return 0;
    }

    @Override
    public View makeView() {
        // Inflated against the switcher to get its layout params but not attached, since
        // ViewSwitcher adds the view itself.
        View v = LayoutInflater.from(mContext).inflate(ITEM_LAYOUT_ID, mSwitcherView, false);
        v.setOnClickListener(this);
        return v;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mBeans != null && mBeans.length > 0) {
            // Always draws entry 0 while mCursor keeps its value, so the next rotation shows
            // mCursor + 1.
            bindBean2View(mBeans[0], mSwitcherView.getCurrentView());
            // 开启自动滚动
            mHandler.postDelayed(this, SCROLL_PERIOD);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // 回收的时候停止自动滚动
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Posts itself again every time, so the loop keeps running even when showNextInfo does
        // nothing for a single entry.
        showNextInfo();
        mHandler.postDelayed(this, SCROLL_PERIOD);
    }

    @Override
    public void onActivityDestroy() {
        // Stops rotation before the base hook runs.
        mHandler.removeCallbacks(this);
        super.onActivityDestroy();
    }

    private void bindBean2View(ZiXunBean bean, View targetView) {
        TextView titleText = (TextView) targetView.findViewById(R.id.tm_search_zixun_title);
        TextView subTitleText = (TextView) targetView.findViewById(R.id.tm_search_zixun_subtitle);
        // 图文混排
        RichTextHandler richTextHandler = new RichTextHandler(mContext);

        if (!TextUtils.isEmpty(bean.iconUrl)) {
            richTextHandler.addBlock(new RichTextBlockBuilder(). //
                    setImgUrl(bean.iconUrl). //
                    setSpanRender(new SpanImageRender(mContext, titleText, -1, 14, 0)). //
                    build());
        }

        if (!TextUtils.isEmpty(bean.iconDesc)) {
            // The leading space separates the description from an icon placed before it.
            String iconDescText = TextUtils.isEmpty(bean.iconUrl) ? bean.iconDesc : " " + bean.iconDesc;
            richTextHandler.addBlock(new RichTextBlockBuilder(). //
                    setText(iconDescText). //
                    setTextColor(0xFF_FF_11_11). //
                    build());
        }

        String titleString = bean.title;
        // The title gets a separating space only when an icon is shown without a description,
        // since a description already starts with one.
        if (!TextUtils.isEmpty(bean.iconUrl) && TextUtils.isEmpty(bean.iconDesc)) {
            titleString = " " + bean.title;
        }

        richTextHandler.addBlock(new RichTextBlockBuilder(). //
                setText(titleString). //
                setTextColor(0xFF_55_55_55). //
                build());
        richTextHandler.show(titleText);

        subTitleText.setText(bean.subTitle);
        // The tag is what onClick reads, so only views that have been bound respond to taps.
        targetView.setTag(bean);
    }

    private void showNextInfo() { // 显示下一条资讯
        // 只有在数据>1条时 才进行滚动
        if (mBeans == null || mBeans.length <= 1) {
            return;
        }
        // Wraps around, e.g. with 3 entries a cursor of 2 becomes 0.
        mCursor = (mCursor + 1) % mBeans.length;
        // Fills the hidden child first, then showNext swaps it in.
        bindBean2View(mBeans[mCursor], mSwitcherView.getNextView());
        mSwitcherView.showNext();
    }

    @Override
    public void onClick(View v) {
        // Views without a bean tag, such as a child not yet bound, ignore taps.
        if (v.getTag() instanceof ZiXunBean) {
            ZiXunBean bean = (ZiXunBean) v.getTag();

            if (!TextUtils.isEmpty(bean.gotoUrl)) {
                mListener.onTrigger(TMSearchCmMessage.CM_MSG_GLOBAL_NAVIGATION.ordinal(), bean.gotoUrl);
                //埋点
                UtParams utParams = UtParams.create().putUt("gourl", bean.gotoUrl);
                SearchUserTrack.commitClickEvent("TMCZiXunView", rn, utParams);
            }
        }
    }

    // ////////////////////////// 属性类 //////////////////////////
    // 解析用类，和服务器统一
    private static class ZiXunBean implements Serializable {
        /**
         * JSONField names map each field to the JSON key fastjson reads from the "content"
         * entries.
         */
        @JSONField(name = "icon")
        public String iconUrl; // 头部小图标(可空)
        @JSONField(name = "iconDesc")
        public String iconDesc; // 小图标描述(可空，样式)
        @JSONField(name = "title")
        public String title; // 资讯标题
        @JSONField(name = "subTitle")
        public String subTitle; // 资讯副标题
        @JSONField(name = "gotoUrl")
        public String gotoUrl; // 跳转链接
    }

}
