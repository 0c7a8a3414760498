/*
 * Models one selectable option that nests into a tree through children, with an Extend block of
 * display and operation fields. Extend holds FlowAct entries and RefreshTime values, which compare
 * by their refresh string so lists of them can be sorted. The toString methods build readable
 * dumps: Option prints its main fields and delegates to Extend, which appends each FlowAct in
 * turn.
 */
package com.taobao.ju.android.common.model.option.get;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.ju.android.common.model.BaseMO;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.ArrayList;

public class Option extends BaseMO {

    public String type;
    public String value;
    public String displayName;
    public String count;
    public String bkgImgUrl;
    /**
     * Child options of the same type, giving the tree structure; null unless set.
     */
    public ArrayList<Option> children;

    public Extend extend;
    public String optStr;
    public JTrackParams trackParams; 

    /**
     * Prints only type, value, displayName, count, optStr and extend; children, bkgImgUrl and
     * trackParams are left out, and a null extend prints as null.
     */
    @Override
    public String toString() {
        return "Option [type=" + type + ", value=" + value + ", displayName=" + displayName + ", count=" + count + ", optStr=" + optStr + ", extend=" + extend + "]";
    }

    /**
     * Implements raw Comparable, so compareTo takes Object and casts it.
     */
    public static class RefreshTime implements Serializable,Comparable{
        public String ahead;
        public String clientRefresh;
        public String refresh;
        public String refreshText;
        public String format;
		/**
		 * A null refresh on this side returns -1; a null other or a null other refresh returns 1;
		 * otherwise String order applies, e.g. "08:30" against "10:00" is negative since '0' <
		 * '1'. Any non-RefreshTime argument throws ClassCastException.
		 */
		@Override
		public int compareTo(Object another) {
			if(this.refresh == null){//this is min
				return -1;
			}else if(another == null || ((RefreshTime)another).refresh ==null){//another is null
				return 1;
			}else{//else cmp by string
				return this.refresh.compareTo(((RefreshTime)another).refresh);
			}
		}
    }

    /**
     * Extra display and operation fields of an option; the fixed serialVersionUID keeps serialized
     * copies compatible as long as the class shape stays compatible.
     */
    public static class Extend implements Serializable {

        private static final long serialVersionUID = -2368590419435483323L;

        public float    lowestDiscount;

        public String   brandLogoUrl;
        public String   onlineStartTime;
        public boolean  adjust;
        public String   onlineEndTime;
        public String   wlBannerImgUrl;
        public String   wlBrandDesc;

        public int      soldCount;
        public ArrayList<FlowAct> flowAct;

        /**
         * online API和Acturl
         */
        public String online;
        public String api;
        public String acturl;
        public String promotion;
        public String bizTag;
        public String desc;
        public String picurl;
        public String picUrl;

        public String todayNewCountText;

        /**
         * 运营信息
         */
        public String scm;
        public String seniorCount;
        public String WAN;
        public String ZAO;
        public String secCount;

        /**
         * 运营信息 运营引导页运营字段
         */
        public int    viewBrandNum;
        public String newBrandEnterImgUrl;
        public String remainText;
        public String moreText;
        public ArrayList<RefreshTime> refreshTimes;

        public String             blockYsIcon;
        
        public String salePoint;


        /**
         * fastjson maps the JSON key icon_un_selected onto this field, and icon_selected onto
         * selectIconUrl below.
         */
        @JSONField(name = "icon_un_selected")
        public String unSelectIconUrl;
        @JSONField(name = "icon_selected")
        public String selectIconUrl;
        /**
         * Writes one field per line as name='value' after an Extend{ header; only the fields
         * appended here appear, so desc, picture URLs, scm, refreshTimes, the icon URLs and others
         * are left out.
         */
        @Override
        public String toString() {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("Extend{\n");
            stringBuffer.append("lowestDiscount=").append(lowestDiscount).append("\n");
            stringBuffer.append(", brandLogoUrl='").append(brandLogoUrl).append("'\n");
            stringBuffer.append(", onlineStartTime='").append(onlineStartTime).append("'\n");
            stringBuffer.append(", adjust='").append(adjust).append("'\n");
            stringBuffer.append(", onlineEndTime='").append(onlineEndTime).append("'\n");
            stringBuffer.append(", wlBannerImgUrl='").append(wlBannerImgUrl).append("'\n");
            stringBuffer.append(", wlBrandDesc='").append(wlBrandDesc).append("'\n");
            stringBuffer.append(", soldCount=").append(soldCount).append("\n");
            stringBuffer.append(", online='").append(online).append("'\n");
            stringBuffer.append(", api='").append(api).append("'\n");
            stringBuffer.append(", acturl='").append(acturl).append("'\n");
            stringBuffer.append(", promotion='").append(promotion).append("'\n");
            stringBuffer.append(", bizTag='").append(bizTag).append("'\n");
            stringBuffer.append(", viewBrandNum='").append(viewBrandNum).append("'\n");
            stringBuffer.append(", newBrandEnterImgUrl='").append(newBrandEnterImgUrl).append("'\n");
            stringBuffer.append(", remainText='").append(remainText).append("'\n");
            stringBuffer.append(", moreText='").append(moreText).append("'\n");
            // The flowAct block is always written, as empty brackets when there are no entries,
            // and its closing ]} ends both the array and the Extend brace.
            stringBuffer.append("\"flowAct\":[\n").append(flowActsToString()).append("\n]}");
            return stringBuffer.toString();
        }

        /**
         * Returns an empty string for a null or empty list; otherwise joins each FlowAct.toString
         * back to back with no separator.
         */
        private String flowActsToString() {
            StringBuffer stringBuffer = new StringBuffer("");
            if (flowAct != null && flowAct.size() > 0) {
                for (FlowAct act : flowAct) {
                    stringBuffer.append(act.toString());
                }
            }
            return stringBuffer.toString();
        }

        /**
         * One flow activity entry whose money and budget counters are held as long values.
         */
        public static class FlowAct implements Serializable {

            public int    flowType;
            public long   perUserMoney;
            public long   balance;
            public long   totalBudget;
            public long   flowId;
            public boolean empty;
            public String flowDomain;
            public String icon;

            /**
             * Every value, numbers and booleans included, is wrapped in quotes, one field per line
             * without commas, e.g. flowId 7 prints as "flowId":"7".
             */
            @Override
            public String toString() {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("{\n");
                stringBuffer.append("\"flowType\":\"").append(flowType).append("\"\n");
                stringBuffer.append("\"perUserMoney\":\"").append(perUserMoney).append("\"\n");
                stringBuffer.append("\"balance\":\"").append(balance).append("\"\n");
                stringBuffer.append("\"totalBudget\":\"").append(totalBudget).append("\"\n");
                stringBuffer.append("\"flowId\":\"").append(flowId).append("\"\n");
                stringBuffer.append("\"empty\":\"").append(empty).append("\"\n");
                stringBuffer.append("\"flowDomain\":\"").append(flowDomain).append("\"\n");
                stringBuffer.append("\"icon\":\"").append(icon).append("\"\n");
                stringBuffer.append("}");
                return stringBuffer.toString();
            }
        }

    }
}
