/*
 * Represents one option tab in the homepage list as an optional header row, a block of item rows
 * and an optional footer row. Before its items arrive, it lays out placeholder rows whose counts
 * and view types come from the option's mixTypeList. checkRequest fetches the real items through
 * BusinessManager and stores them in mixTypes. It then sends a load tracking event and asks the
 * list to refresh. getCount, getViewType and getItem all map positions in the same header, items,
 * footer order, and an empty result also hides the header and footer.
 */
package com.taobao.ju.android.homepage.section;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.model.option.OptionResponse;
import com.taobao.ju.android.homepage.model.optionitem.ModelResponse;
import com.taobao.ju.android.homepage.recycler.RefreshCallback;
import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.android.homepage.task.BusinessManager;
import com.taobao.ju.android.homepage.util.MixTypeUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OptionSection extends Section {

    /**
     * The constructor reads this option's extend field, so the option passed in must not be null.
     */
    private OptionResponse.Option mOption = null;
    private final OptionResponse.Option.Header mHeader;
    private final OptionResponse.Option.Footer mFooter;

    public List<MixType> mixTypes = null;
    public boolean isLoading = false;
    public boolean isLoaded = false;
    /**
     * Set when a successful load returns no items; getHeaderCount and getFooterCount then report
     * 0.
     */
    public boolean isEmpty = false;

    public OptionSection(OptionResponse.Option option, int index) {
        this.mOption = option;
        this.index = index;
        mHeader = mOption.extend != null ? mOption.extend.header : null;
        mFooter = mOption.extend != null ? mOption.extend.footer : null;

        // Tracking parameters are built once, before any load, so the footer's pos is the
        // placeholder count summed from mixTypeList rather than the later loaded count.
        if (mFooter != null) {
            mFooter.mJParamBuilder = JParamBuilder.make("JRT_LIST")
                    .add("pager_pos", getPagerPosition())
                    .add("pos", getItemCount())
                    .add("url", mFooter.url)
                    .add("floor_id", getScm())
                    .add("title", "查看更多")
                    .add("item_type", "Footer");
        }

        if (mHeader != null) {
            // The header is tracked at position 0, ahead of every item.
            mHeader.mJParamBuilder = JParamBuilder.make("JRT_LIST")
                    .add("pager_pos", getPagerPosition())
                    .add("pos", "0")
                    .add("url", mHeader.url)
                    .add("floor_id", getScm())
                    .add("title", mHeader.title)
                    .add("item_type", "Footer");
        }
    }

    @Override
    public int getCount() {
        return getHeaderCount() + getItemCount() + getFooterCount();
    }

    @Override
    public ViewType getViewType(int i) {
        ViewType result = null;
        int headerCount = getHeaderCount();
        int footerCount = getFooterCount();
        int sectionCount = getItemCount();
        if (i < headerCount) {
            result = ViewTypes.OPTION_HEADER; // 选项卡头部
        } else if (i >= headerCount + sectionCount) {
            result = ViewTypes.OPTION_FOOTER; // 选项卡底部
        } else if (!isLoaded) {
            if (mOption.extend != null && mOption.extend.mixTypeList != null) {
                // placeholder view types until the items are loaded
                int index = headerCount;
                // Runs of counts cover consecutive positions. With one header row and runs of 2 of
                // type A then 3 of type B, positions 1 to 2 get A's empty type and 3 to 5 get B's.
                // A position past every run leaves the result null.
                for (OptionResponse.Option.MixTypeCount mixTypeCount : mOption.extend.mixTypeList) {
                    // Null entries add no rows, matching how getItemCount sums the same list.
                    if (mixTypeCount == null) continue;
                    int start = index;
                    int end = start + mixTypeCount.count;
                    if ((i >= start) && (i < end)) {
                        return ViewTypes.getEmpty(mixTypeCount.mixType);
                    } else {
                        index = end;
                    }
                }
            }
        } else {
            // Loaded items map one to one onto mixTypes after the header. An out-of-range
            // position, a null entry or an entry without general falls back to ViewTypes.get(100).
            int position = i - headerCount;
            if (mixTypes != null && mixTypes.size() > position && position >= 0) {
                MixType mixType = mixTypes.get(position);
                if (mixType != null && mixType.general != null) {
                    return ViewTypes.get(mixType.general.mixType);
                }
            }
            result = ViewTypes.get(100);
        }
        return result;
    }

    @Override
    public Object getItem(int i) {
        Object result = null;
        int headerCount = getHeaderCount();
        int itemCount = getItemCount();
        // Header and footer positions both return the option itself. Item positions return the
        // loaded MixType, or null while not loaded.
        if ((i >= headerCount) && (i < headerCount + itemCount)) {
            if (isLoaded && mixTypes != null) {
                result = mixTypes.get(i - headerCount);
            }
        } else {
            result = mOption;
        }
        return result;
    }

    @Override
    public void checkRequest(Context context, final RefreshCallback callback) {
        // Loads at most once, since nothing in this class resets isLoaded after a success. A
        // failed request leaves isLoaded false, so a later call can try again once onUITaskEnd has
        // cleared isLoading.
        if (!isLoading && !isLoaded && mOption != null) {
            isLoading = true;
            String optStr = mOption.optStr;
            BusinessManager businessManager = new BusinessManager(context, null);
            businessManager.getOptionItems("4400", optStr, 1, null,
                    new INetListener() {
                        @Override
                        public void onUIBefore(int requestType, Object obj) throws GenericException {
                        }

                        @Override
                        public void onException(int requestType, Object handler, GenericException err) {
                        }

                        @Override
                        public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo,
                                Object handler) throws GenericException {
                            // The cast requires the response data to be a ModelResponse.
                            ModelResponse data = (ModelResponse) baseOutDo.getData();
                            JTrackParams trackParams = null;
                            if (data != null) {
                                mixTypes = data.getMixTypeList();
                                trackParams = data.trackParams;
                            }
                            // A missing or empty list marks the section empty, which drops the
                            // header and footer and leaves getCount at 0.
                            if (mixTypes == null || mixTypes.isEmpty()) {
                                isEmpty = true;
                            } else {
                                // Only a non-empty list gets tracking data attached by
                                // MixTypeUtil.
                                MixTypeUtil.makeUtData(mixTypes, trackParams, OptionSection.this);
                            }
                            if (trackParams != null) {
                                JParamBuilder item = JParamBuilder.make("JRT_LIST_LOAD")
                                        .add("pager_pos", "" + (index + 1))
                                        .add(JTrackParams.getExposeParams(trackParams));
                                JUT.click(context, item, true);
                            }
                            // isLoaded is set before the refresh so the redraw switches from
                            // placeholder rows to loaded rows.
                            isLoaded = true;
                            callback.refresh();
                        }

                        @Override
                        public void onError(int requestType, MtopResponse response, Object handler)
                                throws GenericException {
                        }

                        @Override
                        public void onUITaskEnd(int requestType, Object handler) throws GenericException {
                            isLoading = false;
                        }
                    });
        }
    }

    public int getHeaderCount() {
        // Shown only when the option defines a header that wants showing and the loaded result was
        // not empty.
        return (!isEmpty && mHeader != null && mHeader.shouldShow()) ? 1 : 0;
    }

    public int getFooterCount() {
        return (!isEmpty && mFooter != null && mFooter.shouldShow()) ? 1 : 0;
    }

    public int getItemCount() {
        int itemCount = 0;
        // Before loading, the count is the sum of the placeholder runs, so runs of 2 and 3 give 5;
        // afterwards it is the loaded list size.
        if (!isLoaded) {
            if (mOption.extend != null && mOption.extend.mixTypeList != null) {
                for (OptionResponse.Option.MixTypeCount mixTypeCount : mOption.extend.mixTypeList) {
                    if (mixTypeCount != null) {
                        itemCount += mixTypeCount.count;
                    }
                }
            }
        } else {
            itemCount = mixTypes == null ? 0 : mixTypes.size();
        }
        return itemCount;
    }

    public OptionResponse.Option getOption() {
        return mOption;
    }

    @Override
    public String getScm() {
        // Falls back to an empty string when the option or its extend is missing; getPagerPosition
        // does the same.
        return (mOption != null && mOption.extend != null) ? mOption.extend.scm : "";
    }

    @Override
    public String getPagerPosition() {
        return (mOption != null && mOption.extend != null) ? mOption.extend.pagerPosition : "";
    }
}
