/*
 * Holds the metrics of one page load: timestamps in milliseconds from System.currentTimeMillis,
 * used memory in KB, protocol size, view depth and count, and engine versions.
 * WeAppPerformanceManager fills the fields. toString flattens the descriptive and derived values
 * into one comma-separated key=value line and leaves out the raw start and end stamps.
 */
package com.taobao.weapp;

/**
 * 性能指标统计类，对外
 * 统计渲染信息：耗时、内存、视图数量、协议大小。。。
 *
 */
public class WeAppPerformance {
	/**
	 * Placeholder printed for names left unset and for a missing renderType.
	 */
	public static final String DEFAULT = "暂无";
	
	public String pageName;
	public String bizType;
	public String moduleName;
	public WeAppRenderType renderType;
	public long loadStartTime;
	public long loadEndTime;
	/**协议的大小，粗略值，byte/1024*/
	public long protocolSize;
	public long requestStartTime;
	public long requestEndTime;
	public long requestTime;
	public long parseStartTime;
	public long parseEndTime;
	public long parseTime;
	public long renderStartTime;
	public long renderEndTime;
	public long renderTime;
	public long totalTime;
	/**视图的深度，组件的层级深度*/
	public int viewDeep;
	/**视图的数量*/
	public int viewCount;
	/**渲染引擎SDK版本号*/
	public String sdkVersion = WeAppConfig.SDK_VERSION;
	/**渲染引擎客户端版本号*/
	public String renderEngineVersion = WeAppConfig.CLIENT_VERSION + "";
	/**是否是组件的懒加载*/
	public boolean isLazyLoad = Boolean.FALSE;
	/**是否共享视图组件了*/
	public boolean isUseComLib = Boolean.FALSE;
	/**加载开始时已使用的内存大小kb*/
	public long loadStartMemory;
	public long loadEndMemory;
	public long parseStartMemory;
	public long parseEndMemory;
	public long parseMemory;
	public long requestStartMemory;
	public long requestEndMemory;
	public long requestMemory;
	public long renderStartMemory;
	public long renderEndMemory;
	public long renderMemory;
	/**从初始化到渲染完成一共使用的内存大小*/
	public long totalMemory;
	
	/**
	 * The three names start at DEFAULT so toString prints the placeholder instead of null until
	 * the manager supplies real values. The version fields are read from WeAppConfig when the
	 * object is built, so CLIENT_VERSION 18 becomes the string "18", and a later change to
	 * WeAppConfig does not alter an existing instance.
	 */
	public WeAppPerformance(){
		pageName = DEFAULT;
		bizType = DEFAULT;
		moduleName = DEFAULT;
	}
	

	@Override
	public String toString() {
		StringBuilder pb = new StringBuilder();
		pb.append("bizType").append("=").append(bizType).append(",");
		pb.append("pageName").append("=").append(pageName).append(",");
		pb.append("moduleName").append("=").append(moduleName).append(",");
		pb.append("renderType").append("=").append(renderType != null ? renderType.typeId : DEFAULT).append(",");
		pb.append("protocolSize").append("=").append(protocolSize).append(",");
		pb.append("requestTime").append("=").append(requestTime).append(",");
		pb.append("parseTime").append("=").append(parseTime).append(",");
		pb.append("renderTime").append("=").append(renderTime).append(",");
		pb.append("totalTime").append("=").append(totalTime).append(",");
		pb.append("viewDeep").append("=").append(viewDeep).append(",");
		pb.append("viewCount").append("=").append(viewCount).append(",");
		pb.append("sdkVersion").append("=").append(sdkVersion).append(",");
		pb.append("renderEngineVersion").append("=").append(renderEngineVersion).append(",");
		pb.append("isLazyLoad").append("=").append(isLazyLoad).append(",");
		pb.append("isUseComLib").append("=").append(isUseComLib).append(",");
		pb.append("parseMemory").append("=").append(parseMemory).append(",");
		// The last pair has no trailing comma, e.g. "...,parseMemory=120,totalMemory=2048".
		pb.append("totalMemory").append("=").append(totalMemory);
		return pb.toString();
	}
	
	
}
