/*
 * Box model for banners that, after the base load succeeds, reads areaType from the item map;
 * BannerBox needs it non-blank.
 */
package unnamed;

import java.util.Map;

public class BannerModel extends BoxModel {
	public String areaType;

	@Override
	public boolean load(String blockName, Map xmlItem) {
		if (!super.load(blockName, xmlItem)) {
			return false;
		}
		areaType = DataMapHelper.getString(xmlItem, "areaType");
		return true;
	}

}
