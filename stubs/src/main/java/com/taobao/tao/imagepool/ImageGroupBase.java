// Stand-in for the old image pool SDK's image group (com.taobao.tao.imagepool.ImageGroupBase): a named set of images
// with a priority and a cache policy. Once started, the pool (ImagePool) asks the group for its next image to load
// (scheduleNext) and tells the group's listener how each load ended (feedImage).
package com.taobao.tao.imagepool;

import android.app.Application;

import java.util.ArrayList;

public abstract class ImageGroupBase implements ImageListener {
    protected int m_priority;
    protected int m_cachePolicy;
    private final String groupName;
    private volatile ImageListener imageListener;

    public ImageGroupBase(String group, Application app, int priority, int cachePolicy) {
        groupName = group;
        m_priority = priority;
        m_cachePolicy = cachePolicy;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getCachePolicy() {
        return m_cachePolicy;
    }

    public void setImageListener(ImageListener listener) {
        imageListener = listener;
    }

    ImageListener getImageListener() {
        return imageListener;
    }

    /** Joins the pool, which starts loading the group's images. */
    public void start() {
        ImagePool.instance().addGroup(this);
    }

    public abstract ScheduleInfo scheduleNext();

    public abstract boolean setActiveWindow(int start, int end);

    public abstract void clear();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    public abstract void deleteImage(String url);

    public abstract void appendList(ArrayList urlList);

    public abstract void appendURIList(ArrayList urlList);

    public abstract void setURIList(ArrayList urlList);

    public abstract void setHandlerList(ArrayList handlerList);
}
