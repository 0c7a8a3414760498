/*
 * Describes one option entry from the option-get response: its type, value, display name, count,
 * option string, child options of the same shape, an Extend block of display and schedule fields,
 * and tracking params. RefreshTime entries held in Extend can be sorted by their refresh string.
 */
package api.mtop.ju.model.option.get;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.BaseMO;

import java.io.Serializable;
import java.util.ArrayList;

public class Option extends BaseMO {
	public static class RefreshTime implements Serializable, Comparable {
		public String format;
		public String refreshText;
		public String ahead;
		public String refresh;
		public String clientRefresh;

		/**
		 * If this refresh is null the result is -1, whatever the argument holds; otherwise a null
		 * argument or a null refresh on it gives 1; otherwise the strings are compared by
		 * character, so "9" sorts after "10". An argument that is not a RefreshTime throws
		 * ClassCastException.
		 */
		@Override
		public int compareTo(Object o) {
			if (this.refresh == null) {
				return -1;
			} else if (o == null || ((RefreshTime) o).refresh == null) {
				return 1;
			} else {
				return this.refresh.compareTo(((RefreshTime) o).refresh);
			}
		}
	}

	public static class Extend implements Serializable {
		private static final long serialVersionUID = -2368590419435483323L;

		public String api;
		public String acturl;
		public String picurl;
		public String ZAO;
		public String WAN;
		public String secCount;
		public String seniorCount;
		public String remainText;
		public float lowestDiscount;
		public String brandLogoUrl;
		public String wlBannerImgUrl;
		public String wlBrandDesc;
		public String onlineStartTime;
		public String onlineEndTime;
		public boolean adjust;
		public String desc;
		public String todayNewCountText;
		public int soldCount;
		public String newBrandEnterImgUrl;
		public String picUrl;
		public ArrayList<RefreshTime> refreshTimes;
		public String salePoint;
		public String bizTag;
		public String promotion;
		public String online;

		/**
		 * Prints only some fields; among those left out are the picture urls, refreshTimes, desc
		 * and the ZAO and WAN values.
		 */
		@Override
		public String toString() {
			return "Extend{" +
					"lowestDiscount=" + lowestDiscount +
					", brandLogoUrl='" + brandLogoUrl + '\'' +
					", onlineStartTime='" + onlineStartTime + '\'' +
					", adjust='" + adjust + '\'' +
					", onlineEndTime='" + onlineEndTime + '\'' +
					", wlBannerImgUrl='" + wlBannerImgUrl + '\'' +
					", wlBrandDesc='" + wlBrandDesc + '\'' +
					", soldCount=" + soldCount +
					", online='" + online + '\'' +
					", api='" + api + '\'' +
					", acturl='" + acturl + '\'' +
					", promotion='" + promotion + '\'' +
					", bizTag='" + bizTag + '\'' +
					", newBrandEnterImgUrl='" + newBrandEnterImgUrl + '\'' +
					", remainText='" + remainText + '\'' +
					'}';
		}
	}

	public String type;
	public String value;
	public String displayName;
	public String count;
	public String optStr;
	public ArrayList<Option> children;
	public Extend extend;
	public String bkgImgUrl;
	
	public JTrackParams trackParams;

	/**
	 * children, bkgImgUrl and trackParams are left out; extend is printed through Extend.toString,
	 * or as "null" when absent.
	 */
	@Override
    public String toString() {
		return "Option [type=" + type + ", value=" + value + ", displayName="
				+ displayName + ", count=" + count + ", optStr=" + optStr
				+ ", extend=" + extend + "]";
	}


}
