/*
 * Tag reply read as a map, pairing each String key with its ItemTagMO.
 */
package api.mtop.ju.item.tag.gets;

import com.taobao.jusdk.model.ItemTagMO;

import java.util.HashMap;

public class Response extends HashMap<String, ItemTagMO> {
}
