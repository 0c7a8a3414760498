/*
 * Base class for entries of a mixed list. parse turns a JSON object into the subclass that a
 * MixTypeRegister picks from general.mixType. configClickBuilder creates and fills a click track
 * builder, fixTrackParams adds trackParams to it, and getClickBuilder returns it, so the builder
 * is null until configClickBuilder succeeds.
 */
package com.taobao.ju.android.common.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.recycler.utdata.IJhsUtData;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixType implements IJhsUtData {
    public static final String STATUS_AVIL = "avil";
    public static final String STATUS_BLANK = "blank";
    public static final String STATUS_SOLDOUT = "soldout";
    public static final String STATUS_TIMEOUT = "timeout";
    public General general;
    private TrackBuilder mJClickUtParamBuilder;
    public JTrackParams trackParams;

    public static class DefaultMixTypeRegister implements MixTypeRegister {
        @Override
        public Class getClass(int itemType) {
            // Maps 1 to JuItemSummary and 2 to JuBrandSummary. Any other value returns null,
            // including the 0 that fastjson's getIntValue gives for a missing mixType, and that
            // makes parse return null.
            switch (itemType) {
                case 1:
                    return JuItemSummary.class;
                case 2:
                    return JuBrandSummary.class;
                default:
                    return null;
            }
        }
    }

    public static class FlowAct implements java.io.Serializable {
        public long balance;
        public boolean empty;
        public String flowDomain;
        public String flowId;
        public String icon;
        public long perUserMoney;
        public long totalBudget;
        public int type;
    }

    public static class General {
        public int mixType;
    }

    public interface MixTypeRegister {
        Class getClass(int i);
    }

    @Override
    public TrackBuilder getClickBuilder() {
        return this.mJClickUtParamBuilder;
    }

    @Override
    public boolean configClickBuilder(Object pageName, Map<String, Object> paramMap, boolean withTrackParams) {
        // A null pageName returns false and keeps any earlier builder. Otherwise each call
        // replaces the builder, and if TrackBuilder.make returns null the field is left null.
        if (pageName != null) {
            this.mJClickUtParamBuilder = TrackBuilder.make(pageName);
            if (this.mJClickUtParamBuilder == null) {
                return false;
            }
            if (paramMap != null && paramMap.size() > 0) {
                for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                    // Entries with a null key or a null value are skipped.
                    if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                        this.mJClickUtParamBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Both branches return true; withTrackParams only decides whether trackParams are
            // appended.
            if (withTrackParams) {
                fixTrackParams();
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean fixTrackParams() {
        // Returns false and does nothing until configClickBuilder has set a builder.
        if (this.mJClickUtParamBuilder != null) {
            this.mJClickUtParamBuilder.add(UserTrack.updateNextAndGetClickParams(this.trackParams));
            return true;
        }
        return false;
    }

    public static MixType parse(JSONObject data, MixTypeRegister register) {
        if (data == null || register == null) {
            return null;
        }
        // For example, {general:{mixType:1}} with the default register gives a JuItemSummary. A
        // missing general object gives null.
        JSONObject general = data.getJSONObject("general");
        if (general != null) {
            int mixType = general.getIntValue("mixType");
            Class clazz = register.getClass(mixType);
            if (clazz != null) {
                try {
                    // Any conversion failure, including a registered class that is not a MixType,
                    // is caught and returned as null.
                    MixType parsed = (MixType) JSON.toJavaObject(data, clazz);
                    return parsed;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static List<MixType> union(List<MixType> earilier, List<MixType> later) {
        // Returns a new list with the earlier entries before the later ones, and leaves both
        // inputs unchanged. A null argument throws NullPointerException from addAll.
        List<MixType> result = new ArrayList<>();
        result.addAll(earilier);
        result.addAll(later);
        return result;
    }

    public static boolean isSoldout(String status) {
        // True for timeout as well as soldout, so an entry that timed out counts as sold out.
        // null, avil and blank give false.
        return "timeout".equals(status) || STATUS_SOLDOUT.equals(status);
    }
}
