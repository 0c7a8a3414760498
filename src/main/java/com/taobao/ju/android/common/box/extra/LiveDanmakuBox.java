/*
 * Shows live-stream messages as scrolling danmaku inside a box and opens the live page on click.
 * load checks the model and handler, then initDanmaku builds the view, configures the danmaku
 * context and requests the live detail. On success, the detail's id is stored and the live message
 * facade is initialised with LiveMessageListener, and PullMessageHandler starts polling every 5000
 * ms. Each message becomes a text or red-packet danmaku. LiveRefreshListener, registered with the
 * box handler, restarts polling on resume and stops it and clears the screen on stop, while
 * onDestroy releases the view and cancels both requests and polling.
 */
package com.taobao.ju.android.common.box.extra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.bridge.LiveDMFacade;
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
import com.taobao.ju.android.common.jui.danmaku.model.android.BaseCacheStuffer;
import com.taobao.ju.android.common.jui.danmaku.model.android.DanmakuContext;
import com.taobao.ju.android.common.jui.danmaku.model.android.SpannedCacheStuffer;
import com.taobao.ju.android.common.jui.danmaku.parser.BaseDanmakuParser;
import com.taobao.ju.android.common.jui.danmaku.widget.DanmakuView;
import com.taobao.ju.android.common.model.livedetail.LiveDetailResponse;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.JTrack;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LiveDanmakuBox extends Box implements View.OnClickListener {

    private static final String          TAG           = LiveDanmakuBox.class.getSimpleName();
    /**
     * Start times must match this pattern and are read in the device's default time zone.
     */
    private static SimpleDateFormat      dateFormat    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Package-visible because LiveDanmakuCallback and SpannableTextThread reach it directly.
     */
    DanmakuView                      danmakuView;
    private DanmakuContext               danmakuContext;
    private BaseDanmakuParser            danmakuParser;
    private DrawHandler.Callback         drawCallback;
    private LiveDetailBusiness           liveDetailBusiness;
    /**
     * Id of the live show from the detail answer; while empty or null, PullMessageHandler stops
     * polling.
     */
    String                               liveId;
    LiveMessageListener                  messageListener;
    /**
     * -1 is 0xFFFFFFFF, opaque white, used for text danmaku when the data gives no textColor.
     */
    private int                          textColor     = -1;
    private LiveBoxData                  liveData;
    private LiveRefreshListener          refreshListener;
    /**
     * Polls with message 1; created only when the live show has started.
     */
    Handler                              messageHandler;
    private INetListener                 netListener   = new INetListener() {

        @Override
        public void onUIBefore(int actionType, Object requestContext) {
        }

        @Override
        public void onException(int actionType, Object requestContext, GenericException throwable) {
        }

        @Override
        public void onUITaskEnd(int actionType, Object requestContext) {
        }

        @Override
        public void onError(int actionType, MtopResponse response, Object requestContext) {
        }

        @Override
        public void onSuccess(int actionType, MtopResponse response, BaseOutDo object, Object requestContext) {
            // Only a live detail answer with data is handled. The message listener is registered
            // only here, so no messages arrive before this succeeds.
            if (object instanceof LiveDetailResponse && ((LiveDetailResponse) object).data != null) {
                // liveId is set before message 1 is sent, so the first poll sees it; pending
                // copies are removed first so only one polling loop runs.
                LiveDanmakuBox.this.liveId = ((LiveDetailResponse) object).data.id;
                LiveDMFacade.registerDispatcher();
                LiveDMFacade.init(LiveDanmakuBox.this.liveId, messageListener);
                if (messageHandler != null) {
                    messageHandler.removeMessages(1);
                    messageHandler.sendMessage(messageHandler.obtainMessage(1));
                }
            }
        }
    };

    /**
     * Turns spanned (red-packet) danmaku into drawn text; see LiveDanmakuStuffer.
     */
    private BaseCacheStuffer.Proxy       cacheStuffer  = new LiveDanmakuStuffer(this);

    @Override
    public boolean load(double left, double top, double width, double height, IBoxSysHandler handler, BoxModel data) {
        // Fails without a model, a dataMap, a handler or a context; the model is cast to
        // LiveBoxData, so the box system must pass that type.
        if (super.load(left, top, width, height, handler, data)) {
            liveData = (LiveBoxData) data;

            if (liveData == null || liveData.dataMap == null) {
                return false;
            }

            if (handler == null) {
                return false;
            }
            if (handler.getContext() == null) {
                return false;
            }
            initDanmaku();
            return true;
        }
        return false;
    }

    private void initDanmaku() {
        try {
            // Inflated with a null root; the resulting view is what the box system shows as this
            // box.
            boxView = LayoutInflater.from(handler.getContext()).inflate(R.layout.jhs_live_danmaku_layout, null);
            danmakuView = (DanmakuView) boxView.findViewById(R.id.jhs_box_danmaku);
            String startTime = liveData.getStartTime();
            if (!TextUtils.isEmpty(startTime)) {
                long liveStartTimeMills = dateFormat.parse(startTime).getTime();
                long time = ServerTimeSynchronizer.getLocalServTime();
                // A show that has not started by server time hides the box and skips all setup: no
                // click handling, no polling and no request. For example, a start time later than
                // the current server time gives a larger millisecond value, so the box is set to
                // GONE.
                if (liveStartTimeMills > time) {
                    boxView.setVisibility(View.GONE);
                    return;
                }
            }
            String textColorString = liveData.getTextColor();
            if (!TextUtils.isEmpty(textColorString)) {
                // The data holds hex digits without "#"; for example "FF0000" becomes "#FF0000",
                // which is red, 0xFFFF0000.
                textColor = Color.parseColor("#" + textColorString);
            }
            boxView.setOnClickListener(this);
            messageHandler = new PullMessageHandler(this);

            HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
            // Danmaku type 1, the type both add methods create, is limited to 3 lines.
            maxLinesPair.put(1, 3);
            // 设置防弹幕重叠
            HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
            overlappingEnablePair.put(1, true);
            overlappingEnablePair.put(5, true);
            danmakuContext = DanmakuContext.create();
            danmakuContext.setDanmakuStyle(2, 3f).setDuplicateMergingEnabled(false)
                    .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setMaximumLines(maxLinesPair)
                    .setCacheStuffer(new SpannedCacheStuffer(), cacheStuffer) // 图文混排使用SpannedCacheStuffer
                    .preventOverlapping(overlappingEnablePair);

            danmakuParser = new LiveDanmakuParser(this);

            // The callback is set before prepare, so prepared() can start the view once it is
            // ready.
            drawCallback = new LiveDanmakuCallback(this);
            danmakuView.setCallback(drawCallback);
            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
            // The message listener exists before the request starts, so the success callback never
            // passes null to LiveDMFacade.init.
            messageListener = new LiveMessageListener();
            refreshListener = new LiveRefreshListener();
            // Registering with the handler is what makes the page's resume and stop reach this
            // box.
            handler.registerBoxListener(refreshListener);
            fetchLiveDetail();

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    private void fetchLiveDetail() {
        try {
            if (liveDetailBusiness == null) {
                liveDetailBusiness = new LiveDetailBusiness(handler.getContext(), null);
            }
            // Reads query parameters from the live URL; for "...?userId=5&id=9" the request gets
            // userId "5" and item id "9", and a missing parameter gives null.
            Uri uri = Uri.parse(liveData.getLiveUrl());
            String userId = uri.getQueryParameter("userId");
            String itemId = uri.getQueryParameter("id");
            liveDetailBusiness.getLiveDetail(userId, itemId, netListener);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Shows one plain message; nothing happens before initDanmaku has created the context and
     * view.
     */
    private void addTextDanmaku(String content) {
        if (danmakuContext == null) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = content;

        // 上下左右padding
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Scheduled 1200 ms after the view's current time, so it enters slightly after arrival.
        danmaku.time = danmakuView.getCurrentTime() + 1200;
        danmaku.textSize = handler.getContext().getResources().getDimensionPixelSize(R.dimen.jhs_f12);
        danmaku.textColor = textColor;
        danmaku.textShadowColor = Color.BLACK;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Shows the red-packet image with priority 1, above plain text at priority 0.
     */
    private void addRedPacketDanmaku() {
        if (danmakuContext == null) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        SpannableStringBuilder spannableText = createRedPacketText();
        danmaku.text = spannableText;

        // 上下左右padding
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = false;
        danmaku.time = danmakuView.getCurrentTime() + 1200;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Builds a single space covered by an ImageSpan of the red-packet drawable, so the danmaku
     * shows only the image.
     */
    final SpannableStringBuilder createRedPacketText() {
        Context context = handler.getContext();
        Drawable drawable = context.getResources().getDrawable(R.drawable.jhs_box_living_hongbao);
        // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size;
        // empty bounds would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable);
        SpannableStringBuilder spannableText = new SpannableStringBuilder(" ");
        spannableText.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    @Override
    public void onClick(View v) {
        if (handler == null || handler.getContext() == null) {
            return;
        }
        // Placeholder page name used when the box view's context is not an Activity.
        String pageName = "{.*}";
        if (boxView != null) {
            if (boxView.getContext() instanceof Activity) {
                pageName = JTrack.Page.getPageName((Activity) boxView.getContext());
            }
        }
        // The click is tracked before navigating, with the live URL, the handler's location and a
        // "live_danmu" tag.
        UserTrack.click(v, TrackBuilder.make(pageName, UTCtrlParam.BOXSYS)
                .add(ParamType.PARAM_URL.getName(), liveData.getLiveUrl())
                .add(ParamType.PARAM_TYPE.getName(), handler.getLocation())
                .add(ParamType.PARAM_PAGE.getName(), pageName)
                .add(ParamType.PARAM_TAG.getName(), "live_danmu")
                .add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(this.trackParams))),
                false);
        JuNavigator.from(handler.getContext()).toUri(liveData.getLiveUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending live detail requests are cancelled so a late answer cannot start polling again.
        if (liveDetailBusiness != null) {
            liveDetailBusiness.destroyAllRequest();
        }

        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        refreshListener = null;
        liveDetailBusiness = null;
        danmakuParser = null;
        netListener = null;
        messageListener = null;
        drawCallback = null;
        // Removing message 1 ends the 5000 ms polling loop; the fields are cleared afterwards.
        if (messageHandler != null) {
            messageHandler.removeMessages(1);
        }
        messageHandler = null;
        danmakuContext = null;
    }

    /**
     * Receives the pulled messages: type 10004 shows the red-packet image, and any other type is
     * taken as a String and shown as text.
     */
    public class LiveMessageListener implements ILiveDMMsgListener {

        @Override
        public void onMessageReceived(int i, Object data) {
            LogUtil.d(TAG, "i: " + i + ", data: " + data);
            if (i == 10004) {
                addRedPacketDanmaku();
            } else {
                addTextDanmaku((String) data);
            }
        }

    }

    /**
     * Page lifecycle hooks for this box; refresh and pause do nothing.
     */
    public class LiveRefreshListener implements IRefreshLooperBoxListener {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
            // The dispatcher is registered again and polling restarts at once, with pending copies
            // removed first so only one loop runs.
            LiveDMFacade.registerDispatcher();
            if (messageHandler != null) {
                messageHandler.removeMessages(1);
                Message msg = messageHandler.obtainMessage(1);
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onStop() {
            // Polling stops and every shown danmaku is removed, so stale messages are gone on
            // return.
            if (messageHandler != null) {
                messageHandler.removeMessages(1);
            }
            if (danmakuView != null) {
                danmakuView.removeAllDanmakus(true);
            }
        }
    }

    /**
     * Inner class, so it reads the outer box's liveId directly on each message.
     */
    public class PullMessageHandler extends Handler {

        private WeakReference<LiveDanmakuBox> ownerRef;

        public PullMessageHandler(LiveDanmakuBox ref) {
            this.ownerRef = new WeakReference<LiveDanmakuBox>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            // While liveId is empty, nothing is pulled and the loop is not rescheduled. The live
            // detail's success starts it again.
            if (!TextUtils.isEmpty(liveId)) {
                // Pulls once, then schedules the next pull 5000 ms later; the loop runs until
                // liveId is empty or message 1 is removed.
                LiveDMFacade.pullMessages(1, liveId, 5);
                sendMessageDelayed(obtainMessage(1), 5000);
            }

        }
    }
}
