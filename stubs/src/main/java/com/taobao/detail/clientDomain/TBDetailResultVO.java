// Stand-in for the item-detail SDK's result model (com.taobao.detail.clientDomain): only named as the data type of
// the PLUGIN version's DetailResponse; no member of it is read.
package com.taobao.detail.clientDomain;

public class TBDetailResultVO {
}
