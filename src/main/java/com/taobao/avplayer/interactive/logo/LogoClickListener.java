/*
 * Handles a tap on a big logo's mask. It sends a "collect" tracking event, hides the mask, marks
 * the logo collected so updateLogos skips it, and adds one to the owner's clickCount. Taps before
 * the fourth start animateLogoSlide from the logo's shown point. The fourth tap renders the weex
 * page, computes gather points around the video centre and queues one fly animation per logo, the
 * tapped one first. It works directly on DWLogoInteractive's package fields.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.avplayer.constants.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class LogoClickListener implements View.OnClickListener {
    final DWLogoInteractive owner;

    LogoClickListener(DWLogoInteractive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.player.getIDWUserTrackAdapter() != null){
            HashMap<String,String> targetUTMap = new HashMap<String,String>();
            // owner.utParams is created in startInteraction, so this assumes setup finished.
            targetUTMap.putAll(owner.utParams);
            targetUTMap.put("actionResult", "collect");
            owner.player.getIDWUserTrackAdapter().commit("DWVideo", "Button", "videoInteract", owner.player.getUTParams(), targetUTMap);
        }
        // v is the mask; dropping its listener means a second tap on it cannot count twice.
        owner.player.hideLogo(v);
        v.setOnClickListener(null);
        // createLogoInfo tagged each mask with its logo index.
        int logoIndex = ((Integer) v.getTag()).intValue();

        final DWLogoInfo rlogoInfo = owner.logoInfos.get(logoIndex);
        rlogoInfo.logoImg.clearAnimation();

        // From now on updateLogos skips this logo, and resetLogos does not clear the flag.
        rlogoInfo.hasCollected = true;

        final int index = logoIndex;
        int endX;
        int endY;
        // These are the start coordinates: the point where updateLogos placed the big logo in the
        // current mode.
        if (owner.isFullScreen) {
            endX = owner.fullScreenPoints.get(index).x;
            endY = owner.fullScreenPoints.get(index).y;
        } else {
            endX = owner.normalPoints.get(index).x;
            endY = owner.normalPoints.get(index).y;
        }

        owner.clickCount++;
        // Index 3 has the latest time window, so tapping it without all four collected shows the
        // hint toast. The fourth collection skips the toast.
        if (index == 3 && owner.clickCount != 4) {
            owner.showToast();
        }
        if (owner.clickCount == 4) {
            owner.finalLogoIndex =index;
            owner.weexHelper.renderWeex();
            owner.targetPoints = new ArrayList<Point>(4);
            int centerX;
            int centerY;
            // Despite their names, these hold the full container size; they are halved below.
            centerX = owner.player.getVideoContainer().getWidth();
            centerY = owner.player.getVideoContainer().getHeight();
            for (int i = 0; i < 4; i++) {
                if (owner.finalLogoIndex == i) {
                    // The final logo sits next to the centre, offset by 9 dp on one axis and by
                    // its collected size where the sign points away. For i = 0 it lands at (W/2,
                    // H/2 + 9 dp).
                    owner.targetPoints.add(i, new Point(centerX / 2
                            + (i % 3 == 0 ? 1 : -1)
                            * StatusBarUtils.dip2px(
                            owner.context,
                            0
                                    + 9
                                    * (i % 2 == 0 ? 0 : 1)
                                    + (i % 3 == 0 ? 0 : 1)
                                    * owner.collectSizes[i].width + 0), centerY
                            / 2
                            + (i < 2 ? 1 : -1)
                            * StatusBarUtils.dip2px(owner.context, 0 + 9
                            * (i % 2 == 0 ? 1 : 0)
                            + (i < 2 ? 0 : 1)
                            * owner.collectSizes[i].height
                            + 0)));
                } else {
                    // Other logos use half the sum or difference of the collected and small sizes
                    // plus 9 dp. For i = 0 this gives (W/2 + 18 dp, H/2 + 24 dp), from (54-18)/2
                    // and 9 + (45-15)/2.
                    owner.targetPoints.add(i, new Point(
                            centerX/ 2
                                    + (i % 3 == 0 ? 1 : -1)
                                    * StatusBarUtils
                                    .dip2px(
                                            owner.context,
                                            0
                                                    + 9
                                                    * (i % 2 == 0 ? 0
                                                    : 1)
                                                    + (owner.collectSizes[i].width + (i % 3 == 0 ? -1
                                                    : 1)
                                                    * owner.normalSizes[i].width) / 2),
                            centerY
                                    / 2
                                    + (i < 2 ? 1 : -1)
                                    * StatusBarUtils
                                    .dip2px(
                                            owner.context,
                                            0
                                                    + 9
                                                    * (i % 2 == 0 ? 1
                                                    : 0)
                                                    + (owner.collectSizes[i].height + (i < 2 ? -1
                                                    : 1)
                                                    * owner.normalSizes[i].height) / 2)));
                }
            }

            owner.animationSets = new ArrayList<DWLogoInteractive.AnimationEntry>();

            for (int i = 0; i < 4; i++) {
                DWLogoInfo info = owner.logoInfos.get(i);
                int rwidth = StatusBarUtils.dip2px(owner.context, owner.finalLogoIndex == i ? owner.collectSizes[i].width: owner.normalSizes[i].width);
                int rheight = StatusBarUtils.dip2px(owner.context, owner.finalLogoIndex == i ? owner.collectSizes[i].height : owner.normalSizes[i].height);
                FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(rwidth,
                        rheight);
                parms.leftMargin = owner.logoLeftMargin;
                parms.topMargin = owner.computeLogoBottomY(i);

                // Non-final logos go back to their bottom-left slot at small size and are shown
                // without the mask. The final logo keeps its big layout.
                if(owner.finalLogoIndex != i) {
                    info.logoImg.setLayoutParams(parms);
                    owner.markLogoShown(info,true);
                }

                // The final logo flies from its shown point at scale 1; the others fly from their
                // slot at scale 3.
                AnimatorSet animSet2 = owner.createFlyAnimation(
                        info.logoImg, owner.finalLogoIndex == i ? 1 : 3,
                        owner.finalLogoIndex == i ?(owner.isFullScreen ? owner.fullScreenPoints.get(owner.finalLogoIndex).x : owner.normalPoints.get(owner.finalLogoIndex).x):owner.logoLeftMargin,
                        owner.finalLogoIndex == i ?(owner.isFullScreen ? owner.fullScreenPoints.get(owner.finalLogoIndex).y : owner.normalPoints.get(owner.finalLogoIndex).y):owner.computeLogoBottomY(i),
                        owner.targetPoints.get(i).x,
                        owner.targetPoints.get(i).y
                );

                DWLogoInteractive.AnimationEntry entry = new DWLogoInteractive.AnimationEntry();
                entry.animatorSet = animSet2;
                entry.index = i;

                owner.animationSets.add(entry);
            }
            // The reordered list has the final logo first, then the rest in index order. With
            // finalLogoIndex 2 the order is 2, 0, 1, 3.
            List<DWLogoInteractive.AnimationEntry> temp = new ArrayList<DWLogoInteractive.AnimationEntry>();
            temp.add(0,owner.animationSets.get(owner.finalLogoIndex));
            for (int i = 0; i < 4; i++) {
                if (i != owner.finalLogoIndex) {
                    temp.add(owner.animationSets.get(i));
                }
            }
            owner.animationSets = temp;

            owner.currentAnimIndex=0;
            // Only entry 0 is started here; currentAnimIndex records that entry 0 is the one
            // running.
            owner.animationSets.get(owner.currentAnimIndex).animatorSet.start();

        } else {
            owner.animateLogoSlide(owner.logoInfos.get(index),index,endX, endY);
        }

    }
}
