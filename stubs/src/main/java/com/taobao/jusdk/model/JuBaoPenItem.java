// Stand-in for the old Ju SDK's data object of an item of the old treasure-bowl list
// (mtop.juwliserver.jubaopen.items.get) (com.taobao.jusdk.model.JuBaoPenItem, in no part): the old responses only
// hold it; no caller reads a member.
package com.taobao.jusdk.model;

public class JuBaoPenItem {
}
