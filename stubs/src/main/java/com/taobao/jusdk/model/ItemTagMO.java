// Stand-in for the old Ju SDK's data object of an item's tag (mtop.ju.item.tag.gets answers a map of them)
// (com.taobao.jusdk.model.ItemTagMO, in no part): the old responses only hold it; no caller reads a member.
package com.taobao.jusdk.model;

public class ItemTagMO {
}
