// Stand-in for the old Ju SDK's data object of an order of the old order list (mtop.ju.order.gets)
// (com.taobao.jusdk.model.JuOrderMO, in no part): the old responses only hold it; no caller reads a member.
package com.taobao.jusdk.model;

public class JuOrderMO {
}
