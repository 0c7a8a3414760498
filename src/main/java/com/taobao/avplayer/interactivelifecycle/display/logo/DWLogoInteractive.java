/*
 * Runs a four-piece collect-the-puzzle game over the video. Four small slot images sit stacked at
 * the bottom left, and as playback passes each piece's random five-second window, a large piece
 * appears at a random point with a clickable mask. setDWInteractiveVideoObject reads the config
 * and registers for player callbacks. initLogos then builds the time windows, the random points
 * for every screen mode and the slot views, and progress or seek callbacks drive each piece's
 * status machine in updateByTime. Clicking a mask flies that piece into its slot; the fourth click
 * instead flies every piece, one after another, to a 2×2 grid in the video centre, pulls them
 * together and hands over to the Weex controller. A screen-mode change during any of these
 * animations cancels it through the shared screenChanged and animating flags.
 */
package com.taobao.avplayer.interactivelifecycle.display.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWVideoLayerListener;
import com.taobao.avplayer.IDWVideoLifecycleListener2;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.interactivelifecycle.display.OutsideViewHost;
import com.taobao.media.player.res.DrawableIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class DWLogoInteractive implements IDWVideoLayerListener, IDWVideoLifecycleListener2, IDWInteractive {
    /**
     * Slot views, one per piece index, stacked at the bottom left. A collected piece's sub-logo
     * image is loaded into its slot, and the empty slot drawable is restored when the piece leaves
     * for the final assembly.
     */
    private List<ImageView> logoViews;
    /**
     * Views whose visibility follows showOrHideInteractive. showView adds to it, and hideView
     * drops a view only while the overlay is visible, so hiding the whole overlay keeps every
     * entry for the next showAll.
     */
    private List<View> attachedViews;
    /**
     * Drawables of the empty slots, indexed like logoViews and filled in createLogos.
     */
    private int[] logoResIds;
    /**
     * Background drawables of the large pieces, indexed by piece.
     */
    private int[] bigLogoResIds;
    /**
     * Image URLs per piece index, taken from the config array in the order 2, 3, 0, 1.
     */
    private String[] subLogoUrls;
    private DWContext dwContext;
    private Context context;
    private boolean hasInteractive;
    private JSONObject interactiveJson;
    private OutsideViewHost outsideHost;
    /**
     * Current overlay visibility; showView makes a view visible only while this is true.
     */
    private boolean visible;
    /**
     * Random top-left points of the large pieces, four per list and indexed by piece. The list
     * matching dwContext.screenType() is read when a piece is attached or clicked.
     */
    private List<Point> portraitPoints;
    private List<Point> landscapePoints;
    private List<Point> normalPoints;
    /**
     * Appearance window of each piece in milliseconds of playback; end is always start + 5000.
     */
    private List<TimeWindow> timeWindows;
    /**
     * Final fly-in animations in play order: the last collected piece first, then the rest by
     * index.
     */
    private List<LogoAnimation> animations;
    /**
     * Piece sizes in dp per index: small is 18×15 (even index) or 15×18 (odd index), and large is
     * exactly three times that. This is why the final animation scales small pieces by 3.
     */
    private LogoSize[] smallSizes;
    private LogoSize[] largeSizes;
    /**
     * Per-piece state: large image, mask, animators, status and collected flag, indexed by piece.
     */
    private List<DWLogoInfo> logoInfos;
    /**
     * Set once initLogos succeeds, so later onVideoStart calls skip setup.
     */
    private boolean setupDone;
    /**
     * Set by onVideoScreenChanged and cleared whenever an animation starts. A running animation's
     * update listener cancels it when this flag and animating are both true.
     */
    private boolean screenChanged;
    /**
     * True between the start and end of the slot, fly-in and gather animations.
     */
    private boolean animating;
    /**
     * Set by onAnimationCancel of the fly-in and gather sets. Android calls onAnimationEnd right
     * after a cancel, where this flag makes the sequence skip ahead to resetLogos and the Weex
     * view.
     */
    private boolean restartPending;
    /**
     * Video duration in whole seconds, read in initLogos.
     */
    private int durationSeconds;
    /**
     * Number of masks clicked; reaching 4 triggers the final assembly.
     */
    private int collectedCount;
    /**
     * Index of the fourth-collected piece. It stays large and moves from its random point, while
     * the others fly out of their slots.
     */
    private int chosenIndex;
    /**
     * Top-left targets of the four pieces in the centred 2×2 grid, indexed by piece.
     */
    private List<Point> finalPoints;
    /**
     * Tracking parameters from the config "utParams", copied into every click event.
     */
    private HashMap<String, String> utParams;
    /**
     * Left margin of the slot column: 10 dp converted to pixels.
     */
    private int logoLeftMargin;
    /**
     * Enables the showCompleteHint toast; turned off once all four pieces are collected or the
     * pieces are reset.
     */
    private boolean hintEnabled;
    private DWLogoWeexController weexController;
    /**
     * Position in animations of the fly-in currently running.
     */
    private int animIndex;

    /**
     * Only stores references and creates empty lists; the game itself is built later by
     * setDWInteractiveVideoObject. The Context is the player's activity and serves every view and
     * dp conversion.
     */
    public DWLogoInteractive(DWContext context, OutsideViewHost host) {
        this.logoViews = new ArrayList<ImageView>(4);
        this.logoInfos = new ArrayList<DWLogoInfo>(4);
        this.hintEnabled = true;
        this.animIndex = 0;
        this.dwContext = context;
        this.context = this.dwContext.getActivity();
        this.outsideHost = host;
        this.attachedViews = new ArrayList<View>();
    }

    @Override
    public void onVideoLayerSizeChanged(int width, int height) {
        // Redraws random points for the current screen mode only. Pieces already attached keep
        // their margins, but later attaches and click animations read the new list.
        this.generatePoints(this.dwContext.screenType());
    }

    /**
     * Builds the game only when the interactive data has a "logo" entry and the video is large
     * enough, and uses only the first entry of the array. Otherwise nothing is set up and no
     * player listeners are registered, so the rest of the class stays inert.
     */
    public void setDWInteractiveVideoObject(DWInteractiveVideoObject interactiveVideoObject) {
        final JSONArray videoObjects = interactiveVideoObject.getInteractive(this.type());
        int maskWidth = DWScreenUtils.dip2px(this.context, 60.0f);
        // Setup needs both video dimensions above twice 60 dp, the margin generatePoints keeps from
        // each edge.
        if (videoObjects != null && this.dwContext.mWidth > 2 * maskWidth && this.dwContext.mHeight > 2 * maskWidth) {
            this.hasInteractive = true;
            this.interactiveJson = videoObjects.optJSONObject(0);
            // The Weex controller gets the bundle URL, its data and the duration string from the
            // config. It is ticked with progress and shown after the final assembly.
            this.weexController = new DWLogoWeexController(this.dwContext, this.outsideHost, this.interactiveJson.optString("weexBundleUrl"), this.interactiveJson.optString("jsData"), this.interactiveJson.optString("duration"));
            this.timeWindows = new ArrayList<TimeWindow>(4);
            this.smallSizes = new LogoSize[4];
            this.largeSizes = new LogoSize[4];
            // Even indexes are wider than tall and odd ones taller than wide; for example, index 1
            // gets small 15×18 dp and large 45×54 dp.
            for (int i = 0; i < 4; ++i) {
                (this.smallSizes[i] = new LogoSize()).width = ((i % 2 == 0) ? 18 : 15);
                this.smallSizes[i].height = ((i % 2 == 0) ? 15 : 18);
                (this.largeSizes[i] = new LogoSize()).width = ((i % 2 == 0) ? 54 : 45);
                this.largeSizes[i].height = ((i % 2 == 0) ? 45 : 54);
            }
            this.subLogoUrls = new String[4];
            // Config images are reordered: piece 0 uses the third entry, piece 1 the fourth, piece
            // 2 the first and piece 3 the second.
            final JSONArray subLogoImgs = this.interactiveJson.optJSONArray("subLogoImgs");
            this.subLogoUrls[0] = subLogoImgs.optString(2);
            this.subLogoUrls[1] = subLogoImgs.optString(3);
            this.subLogoUrls[2] = subLogoImgs.optString(0);
            this.subLogoUrls[3] = subLogoImgs.optString(1);
            this.bigLogoResIds = new int[4];
            this.bigLogoResIds[0] = DrawableIds.dw_logo_big0;
            this.bigLogoResIds[1] = DrawableIds.dw_logo_big1;
            this.bigLogoResIds[2] = DrawableIds.dw_logo_big2;
            this.bigLogoResIds[3] = DrawableIds.dw_logo_big3;
            this.collectedCount = 0;
            this.logoLeftMargin = DWScreenUtils.dip2px(this.context, 10.0f);
            // If the duration is still too short here, initLogos leaves setupDone false and
            // onVideoStart tries again.
            this.initLogos();
            // Registration happens only on this path, so progress, seek, start and screen
            // callbacks reach the class only after the size check passes.
            this.dwContext.getVideo().registerIVideoLifecycleListener(this);
            this.dwContext.getVideo().registerIDWVideoLayerListener(this);
        }
    }

    public void showOrHideInteractive(boolean isShow) {
        // The reminder toast fires only when the overlay switches from hidden to shown.
        if (this.visible != isShow && this.hasInteractive() && isShow) {
            this.showCompleteHint();
        }
        // visible is stored before showAll or hideAll run, because showView and hideView read it.
        this.visible = isShow;
        if (this.visible) {
            this.showAll();
        } else {
            this.hideAll();
        }
    }

    /**
     * Runs after visible is already false, so hideView keeps every view in attachedViews for the
     * next showAll.
     */
    private void hideAll() {
        int size = (this.attachedViews == null) ? 0 : this.attachedViews.size();
        for (int i = 0; i < size; ++i) {
            this.hideView(this.attachedViews.get(i));
        }
    }

    /**
     * Makes every tracked view visible; views that hideView removed while the overlay was visible
     * are not brought back.
     */
    private void showAll() {
        int size = (this.attachedViews == null) ? 0 : this.attachedViews.size();
        for (int i = 0; i < size; ++i) {
            this.showView(this.attachedViews.get(i));
        }
    }

    /**
     * Shows the toast until hintEnabled is cleared by the final assembly or by resetLogos.
     */
    private void showCompleteHint() {
        if (this.hintEnabled) {
            this.dwContext.showToast("\u4ece\u5934\u89c2\u770b\u89c6\u9891\uff0c\u5b8c\u6210\u62fc\u56fe\u6709\u5956~");
        }
    }

    /**
     * Guarded by setupDone so it builds only once. The time windows must succeed before any points
     * or views exist; for a video too short for the windows, nothing is built and the method can
     * run again later. Points for all three screen modes are generated up front so a mode switch
     * can look them up directly.
     */
    private void initLogos() {
        if (this.setupDone) {
            return;
        }
        // getDuration is in milliseconds and integer division drops the fraction, so 40 900 ms
        // becomes 40 s.
        this.durationSeconds = this.dwContext.getVideo().getDuration() / 1000;
        this.resetState();
        if (this.generateTimeWindows()) {
            final JSONObject optJSONObject = this.interactiveJson.optJSONObject("utParams");
            this.utParams = new HashMap<String, String>();
            if (optJSONObject != null) {
                // Any exception ends the copy silently; keys copied before it stay in utParams.
                try {
                    final Iterator iterator = optJSONObject.keys();
                    while (iterator.hasNext()) {
                        final String s = (String) iterator.next();
                        this.utParams.put(s, optJSONObject.getString(s));
                    }
                } catch (Exception ex) {
                }
            }
            // One expose event is sent per successful setup.
            if (this.dwContext.mUTAdapter != null) {
                this.dwContext.mUTAdapter.commit("Page_DWVideo_Button-videoShowInteract", "expose", null, this.dwContext.getUTParams(), this.utParams);
            }
            this.generatePoints(DWVideoScreenType.NORMAL);
            this.generatePoints(DWVideoScreenType.PORTRAIT_FULL_SCREEN);
            this.generatePoints(DWVideoScreenType.LANDSCAPE_FULL_SCREEN);
            this.createLogos();
            this.setupDone = true;
        }
    }

    @Override
    public String type() {
        return "logo";
    }

    private boolean hasInteractive() {
        return this.hasInteractive;
    }

    /**
     * Adds a view to the outside host only once, keyed on attachedViews membership. The view
     * starts GONE and becomes visible only through showView.
     */
    private void addOutsideView(View view, FrameLayout.LayoutParams layoutParams) {
        if (!this.attachedViews.contains(view)) {
            view.setVisibility(View.GONE);
            this.outsideHost.addView2Outside(view, layoutParams);
            this.attachedViews.add(view);
        }
    }

    /**
     * Registers the view for show/hide and makes it visible only while the overlay is visible;
     * otherwise the next showAll reveals it.
     */
    private void showView(View view) {
        if (!this.attachedViews.contains(view)) {
            this.attachedViews.add(view);
        }
        if (this.visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always hides the view, but drops it from attachedViews only while the overlay is visible. A
     * piece hidden by the game therefore does not return on the next showAll, while hideAll leaves
     * the list intact.
     */
    private void hideView(View view) {
        if (this.visible) {
            this.attachedViews.remove(view);
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Detaches a view from the host and from show/hide tracking; used when a piece leaves its
     * window and when the game resets.
     */
    private void removeOutsideView(View view) {
        this.outsideHost.removeViewFromOutside(view);
        this.attachedViews.remove(view);
    }

    // Picks four random positions inside the video area for the given screen mode.
    private void generatePoints(DWVideoScreenType type) {
        final Random random = new Random(System.currentTimeMillis());
        int width = 0;
        int height = 0;
        switch (type) {
            case PORTRAIT_FULL_SCREEN: {
                this.portraitPoints = new ArrayList<Point>(4);
                // Portrait full screen uses the portrait screen width and, as height, the
                // landscape video width; landscape swaps the two.
                width = DWScreenUtils.getPortraitScreenWidth();
                height = DWScreenUtils.getVideoWidthInLandscape(this.dwContext.getActivity());
                break;
            }
            case LANDSCAPE_FULL_SCREEN: {
                this.landscapePoints = new ArrayList<Point>(4);
                width = DWScreenUtils.getVideoWidthInLandscape(this.dwContext.getActivity());
                height = DWScreenUtils.getPortraitScreenWidth();
                break;
            }
            default: {
                this.normalPoints = new ArrayList<Point>(4);
                // While floating is toggled, the normal-mode size fields are used instead of the
                // current size.
                width = (this.dwContext.isFloatingToggle() ? this.dwContext.mNormalWidth : this.dwContext.mWidth);
                height = (this.dwContext.isFloatingToggle() ? this.dwContext.mNormalHeight : this.dwContext.mHeight);
                break;
            }
        }
        int initMaskRange = DWScreenUtils.dip2px(this.context, 60.0f);
        for (int i = 0; i < 4; ++i) {
            final Point point = new Point();
            // Keeps each point at least 60 dp from the top/left edge. Example for width 1080 px
            // with a 180 px mask: nextInt(900) % 721 + 180 gives x in [180, 900]. The modulus needs
            // width and height above twice the mask, which the size check before setup requires for
            // the normal view.
            point.x = random.nextInt(width - initMaskRange) % (width - 2 * initMaskRange + 1) + initMaskRange;
            point.y = random.nextInt(height - initMaskRange) % (height - 2 * initMaskRange + 1) + initMaskRange;
            switch (type) {
                case PORTRAIT_FULL_SCREEN: {
                    this.portraitPoints.add(i, point);
                    break;
                }
                case LANDSCAPE_FULL_SCREEN: {
                    this.landscapePoints.add(i, point);
                    break;
                }
                default: {
                    this.normalPoints.add(i, point);
                    break;
                }
            }
        }
    }

    // Splits the first minute of the video into four consecutive windows and picks a 5 second
    // appearance time for each logo; returns false when the video is too short.
    private boolean generateTimeWindows() {
        final Random random = new Random(System.currentTimeMillis());
        int usableSeconds = this.durationSeconds;
        // Worked example for a 40 s video: usable time is 40 − 8 = 32 s, so each window is (32 −
        // 20) / 4 = 3 s long.
        if (usableSeconds > 60) {
            usableSeconds = 60;
        }
        usableSeconds -= 8;
        // Integer division truncates toward zero, so durations from 25 s up pass: 25 s gives (17 −
        // 20) / 4 = 0, a zero-length window. At 24 s the result is −1 and no game is built.
        int windowLength = (usableSeconds - 20) / 4;
        boolean created;
        if (windowLength < 0) {
            created = false;
        } else {
            // For videos over a minute, the first window starts anywhere in the first (duration −
            // 60) seconds; shorter videos start at 4 s. For 100 s, the windows are 8 s long and
            // span 44 s, so they end before 83 s.
            int firstStart = this.durationSeconds > 60 ? random.nextInt(this.durationSeconds - 60) : 4;
            final int[] starts = new int[4];
            final int[] ends = new int[4];
            // Windows follow each other with 4 s gaps; for 40 s they are [4,7], [11,14], [18,21]
            // and [25,28].
            for (int i = 0; i < 4; ++i) {
                if (i == 0) {
                    starts[0] = firstStart;
                    ends[0] = starts[0] + windowLength;
                } else {
                    starts[i] = ends[i - 1] + 4;
                    ends[i] = starts[i] + windowLength;
                }
            }
            for (int j = 0; j < 4; ++j) {
                final TimeWindow timeWindow = new TimeWindow();
                // nextInt(end) % (length + 1) + start lands in [start, end] seconds, which is then
                // converted to ms with a fixed 5 s duration. For 40 s, the last piece appears
                // between 25 and 28 s and leaves by 33 s.
                timeWindow.start = (random.nextInt(ends[j]) % (ends[j] - starts[j] + 1) + starts[j]) * 1000;
                timeWindow.end = timeWindow.start + 5000;
                this.timeWindows.add(j, timeWindow);
            }
            created = true;
        }
        return created;
    }

    /**
     * Creates the four slot views in the host's bottom-left corner (gravity 83 is BOTTOM|LEFT) and
     * one DWLogoInfo per index. Every list is filled in index order, which later code relies on
     * when it indexes logoViews and logoInfos by piece.
     */
    private void createLogos() {
        this.logoResIds = new int[4];
        this.logoResIds[0] = DrawableIds.dw_logo_0;
        this.logoResIds[1] = DrawableIds.dw_logo_1;
        this.logoResIds[2] = DrawableIds.dw_logo_2;
        this.logoResIds[3] = DrawableIds.dw_logo_3;
        for (int i = 0; i < 4; ++i) {
            final ImageView logoView = new ImageView(this.context);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DWScreenUtils.dip2px(this.context, this.smallSizes[i].width), DWScreenUtils.dip2px(this.context, this.smallSizes[i].height));
            layoutParams.gravity = 83;
            layoutParams.leftMargin = this.logoLeftMargin;
            // Bottom margins stack the slots upward with 5 dp gaps: 42, 62, 85 and 105 dp for
            // indexes 0–3. Each is the previous margin plus the previous slot's height (15 or 18)
            // plus 5.
            layoutParams.bottomMargin = DWScreenUtils.dip2px(this.context, (i < 2) ? (i * 15 + 42 + i * 5) : ((i - 1) * 15 + 42 + i * 5 + 18));
            logoView.setBackgroundDrawable(this.context.getResources().getDrawable(this.logoResIds[i]));
            this.addOutsideView(logoView, layoutParams);
            // showView makes the slot visible only if the overlay is already shown.
            this.showView(logoView);
            logoView.bringToFront();
            this.logoViews.add(i, logoView);
            this.logoInfos.add(i, this.createLogoInfo(i));
        }
    }

    /**
     * Builds the large piece and its clickable mask for one index. The mask's tag carries the
     * index so the click handler can find its DWLogoInfo. Both views are created here but attached
     * only when updateByTime enters the piece's window.
     */
    private DWLogoInfo createLogoInfo(int index) {
        final DWLogoInfo dwLogoInfo = new DWLogoInfo();
        final ImageView logoImg = new ImageView(this.context);
        logoImg.setBackgroundDrawable(this.context.getResources().getDrawable(this.bigLogoResIds[index]));
        final ImageView maskImg = new ImageView(this.context);
        maskImg.setBackgroundDrawable(this.context.getResources().getDrawable(DrawableIds.dw_logo_mask));
        maskImg.setTag(Integer.valueOf(index));
        maskImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View maskView) {
                // Each click sends a collect event carrying the config tracking parameters.
                if (dwContext.mUTAdapter != null) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.putAll(utParams);
                    map.put("actionResult", "collect");
                    dwContext.mUTAdapter.commit("DWVideo", "Button", "videoInteract", dwContext.getUTParams(), map);
                }
                // The mask is hidden and its listener removed, so one piece cannot be counted
                // twice.
                hideView(maskImg);
                maskImg.setOnClickListener(null);
                final int logoIndex = (int) maskView.getTag();
                // Stops the pulse and marks the piece collected, which takes it out of
                // updateByTime's checks for good.
                logoInfos.get(logoIndex).logoImg.clearAnimation();
                logoInfos.get(logoIndex).hasCollected = true;
                int pointX = 0;
                int pointY = 0;
                // The piece's start point is the current screen mode's random point, matching
                // where updateByTime placed it.
                switch (dwContext.screenType()) {
                    case PORTRAIT_FULL_SCREEN: {
                        pointX = portraitPoints.get(logoIndex).x;
                        pointY = portraitPoints.get(logoIndex).y;
                        break;
                    }
                    case LANDSCAPE_FULL_SCREEN: {
                        pointX = landscapePoints.get(logoIndex).x;
                        pointY = landscapePoints.get(logoIndex).y;
                        break;
                    }
                    default: {
                        pointX = normalPoints.get(logoIndex).x;
                        pointY = normalPoints.get(logoIndex).y;
                        break;
                    }
                }
                ++collectedCount;
                // A reminder toast appears when piece 3 is collected while fewer than four have
                // been collected in total.
                if (logoIndex == 3 && collectedCount != 4) {
                    showCompleteHint();
                }
                if (collectedCount == 4) {
                    // All pieces collected: assemble the puzzle in the middle of the video.
                    hintEnabled = false;
                    chosenIndex = logoIndex;
                    weexController.renderWeex();
                    finalPoints = new ArrayList<Point>(4);
                    int width = 0;
                    int height = 0;
                    switch (dwContext.screenType()) {
                        case PORTRAIT_FULL_SCREEN: {
                            width = DWScreenUtils.getPortraitScreenWidth();
                            height = DWScreenUtils.getVideoWidthInLandscape(dwContext.getActivity());
                            break;
                        }
                        case LANDSCAPE_FULL_SCREEN: {
                            width = DWScreenUtils.getRealVideoWidthInLdscapeIgOrientation(dwContext);
                            height = DWScreenUtils.getRealVideoHeightInLdscapeIgOrientation(dwContext);
                            break;
                        }
                        default: {
                            width = dwContext.mWidth;
                            height = dwContext.mHeight;
                            break;
                        }
                    }
                    // Grid targets for a chosen piece (large size, scale 1): piece 0 at (w/2, h/2
                    // + 9 dp), 1 at (w/2 − 54 dp, h/2), 2 at (w/2 − 54 dp, h/2 − 54 dp) and 3 at
                    // (w/2 + 9 dp, h/2 − 54 dp), leaving 9 dp gaps. A small piece adds (large −
                    // small)/2 because scaling by 3 grows it around its centre. For piece 1 that
                    // is w/2 − 39 dp, and a 15 dp view scaled to 45 dp then spans w/2 − 54 to w/2
                    // − 9.
                    for (int j = 0; j < 4; ++j) {
                        if (chosenIndex == j) {
                            finalPoints.add(j, new Point(width / 2 + ((j % 3 == 0) ? 1 : -1) * DWScreenUtils.dip2px(context, 0 + ((j % 2 == 0) ? 0 : 1) * 9 + ((j % 3 == 0) ? 0 : 1) * largeSizes[j].width), height / 2 + ((j < 2) ? 1 : -1) * DWScreenUtils.dip2px(context, 0 + ((j % 2 == 0) ? 1 : 0) * 9 + ((j < 2) ? 0 : 1) * largeSizes[j].height)));
                        } else {
                            finalPoints.add(j, new Point(width / 2 + ((j % 3 == 0) ? 1 : -1) * DWScreenUtils.dip2px(context, 0 + ((j % 2 == 0) ? 0 : 1) * 9 + (largeSizes[j].width + ((j % 3 == 0) ? -1 : 1) * smallSizes[j].width) / 2), height / 2 + ((j < 2) ? 1 : -1) * DWScreenUtils.dip2px(context, 0 + ((j % 2 == 0) ? 1 : 0) * 9 + (largeSizes[j].height + ((j < 2) ? -1 : 1) * smallSizes[j].height) / 2)));
                        }
                    }
                    animations = new ArrayList<LogoAnimation>();
                    for (int j = 0; j < 4; ++j) {
                        final DWLogoInfo logoInfo = logoInfos.get(j);
                        final int widthDp = DWScreenUtils.dip2px(context, (chosenIndex == j) ? ((float) largeSizes[j].width) : ((float) smallSizes[j].width));
                        final int heightDp = DWScreenUtils.dip2px(context, (chosenIndex == j) ? ((float) largeSizes[j].height) : ((float) smallSizes[j].height));
                        final FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(widthDp, heightDp);
                        logoParams.leftMargin = logoLeftMargin;
                        logoParams.topMargin = computeLogoTop(j);
                        // Every piece except the chosen one is re-shown small at its slot so it
                        // can grow out of it; the chosen piece stays large where it is.
                        if (chosenIndex != j) {
                            logoInfo.logoImg.setLayoutParams(logoParams);
                            showLogo(logoInfo, true);
                        }
                        List<Point> moveTo = null;
                        switch (dwContext.screenType()) {
                            case PORTRAIT_FULL_SCREEN: {
                                moveTo = portraitPoints;
                                break;
                            }
                            case LANDSCAPE_FULL_SCREEN: {
                                moveTo = landscapePoints;
                                break;
                            }
                            default: {
                                moveTo = normalPoints;
                                break;
                            }
                        }
                        // The chosen piece moves at scale 1 from its random point. Each other
                        // piece starts at the slot column and scales to 3, reaching the large
                        // size.
                        final AnimatorSet animatorSet = createMoveAnimator(logoInfo.logoImg, (chosenIndex == j) ? 1 : 3, (chosenIndex == j) ? moveTo.get(chosenIndex).x : logoLeftMargin, (chosenIndex == j) ? moveTo.get(chosenIndex).y : computeLogoTop(j), finalPoints.get(j).x, finalPoints.get(j).y);
                        final LogoAnimation logoAnimation = new LogoAnimation();
                        logoAnimation.animatorSet = animatorSet;
                        logoAnimation.index = j;
                        animations.add(logoAnimation);
                    }
                    // The last collected piece moves first, the others follow in order.
                    final List<LogoAnimation> logoAnimations = new ArrayList<LogoAnimation>();
                    logoAnimations.add(0, animations.get(chosenIndex));
                    for (int k = 0; k < 4; ++k) {
                        if (k != chosenIndex) {
                            logoAnimations.add(animations.get(k));
                        }
                    }
                    animations = logoAnimations;
                    // Only the first animation is started; each end callback starts the next one
                    // through animIndex.
                    animations.get(animIndex = 0).animatorSet.start();
                } else {
                    // Before the fourth collection, the clicked piece flies to its own slot.
                    playLogoToSlot(logoInfos.get(logoIndex), logoIndex, pointX, pointY);
                }
            }
        });
        dwLogoInfo.maskImg = maskImg;
        dwLogoInfo.logoImg = logoImg;
        dwLogoInfo.index = index;
        return dwLogoInfo;
    }

    /**
     * All four properties run together for 500 ms on an accelerating curve: X and Y set the view's
     * absolute position in its parent, and scale grows around the view centre. The set's end
     * listener chains through the animations list, so these sets belong only in that list.
     */
    private AnimatorSet createMoveAnimator(final View view, int scale, int fromX, int fromY, int toX, int toY) {
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator animX = ObjectAnimator.ofFloat(view, "X", new float[]{(float) fromX, (float) toX});
        animX.setInterpolator(new AccelerateInterpolator());
        animX.setDuration(500L);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(view, "Y", new float[]{(float) fromY, (float) toY});
        animY.setInterpolator(new AccelerateInterpolator());
        animY.setDuration(500L);
        final ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, (float) scale});
        animScaleX.setInterpolator(new AccelerateInterpolator());
        animScaleX.setDuration(500L);
        final ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, (float) scale});
        animScaleY.setInterpolator(new AccelerateInterpolator());
        animScaleY.setDuration(500L);
        animatorSet.play(animX);
        animatorSet.play(animY);
        animatorSet.play(animScaleX);
        animatorSet.play(animScaleY);
        // Abort the running animation when the screen mode changes.
        animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                if (screenChanged && animating) {
                    screenChanged = false;
                    animating = false;
                    animatorSet.cancel();
                }
            }
        });
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Clearing screenChanged here means a mode change before the start does not cancel
                // this animation.
                animating = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                animating = false;
                // After a cancel, the remaining pieces are not flown. The slot drawables from
                // animIndex onward are restored, then every view is removed and the Weex view is
                // shown.
                if (restartPending) {
                    restartPending = false;
                    for (int i = animIndex; i < 4; ++i) {
                        final int index = animations.get(i).index;
                        logoViews.get(index).setImageBitmap(null);
                        logoViews.get(index).setBackgroundDrawable(context.getResources().getDrawable(logoResIds[index]));
                    }
                    resetLogos();
                    weexController.showWeex();
                    return;
                }
                // Starts the next piece and restores its slot's empty drawable in place of the
                // loaded sub-logo as the piece leaves. After the fourth (animIndex 3), the gather
                // step runs.
                if (animIndex != 3) {
                    animations.get(++animIndex).animatorSet.start();
                    final int index = animations.get(animIndex).index;
                    logoViews.get(index).setImageBitmap(null);
                    logoViews.get(index).setBackgroundDrawable(context.getResources().getDrawable(logoResIds[index]));
                } else {
                    playGatherAnimation();
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                restartPending = true;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        return animatorSet;
    }

    /**
     * Moves each piece 12.5 dp per axis toward the grid centre in one 500 ms set: piece 0 left and
     * up, 1 right and up, 2 right and down, 3 left and down. This closes the 9 dp gaps so
     * neighbours overlap. Ending and cancelling both lead to resetLogos and the Weex view, since a
     * cancel also triggers onAnimationEnd.
     */
    private void playGatherAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();
        for (int i = 0; i < 4; ++i) {
            int toX = finalPoints.get(i).x + ((i % 3 == 0) ? -1 : 1) * DWScreenUtils.dip2px(this.context, 12.5f);
            int toY = finalPoints.get(i).y + ((i < 2) ? -1 : 1) * DWScreenUtils.dip2px(this.context, 12.5f);
            ObjectAnimator animX = ObjectAnimator.ofFloat(this.logoInfos.get(i).logoImg, "X", new float[]{finalPoints.get(i).x, toX});
            animX.setInterpolator(new AccelerateInterpolator());
            animX.setDuration(500L);
            ObjectAnimator animY = ObjectAnimator.ofFloat(this.logoInfos.get(i).logoImg, "Y", new float[]{finalPoints.get(i).y, toY});
            animY.setInterpolator(new AccelerateInterpolator());
            animY.setDuration(500L);
            animatorSet.play(animX);
            animatorSet.play(animY);
            // One update listener on the first piece's X is enough to watch the whole set.
            if (i == 0) {
                animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        if (screenChanged && animating) {
                            screenChanged = false;
                            animating = false;
                            animatorSet.cancel();
                        }
                    }
                });
            }
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                animating = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                animating = false;
                restartPending = false;
                resetLogos();
                weexController.showWeex();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                restartPending = true;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void removeAllLogoViews() {
        for (int i = 0; i < 4; ++i) {
            this.removeOutsideView(this.logoViews.get(i));
        }
    }

    /**
     * Removes the slots, masks and large pieces from the host and sets each status back to 0. All
     * four pieces keep hasCollected true, so updateByTime never rebuilds them and the game does
     * not restart.
     */
    private void resetLogos() {
        this.removeAllLogoViews();
        for (int i = 0; i < 4; ++i) {
            this.removeOutsideView(this.logoInfos.get(i).maskImg);
            this.removeOutsideView(this.logoInfos.get(i).logoImg);
            this.logoInfos.get(i).status = 0;
        }
        this.hintEnabled = false;
    }

    /**
     * Returns the Y at which a large piece is vertically centred on slot logoIndex: surface height
     * minus (slot height + bottom margin + half the large−small height difference). For index 0
     * that is H − (15 + 42 + 15) = H − 72 dp. A 45 dp piece placed there has its centre at H −
     * 49.5 dp, the slot's centre.
     */
    private int computeLogoTop(final int logoIndex) {
        int videoHeight = this.dwContext.getVideo().getSurfaceHeight();
        final float spaceHeight = (logoIndex < 2) ? (42 + logoIndex * 15 + logoIndex * 5) : (42 + (logoIndex - 1) * 15 + logoIndex * 5 + 18);
        final float moveHeight = ((logoIndex % 2 == 0) ? 45 : 54) - ((logoIndex % 2 == 0) ? 15 : 18);
        videoHeight -= DWScreenUtils.dip2px(this.context, ((logoIndex % 2 == 0) ? 15 : 18) + spaceHeight + moveHeight / 2.0f);
        return videoHeight;
    }

    /**
     * −8 dp is the X that centres a 54 dp-wide large piece over slot 0: the slot centre is at 10 +
     * 18/2 = 19 dp, minus 27 dp. The same value is used for every index.
     */
    private int getOffsetDp() {
        return DWScreenUtils.dip2px(this.context, -8.0f);
    }

    /**
     * Runs a 1000 ms LogoMoveAnimator on the large piece, initialised with its current point and
     * the slot coordinates from getOffsetDp and computeLogoTop. When it ends, the slot view drops
     * its empty drawable and gets the piece's sub-logo image, and the large piece and mask are
     * hidden with status 4.
     */
    private void playLogoToSlot(final DWLogoInfo logoInfo, final int index, final int slotX, final int slotY) {
        final LogoMoveAnimator animator = new LogoMoveAnimator(logoInfo.logoImg, 1000L);
        animator.init(slotX, this.getOffsetDp(), slotY, this.computeLogoTop(index));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // A mode change mid-flight cancels the move and applies the end state at once.
                if (screenChanged && animating) {
                    screenChanged = false;
                    animating = false;
                    animator.cancel();
                    logoViews.get(index).setBackgroundDrawable(null);
                    loadImage(logoViews.get(index), subLogoUrls[index]);
                    hideLogo(logoInfo);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                animating = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                animating = false;
                logoViews.get(index).setBackgroundDrawable(null);
                loadImage(logoViews.get(index), subLogoUrls[index]);
                hideLogo(logoInfo);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Does nothing when no image adapter is set, so a slot whose drawable was cleared stays blank.
     */
    private void loadImage(final ImageView view, final String url) {
        if (this.dwContext.mDWImageAdapter != null) {
            this.dwContext.mDWImageAdapter.setImage(url, view);
        }
    }

    /**
     * Marks setup as not done and drops the normal and landscape point lists before initLogos
     * rebuilds them.
     */
    private void resetState() {
        this.setupDone = false;
        this.normalPoints = null;
        this.landscapePoints = null;
    }

    /**
     * Called with the playback position in ms by the progress and seek callbacks, and drives a
     * status machine for each uncollected piece. Status 0 builds the pulse and mask animators, 1
     * attaches the large piece and mask at the current mode's random point, and 2 shows them,
     * starts the animations and moves to 3. Outside its window, a status-3 piece is detached back
     * to 1, so seeking back into the window replays it without rebuilding the animators.
     */
    private void updateByTime(final int time) {
        if (this.weexController != null) {
            this.weexController.timeTick(time);
        }
        // logoInfos is empty until createLogos runs, so nothing happens before setup succeeds.
        if (this.logoInfos.size() == 0) {
            return;
        }
        for (int i = 0; i < 4; ++i) {
            final DWLogoInfo logoInfo = this.logoInfos.get(i);
            if (!logoInfo.hasCollected) {
                final TimeWindow timeWindow = this.timeWindows.get(i);
                // The window excludes its start and includes its end; a start of 11 000 shows the
                // piece from 11 001 ms through 16 000 ms.
                if (timeWindow.start < time && timeWindow.end >= time) {
                    final ImageView logoImg = logoInfo.logoImg;
                    final ImageView maskImg = logoInfo.maskImg;
                    if (logoInfo.status == 0) {
                        logoInfo.animatorSet = new AnimatorSet();
                        // The pulse shrinks to 0.8 and back: repeat mode 2 reverses each repeat,
                        // and 3 repeats give four 500 ms runs, 2 s in total.
                        final ObjectAnimator animScaleX = ObjectAnimator.ofFloat(logoImg, "scaleX", new float[]{1.0f, 0.8f});
                        animScaleX.setInterpolator(new AccelerateInterpolator());
                        animScaleX.setRepeatMode(2);
                        animScaleX.setRepeatCount(3);
                        animScaleX.setDuration(500L);
                        final ObjectAnimator animScaleY = ObjectAnimator.ofFloat(logoImg, "scaleY", new float[]{1.0f, 0.8f});
                        animScaleY.setInterpolator(new AccelerateInterpolator());
                        animScaleY.setRepeatCount(3);
                        animScaleY.setRepeatMode(2);
                        animScaleY.setDuration(500L);
                        logoInfo.animatorSet.play(animScaleX);
                        logoInfo.animatorSet.play(animScaleY);
                        logoInfo.maskSet = new AnimatorSet();
                        // The mask starts enlarged at 1.5 and settles to 1.2 once, over 500 ms.
                        final ObjectAnimator animMaskScaleX = ObjectAnimator.ofFloat(maskImg, "scaleX", new float[]{1.5f, 1.2f});
                        animMaskScaleX.setInterpolator(new AccelerateInterpolator());
                        animMaskScaleX.setDuration(500L);
                        final ObjectAnimator animMaskScaleY = ObjectAnimator.ofFloat(maskImg, "scaleY", new float[]{1.5f, 1.2f});
                        animMaskScaleY.setInterpolator(new AccelerateInterpolator());
                        animMaskScaleY.setDuration(500L);
                        logoInfo.maskSet.play(animMaskScaleX);
                        logoInfo.maskSet.play(animMaskScaleY);
                        logoInfo.status = 1;
                    }
                    if (logoInfo.status == 1) {
                        final FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(DWScreenUtils.dip2px(this.context, this.largeSizes[i].width), DWScreenUtils.dip2px(this.context, this.largeSizes[i].height));
                        Point point = null;
                        switch (this.dwContext.screenType()) {
                            case PORTRAIT_FULL_SCREEN: {
                                point = this.portraitPoints.get(i);
                                break;
                            }
                            case LANDSCAPE_FULL_SCREEN: {
                                point = this.landscapePoints.get(i);
                                break;
                            }
                            default: {
                                point = this.normalPoints.get(i);
                                break;
                            }
                        }
                        logoParams.leftMargin = point.x;
                        logoParams.topMargin = point.y;
                        // Gravity 51 is TOP|LEFT, so the margins are the random point itself.
                        logoParams.gravity = 51;
                        this.addOutsideView(logoImg, logoParams);
                        this.loadImage((ImageView) logoImg, this.subLogoUrls[i]);
                        // The mask is 10 dp larger in each dimension and shifted 5 dp up and left,
                        // framing the piece with a 5 dp border.
                        final FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(DWScreenUtils.dip2px(this.context, this.largeSizes[i].width + 10), DWScreenUtils.dip2px(this.context, this.largeSizes[i].height + 10));
                        maskParams.leftMargin = point.x - DWScreenUtils.dip2px(this.context, 5.0f);
                        maskParams.topMargin = point.y - DWScreenUtils.dip2px(this.context, 5.0f);
                        maskParams.gravity = 51;
                        this.addOutsideView(maskImg, maskParams);
                        logoInfo.status = 2;
                    }
                    // The three checks fall through, so a piece entering its window goes from
                    // status 0 to shown in a single call. Once it is at status 3, later ticks in
                    // the same window do nothing.
                    if (logoInfo.status == 2) {
                        this.showLogo(logoInfo, false);
                        logoInfo.maskSet.start();
                        logoInfo.animatorSet.start();
                    }
                } else if (logoInfo.status == 3) {
                    this.resetLogo(logoInfo);
                }
            }
        }
    }

    /**
     * Sets status 3. When isAllShow is true, only the large image is shown, as in the final
     * assembly.
     */
    private void showLogo(final DWLogoInfo logoInfo, boolean isAllShow) {
        logoInfo.status = 3;
        this.showView(logoInfo.logoImg);
        if (!isAllShow) {
            this.showView(logoInfo.maskImg);
        }
    }

    /**
     * Status 4 marks a piece that reached its slot; updateByTime skips it because it is already
     * collected.
     */
    private void hideLogo(final DWLogoInfo logoInfo) {
        this.hideView(logoInfo.logoImg);
        this.hideView(logoInfo.maskImg);
        logoInfo.status = 4;
    }

    /**
     * Detaches both views and returns to status 1, the state from which updateByTime re-attaches
     * them.
     */
    private void resetLogo(final DWLogoInfo logoInfo) {
        this.removeOutsideView(logoInfo.logoImg);
        this.removeOutsideView(logoInfo.maskImg);
        logoInfo.status = 1;
    }

    @Override
    public void onVideoStart() {
        // initLogos does nothing after a successful setup; otherwise it retries with the current
        // duration.
        this.initLogos();
        this.showOrHideInteractive(this.dwContext.isShowInteractive());
    }

    @Override
    public void onVideoPause(final boolean manual) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(final int milliSecond) {
        // A seek updates the pieces immediately instead of waiting for the next progress tick.
        this.updateByTime(milliSecond);
    }

    @Override
    public void onVideoPrepared(final Object player) {
    }

    @Override
    public void onVideoError(final Object player, final int what, final int extra) {
    }

    @Override
    public void onVideoInfo(final Object player, final long type, final long currentDownloadBitrate, final long width, final Object extraObj) {
    }

    @Override
    public void onVideoComplete() {
        if (this.weexController != null) {
            this.weexController.onVideoComplete();
        }
        // Hiding on completion keeps the tracked views for a later showOrHideInteractive(true).
        this.showOrHideInteractive(false);
    }

    @Override
    public void onVideoClose() {
        if (this.weexController != null) {
            this.weexController.onVideoClose();
        }
    }

    @Override
    public void onVideoScreenChanged(final DWVideoScreenType screenType) {
        // Only sets the flag; running animations check it on their next update and cancel
        // themselves.
        this.screenChanged = true;
    }

    @Override
    public void onVideoProgressChanged(final int currentPosition, final int totalDuration, final int bufferPosition) {
        this.updateByTime(currentPosition);
    }

    /**
     * Pairs a fly-in animation with the piece index it moves, since the play order differs from
     * the index order.
     */
    private static class LogoAnimation {
        public AnimatorSet animatorSet;
        public int index;
    }

    /**
     * Start and end in milliseconds of playback.
     */
    static class TimeWindow {
        int start;
        int end;
    }

    /**
     * Width and height in dp.
     */
    static class LogoSize {
        public int width;
        public int height;
    }
}
