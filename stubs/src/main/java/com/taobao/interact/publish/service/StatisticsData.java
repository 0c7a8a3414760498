// Stand-in for the publish service's tracking data (com.taobao.interact.publish.service, not in the tree).
package com.taobao.interact.publish.service;

public class StatisticsData {
}
