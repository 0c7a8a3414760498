// Stand-in for the ACDS SDK's synced data item (com.taobao.acds.api.process.domain): handed from the sync to its
// processors and listeners; the held code reads none of its members.
package com.taobao.acds.api.process.domain;

public class ACDSSyncDataItem {
}
