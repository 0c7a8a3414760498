/*
 * Tracks the players currently on screen and decides which one in a group should play. onAppear
 * and onDisappear add to and remove from one list held by a singleton that is created on first
 * use. findBestPlay scans that list for the group's best candidate, then plays it and pauses every
 * other tracked player, including players in other groups. pauseAll and pauseGroup only pause and
 * never start a player.
 */
package com.taobao.avplayer.component.weex;

import android.graphics.Rect;
import android.text.TextUtils;

import com.taobao.avplayer.util.DWScreenUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the visible players. In findBestPlay the player of the group with the highest priority
 * plays (on equal priority the one whose vertical center is closest to the screen's); all others pause.
 */
public class DWSplayerManager {

    private static DWSplayerManager instance;
    /**
     * onAppear does not check for duplicates, so a player added twice stays listed until it has
     * been removed twice.
     */
    private List<DWSplayer> players = new LinkedList<>();

    public static DWSplayerManager getInstance() {
        if (instance == null) {
            instance = new DWSplayerManager();
        }
        return instance;
    }

    public void onAppear(DWSplayer player) {
        players.add(player);
    }

    public void onDisappear(DWSplayer player) {
        // The player is paused before it is dropped, because once it leaves the list no later
        // findBestPlay or pauseAll call can reach it.
        player.pause();
        players.remove(player);
    }

    public void findBestPlay(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        DWSplayer bestVideoView = null;
        // Starts at 0 rather than a minimum value, so a priority-0 player goes through the tie
        // branch and negative priorities can never be chosen.
        int showHeightMost = 0;

        int screenHeight = DWScreenUtils.getScreenHeight();
        // Starting at screenHeight means a tie candidate wins only if its doubled center offset is
        // less than a full screen height; if nothing qualifies, bestVideoView stays null and every
        // player is paused.
        int minScreenDeltaHeightWhenbelowHalf = screenHeight;
        Iterator<DWSplayer> iterator = players.iterator();
        while (iterator.hasNext()) {
            DWSplayer next = iterator.next();
            if (groupId.equals(next.mSplayerGroup)) {

                if (next.mPriority > showHeightMost) {
                    bestVideoView = next;
                    showHeightMost = next.mPriority;
                    Rect componentSize = next.getComponentSize();
                    // top + bottom - screenHeight is twice the distance between the view's center
                    // and the screen's center. For example, with a 2000 px screen, top 800 and
                    // bottom 1000 give |1800 - 2000| = 200, which is a center at 900 lying 100 px
                    // from 1000.
                    minScreenDeltaHeightWhenbelowHalf = Math.abs((componentSize.top + componentSize.bottom - screenHeight));
                } else if (next.mPriority == showHeightMost) {

                    Rect componentSize = next.getComponentSize();
                    int deltaHeight = Math.abs((componentSize.top + componentSize.bottom - screenHeight));
                    // Strictly less, so on an exact tie the player that appears earlier in the
                    // list keeps the slot.
                    if (deltaHeight < minScreenDeltaHeightWhenbelowHalf) {
                        minScreenDeltaHeightWhenbelowHalf = deltaHeight;
                        bestVideoView = next;
                    }
                }
            }
        }
        // This covers the whole list, not just the group, so calling it for one group also pauses
        // the players of every other group.
        for (DWSplayer player : players) {
            if (player == bestVideoView) {
                player.play();
            } else {
                player.pause();
            }
        }
    }

    public void pauseAll() {
        for (DWSplayer player : players) {
            player.pause();
        }
    }

    public void pauseGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        for (DWSplayer player : players) {
            if (groupId.equals(player.mSplayerGroup)) {
                player.pause();
            }
        }
    }

}
