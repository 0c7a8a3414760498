/*
 * Drives timeline-bound interactive components from player lifecycle callbacks. Time updates and
 * seeks both run checkInteractiveComByTime, which walks mInteractiveComponents and adds, shows or
 * hides each DWInteractiveInfo depending on whether the current time lies in its window, moving
 * its status through ADDED, SHOWING and SHOWN. mVideoFullScreen is state shared across the
 * callbacks, and the screen-mode callbacks use it to ask DWInstance to re-show the current
 * components. Completion hides every entry that is still showing. destroy unregisters and destroys
 * both orientation components of each entry.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.core.DWComponentInfo;

import java.util.List;

public abstract class DWBaseTimelineInteractive extends DWInteractive implements IDWVideoPlayerLifecycleListener {

    /**
     * May be null, and every method here checks for that before iterating.
     */
    protected List<DWInteractiveInfo> mInteractiveComponents;
    /**
     * Set by onVideoFullScreen and onVideoNormalScreen, and copied into info.fullScreen before
     * each add, show or hide made by the time check.
     */
    protected boolean mVideoFullScreen;

    public DWBaseTimelineInteractive(DWInstance dwInstance) {
        super(dwInstance);
    }

    /**
     * Removes each entry's portrait and landscape component instances from the DWComponentManager
     * before destroying those components, and skips any orientation whose info or component is
     * null.
     */
    public void destroy() {
        if (null != mInteractiveComponents && mInteractiveComponents.size() > 0) {
            int size = mInteractiveComponents.size();
            for (int i = 0; i < size; ++i) {
                DWInteractiveInfo info = mInteractiveComponents.get(i);
                DWComponentInfo portraitInfo = info.portraitComponentInfo;
                if (portraitInfo != null && portraitInfo.component != null) {
                    mDWInstance.getDWComponentManager().removePortrait(portraitInfo.component.getDWComponentInstance());
                    portraitInfo.component.destroy();
                }
                DWComponentInfo landscapeInfo = info.landscapeComponentInfo;
                if (landscapeInfo != null && landscapeInfo.component != null) {
                    mDWInstance.getDWComponentManager().removeLandscape(landscapeInfo.component.getDWComponentInstance());
                    landscapeInfo.component.destroy();
                }
            }
        }
    }

    protected void checkInteractiveComByTime(int seekTime) {
        if (null != mInteractiveComponents) {
            int size = mInteractiveComponents.size();
            for (int i = 0; i < size; ++i) {
                DWInteractiveInfo info = mInteractiveComponents.get(i);
                // The window is open at the start and closed at the end: with startTime 1000 and
                // endTime 5000, time 1000 counts as outside and time 5000 as inside.
                if (info.startTime < seekTime && info.endTime >= seekTime) {
                    // isAdded stays true after the first successful add, so an entry is added
                    // once, but it is shown again each time the time re-enters its window after
                    // being hidden (status SHOWN).
                    if (!info.isAdded) {
                        info.fullScreen = mVideoFullScreen;
                        addInteractiveComponent(info);
                    }
                    if (info.status != DWInteractiveInfo.SHOWING) {
                        info.fullScreen = mVideoFullScreen;
                        showInteractiveComponent(info);
                    }
                } else if(info.status == DWInteractiveInfo.SHOWING) {
                    info.fullScreen = mVideoFullScreen;
                    hideInteractiveComponent(info);
                }
            }
        }
    }

    private void hideAllComponent() {
        if (null != mInteractiveComponents) {
            int size = mInteractiveComponents.size();
            for (int i = 0; i < size; ++i) {
                DWInteractiveInfo info = mInteractiveComponents.get(i);
                if(info.status == DWInteractiveInfo.SHOWING) {
                    hideInteractiveComponent(info);
                }
            }
        }
    }

    private void addInteractiveComponent(DWInteractiveInfo info) {
        // Adds only when both orientation components exist and at least one of them has finished
        // rendering; otherwise isAdded stays false and the next time check retries.
        if(!info.portraitInvalid() && !info.landscapeInvalid()
                && (info.landscapeComponentInfo.component.renderFinished() || info.portraitComponentInfo.component.renderFinished())) {
            info.status = DWInteractiveInfo.ADDED;
            mDWInstance.addInteractiveComponent(info);
            info.isAdded = true;
        }
    }

    protected void showCurrentInteractiveComponent(boolean fullScreen) {
        mDWInstance.showCurrentInteractiveComponent(fullScreen);
    }

    protected void showInteractiveComponent(DWInteractiveInfo info) {
        // Shows only when both components exist and at least one of them has a view; if not,
        // status is unchanged and the next time check tries again.
        if(!info.portraitInvalid() && !info.landscapeInvalid()
                && (info.portraitComponentInfo.component.getView() != null || info.landscapeComponentInfo.component.getView() != null)) {
            info.fullScreen = mVideoFullScreen;
            mDWInstance.showInteractiveComponent(info);
            info.status = DWInteractiveInfo.SHOWING;
        }
    }

    /**
     * Hiding sets status to SHOWN rather than back to ADDED, which marks the entry as displayed
     * before.
     */
    protected void hideInteractiveComponent(DWInteractiveInfo info) {
        if(!info.portraitInvalid() && !info.landscapeInvalid()) {
            info.fullScreen = mVideoFullScreen;
            mDWInstance.hideInteractiveComponent(info);
            info.status = DWInteractiveInfo.SHOWN;
        }
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause(boolean clickPause) {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoSeekTo(int targetTime) {
        // A seek reuses the time check, so components go straight to the state for the target
        // time.
        checkInteractiveComByTime(targetTime);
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
        // Hides whatever is still SHOWING, without refreshing info.fullScreen first.
        hideAllComponent();
    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoFullScreen() {
        // Acts only on a switch from normal to full screen, so repeated full-screen callbacks do
        // nothing, while onVideoNormalScreen re-shows on every call.
        if (!mVideoFullScreen) {
            mVideoFullScreen = true;
            if (null != mInteractiveComponents && mInteractiveComponents.size() > 0) {
                showCurrentInteractiveComponent(mVideoFullScreen);
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        mVideoFullScreen = false;
        if (null != mInteractiveComponents && mInteractiveComponents.size() > 0) {
            showCurrentInteractiveComponent(mVideoFullScreen);
        }
    }

    @Override
    public void onVideoTimeChanged(int currentTimeInMilliSecond) {
        checkInteractiveComByTime(currentTimeInMilliSecond);
    }
}
