// Stand-in for the old Ju SDK's data object of an item's rating (the old rate list)
// (com.taobao.jusdk.model.ItemComment, in no part): the old responses only hold it; no caller reads a member.
package com.taobao.jusdk.model;

public class ItemComment {
}
