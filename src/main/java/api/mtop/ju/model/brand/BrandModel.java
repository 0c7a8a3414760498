/*
 * Brand entry with list helpers. equals and hashCode go by code, while isDuplicate matches by id.
 * union keeps all of origin and adds each target entry whose id is not found there.
 * setAllTrackParams merges one set of tracking parameters into every model in a list.
 */
package api.mtop.ju.model.brand;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.model.BaseMO;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;
import java.util.List;

public class BrandModel extends BaseMO {

	private static final long	serialVersionUID	= -8714564906151890804L;
	
	public int itemCount;

	public String online;

	public String name;

	public String onlineEndTime;

	public String juBanner;

	public String juBrand_id;

	public String remainText;

	public long onlineStartTimeLong;
	public long onlineEndTimeLong;

	public String juLogo;

	public String code;

	public String bizTag;

	public String acturl;

	public String promotion;

	public String juSlogo;

	public String juDiscount;

	public String id;

	public String newBrandEnterImgUrl;

	public CountList<JuItemSummary> indexedItemDOList;
	
	public JTrackParams trackParams;

	@Override
	public int hashCode() {
		// Matches equals: models with a null code hash to 0 and equal each other.
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (object instanceof BrandModel) {
			BrandModel model = (BrandModel) object;
			return code == null ? model.code == null : code.equals(model.code);
		}
		return false;
	} 
	
	/**
	 * Told, for each target model checked, whether it matched an origin entry.
	 */
	public static interface DeDuplicationCallback {
		public void onDuDuplication(boolean b, BrandModel model);
	}
	
	public static void setAllTrackParams(List<BrandModel> models, JTrackParams param) {
		if (models != null) {
			for (BrandModel model : models) {
				// Each model's trackParams is replaced by JTrackParams.addAll of the shared param
				// and its current value; a null list does nothing.
				model.trackParams = JTrackParams.addAll(param, model.trackParams);
			}
		}
	}
	
	public boolean isDuplicate(BrandModel model) {
		// A model with a null id never counts as a duplicate, so such entries are always kept.
		if (model == null || id == null)
			return false;
		return id.equals(model.id);
	}
	
	public static List<BrandModel> union(List<BrandModel> origin, List<BrandModel> target) {
		return setOperation(origin, target, true, null);
	}
	
	public static List<BrandModel> intersection(List<BrandModel> origin, List<BrandModel> target) {
		return setOperation(origin, target, false, null);
	}
	
	private static List<BrandModel> setOperation(List<BrandModel> origin, List<BrandModel> target, boolean union, DeDuplicationCallback callback) {
		List<BrandModel> results = new ArrayList<BrandModel>();
		// With origin [A, B] and target [B, C] by id, union gives [A, B, C]; repeats inside target
		// itself are not removed.
		if (union && origin != null) {
			results.addAll(origin);
		}
		// If either list is null or empty, no matching is done and all of target, if any, is
		// appended.
		if (target == null || target.size() <= 0 || origin ==null || origin.size() <= 0) {
			if (target != null)
				results.addAll(target);
		}
		else {
			// keep only the target entries that are not already in origin
			for (BrandModel t : target) {
				boolean bl = false;
				for (BrandModel m : origin) {
					if (t.isDuplicate(m)) {
						bl = true;
						break;
					}
				}
				if (callback != null)
					callback.onDuDuplication(bl, t);
				
				if (bl == false)
					results.add(t);
			}
        }
		return results;
	}
}
