// Stand-in for the ACDS SDK's update description (com.taobao.acds.broadcast): passed along with an update's body;
// the held code reads none of its members.
package com.taobao.acds.broadcast;

public class UpdateInfoDO {
}
