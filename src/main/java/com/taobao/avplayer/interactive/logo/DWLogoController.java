/*
 * Runs a four-piece collect-and-assemble game over a playing video, but only when the interactive
 * data has a "logo" entry. Four small slots are stacked at the bottom-left, and each piece appears
 * at a random spot during its own five-second window. Playback ticks from onVideoTimeChanged and
 * onVideoSeekTo drive checkInteractiveComByTime, which moves each DWLogoInfo through status 0
 * (nothing built), 1 (animators built, views detached), 2 (views attached), 3 (shown) and 4
 * (hidden after collection). Tapping a piece's mask flies it into its slot; the fourth tap instead
 * chains four puzzle animations that gather the pieces at the container centre, after which the
 * views are removed and the LogoController result is shown. Screen-mode callbacks set
 * screenChanged, which each running animation checks every frame to cancel itself.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * type() supplies the key the constructor uses to read this controller's data from the video
 * object.
 */
public class DWLogoController implements IDWVideoPlayerLifecycleListener, IDWInteractive {



    /**
     * Every piece, mask and slot view is added, shown, hidden and removed through this instance.
     */
    public DWInstance mDWInstance;
    /**
     * Set only after initTime succeeds; it gates init retries and the screen-mode callbacks.
     */
    private boolean mInit;
    public Context mContext;

    /**
     * Video length in whole seconds, from the container duration divided by 1000.
     */
    private int mTotalTime;
    /**
     * One display window per piece, in milliseconds, indexed like mLogoList.
     */
    private List<Time> mTimes;


    private JSONObject mLogoProtocol;
    /**
     * Full-size background for each piece, drawn under the image loaded from mLogoImgUrl.
     */
    private int[] mLogoDrawable;
    /**
     * Default slot drawable per index; put back when a collected piece leaves its slot for the
     * puzzle.
     */
    public int[] mMiniLogoDrawable;
    /**
     * True only when the video object carried "logo" data.
     */
    private boolean mHasLogo;
    /**
     * logo位置信息 单位dp
     */
    public Rectangle[] mMiniLogoRect;
    /**
     * Full-size piece in dp, exactly three times the mini size: 54x45 for even indices, 45x54 for
     * odd.
     */
    public Rectangle[] mLogoRect;
    /**
     * Remote image per piece, loaded both into the full-size piece and into its slot once
     * collected.
     */
    public String[] mLogoImgUrl;


    /**
     * Top-left positions in pixels, one list per screen mode, so a piece keeps its spot when the
     * video returns to a mode.
     */
    public List<Point> mFullPoints;
    public List<Point> mNormalPoints;
    /**
     * Slot views at the bottom-left, one per piece index.
     */
    public List<ImageView> mMiniLogoList = new ArrayList<>(4);
    /**
     * Filled in start(); it stays empty until init succeeds, and checkInteractiveComByTime treats
     * an empty list as not ready.
     */
    public List<DWLogoInfo> mLogoList = new ArrayList<>(4);
    /**
     * Receives every time tick and the complete and close callbacks. It renders on the fourth
     * collection and is shown once the puzzle finishes or is cancelled.
     */
    public LogoController mDWLogoWeexController;
    /**
     * String copy of the "utParams" object, attached to the exposure event and to every collect
     * event.
     */
    public HashMap<String, String> mUtParams;


    /**
     * Current screen mode; selects mFullPoints or mNormalPoints wherever a piece position is
     * needed.
     */
    public boolean hasFullScreen;
    /**
     * Index of the piece collected fourth; it animates first, at scale 1, from where it was
     * tapped.
     */
    public int mLastIndex;
    /**
     * Counts taps; reaching 4 switches from the collection flight to the puzzle sequence.
     */
    public int mCollectedCount;


