/*
 * Handles a tap on one of four logo pieces. It logs the tap, hides and disarms the tapped piece,
 * marks it collected and counts it on the shared PuzzleLogoController. Before the fourth piece,
 * only the tapped piece starts its collection animation toward its point for the current screen
 * mode. On the fourth, it starts the Weex render and computes each piece's target around the video
 * container's centre. It then builds one puzzle animation per piece and queues them with the
 * last-tapped piece first, starting only that one; PuzzleAnimatorListener walks the queue using
 * retryCount.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.avplayer.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CollectClickListener implements View.OnClickListener {
    final PuzzleLogoController mLogoController;

    CollectClickListener(PuzzleLogoController puzzleLogoController) {
        this.mLogoController = puzzleLogoController;
    }

    @Override
    public void onClick(View view) {
        int x;
        int y;
        // Tracking is skipped when no user-track adapter is set; the base params are copied into a
        // new map so adding actionResult leaves the shared mUtParams unchanged.
        if (this.mLogoController.mDWInstance.getIDWUserTrackAdapter() != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.putAll(this.mLogoController.mUtParams);
            hashMap.put("actionResult", "collect");
            this.mLogoController.mDWInstance.getIDWUserTrackAdapter().commit("DWVideo", "Button", "videoInteract", this.mLogoController.mDWInstance.getUTParams(), hashMap);
        }
        this.mLogoController.mDWInstance.hideLogo(view);
        // Removing the listener means each piece is counted once in mCollectedCount, even if it is
        // tapped again.
        view.setOnClickListener(null);
        // The tag must hold the piece index as an Integer from 0 to 3; the same index selects the
        // entry in mLogoList, both point lists and mLogoRect.
        int intValue = ((Integer) view.getTag()).intValue();
        this.mLogoController.mLogoList.get(intValue).logoImg.clearAnimation();
        this.mLogoController.mLogoList.get(intValue).hasCollected = true;
        // These x and y are used only by the collection animation at the end, not by the puzzle
        // branch.
        if (this.mLogoController.hasFullScreen) {
            x = this.mLogoController.mFullPoints.get(intValue).x;
            y = this.mLogoController.mFullPoints.get(intValue).y;
        } else {
            x = this.mLogoController.mNormalPoints.get(intValue).x;
            y = this.mLogoController.mNormalPoints.get(intValue).y;
        }
        PuzzleLogoController puzzleLogoController = this.mLogoController;
        puzzleLogoController.mCollectedCount = puzzleLogoController.mCollectedCount + 1;
        // Piece 3 shows a toast unless it completes the set: collected third, the toast shows;
        // collected fourth, it does not.
        if (intValue == 3) {
            if (this.mLogoController.mCollectedCount != 4) {
                this.mLogoController.showToast();
            }
        }
        if (this.mLogoController.mCollectedCount == 4) {
            // mLastIndex remembers which piece finished the set, because that piece gets the
            // full-size target and is queued first.
            this.mLogoController.mLastIndex = intValue;
            this.mLogoController.mDWLogoWeexController.renderWeex();
            this.mLogoController.puzzleCenters = new ArrayList<>(4);
            // Container size is in pixels; each target is offset from its centre by dp values
            // converted through dip2px.
            int width = this.mLogoController.mDWInstance.getVideoContainer().getWidth();
            int height = this.mLogoController.mDWInstance.getVideoContainer().getHeight();
            // target positions of the four pieces around the center of the video container
            for (int i = 0; i < 4; i++) {
                // The last piece keeps full size, so its offset uses its own size plus a 9 dp gap
                // on some sides: with i = 1 and widthDp 50, signX is -1 and x = width/2 -
                // dip2px(59), while y stays height/2 because i < 2 zeroes the height term and gapY
                // is 0 for odd i.
                if (this.mLogoController.mLastIndex == i) {
                    List<Point> centers = this.mLogoController.puzzleCenters;
                    int halfWidth = width / 2;
                    int signX = i % 3 != 0 ? -1 : 1;
                    Context context = this.mLogoController.mContext;
                    int gapX = i % 2 == 0 ? 0 : 1;
                    int offsetX = DensityUtils.dip2px(context, (float) ((i % 3 == 0 ? 0 : 1) * this.mLogoController.mLogoRect[i].widthDp) + (((float) ((9 * gapX) + 0)) + 0.0f));
                    int halfHeight = height / 2;
                    int signY = i < 2 ? 1 : -1;
                    Context context2 = this.mLogoController.mContext;
                    int gapY = i % 2 == 0 ? 1 : 0;
                    centers.add(i, new Point(halfWidth + (signX * offsetX), halfHeight + (DensityUtils.dip2px(context2, (float) ((i < 2 ? 0 : 1) * this.mLogoController.mLogoRect[i].heightDp) + (((float) ((9 * gapY) + 0)) + 0.0f)) * signY)));
                } else {
                    // Other pieces stay mini, so the offset averages full and mini sizes: with i =
                    // 0, widthDp 100 and mini widthDp 40, offsetX = dip2px((100 - 40) / 2 + 0) =
                    // dip2px(30) and x = width/2 + dip2px(30).
                    List<Point> centers = this.mLogoController.puzzleCenters;
                    int halfWidth = width / 2;
                    int signX = i % 3 != 0 ? -1 : 1;
                    Context context = this.mLogoController.mContext;
                    int gapX = i % 2 == 0 ? 0 : 1;
                    int offsetX = DensityUtils.dip2px(context, (float) (((this.mLogoController.mLogoRect[i].widthDp + (this.mLogoController.mMiniLogoRect[i].widthDp * (i % 3 == 0 ? -1 : 1))) / 2) + (gapX * 9) + 0));
                    int centerY = (height / 2) + (i < 2 ? 1 : -1) * DensityUtils.dip2px(this.mLogoController.mContext, ((this.mLogoController.mLogoRect[i].heightDp + (this.mLogoController.mMiniLogoRect[i].heightDp * (i < 2 ? -1 : 1))) / 2) + ((i % 2 == 0 ? 1 : 0) * 9) + 0);
                    centers.add(i, new Point(halfWidth + (signX * offsetX), centerY));
                }
            }
            this.mLogoController.animHolders = new ArrayList<>();
            // Each piece is sized full or mini to match its target; every piece except the last is
            // moved to its mini slot (miniLogoMarginLeft, getMiniLogoLocationY) and shown there
            // first.
            for (int i14 = 0; i14 < 4; i14++) {
                DWLogoInfo dWLogoInfo = this.mLogoController.mLogoList.get(i14);
                int dip2px = DensityUtils.dip2px(this.mLogoController.mContext, this.mLogoController.mLastIndex == i14 ? (float) this.mLogoController.mLogoRect[i14].widthDp : this.mLogoController.mMiniLogoRect[i14].widthDp);
                int dip2px2 = DensityUtils.dip2px(this.mLogoController.mContext, this.mLogoController.mLastIndex == i14 ? (float) this.mLogoController.mLogoRect[i14].heightDp : this.mLogoController.mMiniLogoRect[i14].heightDp);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dip2px, dip2px2);
                layoutParams.leftMargin = this.mLogoController.miniLogoMarginLeft;
                layoutParams.topMargin = this.mLogoController.getMiniLogoLocationY(i14);
                if (this.mLogoController.mLastIndex != i14) {
                    dWLogoInfo.logoImg.setLayoutParams(layoutParams);
                    this.mLogoController.showLogo(dWLogoInfo, true);
                }
                List<Point> points = this.mLogoController.hasFullScreen ? this.mLogoController.mFullPoints : this.mLogoController.mNormalPoints;
                // The animation starts from the mini slot for other pieces and from the last
                // piece's collection point for the last one, and ends at its puzzleCenters entry;
                // list position equals piece index here.
                AnimatorSet animatorSet = this.mLogoController.bindAndStartPuzzleAnimation(dWLogoInfo.logoImg, this.mLogoController.mLastIndex == i14 ? 1 : 3, this.mLogoController.mLastIndex != i14 ? this.mLogoController.miniLogoMarginLeft : points.get(this.mLogoController.mLastIndex).x, this.mLogoController.mLastIndex != i14 ? this.mLogoController.getMiniLogoLocationY(i14) : points.get(this.mLogoController.mLastIndex).y, this.mLogoController.puzzleCenters.get(i14).x, this.mLogoController.puzzleCenters.get(i14).y);
                PuzzleLogoController.AnimHolder animHolder = new PuzzleLogoController.AnimHolder();
                animHolder.animatorSet = animatorSet;
                animHolder.index = i14;
                this.mLogoController.animHolders.add(animHolder);
            }
            // The queue is reordered so position 0 holds the last-tapped piece and the rest follow
            // in index order, e.g. mLastIndex 2 gives pieces 2, 0, 1, 3; AnimHolder.index maps
            // each position back to its piece.
            List arrayList = new ArrayList();
            arrayList.add(0, this.mLogoController.animHolders.get(this.mLogoController.mLastIndex));
            for (int i15 = 0; i15 < 4; i15++) {
                if (i15 != this.mLogoController.mLastIndex) {
                    arrayList.add(this.mLogoController.animHolders.get(i15));
                }
            }
            this.mLogoController.animHolders = arrayList;
            // retryCount is the queue position; only position 0 starts here.
            this.mLogoController.retryCount = 0;
            this.mLogoController.animHolders.get(this.mLogoController.retryCount).animatorSet.start();
            return;
        }
        this.mLogoController.bindAndStartCollectionAnimation(this.mLogoController.mLogoList.get(intValue), intValue, x, y);
    }
}
