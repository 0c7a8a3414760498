/*
 * Runs a four-piece logo collecting game over a video. The constructor reads the "logo"
 * interactive config and sizes the pieces. Through initLogoLayout it then plans one random time
 * window per piece, picks random screen positions and docks four small placeholder logos at the
 * bottom left. Playback ticks from onVideoTimeChanged and onVideoSeekTo drive
 * updateLogoAnimations. That method moves each uncollected piece through a status value (0 new, 1
 * animators built or views detached, 2 views added, 3 shown, 4 hidden), so it pops up inside its
 * window and is removed outside it. Screen mode callbacks switch between separate full-screen and
 * normal position lists, and listener objects in the same package are handed this controller to
 * reach its public fields and methods.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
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
import com.taobao.avplayer.util.DensityUtils;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.ju.android.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PuzzleLogoController implements IDWVideoPlayerLifecycleListener, IDWInteractive {
    /**
     * One small placeholder ImageView per piece, filled in index order by addMiniLogos; indices 0
     * to 3 line up with mLogoList, mLogoRect, mLogoImgUrl and timeRanges.
     */
    public List<ImageView> mMiniLogoList = new ArrayList<>(4);
    /**
     * Per-piece state (big image, click mask, status, animators), one entry per index 0 to 3;
     * updateLogoAnimations does no piece work while this is still empty.
     */
    public List<DWLogoInfo> mLogoList = new ArrayList<>(4);
    public boolean mAnimationStarted;
    public boolean hasFullScreen;
    public int mLastIndex;
    List<Point> puzzleCenters;
    public LogoSize[] mLogoRect;
    List<AnimHolder> animHolders;
    /**
     * Gates showToast; hideToast and removeLogo clear it, and nothing in this class sets it back
     * to true.
     */
    boolean toastVisible = true;
    /**
     * Random top-left positions for full-screen and normal mode, kept apart so switching modes
     * reuses earlier positions; each stays null until generateRandomPoints builds it.
     */
    public List<Point> mFullPoints;
    public List<Point> mNormalPoints;
    public LogoSize[] mMiniLogoRect;
    public int[] mMiniLogoDrawable;
    public String[] mLogoImgUrl;
    public int mCollectedCount;
    public int miniLogoMarginLeft;
    public Context mContext;
    /**
     * Set only after planCollectTimes succeeds, so a video too short for planning retries on the
     * next onVideoStart.
     */
    private boolean layoutDone;
    private int[] bigLogoDrawables;
    public DWInstance mDWInstance;
    int retryCount = 0;
    private boolean hasLogoConfig;
    private JSONObject logoConfig;
    public HashMap<String, String> mUtParams;
    public boolean screenChanged;
    public LogoController mDWLogoWeexController;
    /**
     * Per-piece appearance windows in milliseconds, filled by planCollectTimes.
     */
    private List<TimeRange> timeRanges;
    private int videoDurationSec;
    boolean logoReady;

    public void hideToast() {
        this.toastVisible = false;
    }

    public void showToast() {
        if (this.toastVisible) {
            View inflate = LayoutInflater.from(this.mContext).inflate(R2.LayoutRes.dw_toast, null);
            // Wrap-content size, and gravity 17 is Gravity.CENTER, so the toast sits in the middle
            // of the video container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            if (this.mDWInstance.getVideoContainer() != null) {
                this.mDWInstance.getVideoContainer().addView(inflate, layoutParams);
                ((TextView) inflate.findViewById(R2.IdRes.dw_toast_tv)).setText("从头观看视频，完成拼图有奖~");
                inflate.setVisibility(View.VISIBLE);
                inflate.bringToFront();
                // ToastRemover takes the toast off the container after 3000 ms.
                inflate.postDelayed(new ToastRemover(this, inflate), 3000);
            }
        }
    }

    /**
     * When the video has no "logo" interactive entry, everything besides mDWInstance stays unset
     * and hasLogo() reports false; only the first config entry is used.
     */
    public PuzzleLogoController(DWInstance dWInstance, DWInteractiveVideoObject dWInteractiveVideoObject) {
        this.mDWInstance = dWInstance;
        JSONArray interactive = dWInteractiveVideoObject.getInteractive(type());
        if (interactive != null) {
            this.hasLogoConfig = true;
            this.logoConfig = interactive.getJSONObject(0);
            this.mContext = this.mDWInstance.getContext();
            this.mDWLogoWeexController = new LogoController(this.mContext, this.mDWInstance, this.logoConfig.getString("weexBundleUrl"), this.logoConfig.getString("jsData"), this.logoConfig.getString("duration"));
            this.timeRanges = new ArrayList<>(4);
            this.mMiniLogoRect = new LogoSize[4];
            this.mLogoRect = new LogoSize[4];
            // Even pieces are landscape (54x45 dp big, 18x15 mini) and odd ones portrait (45x54,
            // 15x18); each mini size is exactly a third of the big one.
            for (int i = 0; i < 4; i++) {
                this.mMiniLogoRect[i] = new LogoSize();
                this.mMiniLogoRect[i].widthDp = i % 2 == 0 ? 18 : 15;
                this.mMiniLogoRect[i].heightDp = i % 2 == 0 ? 15 : 18;
                this.mLogoRect[i] = new LogoSize();
                this.mLogoRect[i].widthDp = i % 2 == 0 ? 54 : 45;
                this.mLogoRect[i].heightDp = i % 2 == 0 ? 45 : 54;
            }
            this.mLogoImgUrl = new String[4];
            JSONArray jSONArray = (JSONArray) this.logoConfig.get("subLogoImgs");
            // Slots 0 and 1 take the third and fourth configured images and slots 2 and 3 the
            // first and second, so the config array needs at least four entries.
            this.mLogoImgUrl[0] = jSONArray.getString(2);
            this.mLogoImgUrl[1] = jSONArray.getString(3);
            this.mLogoImgUrl[2] = jSONArray.getString(0);
            this.mLogoImgUrl[3] = jSONArray.getString(1);
            this.bigLogoDrawables = new int[4];
            this.bigLogoDrawables[0] = R2.DrawableRes.dw_logo_big0;
            this.bigLogoDrawables[1] = R2.DrawableRes.dw_logo_big1;
            this.bigLogoDrawables[2] = R2.DrawableRes.dw_logo_big2;
            this.bigLogoDrawables[3] = R2.DrawableRes.dw_logo_big3;
            this.mCollectedCount = 0;
            this.miniLogoMarginLeft = DensityUtils.dip2px(this.mContext, 10.0f);
            initLogoLayout();
        }
    }

    /**
     * Runs from the constructor and again on every onVideoStart until it completes; duration and
     * screen mode are read from the container at that moment.
     */
    private void initLogoLayout() {
        if (!this.layoutDone) {
            this.videoDurationSec = this.mDWInstance.getVideoContainer().getDuration() / 1000;
            this.hasFullScreen = this.mDWInstance.getVideoContainer().isFullScreen();
            // Both point lists are cleared so generateRandomPoints starts fresh for the current
            // mode.
            resetPoints();
            if (planCollectTimes()) {
                JSONObject jSONObject = (JSONObject) this.logoConfig.get("utParams");
                this.mUtParams = new HashMap<>();
                if (jSONObject != null) {
                    // The try wraps the whole loop, so a value whose toString throws (for example
                    // a null) ends the copy while keeping entries already copied.
                    try {
                        for (Map.Entry<String, Object> entry : jSONObject.entrySet()) {
                            this.mUtParams.put(entry.getKey(), entry.getValue().toString());
                        }
                    } catch (Exception e) {
                    }
                }
                if (this.mDWInstance.getIDWUserTrackAdapter() != null) {
                    // One exposure event is logged, carrying the player's own parameters plus the
                    // configured ones.
                    this.mDWInstance.getIDWUserTrackAdapter().commit("Page_DWVideo_Button-videoShowInteract", "expose", null, this.mDWInstance.getUTParams(), this.mUtParams);
                }
                // Only the current mode's points are made now; the other list is built on the
                // first switch to that mode.
                generateRandomPoints(this.hasFullScreen);
                addMiniLogos();
                this.layoutDone = true;
            }
        }
    }

    @Override
    public String type() {
        return "logo";
    }

    public boolean hasLogo() {
        return this.hasLogoConfig;
    }

    /**
     * Each coordinate is nextInt(size - m) % (size - 2m + 1) + m with m = 60 dp, so it lands
     * between m and size - m. For example, width 1080 px and m 180 px give nextInt(900) % 721 +
     * 180, a value in 180..900. The point becomes the piece's top-left margin, and pieces are at
     * most 54 dp, so they stay on screen.
     */
    private void generateRandomPoints(boolean z) {
        Random random = new Random(System.currentTimeMillis());
        if (z) {
            this.mFullPoints = new ArrayList<>(4);
        } else {
            this.mNormalPoints = new ArrayList<>(4);
        }
        int surfaceWidth = this.mDWInstance.getVideoContainer().getSurfaceWidth();
        int surfaceHeight = this.mDWInstance.getVideoContainer().getSurfaceHeight();
        int dip2px = DensityUtils.dip2px(this.mContext, 60.0f);
        for (int i = 0; i < 4; i++) {
            Point point = new Point();
            point.x = (random.nextInt(surfaceWidth - dip2px) % ((surfaceWidth - (dip2px * 2)) + 1)) + dip2px;
            point.y = (random.nextInt(surfaceHeight - dip2px) % ((surfaceHeight - (dip2px * 2)) + 1)) + dip2px;
            if (z) {
                this.mFullPoints.add(i, point);
            } else {
                this.mNormalPoints.add(i, point);
            }
        }
    }

    // Picks a random 5-second appearance window for each of the four logos.
    private boolean planCollectTimes() {
        int i;
        Random random = new Random(System.currentTimeMillis());
        // Only the first 60 seconds (or the whole video if shorter) minus 8 are planned, and that
        // span minus 20 seconds of gaps is split into four equal slots; for example, 45 s gives 37
        // and then (37 - 20) / 4 = 4.
        int i2 = this.videoDurationSec > 60 ? 60 : this.videoDurationSec;
        i2 -= 8;
        int i3 = (i2 - 20) / 4;
        // Integer division truncates toward zero, so a 25 s video still gets slot length 0, while
        // 24 s gives (16 - 20) / 4 = -1 and planning fails.
        if (i3 < 0) {
            return false;
        }
        // Videos over 60 s start the plan at a random second in 0..duration-61; shorter ones start
        // at second 4.
        if (this.videoDurationSec > 60) {
            i = random.nextInt(this.videoDurationSec - 60);
        } else {
            i = 4;
        }
        int[] iArr = new int[4];
        int[] iArr2 = new int[4];
        // Slots follow each other with 4-second gaps; for a 45 s video they are 4-8, 12-16, 20-24
        // and 28-32.
        for (int i4 = 0; i4 < 4; i4++) {
            if (i4 == 0) {
                iArr[0] = i;
                iArr2[0] = iArr[0] + i3;
            } else {
                iArr[i4] = iArr2[i4 - 1] + 4;
                iArr2[i4] = iArr[i4] + i3;
            }
        }
        for (i = 0; i < 4; i++) {
            TimeRange timeRange = new TimeRange();
            // nextInt(end) % (end - start + 1) + start picks a whole second in start..end, which
            // is converted to milliseconds; the window then lasts 5000 ms.
            timeRange.startTime = (((random.nextInt(iArr2[i]) % ((iArr2[i] - iArr[i]) + 1)) + iArr[i]) * 1000) + 0;
            timeRange.endTime = timeRange.startTime + 5000;
            this.timeRanges.add(i, timeRange);
        }
        return true;
    }

    private void addMiniLogos() {
        this.mMiniLogoDrawable = new int[4];
        this.mMiniLogoDrawable[0] = R2.DrawableRes.dw_logo_0;
        this.mMiniLogoDrawable[1] = R2.DrawableRes.dw_logo_1;
        this.mMiniLogoDrawable[2] = R2.DrawableRes.dw_logo_2;
        this.mMiniLogoDrawable[3] = R2.DrawableRes.dw_logo_3;
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this.mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(this.mContext, (float) this.mMiniLogoRect[i].widthDp), DensityUtils.dip2px(this.mContext, (float) this.mMiniLogoRect[i].heightDp));
            // Gravity 80 is Gravity.BOTTOM, so bottomMargin stacks the placeholders upward from
            // the container's bottom edge.
            layoutParams.gravity = 80;
            layoutParams.leftMargin = this.miniLogoMarginLeft;
            // Bottom margins come out as 42, 62, 85 and 105 dp for indices 0 to 3; each step adds
            // the height of the piece below plus 5 dp spacing.
            layoutParams.bottomMargin = DensityUtils.dip2px(this.mContext, ((float) (((i < 2 ? 0 : 1) * 18) + (((i < 2 ? i : i - 1) * 15) + 42))) + ((float) (i * 5)));
            imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(this.mMiniLogoDrawable[i]));
            this.mDWInstance.addLogo(imageView, layoutParams);
            this.mDWInstance.showLogo(imageView);
            imageView.bringToFront();
            this.mMiniLogoList.add(i, imageView);
            // The big piece for the same index is created together with its placeholder.
            this.mLogoList.add(i, createLogoInfo(i));
        }
    }

    /**
     * The mask is the click target and carries the piece index as its tag; the logo image itself
     * gets no listener.
     */
    private DWLogoInfo createLogoInfo(int i) {
        DWLogoInfo dWLogoInfo = new DWLogoInfo();
        ImageView imageView = new ImageView(this.mContext);
        imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(this.bigLogoDrawables[i]));
        ImageView imageView2 = new ImageView(this.mContext);
        imageView2.setBackgroundDrawable(this.mContext.getResources().getDrawable(R2.DrawableRes.dw_logo_mask));
        imageView2.setTag(Integer.valueOf(i));
        imageView2.setOnClickListener(new CollectClickListener(this));
        dWLogoInfo.maskImg = imageView2;
        dWLogoInfo.logoImg = imageView;
        dWLogoInfo.index = i;
        return dWLogoInfo;
    }

    /**
     * Builds a 500 ms move of view2 from (i2, i3) to (i4, i5) while scaling it from 1 to i, and
     * returns the set without starting it, so the caller must start it. X updates go to
     * PuzzleScreenChangeListener and set events to PuzzleAnimatorListener.
     */
    public AnimatorSet bindAndStartPuzzleAnimation(View view2, int i, int i2, int i3, int i4, int i5) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, "X", new float[]{(float) i2, (float) i4});
        ofFloat.setInterpolator(new AccelerateInterpolator());
        ofFloat.setDuration(500);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, "Y", new float[]{(float) i3, (float) i5});
        ofFloat2.setInterpolator(new AccelerateInterpolator());
        ofFloat2.setDuration(500);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view2, "scaleX", new float[]{1.0f, (float) i});
        ofFloat3.setInterpolator(new AccelerateInterpolator());
        ofFloat3.setDuration(500);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(view2, "scaleY", new float[]{1.0f, (float) i});
        ofFloat4.setInterpolator(new AccelerateInterpolator());
        ofFloat4.setDuration(500);
        animatorSet.play(ofFloat);
        animatorSet.play(ofFloat2);
        animatorSet.play(ofFloat3);
        animatorSet.play(ofFloat4);
        ofFloat.addUpdateListener(new PuzzleScreenChangeListener(this, animatorSet));
        animatorSet.addListener(new PuzzleAnimatorListener(this));
        return animatorSet;
    }

    /**
     * Moves each big piece 12.5 dp away from its puzzleCenters point on both axes: index 0 goes
     * up-left, 1 up-right, 2 down-right and 3 down-left. The pieces then spread apart over 500 ms.
     */
    public void doPuzzleAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        for (int i = 0; i < 4; i++) {
            int i2;
            int i3 = puzzleCenters.get(i).x;
            if (i % 3 == 0) {
                i2 = -1;
            } else {
                i2 = 1;
            }
            // i2 is turned from a sign into the target X, and just below i3 goes from the centre X
            // to a sign and then to the target Y.
            i2 = (int) (((float) (i2 * DensityUtils.dip2px(this.mContext, 12.5f))) + ((float) i3));
            int i4 = puzzleCenters.get(i).y;
            if (i < 2) {
                i3 = -1;
            } else {
                i3 = 1;
            }
            i3 = (int) (((float) (i3 * DensityUtils.dip2px(this.mContext, 12.5f))) + ((float) i4));
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mLogoList.get(i).logoImg, "X", new float[]{(float) puzzleCenters.get(i).x, (float) i2});
            ofFloat.setInterpolator(new AccelerateInterpolator());
            ofFloat.setDuration(500);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.mLogoList.get(i).logoImg, "Y", new float[]{(float) puzzleCenters.get(i).y, (float) i3});
            ofFloat2.setInterpolator(new AccelerateInterpolator());
            ofFloat2.setDuration(500);
            animatorSet.play(ofFloat);
            animatorSet.play(ofFloat2);
            // A single update listener on the first X animator is enough, since all eight
            // animators run the same 500 ms.
            if (i == 0) {
                ofFloat.addUpdateListener(new CollectScreenChangeListener(this, animatorSet));
            }
        }
        // FinishLogoAnimatorListener receives the set's start and end events.
        animatorSet.addListener(new FinishLogoAnimatorListener(this));
        animatorSet.start();
    }

    private void removeMiniLogos() {
        for (int i = 0; i < 4; i++) {
            this.mDWInstance.removeLogo(this.mMiniLogoList.get(i));
        }
    }

    /**
     * Takes every placeholder, piece and mask off the player, resets each piece to status 0 and
     * disables the toast; hasCollected flags are left as they were.
     */
    public void removeLogo() {
        removeMiniLogos();
        for (int i = 0; i < 4; i++) {
            this.mDWInstance.removeLogo(this.mLogoList.get(i).maskImg);
            this.mDWInstance.removeLogo(this.mLogoList.get(i).logoImg);
            this.mLogoList.get(i).status = 0;
        }
        this.toastVisible = false;
    }

    /**
     * Gives the top y for a big piece whose vertical centre matches placeholder i: container
     * height minus (bottom margin + mini height + half the height difference). For index 0 that is
     * 42 + 15 + 15 = 72 dp above the bottom.
     */
    public int getMiniLogoLocationY(int i) {
        return this.mDWInstance.getVideoContainer().getHeight() - DensityUtils.dip2px(this.mContext, ((float) (42 + (((i < 2 ? i : i - 1) * 15) + ((i < 2 ? 0 : 1) * 18)))) + (((float) (i * 5)) + ((((i % 2 == 0 ? 45 : 54) - (i % 2 == 0 ? 15 : 18)) / 2.0f) + ((float) (i % 2 == 0 ? 15 : 18)))));
    }

    /**
     * A fixed -8 dp converted to pixels, passed as a coordinate to LogoAnimation.init.
     */
    private int getCollectOffset() {
        return DensityUtils.dip2px(this.mContext, -8.0f);
    }

    /**
     * Animates a collected piece for 1000 ms through LogoAnimation, passing the given coordinates,
     * the -8 dp offset and slot i's y. The update and end listeners receive the slot index and the
     * piece.
     */
    public void bindAndStartCollectionAnimation(DWLogoInfo dWLogoInfo, int i, int i2, int i3) {
        LogoAnimation logoMoveAnimator = new LogoAnimation(dWLogoInfo.logoImg, 1000L);
        logoMoveAnimator.init(i2, getCollectOffset(), i3, getMiniLogoLocationY(i));
        logoMoveAnimator.addUpdateListener(new MiniLogoResetUpdateListener(this, logoMoveAnimator, i, dWLogoInfo));
        logoMoveAnimator.addListener(new MiniLogoRestoreListener(this, i, dWLogoInfo));
        logoMoveAnimator.start();
    }

    public void renderImg(ImageView imageView, String str) {
        this.mDWInstance.getImgLoaderAdapter().setImage(str, imageView);
    }

    /**
     * Also clears layoutDone, so initLogoLayout has to complete afterwards to mark the layout
     * finished again.
     */
    private void resetPoints() {
        this.layoutDone = false;
        this.mNormalPoints = null;
        this.mFullPoints = null;
    }

    /**
     * Called with each playback position, which is compared with the millisecond windows in
     * timeRanges; the Weex controller gets every tick first.
     */
    private void updateLogoAnimations(int i) {
        if (this.mDWLogoWeexController != null) {
            this.mDWLogoWeexController.timeTick(i);
        }
        // Empty until initLogoLayout succeeds, and that same step fills timeRanges, so get(i2) on
        // both lists only runs once four entries exist.
        if (this.mLogoList.size() != 0) {
            for (int i2 = 0; i2 < 4; i2++) {
                DWLogoInfo dWLogoInfo = this.mLogoList.get(i2);
                if (!dWLogoInfo.hasCollected) {
                    TimeRange timeRange = this.timeRanges.get(i2);
                    // A piece is inside its window when startTime < position <= endTime. Outside
                    // it, a shown piece (status 3) is taken off screen and dropped to status 1, so
                    // re-entering the window adds it again. Hidden pieces (status 4) match no
                    // branch and stay as they are.
                    if (timeRange.startTime >= i || timeRange.endTime < i) {
                        if (dWLogoInfo.status == 3) {
                            restoreLogo(dWLogoInfo);
                        }
                    } else {
                        ImageView imageView = dWLogoInfo.logoImg;
                        ImageView imageView2 = dWLogoInfo.maskImg;
                        // On first entry only, the pulse animators are built and kept on the piece
                        // for later re-entries.
                        if (dWLogoInfo.status == 0) {
                            dWLogoInfo.animatorSet = new AnimatorSet();
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.0f, 0.8f});
                            ofFloat.setInterpolator(new AccelerateInterpolator());
                            // Repeat mode 2 is ValueAnimator.REVERSE; with 3 repeats the piece
                            // shrinks to 0.8 and back twice, 2 seconds in all.
                            ofFloat.setRepeatMode(2);
                            ofFloat.setRepeatCount(3);
                            ofFloat.setDuration(500);
                            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.0f, 0.8f});
                            ofFloat2.setInterpolator(new AccelerateInterpolator());
                            ofFloat2.setRepeatCount(3);
                            ofFloat2.setRepeatMode(2);
                            ofFloat2.setDuration(500);
                            dWLogoInfo.animatorSet.play(ofFloat);
                            dWLogoInfo.animatorSet.play(ofFloat2);
                            // The mask starts enlarged to 1.5 and settles at 1.2 in one 500 ms
                            // pass.
                            dWLogoInfo.maskSet = new AnimatorSet();
                            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(imageView2, "scaleX", new float[]{1.5f, 1.2f});
                            ofFloat3.setInterpolator(new AccelerateInterpolator());
                            ofFloat3.setDuration(500);
                            ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(imageView2, "scaleY", new float[]{1.5f, 1.2f});
                            ofFloat4.setInterpolator(new AccelerateInterpolator());
                            ofFloat4.setDuration(500);
                            dWLogoInfo.maskSet.play(ofFloat3);
                            dWLogoInfo.maskSet.play(ofFloat4);
                            dWLogoInfo.status = 1;
                        }
                        // The three status checks run in sequence, so a fresh piece goes from 0 to
                        // 3 within a single tick.
                        if (dWLogoInfo.status == 1) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(this.mContext, (float) this.mLogoRect[i2].widthDp), DensityUtils.dip2px(this.mContext, (float) this.mLogoRect[i2].heightDp));
                            // The position comes from the current mode's list and is chosen again
                            // each time the piece is re-added.
                            Point point = this.hasFullScreen ? this.mFullPoints.get(i2) : this.mNormalPoints.get(i2);
                            layoutParams.leftMargin = point.x;
                            layoutParams.topMargin = point.y;
                            this.mDWInstance.addLogo(imageView, layoutParams);
                            renderImg(imageView, this.mLogoImgUrl[i2]);
                            // The mask is 10 dp larger each way and shifted 5 dp up and left, so
                            // it frames the piece evenly.
                            layoutParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(this.mContext, (float) (this.mLogoRect[i2].widthDp + 10)), DensityUtils.dip2px(this.mContext, (float) (this.mLogoRect[i2].heightDp + 10)));
                            layoutParams.leftMargin = point.x - DensityUtils.dip2px(this.mContext, 5.0f);
                            layoutParams.topMargin = point.y - DensityUtils.dip2px(this.mContext, 5.0f);
                            this.mDWInstance.addLogo(imageView2, layoutParams);
                            dWLogoInfo.status = 2;
                        }
                        // showLogo moves the status to 3, so the animators start once per
                        // appearance, not on every tick.
                        if (dWLogoInfo.status == 2) {
                            showLogo(dWLogoInfo, false);
                            dWLogoInfo.maskSet.start();
                            dWLogoInfo.animatorSet.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * With z true only the piece image is shown, and its mask is left as it was.
     */
    public void showLogo(DWLogoInfo dWLogoInfo, boolean z) {
        dWLogoInfo.status = 3;
        this.mDWInstance.showLogo(dWLogoInfo.logoImg);
        if (!z) {
            this.mDWInstance.showLogo(dWLogoInfo.maskImg);
        }
    }

    /**
     * updateLogoAnimations has no branch for status 4, so a hidden piece stays hidden both during
     * and after its window.
     */
    public void hideLogo(DWLogoInfo dWLogoInfo) {
        this.mDWInstance.hideLogo(dWLogoInfo.logoImg);
        this.mDWInstance.hideLogo(dWLogoInfo.maskImg);
        dWLogoInfo.status = 4;
    }

    /**
     * Unlike hideLogo this detaches both views; status 1 makes updateLogoAnimations add them again
     * with fresh layout params.
     */
    private void restoreLogo(DWLogoInfo dWLogoInfo) {
        this.mDWInstance.removeLogo(dWLogoInfo.logoImg);
        this.mDWInstance.removeLogo(dWLogoInfo.maskImg);
        dWLogoInfo.status = 1;
    }

    @Override
    public void onVideoStart() {
        // Repeats the setup the constructor ran; it does nothing once layoutDone is set.
        initLogoLayout();
    }

    @Override
    public void onVideoPause(boolean z) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(int i) {
        // A seek is handled like a normal tick, so pieces whose window the seek leaves are removed
        // and pieces in the window it lands in appear.
        updateLogoAnimations(i);
    }

    @Override
    public void onVideoPrepared(Object obj) {
    }

    @Override
    public void onVideoError(Object obj, int i, int i2) {
    }

    @Override
    public void onVideoInfo(Object obj, int i, int i2) {
    }

    @Override
    public void onVideoComplete() {
        if (this.mDWLogoWeexController != null) {
            this.mDWLogoWeexController.onVideoComplete();
        }
    }

    @Override
    public void onVideoClose() {
        if (this.mDWLogoWeexController != null) {
            this.mDWLogoWeexController.onVideoClose();
        }
    }

    @Override
    public void onVideoFullScreen() {
        // Ignored before the layout is done or when already in full screen; full-screen points are
        // generated on the first switch only and reused after that.
        if (!this.hasFullScreen && this.layoutDone) {
            this.hasFullScreen = true;
            this.screenChanged = true;
            if (this.mFullPoints == null) {
                generateRandomPoints(true);
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        // Mirror of onVideoFullScreen for returning to normal size, reusing normal points when
        // they exist.
        if (this.hasFullScreen && this.layoutDone) {
            this.hasFullScreen = false;
            this.screenChanged = true;
            if (this.mNormalPoints == null) {
                generateRandomPoints(false);
            }
        }
    }

    @Override
    public void onVideoTimeChanged(int i) {
        updateLogoAnimations(i);
    }

    static class AnimHolder {
        public AnimatorSet animatorSet;
        public int index;
    }

    /**
     * Millisecond bounds of one piece's appearance window; endTime is always startTime + 5000.
     */
    static class TimeRange {
        int startTime;
        int endTime;
    }

    /**
     * Size in dp, converted to pixels with DensityUtils.dip2px wherever layout params are built.
     */
    static class LogoSize {
        public int widthDp;
        public int heightDp;
    }
}