    /**
     * With no "logo" data only the instance is stored and hasLogo stays false; otherwise only the
     * first array entry is read.
     */
    public DWLogoController(DWInstance dwInstance, DWInteractiveVideoObject videoObject) {
        mDWInstance = dwInstance;
        JSONArray jsonArray = videoObject.getInteractive(type());

        if (jsonArray != null) {
            mHasLogo = true;
            mLogoProtocol = jsonArray.getJSONObject(0);
            mContext = mDWInstance.getContext();
            // Created before any piece exists, so it gets time ticks even while init has not yet
            // succeeded.
            mDWLogoWeexController = new LogoController(mContext, mDWInstance, mLogoProtocol.getString("weexBundleUrl"), mLogoProtocol.getString("jsData"), mLogoProtocol.getString("duration"));

            mTimes = new ArrayList<>(4);
            /**
             * 单位dp
             */
            mMiniLogoRect = new Rectangle[4];
            mLogoRect = new Rectangle[4];

            // Even indices are landscape and odd ones portrait. Full size is three times mini
            // size, which is why the puzzle scales mini-size views by 3.
            for (int i = 0; i < 4; i++) {
                mMiniLogoRect[i] = new Rectangle();
                mMiniLogoRect[i].width = i % 2 == 0 ? 18 : 15;
                mMiniLogoRect[i].height = i % 2 == 0 ? 15 : 18;
                mLogoRect[i] = new Rectangle();
                mLogoRect[i].width = i % 2 == 0 ? 54 : 45;
                mLogoRect[i].height = i % 2 == 0 ? 45 : 54;
            }

            mLogoImgUrl = new String[4];
            JSONArray array = (JSONArray) mLogoProtocol.get("subLogoImgs");


            // Slot order differs from the data order: pieces 0 and 1 take the third and fourth
            // images, pieces 2 and 3 the first and second.
            mLogoImgUrl[0] = array.getString(2);
            mLogoImgUrl[1] = array.getString(3);
            mLogoImgUrl[2] = array.getString(0);
            mLogoImgUrl[3] = array.getString(1);

            mLogoDrawable = new int[4];
            mLogoDrawable[0] = R.drawable.dw_logo_big0;
            mLogoDrawable[1] = R.drawable.dw_logo_big1;
            mLogoDrawable[2] = R.drawable.dw_logo_big2;
            mLogoDrawable[3] = R.drawable.dw_logo_big3;


            mCollectedCount = 0;
            // Left margin in pixels shared by the slots and by the puzzle start positions.
            miniLogoMarginLeft = DWViewUtil.dip2px(mContext,10);
            // May fail here when the container does not yet report a duration; onVideoStart calls
            // init again.
            init();
        }
    }



    /**
     * Suppresses any later hint toast; removeLogo() does the same once the game ends.
     */
    public void hideToast(){
        mNeedShow = false;
    }



