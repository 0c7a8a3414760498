/*
 * Parses a group container model: a background image, an extend mode, and items that each wrap a
 * child model with a position. Each item map becomes a GroupItem through createItem, which
 * GroupBox2 reads to size and place its child boxes.
 */
package unnamed;

import com.taobao.ju.android.common.box.engine.EBoxExtend;

import java.util.List;
import java.util.Map;

public class GroupModel extends ContainerModel {

	protected EBoxExtend extendMode;
	protected String bgImage;

	@Override
	protected ContainerModel.Item createItem(int index, Map map) {
		return parseItem(index, map);
	}

	@Override
	public boolean load(String blockName, Map xmlItem) {
		if (!super.load(blockName, xmlItem)) {
			return false;
		}
		bgImage = DataMapHelper.getString(xmlItem, "bgImage");

		// ExtendHeight is the default; matching is case-insensitive, and an absent or unknown
		// extend value keeps the default.
		extendMode = EBoxExtend.ExtendHeight;
		String extend = DataMapHelper.getString(xmlItem, "extend");
		if (extend != null) {
			if (extend.equalsIgnoreCase("none")) {
				extendMode = EBoxExtend.ExtendNone;
			} else if (extend.equalsIgnoreCase("width")) {
				extendMode = EBoxExtend.ExtendWidth;
			} else if (extend.equalsIgnoreCase("height")) {
				extendMode = EBoxExtend.ExtendHeight;
			} else if (extend.equalsIgnoreCase("both")) {
				extendMode = EBoxExtend.ExtendBoth;
			}
		}
		return true;
	}

	/**
	 * Returns null when the child model cannot be created or loaded, or position is not a list of
	 * four numbers x, y, width, height; a missing type means button. The child loads the whole
	 * item map under block name temp.
	 */
	protected GroupItem parseItem(int index, Map itemMap) {
		GroupItem item = new GroupItem();
		BoxModel model = BoxManager
				.createModel(DataMapHelper.getStringOrDefault(itemMap, "type", "button"));
		if (model == null) {
			item = null;
		} else if (!model.load("temp", itemMap)) {
			item = null;
		} else {
			item.itemModel = model;
			List arr = DataMapHelper.getList(itemMap, "position");
			if (arr == null || arr.size() != 4) {
				item = null;
			} else {
				Object tmp = arr.get(0);
				if (tmp == null || !(tmp instanceof Number)) {
					item = null;
				} else {
					item.x = ((Number) tmp).doubleValue();
					tmp = arr.get(1);
					if (tmp == null || !(tmp instanceof Number)) {
						item = null;
					} else {
						item.y = ((Number) tmp).doubleValue();
						tmp = arr.get(2);
						if (tmp == null || !(tmp instanceof Number)) {
							item = null;
						} else {
							item.width = ((Number) tmp).doubleValue();
							tmp = arr.get(3);
							if (tmp == null || !(tmp instanceof Number)) {
								item = null;
							} else {
								item.height = ((Number) tmp).doubleValue();
							}
						}
					}
				}
			}
		}
		return item;
	}

	public class GroupItem extends ContainerModel.Item {

		double x;
		double y;
		double width;
		double height;
		BoxModel itemModel;

		/**
		 * Items are equal when their geometry matches, whatever their child models.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof GroupItem) {
				GroupItem i = (GroupItem) o;
				if (x == i.x && y == i.y && width == i.width && height == i.height) {
					return true;
				}
			}
			return false;
		}
	}
}
