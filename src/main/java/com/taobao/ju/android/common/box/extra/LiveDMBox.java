/*
 * Shows a strip of scrolling comments (danmaku) inside a box, fed by polling a live room's group
 * chat. load builds the view through initDMView. If the configured start time is still in the
 * future, initDMView hides the box. Otherwise it sets up the danmaku context, callback and
 * listeners, then requests live details through initData. A successful reply stores the chat topic
 * in mTopic, initialises LiveDMAdapter with DMMsgListener and sends message 1 to WeakHandler,
 * which repeats a pull every 5000 ms while mTopic is non-empty; resume restarts that loop, stop
 * halts it, and a click opens the live URL.
 */
package com.taobao.ju.android.common.box.extra;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.adapters.LiveDMAdapter;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extra.listener.ILiveDMMsgListener;
import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;
import com.taobao.ju.android.common.business.LiveDetailBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.danmaku.controller.DrawHandler;
import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.DanmakuTimer;
import com.taobao.ju.android.common.jui.danmaku.model.android.BaseCacheStuffer;
import com.taobao.ju.android.common.jui.danmaku.model.android.DanmakuContext;
import com.taobao.ju.android.common.jui.danmaku.model.android.Danmakus;
import com.taobao.ju.android.common.jui.danmaku.model.android.SpannedCacheStuffer;
import com.taobao.ju.android.common.jui.danmaku.parser.BaseDanmakuParser;
import com.taobao.ju.android.common.jui.danmaku.widget.DanmakuView;
import com.taobao.ju.android.common.model.livedetail.LiveDetailResponse;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.param.JParamBuilder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LiveDMBox extends Box implements View.OnClickListener {
    public static final String TAG = LiveDMBox.class.getSimpleName();
    private LiveDMBoxModel mBoxModel;
    private LiveDetailBusiness mBusiness;
    private RefreshLooperBoxListener mBoxListener;
    public DMMsgListener mDMMsgListener;
    private DanmakuContext mDMContext;
    private BaseDanmakuParser mParser;
    public DanmakuView mDMView;
    private DrawHandler.Callback mCallback;
    private int mDMTextColor = Color.WHITE;
    public Handler mHandler;
    public String mTopic;
    /**
     * Parses the model's startTime; a string in another layout makes parse throw, which
     * initDMView's catch only logs, leaving the view inflated but not set up.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Receives the live-detail reply requested in initData; both failure callbacks clear mTopic,
     * so WeakHandler stops rescheduling at its next turn.
     */
    private INetListener mNetListner = new INetListener() {
        @Override
        public void onUIBefore(int requestType, Object reqContext) throws GenericException {

        }

        @Override
        public void onException(int requestType, Object reqContext, GenericException e) {
            mTopic = null;

        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqContext) throws GenericException {
            if (baseOutDo != null) {
                LiveDetailResponse response = (LiveDetailResponse) baseOutDo;
                LiveDetailResponse.LiveDetailData liveDetailData = response.data;
                // Only a non-empty groupChatNum starts polling; otherwise mTopic keeps whatever
                // value it had.
                if (liveDetailData != null && !TextUtils.isEmpty(liveDetailData.groupChatNum)) {
                    mTopic = liveDetailData.groupChatNum;
                    LiveDMAdapter.init(mTopic, mDMMsgListener);
                    // Removing any pending message 1 before sending keeps a single poll chain,
                    // since each handled message queues the next one.
                    mHandler.removeMessages(1);
                    Message message = mHandler.obtainMessage(1);
                    mHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object reqContext) throws GenericException {
            mTopic = null;

        }

        @Override
        public void onUITaskEnd(int requestType, Object reqContext) throws GenericException {

        }
    };

    @Override
    public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel boxModel) {
        // True only when the base load succeeds, the model and its dataMap exist and the handler
        // has a context; failures inside initDMView are logged and do not change the result.
        boolean result = false;
        if (super.load(x, y, width, height, handler, boxModel)) {
            this.mBoxModel = (LiveDMBoxModel) boxModel;
            if (null != mBoxModel && mBoxModel.dataMap != null && handler != null && handler.getContext() != null) {
                initDMView();
                result = true;
            }
        }
        return result;
    }

    /**
     * 对顶部的弹幕view初始化
     */
    private void initDMView() {
        try {
            View dmView = LayoutInflater.from(handler.getContext()).inflate(R.layout.jhs_live_danmaku_layout, null);
            boxView = dmView;
            mDMView = (DanmakuView) dmView.findViewById(R.id.jhs_box_danmaku);
            String startTime = mBoxModel.getStartTime();
            // A start time after the synchronized server time hides the box and skips all setup,
            // so no handler, listener or request is created; an empty start time counts as already
            // started.
            if (!TextUtils.isEmpty(startTime) && mDateFormat.parse(startTime).getTime() > ServerTimeSynchronizer.getLocalServTime()) {
                boxView.setVisibility(View.GONE);
            } else {
                String textColor = mBoxModel.getTextColor();
                if (!TextUtils.isEmpty(textColor)) {
                    // The color is stored without '#', so "FF0000" becomes "#FF0000"; an invalid
                    // value makes parseColor throw and the rest of the setup is skipped through
                    // the catch below.
                    mDMTextColor = Color.parseColor("#" + textColor);
                }
                boxView.setOnClickListener(this);
                mHandler = new WeakHandler(this);
                // 设置最大显示行数
                HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
                // Right-to-left scrolling items are limited to three rows on screen.
                maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
                // 设置是否禁止重叠
                HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
                overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
                overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

                mDMContext = DanmakuContext.create();
                // SpannedCacheStuffer draws spanned text, and mCacheStufferAdapter is its proxy
                // that swaps in the image span for spanned items.
                mDMContext.setDanmakuStyle(2, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                        .setScaleTextSize(1.2f).setMaximumLines(maxLinesPair)
                        .setCacheStuffer(new SpannedCacheStuffer(), mCacheStufferAdapter) // 图文混排使用SpannedCacheStuffer
                        .preventOverlapping(overlappingEnablePair);

                // The parser returns an empty collection, so the view starts empty and every item
                // comes from addDanmaku or addDanmaKuShowTextAndImage.
                mParser = new BaseDanmakuParser() {

                    @Override
                    protected Danmakus parse() {
                        return new Danmakus();
                    }
                };

                // 设置弹幕滚动播放监听
                mCallback = new DrawHandler.Callback() {
                    @Override
                    public void prepared() {
                        // Playback starts only after the view reports that the prepare call below
                        // has finished.
                        mDMView.start();
                    }

                    @Override
                    public void updateTimer(DanmakuTimer danmakuTimer) {

                    }

                    @Override
                    public void danmakuShown(BaseDanmaku baseDanmaku) {

                    }

                    @Override
                    public void drawingFinished() {

                    }
                };
                // The callback is set before prepare so that prepared() is delivered to it.
                mDMView.setCallback(mCallback);
                mDMView.prepare(mParser, mDMContext);
                mDMView.enableDanmakuDrawingCache(true);
                // 注册监听
                mDMMsgListener = new DMMsgListener();
                mBoxListener = new RefreshLooperBoxListener();
                handler.registerBoxListener(mBoxListener);
                initData();
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        try {
            if (mBusiness == null) {
                mBusiness = new LiveDetailBusiness(handler.getContext(), null);
            }
            // userId and id come from the live URL's query; a missing parameter yields null, and a
            // null URL throws here and is logged.
            Uri uri = Uri.parse(mBoxModel.getLiveUrl());
            String userId = uri.getQueryParameter("userId");
            String itemId = uri.getQueryParameter("id");
            mBusiness.getLiveDetail(userId, itemId, mNetListner);
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
    }

    public void addDanmaku(String data) {
        if (mDMContext == null) {
            return;
        }
        // Each text message becomes one right-to-left scrolling item.
        BaseDanmaku danmaku = mDMContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (null != danmaku && mDMView != null) {
            danmaku.text = data;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = false;
            // Scheduled 1200 ms past the view's current time, so the item enters shortly after it
            // arrives.
            danmaku.time = mDMView.getCurrentTime() + 1200;
            danmaku.textSize = handler.getContext().getResources().getDimensionPixelSize(R.dimen.jhs_f12);
            // White unless the model supplied a text color, drawn with a black shadow.
            danmaku.textColor = mDMTextColor;
            danmaku.textShadowColor = Color.BLACK;
            mDMView.addDanmaku(danmaku);
        }
    }

    public void addDanmaKuShowTextAndImage() {
        if (mDMContext == null) {
            return;
        }
        BaseDanmaku danmu = mDMContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (null == danmu || mDMView == null) {
            return;
        }
        // Image-only item with priority 1 versus 0 for text; no text size or color is set because
        // it holds only the image span.
        SpannableStringBuilder spannable = createSpannable();
        danmu.text = spannable;
        danmu.padding = 5;
        danmu.priority = 1;
        danmu.isLive = false;
        danmu.time = mDMView.getCurrentTime() + 1200;
        mDMView.addDanmaku(danmu);
    }

    public SpannableStringBuilder createSpannable() {
        // Builds a one-character string whose single space is replaced by the
        // jhs_box_living_hongbao drawable at its intrinsic size.
        Drawable drawable = handler.getContext().getResources().getDrawable(R.drawable.jhs_box_living_hongbao);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableStringBuilder sb = new SpannableStringBuilder(" ");
        ImageSpan span = new ImageSpan(drawable);
        sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            // For spanned text a new thread rebuilds the image span and asks the view to redraw
            // that item; plain strings are drawn as they are.
            if (danmaku.text instanceof Spanned) {
                new Thread() {
                    @Override
                    public void run() {
                        if (mDMView != null) {
                            SpannableStringBuilder sb = createSpannable();
                            // 弹幕文字信息
                            danmaku.text = sb;
                            mDMView.invalidateDanmaku(danmaku, false);
                        }
                    }
                }.start();
            }
        }
        @Override
        public void releaseResource(BaseDanmaku danmaku) {

        }
    };

    @Override
    public void onClick(View v) {
        if (null != handler && handler.getContext() != null) {
            // Page name used when the box's context is not an Activity.
            String pv ="{.*}";
            if (null != boxView && boxView.getContext() instanceof Activity) {
                pv = JTrack.Page.getPageName((Activity) boxView.getContext());
            }
            // The click is tracked with the live URL, box location, page and the "live_danmu" tag
            // before navigating to the same URL.
            JParamBuilder builder = JParamBuilder.make(pv, UTCtrlParam.BOXSYS);
            builder.add(ParamType.PARAM_URL.name, mBoxModel.getLiveUrl()).add(ParamType.PARAM_TYPE.name, handler.getLocation()).
                    add(ParamType.PARAM_PAGE.name, pv).add(ParamType.PARAM_TAG.name, "live_danmu").
                    add(JuUserTrack.getBoxsysSpmValidParam(JUT.updateNextAndGetClickParams(trackParams)));
            JUT.click(v, builder, false);
            JuNavigator.from(handler.getContext()).toUri(mBoxModel.getLiveUrl());
        }
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled first so no reply reaches mNetListner after it is cleared, and
        // pending poll messages are removed before the handler is dropped.
        super.onDestroy();
        if (mBusiness != null) {
            mBusiness.destroyAllRequest();
        }
        if (mDMView != null) {
            mDMView.release();
            mDMView = null;
        }
        mBoxListener = null;
        mBusiness = null;
        mParser = null;
        mNetListner = null;
        mDMMsgListener = null;
        mCallback = null;
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
        mDMContext = null;
    }

    /**
     * Registered with the box system in initDMView; only resume and stop act.
     */
    public class RefreshLooperBoxListener implements IRefreshLooperBoxListener {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {
            // Resume re-registers the dispatcher and restarts polling; while mTopic is still empty
            // the handler does nothing, so polling really begins only after the topic arrives.
            LiveDMAdapter.registerDispatcher();
            if (mHandler != null) {
                mHandler.removeMessages(1);
                Message message = mHandler.obtainMessage(1);
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onStop() {
            // Stop cancels the pending pull and clears every item on screen.
            if (mHandler != null) {
                mHandler.removeMessages(1);
            }
            if (null != mDMView) {
                mDMView.removeAllDanmakus(true);
            }
        }
    }

    /**
     * Each message 1 pulls messages for mTopic and queues the next one 5000 ms later; once mTopic
     * is empty or null the chain ends.
     */
    public class WeakHandler extends Handler {
        private WeakReference<LiveDMBox> mView;

        public WeakHandler(LiveDMBox view) {
            mView = new WeakReference<LiveDMBox>(view);
        }

        public void handleMessage(Message msg) {
            if (!TextUtils.isEmpty(mTopic)) {
                LiveDMAdapter.pullMessages(1, mTopic, 5);
                Message message = obtainMessage(1);
                sendMessageDelayed(message, 5000);
            }
        }
    }

    public class DMMsgListener implements ILiveDMMsgListener {

        public void onMessageReceived(int i, Object o) {
            JuLog.d(TAG, "i: " + i + ", data: " + o);
            // Code 10004 adds the image-only item; any other code treats the payload as the text
            // String, so a non-String payload throws a ClassCastException here.
            if (i == 10004) {
                addDanmaKuShowTextAndImage();
            } else {
                addDanmaku((String) o);
            }
        }
    }
}