    boolean mNeedShow = true;
    /**
     * Called from the tap handler when piece 3 is collected before the others. It centres the hint
     * in the video container and removes it 3 s later, checking the container again because the
     * removal runs later.
     */
    public void showToast(){
        if (mNeedShow) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dw_toast,null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            if (mDWInstance.getVideoContainer() != null) {
                mDWInstance.getVideoContainer().addView(view,params);
                TextView textView = (TextView) view.findViewById(R.id.dw_toast_tv);
                textView.setText("从头观看视频，完成拼图有奖~");
                view.setVisibility(View.VISIBLE);
                view.bringToFront();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDWInstance != null && mDWInstance.getVideoContainer() != null) {
                            mDWInstance.getVideoContainer().removeView(view);
                        }
                    }
                }, 3000);
            }
        }

    }

    @Override
    public String type() {
        return "logo";
    }


    public boolean hasLogo() {
        return mHasLogo;
    }

    /**
     * Order matters. reset clears both point lists before initPoint builds the one for the current
     * mode, and mInit is set last. When initTime fails, mInit stays false and mTimes stays empty,
     * so the next onVideoStart can retry without adding duplicate windows.
     */
    private void init() {
        if (!mInit) {
            // Duration is in milliseconds and truncated to seconds; a duration of 0 makes initTime
            // fail.
            mTotalTime = mDWInstance.getVideoContainer().getDuration() / 1000;
            hasFullScreen = mDWInstance.getVideoContainer().isFullScreen();

            reset();
            if (initTime()) {
                JSONObject jsonObject = (JSONObject) mLogoProtocol.get("utParams");
                mUtParams = new HashMap<>();
                if (jsonObject != null) {
                    try {
                        // Each value is stored via toString(); an exception stops the copy but
                        // keeps the entries copied so far.
                        for (Map.Entry<String, Object> objectEntry : jsonObject.entrySet()) {
                            mUtParams.put(objectEntry.getKey(), objectEntry.getValue().toString());
                        }
                    } catch (Exception e) {

                    }
                }


                // Sent once, on the init call that succeeds.
                if (mDWInstance.getIDWUserTrackAdapter() != null) {
                    //上报曝光日志
                    mDWInstance.getIDWUserTrackAdapter().commit("Page_DWVideo_Button-videoShowInteract","expose",null,mDWInstance.getUTParams(),mUtParams);
                }



                initPoint(hasFullScreen);
                start();
                mInit = true;
            }
        }

    }

    /**
     * Picks a random top-left position in pixels for each piece. x = nextInt(W − t) % (W − 2t + 1)
     * + t lies in [t, W − t]; with W = 1080 and t = 180, nextInt gives 0..899, the modulo keeps
     * 0..720, and x ends in 180..900. Each surface dimension must exceed twice the 60 dp
     * threshold. Only the list for the requested mode is created; the other stays null until a
     * mode callback first needs it.
     */
    private void initPoint(boolean hasFullScreen) {
        Random r = new Random(System.currentTimeMillis());
        if (hasFullScreen) {
            mFullPoints = new ArrayList<>(4);
        } else {
            mNormalPoints = new ArrayList<>(4);
        }


        int screenWidth = mDWInstance.getVideoContainer().getSurfaceWidth();
        int screenHeight = mDWInstance.getVideoContainer().getSurfaceHeight();

        int threshold = DWViewUtil.dip2px(mContext,60);
        for (int i = 0; i < 4; i++) {
            Point point = new Point();
            point.x = r.nextInt(screenWidth - threshold) % (screenWidth - threshold * 2 + 1) + threshold;
            point.y = r.nextInt(screenHeight - threshold) % (screenHeight - threshold * 2 + 1) + threshold;
            if (hasFullScreen) {
                mFullPoints.add(i, point);
            } else {
                mNormalPoints.add(i, point);
            }
        }
    }

    /**
     * Picks the four display windows; false when the video is too short.
     */
    private boolean initTime() {

        Random r = new Random(System.currentTimeMillis());

        // At most 60 seconds of the video are used: four windows of avg seconds, with a 4 s lead
        // and 4 s gaps, so avg = (limit − 28) / 4. Java division truncates toward zero, so limits
        // of 25 to 27 give avg 0 and still succeed; anything below 25, including an unknown
        // duration of 0, fails. Example, 40 s: avg 3, and the ranges are 4–7, 11–14, 18–21 and
        // 25–28.
        int limit = (mTotalTime > 60 ? 60 : mTotalTime);
        int baseEx = 4;
        int avg = (limit - 8 - 5 * baseEx) / 4;
        if (avg < 0){
            return  false;
        }
        int startTime;
        if (mTotalTime > 60) {
            // Longer videos shift the whole 60-second span to a random start in [0, total − 60).
            startTime = r.nextInt(mTotalTime - 60);
        } else {
            startTime = baseEx;
        }

        int[] start = new int[4];
        int[] end = new int[4];
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                start[0] = startTime;
                end[0] = start[0] + avg;
            } else {
                start[i] = end[i - 1] + baseEx;
                end[i] = start[i] + avg;
            }
        }
        for (int i = 0; i < 4; i++) {
            Time time = new Time();
            // Picks a whole second in [start, end]. For 4..7, nextInt(7) gives 0..6, mod 4 gives
            // 0..3, and adding 4 gives 4..7; the result is then converted to milliseconds.
            time.start = (r.nextInt(end[i]) % (end[i] - start[i] + 1) + start[i]) * 1000;
            // Every window lasts exactly 5 seconds, whatever avg is.
            time.end = time.start + 5 * 1000;
            mTimes.add(i, time);
        }

        return  true;

    }

    /**
     * Runs once, from a successful init. It attaches and shows the four slots and builds the piece
     * objects, which stay detached until their windows open.
     */
    private void start() {
        mMiniLogoDrawable = new int[4];
        mMiniLogoDrawable[0] = R.drawable.dw_logo_0;
        mMiniLogoDrawable[1] = R.drawable.dw_logo_1;
        mMiniLogoDrawable[2] = R.drawable.dw_logo_2;
        mMiniLogoDrawable[3] = R.drawable.dw_logo_3;

        for (int i = 0; i < 4; i++) {
            ImageView logo = new ImageView(mContext);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(DWViewUtil.dip2px(mContext, mMiniLogoRect[i].width), DWViewUtil.dip2px(mContext, mMiniLogoRect[i].height));
            lp2.gravity = Gravity.BOTTOM;
            lp2.leftMargin = miniLogoMarginLeft;
            // Stacks the slots upward from a 42 dp base. Each step adds the previous slot's height
            // (15 or 18 dp) plus a 5 dp gap, giving bottom margins of 42, 62, 85 and 105 dp for
            // indices 0–3.
            lp2.bottomMargin = DWViewUtil.dip2px(mContext,((i < 2 ? 0 : 1) * 18) + (i < 2 ? i : (i - 1)) * 15 + 14 * 3 + 5 * i);
            logo.setBackgroundDrawable(mContext.getResources().getDrawable(mMiniLogoDrawable[i]));
            mDWInstance.addLogo(logo, lp2);
            mDWInstance.showLogo(logo);
            logo.bringToFront();
            mMiniLogoList.add(i, logo);
            mLogoList.add(i,createLogo(i));
        }
    }

    /**
     * Builds two views per piece: the full-size image and a mask drawn around it that takes the
     * tap. The local named logoImg is the mask and is stored as maskImg; originImg becomes
     * logoInfo.logoImg.
     */
    private DWLogoInfo createLogo(final int i) {
        final DWLogoInfo logoInfo = new DWLogoInfo();
        final ImageView originImg = new ImageView(mContext);
        originImg.setBackgroundDrawable(mContext.getResources().getDrawable(mLogoDrawable[i]));

        final ImageView logoImg = new ImageView(mContext);
        logoImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dw_logo_mask));
        // The tag carries the piece index into the shared click listener.
        logoImg.setTag(i);

        logoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mDWInstance.getIDWUserTrackAdapter() != null){
                    HashMap<String,String> stringStringHashMap = new HashMap<String, String>();
                    stringStringHashMap.putAll(mUtParams);
                    stringStringHashMap.put("actionResult","collect");
                    mDWInstance.getIDWUserTrackAdapter().commit("DWVideo","Button","videoInteract",mDWInstance.getUTParams(),stringStringHashMap);
                }
                mDWInstance.hideLogo(v);
                // Dropping the listener allows only one collection per piece.
                v.setOnClickListener(null);

                final int index = (Integer) v.getTag();
                final int startX, startY;
                mLogoList.get(index).logoImg.clearAnimation();
                mLogoList.get(index).hasCollected = true;
                // Starts from the point for the current mode, which is where
                // checkInteractiveComByTime placed the piece.
                if (hasFullScreen) {
                    startX = mFullPoints.get(index).x;
                    startY = mFullPoints.get(index).y;
                } else {
                    startX = mNormalPoints.get(index).x;
                    startY = mNormalPoints.get(index).y;
                }
                mCollectedCount++;
                if (index == 3 && mCollectedCount != 4) {
                    showToast();
                }
                // The fourth collection triggers the puzzle sequence instead of the slot flight.
                if (mCollectedCount == 4) {
                    mLastIndex = index;
                    mDWLogoWeexController.renderWeex();

                    endLocation = new ArrayList<>(4);

                    // These hold the full container size and are halved below to get the centre.
                    int centerX = mDWInstance.getVideoContainer().getWidth();
                    int centerY = mDWInstance.getVideoContainer().getHeight();

                    // Target X/Y in pixels per piece. Pieces 0 and 3 land right of centre, 1 and 2
                    // left of it; 0 and 1 below, 2 and 3 above. Pieces other than the last stay at
                    // mini size and scale by 3 about their centre, so their X and Y are shifted by
                    // half the size difference. Piece 0 non-last: X = centre + dp((54 − 18) / 2) =
                    // centre + 18 dp, and the scaled 54 dp image then starts at the centre, as in
                    // the last-index case with offset 0.
                    for (int i = 0; i < 4; i++) {
                        if (mLastIndex == i) {
                            endLocation.add(i, new Point(centerX / 2 + (i % 3 == 0 ? 1 : -1) * DWViewUtil.dip2px(mContext,0 + 9 * (i % 2 == 0 ? 0 : 1) + (i % 3 == 0 ? 0 : 1) * mLogoRect[i].width),
                                    centerY / 2 + (i < 2 ? 1 : -1) * DWViewUtil.dip2px(mContext,0 + 9 * (i % 2 == 0 ? 1 : 0) + (i < 2 ? 0 : 1) * mLogoRect[i].height)));
                        } else {
                            endLocation.add(i, new Point(centerX / 2 + (i % 3 == 0 ? 1 : -1) * DWViewUtil.dip2px(mContext,0 + 9 * (i % 2 == 0 ? 0 : 1) + (mLogoRect[i].width + (i % 3 == 0 ? (-1) : 1) * mMiniLogoRect[i].width) / 2),
                                    centerY / 2 + (i < 2 ? 1 : -1) * DWViewUtil.dip2px(mContext,0 + 9 * (i % 2 == 0 ? 1 : 0) + (mLogoRect[i].height + (i < 2 ? (-1) : 1) * mMiniLogoRect[i].height) / 2)));
                        }
                    }


                    animatorSetList = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        DWLogoInfo logoInfo = mLogoList.get(i);
                        // Only the non-last pieces take these params: they are re-laid out at mini
                        // size over their slots, so they seem to grow out of the slot. The last
                        // piece keeps the layout it got when it was shown at its point.
                        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(DWViewUtil.dip2px(mContext,mLastIndex == i ? mLogoRect[i].width : mMiniLogoRect[i].width), DWViewUtil.dip2px(mContext,mLastIndex == i ? mLogoRect[i].height : mMiniLogoRect[i].height));
                        lp2.leftMargin = miniLogoMarginLeft;
                        lp2.topMargin = getMiniLogoLocationY(i);
                        if (mLastIndex != i) {
                            logoInfo.logoImg.setLayoutParams(lp2);
                            // Shows the piece without its mask and sets status 3.
                            showLogo(logoInfo, true);
                        }

                        List<Point> points = hasFullScreen ? mFullPoints : mNormalPoints;
                        // Scale 3 with the slot as start for the other pieces; scale 1 with the
                        // tap point as start for the last one.
                        AnimatorSet animatorSet = bindAndStartPuzzleAnimation(logoInfo.logoImg, mLastIndex == i ? 1 : 3, mLastIndex == i ? points.get(mLastIndex).x : miniLogoMarginLeft, mLastIndex == i ?
                                points.get(mLastIndex).y : getMiniLogoLocationY(i), endLocation.get(i).x,
                                endLocation.get(i).y);
                        PuzzleAnimationInfo puzzleAnimationInfo = new PuzzleAnimationInfo();
                        puzzleAnimationInfo.animatorSet = animatorSet;
                        puzzleAnimationInfo.index = i;
                        animatorSetList.add(puzzleAnimationInfo);
                    }


                    // The last-tapped piece goes first, the rest follow in index order; for
                    // mLastIndex 2 the order is 2, 0, 1, 3. PuzzleAnimationInfo.index keeps each
                    // piece's original index.
                    List<PuzzleAnimationInfo> tmpAnimatorSetList = new ArrayList<>();
                    tmpAnimatorSetList.add(0, animatorSetList.get(mLastIndex));
                    for (int i = 0; i < 4; i++) {
                        if (i != mLastIndex) {
                            tmpAnimatorSetList.add(animatorSetList.get(i));
                        }
                    }
                    animatorSetList = tmpAnimatorSetList;

                    mPuzzleAnimationIndex = 0;
                    // Only the first set starts here; each set's end listener starts the next.
                    animatorSetList.get(mPuzzleAnimationIndex).animatorSet.start();

                } else {
                    bindAndStartCollectionAnimation(mLogoList.get(index), index, startX, startY);
                }

            }
        });

        logoInfo.maskImg = logoImg;
        logoInfo.logoImg = originImg;
        logoInfo.index = i;
        return logoInfo;
    }

    /**
     * Position in the reordered animatorSetList, 0 to 3.
     */
    int mPuzzleAnimationIndex = 0;

    List<PuzzleAnimationInfo> animatorSetList;
    List<Point> endLocation;
    /**
     * Set in onAnimationCancel and read and cleared in onAnimationEnd, which Android also calls
     * after a cancel.
     */
    boolean mAnimationCancel;
    /**
     * Both flags are shared by every animation kind. Mode callbacks set screenChanged, and start
     * listeners clear it, so only a change during a run cancels that run.
     */
    public boolean mAnimationStarted;
    public boolean screenChanged;

    /**
     * Pairs a puzzle animator with its piece index so the index survives the reordering.
     */
    static class PuzzleAnimationInfo{
        public AnimatorSet animatorSet;
        public int index;

    }

    /**
     * Builds and wires the set but does not start it. Its four 500 ms animators run together, and
     * scaling pivots on the view centre by default.
     */
    public AnimatorSet bindAndStartPuzzleAnimation(final View v, int scale, int startX, int startY, int endX, int endY) {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator setX = ObjectAnimator.ofFloat(v, "X", new float[]{startX, endX});
        setX.setInterpolator(new AccelerateInterpolator());
        setX.setDuration(500);

        //以下两个动画，在Y轴正向向下的情况下， 这里是从A点 到 B点垂直移动 如果 Y的值 大于 B的值 则A向上移动或者说是B向下移动
        ObjectAnimator setY = ObjectAnimator.ofFloat(v, "Y", new float[]{startY, endY});
        setY.setInterpolator(new AccelerateInterpolator());
        setY.setDuration(500);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1, scale});
        animatorX.setInterpolator(new AccelerateInterpolator());
        animatorX.setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1, scale});
        animatorY.setInterpolator(new AccelerateInterpolator());
        animatorY.setDuration(500);

        animatorSet.play(setX);
        animatorSet.play(setY);
        animatorSet.play(animatorX);
        animatorSet.play(animatorY);

            // Checked every frame: a screen-mode change during the run cancels the whole set.
            setX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (screenChanged && mAnimationStarted) {
                        screenChanged = false;
                        mAnimationStarted = false;
                        animatorSet.cancel();
                    }
                }
            });
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clearing screenChanged here ignores mode changes that happened before this step
                // began.
                mAnimationStarted = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationStarted = false;
                // After a cancel, the slots of this piece and of every later one in the chain get
                // their default drawables back. Then all views are removed and the result is
                // shown, skipping the remaining steps and doPuzzleAnimation.
                if (mAnimationCancel) {
                    mAnimationCancel = false;
                    for (int i = mPuzzleAnimationIndex; i < 4; i++) {
                        int index = animatorSetList.get(i).index;
                        mMiniLogoList.get(index).setImageBitmap(null);
                        mMiniLogoList.get(index).setBackgroundDrawable(mContext.getResources().getDrawable(mMiniLogoDrawable[index]));
                    }
                    removeLogo();
                    mDWLogoWeexController.showWeex();
                } else if (mPuzzleAnimationIndex != 3) {
                    animatorSetList.get(++mPuzzleAnimationIndex).animatorSet.start();
                    int index = animatorSetList.get(mPuzzleAnimationIndex).index;
                    mMiniLogoList.get(index).setImageBitmap(null);
                    mMiniLogoList.get(index).setBackgroundDrawable(mContext.getResources().getDrawable(mMiniLogoDrawable[index]));
                } else {
                    doPuzzleAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mAnimationCancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return animatorSet;
    }

    /**
     * Final step: moves every piece 12.5 dp on each axis toward the container centre. Pieces 0 and
     * 3 move left, 1 and 2 right; 0 and 1 move up, 2 and 3 down. Finished or cancelled, it ends by
     * removing all views and showing the result.
     */
    public void doPuzzleAnimation() {
        final AnimatorSet animatorSetP = new AnimatorSet();
        for (int i = 0; i < 4; i++) {
            int startX = endLocation.get(i).x;
            int startY = endLocation.get(i).y;
            int endX = endLocation.get(i).x + (i % 3 == 0 ? -1 : 1) * DWViewUtil.dip2px(mContext,12.5f);
            int endY = endLocation.get(i).y + (i < 2 ? -1 : 1) * DWViewUtil.dip2px(mContext,12.5f);
            ObjectAnimator setX = ObjectAnimator.ofFloat(mLogoList.get(i).logoImg, "X", new float[]{startX, endX});
            setX.setInterpolator(new AccelerateInterpolator());
            setX.setDuration(500);

            ObjectAnimator setY = ObjectAnimator.ofFloat(mLogoList.get(i).logoImg, "Y", new float[]{startY, endY});
            setY.setInterpolator(new AccelerateInterpolator());
            setY.setDuration(500);

            animatorSetP.play(setX);
            animatorSetP.play(setY);

            // All animators share one duration, so a single per-frame check on piece 0 covers the
            // whole set.
            if (i == 0) {
                setX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (screenChanged && mAnimationStarted) {
                            screenChanged = false;
                            mAnimationStarted = false;
                            animatorSetP.cancel();
                        }
                    }
                });
            }
        }
        animatorSetP.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimationStarted = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationStarted = false;
                mAnimationCancel = false;
                removeLogo();
                mDWLogoWeexController.showWeex();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mAnimationCancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetP.start();
    }

    private void removeMiniLogo() {
        for (int i = 0; i < 4; i++) {
            mDWInstance.removeLogo(mMiniLogoList.get(i));
        }
    }

    /**
     * Removes slots, pieces and masks, resets every status to 0 and disables further hint toasts.
     */
    public void removeLogo() {
        removeMiniLogo();
        for (int i = 0; i < 4; i++) {
            mDWInstance.removeLogo(mLogoList.get(i).maskImg);
            mDWInstance.removeLogo(mLogoList.get(i).logoImg);
            mLogoList.get(i).status = 0;
        }
        mNeedShow = false;
    }

    //topMargin
    public int getMiniLogoLocationY(int index) {
        // Returns a Y that aligns the vertical centre of a full-size piece with slot index's
        // centre. topMarginOrigin repeats the slot bottom margin from start(), and space is half
        // the size difference (15 or 18 dp). Index 0: height − dp(42 + 15 + 15) = height − dp(72);
        // the 45 dp piece's centre then sits at height − dp(49.5), the same as the 15 dp slot's
        // centre.
        int screenHeight = mDWInstance.getVideoContainer().getHeight();

        float marginTopOfControlBar = 3 * 14;

        float topMarginOrigin = index * 5 + (index < 2 ? 0 : 18) + (index < 2 ? index : (index - 1)) * 15 + marginTopOfControlBar;
        float space = ((index % 2 == 0 ? 45 : 54) - (index % 2 == 0 ? 15 : 18)) / 2;

        return screenHeight - DWViewUtil.dip2px(mContext,(topMarginOrigin + (index % 2 == 0 ? 15 : 18) + space));
    }


    public int miniLogoMarginLeft;

    /**
     * End X of the collection flight, −8 dp. For index 0, a 54 dp piece there is centred at 19 dp,
     * like the 18 dp slot placed at 10 dp.
     */
    private int getMiniLogoLocationX() {
        int leftMargin = DWViewUtil.dip2px(mContext,-8);
        return leftMargin;
    }


    /**
     * Flies the full-size piece over 1000 ms from its tap point to its slot; init takes startX,
     * endX, startY, endY in that order. A normal end fills the slot with the remote image and
     * hides the piece and its mask (status 4).
     */
    public void bindAndStartCollectionAnimation(final DWLogoInfo logoInfo, final int index, int startX, int startY) {
        final DWCollectAnimator animator = new DWCollectAnimator(logoInfo.logoImg, 1000);
        animator.init(startX, getMiniLogoLocationX(), startY, getMiniLogoLocationY(index));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A screen-mode change mid-flight cancels the flight and finishes the collection
                // at once, with the same slot fill and hide as a normal end.
                if (screenChanged && mAnimationStarted) {
                    screenChanged = false;
                    mAnimationStarted = false;
                    animator.cancel();
                    mMiniLogoList.get(index).setBackgroundDrawable(null);
                    renderImg(mMiniLogoList.get(index), mLogoImgUrl[index]);


                    hideLogo(logoInfo);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimationStarted = true;
                screenChanged = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationStarted = false;



                mMiniLogoList.get(index).setBackgroundDrawable(null);
                renderImg(mMiniLogoList.get(index), mLogoImgUrl[index]);
                hideLogo(logoInfo);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * The image loader adapter loads the url into the view.
     */
    public void renderImg(ImageView imageView, String url) {
        mDWInstance.getImgLoaderAdapter().setImage(url, imageView);
    }


    /**
     * Both point lists are cleared, so initPoint rebuilds only the current mode's list.
     */
    private void reset() {
        mInit = false;
        mNormalPoints = null;
        mFullPoints = null;
    }

    /**
     * Called with the playback position, which is compared against the millisecond windows in
     * mTimes. Each status branch falls through to the next, so one tick can take a fresh piece
     * from 0 to 3.
     */
    private void checkInteractiveComByTime(int position) {

        if (mDWLogoWeexController != null) {
            mDWLogoWeexController.timeTick(position);
        }

        // Empty until init has run start(); only the LogoController gets ticks before then.
        if (mLogoList.size() == 0) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            DWLogoInfo logoInfo = mLogoList.get(i);
            if (logoInfo.hasCollected) {
                continue;
            }
            Time time = mTimes.get(i);
            // The window excludes its start and includes its end.
            if (time.start < position &&
                    time.end >= position) {
                final View logo = logoInfo.logoImg;
                final View maskImg = logoInfo.maskImg;
                // Built once per piece. The piece pulses from 1.0 to 0.8 and back: 3 reversed
                // repeats make four 500 ms passes, 2 s in total, ending at 1.0. The mask shrinks
                // once from 1.5 to 1.2.
                if (logoInfo.status == 0) {
                    logoInfo.animatorSet = new AnimatorSet();
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(logo, "scaleX", new float[]{1.0f, 0.8f});
                    anim2.setInterpolator(new AccelerateInterpolator());
                    anim2.setRepeatMode(ObjectAnimator.REVERSE);
                    anim2.setRepeatCount(3);
                    anim2.setDuration(500);


                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(logo, "scaleY", new float[]{1.0f, 0.8f});
                    anim1.setInterpolator(new AccelerateInterpolator());
                    anim1.setRepeatCount(3);
                    anim1.setRepeatMode(ObjectAnimator.REVERSE);
                    anim1.setDuration(500);


                    logoInfo.animatorSet.play(anim2);
                    logoInfo.animatorSet.play(anim1);


                    logoInfo.maskSet = new AnimatorSet();
                    ObjectAnimator maskanim2 = ObjectAnimator.ofFloat(maskImg, "scaleX", new float[]{1.5f, 1.2f});
                    maskanim2.setInterpolator(new AccelerateInterpolator());
                    maskanim2.setDuration(500);


                    ObjectAnimator maskanim1 = ObjectAnimator.ofFloat(maskImg, "scaleY", new float[]{1.5f, 1.2f});
                    maskanim1.setInterpolator(new AccelerateInterpolator());
                    maskanim1.setDuration(500);


                    logoInfo.maskSet.play(maskanim2);
                    logoInfo.maskSet.play(maskanim1);

                    logoInfo.status = 1;

                }
                // Attaches both views at the current mode's point. The mask is 10 dp larger each
                // way and shifted 5 dp up and left so it frames the piece.
                if (logoInfo.status == 1) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DWViewUtil.dip2px(mContext,mLogoRect[i].width), DWViewUtil.dip2px(mContext,mLogoRect[i].height));
                    Point point;
                    if (hasFullScreen) {
                        point = mFullPoints.get(i);
                    } else {
                        point = mNormalPoints.get(i);
                    }
                    lp.leftMargin = point.x;
                    lp.topMargin = point.y;
                    mDWInstance.addLogo(logo, lp);
                    renderImg((ImageView) logo, mLogoImgUrl[i]);

                    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(DWViewUtil.dip2px(mContext,mLogoRect[i].width + 10), DWViewUtil.dip2px(mContext,mLogoRect[i].height + 10));
                    lp1.leftMargin = point.x - DWViewUtil.dip2px(mContext, 5);
                    lp1.topMargin = point.y - DWViewUtil.dip2px(mContext, 5);
                    mDWInstance.addLogo(maskImg, lp1);

                    logoInfo.status = 2;
                }
                // Shows both views and starts the pulses. Status 3 then makes later ticks inside
                // the window skip all three branches.
                if (logoInfo.status == 2) {
                    showLogo(logoInfo,false);
                    logoInfo.maskSet.start();
                    logoInfo.animatorSet.start();
                }
            } else if (logoInfo.status == 3) {
                removeLogo(logoInfo);
            }
        }

    }

    /**
     * Status 3 tells checkInteractiveComByTime to detach the piece once its window ends.
     */
    public void showLogo(DWLogoInfo logoInfo,boolean onlyLogo){
        {
            logoInfo.status = 3;
        };
        mDWInstance.showLogo(logoInfo.logoImg);
        if (!onlyLogo) {
            mDWInstance.showLogo(logoInfo.maskImg);
        }
    }

    /**
     * Status 4 has no branch in checkInteractiveComByTime, and collected pieces are skipped before
     * the status is read.
     */
    public void hideLogo(DWLogoInfo logoInfo){
        mDWInstance.hideLogo(logoInfo.logoImg);
        mDWInstance.hideLogo(logoInfo.maskImg);
        logoInfo.status = 4;
    }

    /**
     * Status 1 keeps the built animators for the next time the window opens.
     */
    private void removeLogo(DWLogoInfo logoInfo) {
        mDWInstance.removeLogo(logoInfo.logoImg);
        mDWInstance.removeLogo(logoInfo.maskImg);
        logoInfo.status = 1;

    }


    @Override
    public void onVideoStart() {
        // Retries setup; does nothing once init has succeeded.
        init();
    }

    @Override
    public void onVideoPause(boolean b) {


    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(int i) {
        // Seeks use the same check, so pieces appear or disappear when playback jumps into or out
        // of a window.
        checkInteractiveComByTime(i);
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
        if (mDWLogoWeexController != null) {
            mDWLogoWeexController.onVideoComplete();
        }
    }

    @Override
    public void onVideoClose() {
        if (mDWLogoWeexController != null) {
            mDWLogoWeexController.onVideoClose();
        }
    }

    @Override
    public void onVideoFullScreen() {
        // Acts only on a real mode change after setup. It flags running animations to cancel and
        // builds this mode's points the first time they are needed.
        if (!hasFullScreen && mInit) {
            hasFullScreen = true;
            screenChanged = true;
            if (mFullPoints == null) {
                initPoint(true);
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        if (hasFullScreen && mInit) {
            hasFullScreen = false;
            screenChanged = true;
            if (mNormalPoints == null) {
                initPoint(false);
            }
        }
    }

    @Override
    public void onVideoTimeChanged(int i) {
        checkInteractiveComByTime(i);
    }



    /**
     * Window bounds in milliseconds of playback.
     */
    static class Time {
        int start;
        int end;
    }


    /**
     * Size in dp, converted with dip2px wherever a layout is built.
     */
    static class Rectangle {
        public int width;
        public int height;
    }

}
