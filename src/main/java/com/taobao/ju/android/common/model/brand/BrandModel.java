/*
 * Holds one brand's display data and makes it trackable when shown in lists. configClickBuilder
 * builds a click TrackBuilder from the hosting page and adds caller extras. When asked, it also
 * adds parameters that fixTrackParams derives from trackParams, so any merge by setAllTrackParams
 * must happen first to be included. Equality and hashing use code, while list merging compares id.
 */
package com.taobao.ju.android.common.model.brand;

import com.taobao.ju.android.common.model.BaseMO;
import com.taobao.ju.android.common.model.CountList;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.recycler.utdata.IJhsUtData;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandModel extends BaseMO implements IJhsUtData {

    private static final long serialVersionUID    = -8714564906151890804L;

    public String             acturl;

    public String             promotion;

    public JTrackParams       trackParams;

    /**
     * brandId
     */
    public String             id;

    public String             code;

    public String             name;

    public String             online;

    public String             onlineEndTime;

    public long               onlineEndTimeLong;

    public long               onlineStartTimeLong;

    public String             juBrand_id;

    public String             juDiscount;

    public String             juLogo;

    public String             juSlogo;

    public String             juBanner;

    public String             blockYsIcon;

    /**
     * 用在新模板
     */
    public String             newBrandEnterImgUrl;

    public CountList<JuItemSummary> indexedItemDOList        = null;

    public int                itemCount;

    public String             bizTag;

    public String             remainText;

    public String             flowActIconUrl;

    /**
     * Null until configClickBuilder runs; each later call replaces it, even with null.
     */
    private TrackBuilder      mJClickUtParamBuilder          = null;

    @Override
    public TrackBuilder getClickBuilder() {
        return mJClickUtParamBuilder;
    }

    /**
     * Returns false when page is null or TrackBuilder.make gives null, and then nothing is added.
     * Extras with a null key or value are skipped, so {"a":1,"b":null} adds only a.
     */
    @Override
    public boolean configClickBuilder(Object page, Map<String, Object> extParams, boolean isFix) {

        boolean result = false;

        if (page != null) {
            TrackBuilder builder = TrackBuilder.make(page);
            mJClickUtParamBuilder = builder;
            if (builder != null) {
                result = true;
                // 外部传入扩展的参数
                if (extParams != null && extParams.size() > 0) {
                    for (Map.Entry<String, Object> entry : extParams.entrySet()) {
                        if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                            builder.add(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // 处理参数带路的逻辑
                if (isFix) {
                    fixTrackParams();
                }
            }
        }
        return result;
    }

    /**
     * Adds the click parameters that UserTrack.updateNextAndGetClickParams returns for
     * trackParams. Returns false without that call when no builder is configured.
     */
    @Override
    public boolean fixTrackParams() {
        boolean isFixed = false;
        if (mJClickUtParamBuilder != null) {
            mJClickUtParamBuilder.add(UserTrack.updateNextAndGetClickParams(trackParams)); // 更新nextTPK并获取点击参数
            isFixed = true;
        }
        return isFixed;
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }

    /**
     * Distinct instances are equal only when the other's code is non-null and matches, so two
     * brands with null codes differ unless identical.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this ? true : obj instanceof BrandModel ? ((BrandModel) obj).code != null && ((BrandModel) obj).code.equals(this.code) : false;
    }

    /**
     * Replaces each brand's trackParams with JTrackParams.addAll of the parent page parameters and
     * its own; a null list does nothing.
     */
    public static void setAllTrackParams(List<BrandModel> brands, JTrackParams parentPageTp) {
        if (brands != null) {
            for (BrandModel mo : brands) {
                mo.trackParams = JTrackParams.addAll(parentPageTp, mo.trackParams);
            }
        }
    }

    /**
     * Receives each checked element of the second list together with whether it matched the first.
     */
    public interface DeDuplicationCallback {
        void onDuDuplication(boolean duplication, BrandModel brandModel);
    }

    /**
     * Compares by id, not code; a null id here or a null argument gives false, so such brands
     * never count as duplicates.
     */
    public boolean isDuplicate(BrandModel model) {
        return model != null && id != null ? id.equals(model.id) : false;
    }

    /**
     * Keeps all of first and appends entries of second whose id is in none of first, e.g. [A id1,
     * B id2] and [C id2, D id3] give [A, B, D].
     */
    public static List<BrandModel> union(List<BrandModel> first, List<BrandModel> second) {
        return setOperation(first, second, true, null);
    }

    public static List<BrandModel> intersection(List<BrandModel> first, List<BrandModel> second) {
        return setOperation(first, second, false, null);
    }

    /**
     * Scans all of first for every entry of second, and repeats within second are kept. When first
     * is null or empty, second is appended whole with no check and no callback.
     */
    private static List<BrandModel> setOperation(List<BrandModel> first, List<BrandModel> second, boolean isUion, DeDuplicationCallback callback) {
        List<BrandModel> result = new ArrayList<BrandModel>();
        if (isUion && first != null) {
            result.addAll(first);
        }
        if (second != null && second.size() > 0 && first != null && first.size() > 0) {
            for (BrandModel im : second) {
                boolean isDuplicate = false;
                for (BrandModel model : first) {
                    if (im.isDuplicate(model)) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (callback != null) {
                    callback.onDuDuplication(isDuplicate, im);
                }
                if (!isDuplicate) {
                    result.add(im);
                }
            }
        } else if (second != null) {
            result.addAll(second);
        }
        return result;
    }

}
