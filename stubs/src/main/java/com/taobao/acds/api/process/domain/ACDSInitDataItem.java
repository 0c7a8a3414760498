// Stand-in for the ACDS SDK's initial data item (com.taobao.acds.api.process.domain): what an init-data processor
// hands back; the held code reads none of its members.
package com.taobao.acds.api.process.domain;

public class ACDSInitDataItem {
}
