/*
 * Turns a box configuration map into ViewPager pages and loads one Box per page through BoxSystem.
 * setInteractData filters the map into mData and records the tallest page height scaled to the
 * screen width. instantiateItem then builds or reuses a per-position InteractInfo holding the
 * page's FrameLayout, handler and Box. Boxes are stored under the key location + mKey + "_" +
 * position, and clearBox rebuilds that key to remove them, so clearBox must run while mData still
 * has the old page count. The owning InteractBoxsysBlock supplies screen metrics, handlers and the
 * current index, and is told which page resumes or stops.
 */
package com.taobao.ju.android.homepage.widget.interact;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InteractPagerAdapter extends PagerAdapter {

    protected String TAG = InteractPagerAdapter.class.getSimpleName();
    private SparseArrayCompat<InteractInfo> mSparse;
    /**
     * One config map per page; getCount and the box keys both follow its indices.
     */
    private ArrayList<Map> mData;
    private InteractBoxsysBlock mBlock;
    /**
     * Part of every box key: location "home", mKey 2 and position 1 give "home2_1".
     */
    public int mKey;
    /**
     * Tallest page height in pixels from the last configData call, or 0 when no page has a usable
     * size.
     */
    public int mMaxParentH;
    public int mTempMaxPH;// 用来缓存计算出来的高度

    public InteractPagerAdapter(InteractBoxsysBlock outter) {
        super();
        mBlock = outter;
        mData = new ArrayList<Map>();
        mSparse = new SparseArrayCompat<InteractInfo>();
    }

    public void setInteractData(Map map) {
        if (mData == null) {
            mData = new ArrayList<Map>();
        }
        configData(map);
    }

    private void configData(Map map) {
        // Reset before scanning so heights from earlier data don't carry over; configParentH only
        // ever raises it.
        mTempMaxPH = 0;
        // A null map empties the pager and publishes a height of 0.
        if (map == null) {
            mData.clear();
            notifyDataSetChanged();
            mMaxParentH = mTempMaxPH;
            return;
        }
        try {
            ArrayList<Map> list = new ArrayList<>();
            String type = BoxUtil.getStringFromMap(map, "type");
            // An "array" map gives one page per visible block. Any other map becomes a single
            // page, but only when BoxSystem can build a model for its type.
            if ("array".equalsIgnoreCase(type)) {
                List blocks = BoxUtil.getListFromMap(map, "blocks");
                if (blocks != null) {
                    for (Object blocksObj : blocks) {
                        // A block that is not a Map throws here, and the catch below then leaves
                        // mData unchanged.
                        Map itemMap = (Map) blocksObj;
                        // Only the String "true" hides a block; a Boolean true or any other value
                        // keeps it.
                        if (!"true".equals(itemMap.get("hidden"))) {
                            list.add(itemMap);
                            configParentH(itemMap);
                            JuLog.i(TAG, "configData " + itemMap.toString());
                        }
                    }
                }
            } else {
                if (BoxSystem.generateModel(type) != null) {
                    list.add(map);
                    configParentH(map);
                }
            }
            // mData is replaced only after the whole list is built, so any exception leaves the
            // previous pages in place.
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            JuLog.e(TAG, e);
        } catch (Error e) {
            JuLog.e(TAG, e);
        }
        // Also runs after a caught failure, publishing the largest height seen before it.
        mMaxParentH = mTempMaxPH;
    }

    /**
     * Scales the block's height to the screen width while keeping its aspect ratio: screen 1080,
     * width 750 and height 300 give 1080 * 300 / 750 = 432. Blocks with no positive width are
     * skipped, which also avoids dividing by zero.
     */
    public void configParentH(Map map) {
        int w = mBlock.mParent.getResources().getDisplayMetrics().widthPixels;
        int newW = BoxUtil.getIntFromMap(map, "width", 0);
        int newH = BoxUtil.getIntFromMap(map, "height", 0);

        if (w > 0 && newW > 0) {
            int newHeight = (int) (w * ((double) newH / newW));
            if (newHeight > mTempMaxPH) {
                mTempMaxPH = newHeight;
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context ctx = container.getContext();
        // Page state is cached per position and kept after destroyItem, so swiping back reuses the
        // same layout and handler.
        InteractInfo info = mSparse.get(position);
        if (info == null) {
            info = new InteractInfo();
        }
        FrameLayout lay = info.layout;
        if (lay != null) {
            // A cached layout still attached to another parent is detached first, because a view
            // can have only one parent.
            if (lay.getParent() != null) {
                if (lay.getParent() != container && lay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) lay.getParent()).removeView(lay);
                }
            }
        } else {
            lay = new FrameLayout(ctx);
        }
        if (container != lay.getParent()) {
            container.addView(lay);
        }
        lay.setBackgroundColor(Color.TRANSPARENT);

        info.layout = lay;
        info.position = position;
        mSparse.put(position, info);

        // The handler is created once per position, and its key is reset on every instantiation.
        if (info.handler == null) {
            info.handler = mBlock.newSysHandler(String.valueOf(position));
        }
        if (info.handler != null) {
            info.handler.setKey(String.valueOf(position));
        }
        // The box is loaded at EnvConfig.WIDTH under the same key that clearBox later removes.
        Box box = BoxSystem.loadBox(mBlock.mVersion, mBlock.mLocation + String.valueOf(mKey) + "_"
                + String.valueOf(position), mData.get(position), position, EnvConfig.WIDTH, 0.0, info.handler);
        if (box != null) {
            box.position = position;
            JuLog.i(TAG, "saveBox name " + mBlock.mVersion + " key = " + mBlock.mLocation + String.valueOf(mKey) + "_"
                    + String.valueOf(position));
            info.box = box;
            JuLog.i(TAG, "instantiateItem " + position + " w = " + box.width + " h = " + box.height + " current = " + mBlock.getCurrentIndex());
        }
        // Only the page the block reports as current is resumed; every other page instantiated
        // here is told to stop.
        if (mBlock.getCurrentIndex() == position) {
            mBlock.notifyOnResume(String.valueOf(position));
        } else {
            mBlock.notifyOnStop(String.valueOf(position));
        }
        // The layout itself is the page object, which is what isViewFromObject compares against.
        return lay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; its InteractInfo stays in mSparse for reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns null for a negative position or for one not yet instantiated.
     */
    public ViewGroup getLayByPosition(int position) {
        ViewGroup v = null;
        if (position >= 0) {
            InteractInfo info = mSparse.get(position);
            if (info != null) {
                v = info.layout;
            }
        }
        return v;
    }

    public void onDestroy() {
        mBlock = null;
        mSparse.clear();
        mSparse = null;
        mData = null;
    }

    /**
     * After this, clearBox finds no pages, so boxes that need removing must be cleared first.
     */
    public void onPullDown() {
        mData.clear();
    }

    /**
     * Removes boxes for indices 0 to mData.size() - 1 with the key format used by instantiateItem.
     * Clearing mSparse makes the next instantiation build fresh layouts and handlers.
     */
    public void clearBox(String mVersion, String mLocation) {
        try {
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    BoxSystem.removeBox(mVersion, mLocation + String.valueOf(mKey) + "_" + String.valueOf(i));
                    JuLog.i(TAG, "clearBox name " + mVersion + " key = " + mLocation + String.valueOf(mKey) + "_" + String.valueOf(i));
                }
            }
            if(mSparse != null) {
                mSparse.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 每个页面的布局、处理器和 Box
     */
    static class InteractInfo {
        public FrameLayout layout;
        public InteractBoxsysBlock.InteractBoxSysHandler handler;
        public Box box;
        public int position;
    }
}
