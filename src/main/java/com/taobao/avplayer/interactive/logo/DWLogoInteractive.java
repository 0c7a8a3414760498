/*
 * Runs a logo-collecting mini game over a video. Four small logos sit stacked at the bottom left,
 * and during four short random time windows a large clickable copy of each appears at a random
 * point on the video. The constructor reads the "logo" config and calls startInteraction, which
 * builds the windows, points and views once. Playback callbacks then drive updateLogos, which
 * moves each DWLogoInfo through a status machine (0 build animators, 1 attach views, 3 shown, 4
 * hidden). Taps go to LogoClickListener, which changes clickCount and status here and starts the
 * slide or, after four taps, the gather animations from createFlyAnimation and
 * startCollectAnimation.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.constants.StatusBarUtils;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DWLogoInteractive implements IDWVideoPlayerLifecycleListener, IDWInteractive {
    /**
     * First object of the "logo" interactive array; it supplies the weex bundle URL, jsData,
     * duration, subLogoImgs and utParams.
     */
    private JSONObject config;

    /**
     * Video length in whole seconds, read at startInteraction; milliseconds are truncated away.
     */
    private int durationSeconds;

    DWInstance player;

    Context context;

    LogoController weexHelper;

    /**
     * Top-left pixel positions of the big logos in normal mode, one per logo index; null until
     * generateRandomPoints(false) runs, then kept.
     */
    List<Point> normalPoints;

    /**
     * Same as normalPoints for full-screen mode, generated lazily on the first switch to full
     * screen.
     */
    List<Point> fullScreenPoints;

    /**
     * Image URLs for the big logos by logo index, filled from config in a reordered way in the
     * constructor.
     */
    String[] subLogoUrls;

    private boolean initialized;

    /**
     * The small bottom-left logos, index 0 to 3, added once in createLogoViews.
     */
    List<ImageView> logoViews = new ArrayList<ImageView>(4);

    int[] logoResIds;

    private int[] bigLogoResIds;

    /**
     * One DWLogoInfo per logo with the same index as logoViews; it stays empty until
     * createLogoViews, and updateLogos treats empty as not yet set up.
     */
    List<DWLogoInfo> logoInfos = new ArrayList<DWLogoInfo>(4);

    /**
     * Current screen mode; it picks which point list the big logos use.
     */
    boolean isFullScreen;

    boolean ready;

    /**
     * Four show windows in milliseconds, indexed like the logos.
     */
    private List<TimeWindow> timeWindows;

    /**
     * Small logo sizes in dp; collectSizes holds the big size for the same index, exactly three
     * times larger.
     */
    DipSize[] normalSizes;

    DipSize[] collectSizes;

    /**
     * Tracking parameters from config as strings; they are merged into every click event.
     */
    HashMap<String, String> utParams;

    /**
     * Once cleared by hideToast or resetLogos, nothing in this class sets it back to true.
     */
    boolean toastEnabled = true;

    public void hideToast() {
        this.toastEnabled = false;
    }

    public void showToast() {
        if (toastEnabled) {
            // The view is inflated with no parent, so its placement comes only from lp.
            View view = LayoutInflater.from(context).inflate(R.layout.dw_toast, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // With no video container the toast is silently skipped.
            if (player.getVideoContainer() != null) {
                player.getVideoContainer().addView(view, lp);
                TextView toastText = (TextView)view.findViewById(R.id.dw_toast_tv);
                toastText.setText("从头观看视频，完成拼图有奖~");
                view.setVisibility(View.VISIBLE);
                view.bringToFront();
                // ViewRemover takes the toast off the container after 3 seconds.
                view.postDelayed(new ViewRemover(this, view), 3000);
            }
        }

    }

    /**
     * 构造函数，传入player实例和当前播放视频的互动数据
     * 
     * @param player
     * @param video
     */
    public DWLogoInteractive(DWInstance player, DWInteractiveVideoObject video) {
        this.player = player;
        JSONArray in = video.getInteractive(this.type());
        // Without a logo config the constructor stops here, leaving logoEnabled false and all
        // other state unset; hasLogo reports this to callers.
        if (in == null) {
            return;
        }
        logoEnabled = true;
        // 读取解析数据
        config = in.getJSONObject(0);

        context = this.player.getContext();
        // 初始化weexController
        weexHelper = new LogoController(context, this.player, config.getString("weexBundleUrl"), config.getString("jsData"),
            config.getString("duration"));

        timeWindows = new ArrayList<TimeWindow>(4);
        normalSizes = new DipSize[4];
        collectSizes = new DipSize[4];
        // Even indices are 18×15 dp and odd ones 15×18 dp; the collected sizes are 54×45 and
        // 45×54.
        for (int i = 0; i < 4; i++) {
            normalSizes[i] = new DipSize();
            normalSizes[i].width = i % 2 == 0 ? 18 : 15;
            normalSizes[i].height = i % 2 == 0 ? 15 : 18;

            collectSizes[i] = new DipSize();
            collectSizes[i].width = i % 2 == 0 ? 54 : 45;
            collectSizes[i].height = i % 2 == 0 ? 45 : 54;
        }

        subLogoUrls = new String[4];
        JSONArray subLogoImgs = (JSONArray)config.get("subLogoImgs");
        // Slot 0 takes config image 2, slot 1 image 3, slot 2 image 0 and slot 3 image 1, so
        // subLogoImgs needs at least four entries.
        subLogoUrls[0] = subLogoImgs.getString(2);
        subLogoUrls[1] = subLogoImgs.getString(3);
        subLogoUrls[2] = subLogoImgs.getString(0);
        subLogoUrls[3] = subLogoImgs.getString(1);

        bigLogoResIds = new int[4];
        bigLogoResIds[0] = R.drawable.dw_logo_big0;
        bigLogoResIds[1] = R.drawable.dw_logo_big1;
        bigLogoResIds[2] = R.drawable.dw_logo_big2;
        bigLogoResIds[3] = R.drawable.dw_logo_big3;

        clickCount = 0;
        // This 10 dp left margin is shared by the small logos here and by the slot positions
        // LogoClickListener restores.
        logoLeftMargin = StatusBarUtils.dip2px(context, 10);

        // 启动互动
        startInteraction();
    }

    @Override
    public String type() {
        return "logo";
    }

    /**
     * 开始互动任务，生成所有跟互动相关的时间窗等数据 生成4个图标元素，准备分散到视频窗口的四个点上
     */
    private void startInteraction() {
        // Repeated onVideoStart calls do nothing after success. If generateTimeWindows failed,
        // initialized stays false, so the next start tries again.
        if (this.initialized) {
            return;
        }

        this.durationSeconds = player.getVideoContainer().getDuration() / 1000;
        this.isFullScreen = player.getVideoContainer().isFullScreen();

        // This must run before the points are generated, because it nulls both point lists.
        this.resetState();

        if (!this.generateTimeWindows()) {
            return;
        }

        JSONObject utParamsFromConfig = (JSONObject)config.get("utParams");
        this.utParams = new HashMap<String, String>();
        if (utParamsFromConfig != null) {
            // A null value throws inside toString; the catch stops copying there and keeps the
            // entries already copied.
            try {
                for (Map.Entry<String, Object> entry : utParamsFromConfig.entrySet()) {
                    this.utParams.put(entry.getKey(), entry.getValue().toString());
                }
            } catch (Exception e) {

            }
        }

        // The exposure event is sent only when a tracking adapter exists.
        if (this.player.getIDWUserTrackAdapter() != null) {
            this.player.getIDWUserTrackAdapter().commit("Page_DWVideo_Button-videoShowInteract", "expose", null,
                this.player.getUTParams(), utParams);
        }
        // Only the current mode's points are made now; the other list is built on the first mode
        // switch.
        this.generateRandomPoints(this.isFullScreen);
        this.createLogoViews();

        this.initialized = true;

    }

    private boolean logoEnabled;

    public boolean hasLogo() {
        return this.logoEnabled;
    }

    /**
     * <p>Note: 生成互动时间窗口，最少为5s左右</p>
     * 
     * @return true 成功 false 失败
     */
    private boolean generateTimeWindows() {
        Random rand = new Random(System.currentTimeMillis());
        // Only the first 60 seconds count. 28 seconds are reserved (8 + 5 + 15), and the rest is
        // split into four base windows. For example, a 40 s video gives (40-28)/4 = 3 s per
        // window.
        int maxDuration = this.durationSeconds > 60 ? 60 : this.durationSeconds;
        int maxWindowDuration = (maxDuration - 8 - 5 - 15) / 4;
        // Integer division truncates toward zero, so 25 to 27 s videos still give 0 and pass. A 24
        // s video gives -1 and fails.
        if (maxWindowDuration < 0) {
            return false;
        }

        int baseStartTime;
        // Longer videos start at a random offset in [0, duration-60) s, so the 60 s span fits
        // inside the video; shorter ones start at 4 s.
        if (this.durationSeconds > 60) {
            baseStartTime = rand.nextInt(this.durationSeconds - 60);
        } else {
            baseStartTime = 4;
        }

        int[] baseStartTimes = new int[4];
        int[] baseEndTimes = new int[4];
        // The base windows are chained with 4 s gaps. A 40 s video gives 4–7, 11–14, 18–21 and
        // 25–28 s.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                baseStartTimes[0] = baseStartTime;
                baseEndTimes[0] = baseStartTimes[0] + maxWindowDuration;

            } else {
                baseStartTimes[i] = baseEndTimes[i - 1] + 4;
                baseEndTimes[i] = baseStartTimes[i] + maxWindowDuration;
            }
        }
        for (int i = 0; i < 4; i++) {
            TimeWindow time = new TimeWindow();
            // This picks a start second inside the base window. For 4–12 s, nextInt(12) gives
            // 0..11, %9 gives 0..8, and +4 gives 4..12, which is then stored in milliseconds.
            time.startTime = (rand.nextInt(baseEndTimes[i]) % (baseEndTimes[i] - baseStartTimes[i] + 1) + baseStartTimes[i]) * 1000;
            // Each logo stays up for 5 seconds from its chosen start.
            time.endTime = time.startTime + 5 * 1000;
            timeWindows.add(i, time);
        }
        return true;
    }

    int logoLeftMargin;

    /**
     * <p>Note: 创建4个logo view并显示在视频左下方</p>
     */
    private void createLogoViews() {
        logoResIds = new int[4];
        logoResIds[0] = R.drawable.dw_logo_0;
        logoResIds[1] = R.drawable.dw_logo_1;
        logoResIds[2] = R.drawable.dw_logo_2;
        logoResIds[3] = R.drawable.dw_logo_3;

        for (int i = 0; i < 4; i++) {
            ImageView logo = new ImageView(context);

            FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(StatusBarUtils.dip2px(context, normalSizes[i].width),
                StatusBarUtils.dip2px(context, normalSizes[i].height));

            layParams.gravity = Gravity.BOTTOM;
            layParams.leftMargin = logoLeftMargin;
            // Bottom margins stack the logos upward: 42, 62, 85 and 105 dp for indices 0 to 3.
            layParams.bottomMargin = StatusBarUtils.dip2px(context, (i < 2 ? 0 : 1) * 18 + ((i < 2 ? i : i - 1) * 15 + 42) + 5 * i);
            logo.setBackgroundDrawable(context.getResources().getDrawable(logoResIds[i]));

            player.addLogo(logo, layParams);
            player.showLogo(logo);
            logo.bringToFront();
            logoViews.add(i, logo);
            // The matching big logo and mask are built now but stay unattached until updateLogos
            // reaches their window.
            this.logoInfos.add(i, this.createLogoInfo(i));
        }
    }

    private DWLogoInfo createLogoInfo(int index) {
        DWLogoInfo info = new DWLogoInfo();
        ImageView logoImg = new ImageView(context);
        logoImg.setBackgroundDrawable(context.getResources().getDrawable(bigLogoResIds[index]));

        ImageView maskImg = new ImageView(context);
        maskImg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_logo_mask));
        // LogoClickListener reads this tag to find which logo was tapped.
        maskImg.setTag(index);

        maskImg.setOnClickListener(new LogoClickListener(this));

        info.maskImg = maskImg;
        info.logoImg = logoImg;
        info.index = index;
        return info;
    }

    int clickCount;

    /**
     * 播放过程中用户可以点击logo进行‘收集’
     * 收集完4个logo之后，会触发‘集结’动画，然后加载weex
     */
    private void updateLogos(int curTime) {
        // 通知weexHelper当前播放的时间
        if (weexHelper != null) {
            weexHelper.timeTick(curTime);
        }

        // No infos means startInteraction has not finished, so only the weex tick runs.
        if (logoInfos.size() == 0) {
            return;
        }

        // A collected logo is skipped for good, since resetLogos does not clear hasCollected.
        for (int i = 0; i < 4; i++) {
            DWLogoInfo logoInfo = logoInfos.get(i);
            if (logoInfo.hasCollected) {
                continue;
            }
            TimeWindow window = timeWindows.get(i);
            // Times are in milliseconds; the start is exclusive and the end inclusive.
            if (window.startTime < curTime && window.endTime >= curTime) { // 互动时间窗内
                final ImageView logoImg = logoInfo.logoImg;
                final ImageView maskImg = logoInfo.maskImg;

                // Status 0 builds the animators once; later re-entries start at status 1 and reuse
                // them.
                if (logoInfo.status == 0) {
                    logoInfo.animatorSet = new AnimatorSet();
                    ObjectAnimator AscaleX = ObjectAnimator.ofFloat(logoImg, "scaleX", 1.0f, 0.8f);
                    AscaleX.setInterpolator(new AccelerateInterpolator());
                    AscaleX.setRepeatMode(ValueAnimator.REVERSE);
                    // With REVERSE and 3 repeats, each axis plays four 500 ms passes,
                    // 1.0→0.8→1.0→0.8→1.0, for a 2 s pulse.
                    AscaleX.setRepeatCount(3);
                    AscaleX.setDuration(500);

                    ObjectAnimator AscaleY = ObjectAnimator.ofFloat(logoImg, "scaleY", 1.0f, 0.8f);
                    AscaleY.setInterpolator(new AccelerateInterpolator());
                    AscaleY.setRepeatCount(3);
                    AscaleY.setRepeatMode(ValueAnimator.REVERSE);
                    AscaleY.setDuration(500);

                    logoInfo.animatorSet.play(AscaleX);
                    logoInfo.animatorSet.play(AscaleY);

                    logoInfo.maskSet = new AnimatorSet();

                    ObjectAnimator MascaleX = ObjectAnimator.ofFloat(maskImg, "scaleX", 1.5f, 1.2f);
                    MascaleX.setInterpolator(new AccelerateInterpolator());
                    MascaleX.setDuration(500);

                    ObjectAnimator MascaleY = ObjectAnimator.ofFloat(maskImg, "scaleY", 1.5f, 1.2f);
                    MascaleY.setInterpolator(new AccelerateInterpolator());
                    MascaleY.setDuration(500);

                    logoInfo.maskSet.play(MascaleX);
                    logoInfo.maskSet.play(MascaleY);
                    logoInfo.status = 1;
                }
                // Status 1 attaches the big logo at its random point for the current mode and
                // loads its image.
                if (logoInfo.status == 1) {
                    FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(
                        StatusBarUtils.dip2px(context, collectSizes[i].width),
                        StatusBarUtils.dip2px(context, collectSizes[i].height));

                    Point pos = isFullScreen ? fullScreenPoints.get(i) : normalPoints.get(i);

                    layParams.leftMargin = pos.x;
                    layParams.topMargin = pos.y;

                    player.addLogo(logoImg, layParams);
                    loadLogoImage(logoImg, subLogoUrls[i]);

                    // The mask is 10 dp larger in each dimension and shifted up-left by 5 dp, so
                    // it is centred on the logo.
                    FrameLayout.LayoutParams layParams_Mask = new FrameLayout.LayoutParams(StatusBarUtils.dip2px(context,
                        collectSizes[i].width + 10), StatusBarUtils.dip2px(context, collectSizes[i].height + 10));
                    layParams_Mask.leftMargin = pos.x - StatusBarUtils.dip2px(context, 5);
                    layParams_Mask.topMargin = pos.y - StatusBarUtils.dip2px(context, 5);

                    player.addLogo(maskImg, layParams_Mask);

                    logoInfo.status = 2;
                }

                // Status 2 moves to 3 and starts both animations. On later ticks in the same
                // window status is 3, so they start only once per showing.
                if (logoInfo.status == 2) {
                    markLogoShown(logoInfo, false);
                    logoInfo.maskSet.start();
                    logoInfo.animatorSet.start();
                }
            } else { // 互动窗口不在
                // On leaving the window a shown logo is detached and set back to status 1, so
                // seeking back into the window reattaches it. Hidden logos (status 4) are left
                // alone.
                if (logoInfo.status == 3) {
                    // 显示状态，移除两个图标
                    removeLogoInfo(logoInfo);
                }
            }
        }
    }

    /**
     * With shouldRecycleMask true only the logo is shown; LogoClickListener uses that for logos
     * moved back to their slots.
     */
    void markLogoShown(DWLogoInfo info, boolean shouldRecycleMask) {
        info.status = 3;
        player.showLogo(info.logoImg);
        if (!shouldRecycleMask) {
            player.showLogo(info.maskImg);
        }
    }

    /**
     * Status 4 is not acted on by updateLogos in either branch, so a hidden logo stays hidden.
     */
    void hideLogoInfo(DWLogoInfo info) {
        player.hideLogo(info.logoImg);
        player.hideLogo(info.maskImg);
        info.status = 4;
    }

    /**
     * Status returns to 1, not 0, so the existing animators are kept for the next showing.
     */
    void removeLogoInfo(DWLogoInfo info) {
        player.removeLogo(info.logoImg);
        player.removeLogo(info.maskImg);
        info.status = 1;
    }

    void loadLogoImage(ImageView logo, String url) {
        player.getImgLoaderAdapter().setImage(url, logo);
    }

    private void resetState() {
        this.initialized = false;
        this.normalPoints = null;
        this.fullScreenPoints = null;
    }

    /**
     * 销毁所有图标
     */
    private void removeLogoViews() {
        for (int i = 0; i < 4; i++) {
            player.removeLogo(logoViews.get(i));
        }
    }

    /**
     * 移除所有图标，恢复图标初始状态
     */
    final void resetLogos() {
        // Setting status 0 forces the animators to be rebuilt on the next window. Toasts are
        // switched off for good.
        this.removeLogoViews();

        for (int i = 0; i < 4; i++) {
            player.removeLogo(logoInfos.get(i).maskImg);
            player.removeLogo(logoInfos.get(i).logoImg);
            logoInfos.get(i).status = 0;
        }
        this.toastEnabled = false;
    }

    @Override
    public void onVideoStart() {
        // This retries setup if an earlier start failed; otherwise the initialized guard makes it
        // do nothing.
        this.startInteraction();

    }

    @Override
    public void onVideoPause(boolean isBufferPause) {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoSeekTo(int seekedTime) {
        // Seeking updates logos at once for the new position instead of waiting for the next time
        // tick.
        this.updateLogos(seekedTime);
    }

    @Override
    public void onVideoPrepared(Object mp) {

    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {

    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
        if (weexHelper != null) {
            weexHelper.onVideoComplete();
        }
    }

    @Override
    public void onVideoClose() {
        if (weexHelper != null) {
            weexHelper.onVideoClose();
        }
    }

    @Override
    public void onVideoFullScreen() {
        // Ignored before setup or when already full screen.
        if (isFullScreen || !this.initialized) {
            return;
        }
        this.isFullScreen = true;
        // LogoAnimatorUpdateListener reads screenModeChanged and cancels a running fly animation
        // when cancelRequested is also set.
        this.screenModeChanged = true;
        if (this.fullScreenPoints == null) {
            this.generateRandomPoints(true);
        }
    }

    @Override
    public void onVideoNormalScreen() {
        if (!isFullScreen || !this.initialized) {
            return;
        }
        this.isFullScreen = false;
        this.screenModeChanged = true;
        if (this.normalPoints == null) {
            this.generateRandomPoints(false);
        }
    }

    /**
     * 根据video的大小和当前的窗口状态，随机生成图标位置 加入到对应的列表中去，生命周期内保持列表数据不变
     * 
     * @param isFullScreen
     */
    private void generateRandomPoints(boolean isFullScreen) {
        Random rand = new Random(System.currentTimeMillis());
        if (isFullScreen) {
            fullScreenPoints = new ArrayList<Point>(4);
        } else {
            normalPoints = new ArrayList<Point>(4);
        }
        int surfaceWidth = player.getVideoContainer().getSurfaceWidth();
        int surfaceHeight = player.getVideoContainer().getSurfaceHeight();

        int distanceBorder = StatusBarUtils.dip2px(context, 60);

        for (int i = 0; i < 4; i++) {
            Point point = new Point();
            // This gives a value in [b, W-b] with b = 60 dp in pixels. For W = 1080 and b = 180,
            // nextInt(900) % 721 + 180 falls in 180..900. nextInt needs W > b.
            point.x = (rand.nextInt(surfaceWidth - distanceBorder) % (surfaceWidth - distanceBorder * 2 + 1)) + distanceBorder;
            point.y = (rand.nextInt(surfaceHeight - distanceBorder) % (surfaceHeight - distanceBorder * 2 + 1)) + distanceBorder;
            if (isFullScreen) {
                fullScreenPoints.add(i, point);
            } else {
                normalPoints.add(i, point);
            }
        }
    }

    @Override
    public void onVideoTimeChanged(int newTime) {
        this.updateLogos(newTime);
    }

    /**
     * Both times are in milliseconds.
     */
    static class TimeWindow {
        int startTime; // 窗口开始时间
        int endTime; // 窗口结束时间
    }

    static class DipSize {
        public int width;

        public int height;

    }

    /**
     * Read and cleared together with screenModeChanged by LogoAnimatorUpdateListener.
     */
    boolean cancelRequested;

    /**
     * Index of the logo whose tap made clickCount reach 4.
     */
    int finalLogoIndex;

    static class AnimationEntry {
        public AnimatorSet animatorSet;

        public int index;
    }

    /**
     * Gather positions around the container centre, one per logo, computed in LogoClickListener.
     */
    List<Point> targetPoints;

    /**
     * Fly animations ordered with the final logo first; currentAnimIndex points into this list.
     */
    List<AnimationEntry> animationSets;

    boolean screenModeChanged;

    int currentAnimIndex = 0;

    /**
     * <p>Note: 创建移动并缩放到目标位置的动画</p>
     */
    final AnimatorSet createFlyAnimation(final View target, int step, int startX, int startY, int endX, int endY) {
        AnimatorSet animSet2 = new AnimatorSet();

        ObjectAnimator flyX = ObjectAnimator.ofFloat(target, "X", startX, endX);
        flyX.setInterpolator(new AccelerateInterpolator());
        flyX.setDuration(500);

        ObjectAnimator flyY = ObjectAnimator.ofFloat(target, "Y", startY, endY);
        flyY.setInterpolator(new AccelerateInterpolator());
        flyY.setDuration(500);

        // step is an integer scale. 1 keeps the tapped logo's size, and 3 grows a small logo to
        // its collected size.
        ObjectAnimator AscaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, step);
        AscaleX.setInterpolator(new AccelerateInterpolator());
        AscaleX.setDuration(500);

        ObjectAnimator AscaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, step);
        AscaleY.setInterpolator(new AccelerateInterpolator());
        AscaleY.setDuration(500);

        animSet2.play(flyX);
        animSet2.play(flyY);
        animSet2.play(AscaleX);
        animSet2.play(AscaleY);
        // Only flyX carries the cancel check, so it runs once per frame rather than four times.
        flyX.addUpdateListener(new LogoAnimatorUpdateListener(this, animSet2));

        animSet2.addListener(new LogoSequenceListener(this));
        return animSet2;
    }

    final void startCollectAnimation() {
        AnimatorSet animSet = new AnimatorSet();
        for (int i = 0; i < 4; i++) {
            // Each logo moves 12.5 dp toward the centre on both axes. Logo 0, placed right of and
            // below the centre, moves left and up.
            int endX = targetPoints.get(i).x + (i % 3 == 0 ? -1 : 1) * StatusBarUtils.dip2px(context, 12.5f);
            int endY = targetPoints.get(i).y + (i < 2 ? -1 : 1) * StatusBarUtils.dip2px(context, 12.5f);

            ObjectAnimator flyX = ObjectAnimator.ofFloat(logoInfos.get(i).logoImg, "X", targetPoints.get(i).x, endX);
            flyX.setInterpolator(new AccelerateInterpolator());
            flyX.setDuration(500);

            ObjectAnimator flyY = ObjectAnimator.ofFloat(logoInfos.get(i).logoImg, "Y", targetPoints.get(i).y, endY);
            flyY.setInterpolator(new AccelerateInterpolator());
            flyY.setDuration(500);

            animSet.play(flyX);
            animSet.play(flyY);

            // Only the first logo's X animator carries the cancel listener, which receives the
            // whole set.
            if (i == 0) {
                flyX.addUpdateListener(new LogoCancelUpdateListener(this, animSet));
            }
        }
        animSet.addListener(new LogoEndListener(this));
        animSet.start();
    }

    /**
     * This returns the top Y of a big-size view centred on small logo i's slot: container height
     * minus (bottom margin + small height + half the height difference). For i = 0 that is
     * 0+15+15+42+0 = 72 dp.
     */
    int computeLogoBottomY(int i) {
        return this.player.getVideoContainer().getHeight()
            - StatusBarUtils.dip2px(
                context,
                (i < 2 ? 0 : 1) * 18 + (i % 2 == 0 ? 15 : 18)
                    + ((i % 2 == 0 ? 45 : 54) - (i % 2 == 0 ? 15 : 18)) / 2.0F + ((i < 2 ? i : i - 1) * 15 + 42) + 5 * i);
    }

    private int getSlideStartY() {
        return StatusBarUtils.dip2px(context, -8);
    }

    /**
     * 创建一个移动动画，将对应的logo和mask动画一次性移动起来
     * @param rlogoInfo
     * @param index
     * @param endX
     * @param endY
     */
    final void animateLogoSlide(final DWLogoInfo rlogoInfo, final int index, int endX, int endY) {
        // The one-second LogoAnimation is given the shown point, a -8 dp value from getSlideStartY
        // and the slot Y from computeLogoBottomY. Its update and end listeners get the index and
        // info.
        final LogoAnimation resetAnim = new LogoAnimation(rlogoInfo.logoImg, 1000);
        resetAnim.init(endX, getSlideStartY(), endY, computeLogoBottomY(index));
        resetAnim.addUpdateListener(new LogoBackgroundUpdateListener(this, resetAnim, index, rlogoInfo));
        resetAnim.addListener(new LogoAnimationEndListener(this, index, rlogoInfo));

        resetAnim.start();
    }
}
