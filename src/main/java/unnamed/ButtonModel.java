/*
 * Model for button boxes that adds lookup of an action by display index from the actionList entry
 * of its data map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ButtonModel extends BoxModel {

	@Override
	public boolean load(String blockName, Map xmlItem) {
		if (!super.load(blockName, xmlItem)) {
			return false;
		}
		return true;
	}

	/**
	 * Entries read start#end#action and match when start <= index <= end; the first match wins, so
	 * 0#2#foo with index 1 gives foo. A malformed entry ends the scan with null, as does no list
	 * or no match.
	 */
	public String getActionForIndex(int index) {
		if (dataMap.containsKey("actionList")) {

			List<String> list = DataMapHelper.getList(dataMap, "actionList");
			if (list != null) {
				try {
					for (int i = 0; i < list.size(); i++) {
						String action = list.get(i);

						int pos = action.indexOf("#");
						int start = Integer.parseInt(action.substring(0, pos));
						if (start > index) {
							continue;
						}
						action = action.substring(pos + 1);
						pos = action.indexOf("#");
						int end = Integer.parseInt(action.substring(0, pos));
						if (end < index) {
							continue;
						}
						action = action.substring(pos + 1);
						return action;
					}
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

}
