/*
 * Drives a video's interactive items from player lifecycle events. Each time tick or seek runs
 * updateForPosition, which walks every item and adds, shows or hides it against its time window.
 * Completion hides every showing item, and screen changes ask the DWInstance to redisplay the
 * current component. An item moves from CREATE to ADDED once, then between SHOWING and SHOWN, and
 * the controller's fullScreen flag is copied into the item before each add, show or hide. destroy
 * unregisters and destroys both components of every item.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.core.ComponentLayout;

import java.util.List;

public abstract class AbstractInteractiveController extends InteractiveBase implements IDWVideoPlayerLifecycleListener{

    /**
     * This class never assigns the list, and while it is null every method here skips its work.
     */
    protected List<InteractiveItem> items;
    /**
     * onVideoFullScreen changes this only when it is currently false, so repeated full-screen
     * events do not redisplay anything, whereas onVideoNormalScreen clears it and redisplays every
     * time.
     */
    protected boolean fullScreen;

    public AbstractInteractiveController(DWInstance dwInstance) {
        super(dwInstance);
    }

    /**
     * Each mode's component is unregistered from the component manager before it is destroyed, and
     * the list and the item statuses are left as they are.
     */
    public void destroy() {
        if (items != null && items.size() > 0) {
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                InteractiveItem item = items.get(i);
                ComponentLayout portraitInfo = item.portraitComponentInfo;
                if (portraitInfo != null && portraitInfo.component != null) {
                    instance.getDWComponentManager().removePortrait(portraitInfo.component.getDWComponentInstance());
                    portraitInfo.component.destroy();
                }
                ComponentLayout landscapeInfo = item.landscapeComponentInfo;
                if (landscapeInfo != null && landscapeInfo.component != null) {
                    instance.getDWComponentManager().removeLandscape(landscapeInfo.component.getDWComponentInstance());
                    landscapeInfo.component.destroy();
                }
            }
        }
    }

    protected void updateForPosition(int time) {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                InteractiveItem item = items.get(i);
                // The window excludes its start and includes its end: with startTime 1000 and
                // endTime 5000, time 1000 is outside while 1001 and 5000 are inside.
                if (item.startTime < time && item.endTime >= time) {
                    // isAdded stays true once set, so an item is added at most once, and if
                    // neither component has finished rendering the add is retried on the next
                    // tick.
                    if (!item.isAdded) {
                        item.fullScreen = fullScreen;
                        addItem(item);
                    }
                    // showItem runs even when the add was skipped, and it sets SHOWING only if one
                    // of the components already has a view.
                    if (item.status != InteractiveItem.SHOWING) {
                        item.fullScreen = fullScreen;
                        showItem(item);
                    }
                } else {
                    // Leaving the window hides only items that are showing. They become SHOWN and
                    // are shown again if the position re-enters the window.
                    if (item.status == InteractiveItem.SHOWING) {
                        item.fullScreen = fullScreen;
                        hideItem(item);
                    }
                }
            }
        }
    }

    private void hideShowingItems() {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                InteractiveItem item = items.get(i);
                if (item.status == InteractiveItem.SHOWING) {
                    hideItem(item);
                }
            }
        }
    }

    private void addItem(InteractiveItem item) {
        // Both modes must have components, and at least one of them must report that its render
        // has finished.
        if (!item.portraitInvalid() && !item.landscapeInvalid()) {
            if (item.landscapeComponentInfo.component.renderFinished() ||
                    item.portraitComponentInfo.component.renderFinished()) {
                item.status = InteractiveItem.ADDED;
                instance.addInteractiveComponent(item);
                item.isAdded = true;
            }
        }
    }

    protected void showCurrentComponent(boolean fullScreen) {
       instance.showCurrentInteractiveComponent(fullScreen);
    }

    protected void showItem(InteractiveItem item) {
        if (!item.portraitInvalid() && !item.landscapeInvalid()) {
            if (item.portraitComponentInfo.component.getView() != null ||
                    item.landscapeComponentInfo.component.getView() != null) {
                item.fullScreen = fullScreen;
                instance.showInteractiveComponent(item);
                item.status = InteractiveItem.SHOWING;
            }
        }
    }

    protected void hideItem(InteractiveItem item) {
        // An item that lacks either component is never hidden and keeps its status.
        if (!item.portraitInvalid() && !item.landscapeInvalid()) {
            item.fullScreen = fullScreen;
            instance.hideInteractiveComponent(item);
            item.status = InteractiveItem.SHOWN;
        }
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause(boolean isClean) {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoSeekTo(int position) {
        // A seek takes the same path as a time tick, so jumping out of a window hides the item at
        // once.
        updateForPosition(position);
    }

    @Override
    public void onVideoPrepared(Object param) {

    }

    @Override
    public void onVideoError(Object param,int errorType,int errorCode) {

    }

    @Override
    public void onVideoInfo(Object object,int type,int extra) {

    }

    @Override
    public void onVideoComplete() {
        // Completion hides every showing item, whatever its window.
        hideShowingItems();
    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            if (items != null && items.size() > 0) {
                showCurrentComponent(fullScreen);
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        if (items != null && items.size() > 0) {
            showCurrentComponent(fullScreen);
        }
    }

    @Override
    public void onVideoTimeChanged(int currentPosition) {
       updateForPosition(currentPosition);
    }

}
