/*
 * Holds the parameters of one call to the order-code trace-list API: the API name and version, the
 * ECODE and session flags, an order code, the free-form actor, appName and scene strings, and
 * twenty private boolean switches that each start false. Public fields are assigned directly. The
 * private switches are reached only through isIs/setIs pairs, which follow the JavaBeans pattern
 * for a boolean property whose name already begins with is. No method checks or combines values,
 * so the object holds exactly what callers set.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceListOrderCodeRequest implements IMTOPDataObject {
	/**
	 * This flag is public and has no accessor pair, unlike the private switches below. Left unset,
	 * it is false, the Java default for a boolean field.
	 */
	public boolean isOnlineService;
	// API名
	public String API_NAME = "mtop.taobao.LogisticsTraceDetailService.queryAllTraceListOrderCode";
	// 版本号
	public String VERSION = "2.0";
	// 是否需要ECODE
	public boolean NEED_ECODE = true;
	// 需要Session
	public boolean NEED_SESSION = true;
	/**
	 * Private like the other isShow switches. It is read and written only through
	 * isIsShowTemporalityService and setIsShowTemporalityService further down.
	 */
	private boolean isShowTemporalityService = false;
	// true：展示交易详情 false：不展示
	private boolean isShowTradeDetail = false;
	// true：显示发货详情 false：不显示
	private boolean isShowConsignDetail = false;
	/**
	 * Starts false, so this switch stays false unless setIsShowServiceProvider is called.
	 */
	private boolean isShowServiceProvider = false;
	// 订单号
	public String orderCode = null;
	/**
	 * Public and false by default. No setter exists for it, so callers assign it directly.
	 */
	public boolean ignoreInvalidNode = false;
	// true 展示最后的服务 false 不展示最后的服务
	private boolean isShowLastOneService = false;
	/**
	 * The spelling AccoutOut is repeated in isIsAccoutOut and setIsAccoutOut, so a rename must
	 * change all three together.
	 */
	private boolean isAccoutOut = false;
	/**
	 * A free-form string with no validation here; it stays null until a caller assigns it.
	 */
	public String actor = null;
	// true:显示最新进度  false:不显示
	private boolean isShowDeliveryProgress = false;
	// true:标准的物流状态 false:正常
	private boolean isStandardActionCode = false;
	// true:展示维权 false:不展示
	private boolean isShowComplaint = false;
	/**
	 * Null unless assigned; nothing in this class fills it in.
	 */
	public String appName = null;
	// 是否展示评价
	private boolean isShowPingjia = false;
	// true:有进度条  false:没有
	private boolean isShowProgressbar = false;
	// 是否展示异常信息
	private boolean isShowExceptionDetail = false;
	/**
	 * Like the other private flags, it defaults to false and changes only through its setter.
	 */
	private boolean isOrderByAction = false;
	private boolean isShowStationProxyOrder = false;
	private boolean isShowCommonService = false;
	private boolean isUnique = false;
	private boolean isShowItem = false;
	// true 所有详细的轨迹信息 false 截断的
	private boolean isShowAllDetail = false;
	// true：显示快递员信息 false：不显示
	private boolean isShowExpressMan = false;
	// true 标准的轨迹 false 正常的
	private boolean isStandard = false;
	/**
	 * Public string, null by default. Like actor and appName, it is passed on as given, with no
	 * checks.
	 */
	public String scene = null;

	/**
	 * The doubled Is comes from adding is in front of a field already named isShow…, which is the
	 * JavaBeans getter form for such a boolean. Renaming one side without the other breaks that
	 * pairing.
	 */
	public boolean isIsShowTemporalityService() {
		return isShowTemporalityService;
	}

	/**
	 * A plain assignment with no checks; calling it twice keeps only the last value.
	 */
	public void setIsShowTemporalityService(boolean isShowTemporalityService) {
		this.isShowTemporalityService = isShowTemporalityService;
	}

	public boolean isIsShowTradeDetail() {
		return isShowTradeDetail;
	}

	public void setIsShowTradeDetail(boolean isShowTradeDetail) {
		this.isShowTradeDetail = isShowTradeDetail;
	}

	public boolean isIsShowConsignDetail() {
		return isShowConsignDetail;
	}

	public void setIsShowConsignDetail(boolean isShowConsignDetail) {
		this.isShowConsignDetail = isShowConsignDetail;
	}

	public boolean isIsShowServiceProvider() {
		return isShowServiceProvider;
	}

	public void setIsShowServiceProvider(boolean isShowServiceProvider) {
		this.isShowServiceProvider = isShowServiceProvider;
	}

	public boolean isIsShowLastOneService() {
		return isShowLastOneService;
	}

	public void setIsShowLastOneService(boolean isShowLastOneService) {
		this.isShowLastOneService = isShowLastOneService;
	}

	public boolean isIsAccoutOut() {
		return isAccoutOut;
	}

	public void setIsAccoutOut(boolean isAccoutOut) {
		this.isAccoutOut = isAccoutOut;
	}

	public boolean isIsShowDeliveryProgress() {
		return isShowDeliveryProgress;
	}

	public void setIsShowDeliveryProgress(boolean isShowDeliveryProgress) {
		this.isShowDeliveryProgress = isShowDeliveryProgress;
	}

	public boolean isIsStandardActionCode() {
		return isStandardActionCode;
	}

	public void setIsStandardActionCode(boolean isStandardActionCode) {
		this.isStandardActionCode = isStandardActionCode;
	}

	public boolean isIsShowComplaint() {
		return isShowComplaint;
	}

	public void setIsShowComplaint(boolean isShowComplaint) {
		this.isShowComplaint = isShowComplaint;
	}

	public boolean isIsShowPingjia() {
		return isShowPingjia;
	}

	public void setIsShowPingjia(boolean isShowPingjia) {
		this.isShowPingjia = isShowPingjia;
	}

	public boolean isIsShowProgressbar() {
		return isShowProgressbar;
	}

	public void setIsShowProgressbar(boolean isShowProgressbar) {
		this.isShowProgressbar = isShowProgressbar;
	}

	public boolean isIsShowExceptionDetail() {
		return isShowExceptionDetail;
	}

	public void setIsShowExceptionDetail(boolean isShowExceptionDetail) {
		this.isShowExceptionDetail = isShowExceptionDetail;
	}

	public boolean isIsOrderByAction() {
		return isOrderByAction;
	}

	public void setIsOrderByAction(boolean isOrderByAction) {
		this.isOrderByAction = isOrderByAction;
	}

	public boolean isIsShowStationProxyOrder() {
		return isShowStationProxyOrder;
	}

	public void setIsShowStationProxyOrder(boolean isShowStationProxyOrder) {
		this.isShowStationProxyOrder = isShowStationProxyOrder;
	}

	public boolean isIsShowCommonService() {
		return isShowCommonService;
	}

	public void setIsShowCommonService(boolean isShowCommonService) {
		this.isShowCommonService = isShowCommonService;
	}

	public boolean isIsUnique() {
		return isUnique;
	}

	public void setIsUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	public boolean isIsShowItem() {
		return isShowItem;
	}

	public void setIsShowItem(boolean isShowItem) {
		this.isShowItem = isShowItem;
	}

	public boolean isIsShowAllDetail() {
		return isShowAllDetail;
	}

	public void setIsShowAllDetail(boolean isShowAllDetail) {
		this.isShowAllDetail = isShowAllDetail;
	}

	public boolean isIsShowExpressMan() {
		return isShowExpressMan;
	}

	public void setIsShowExpressMan(boolean isShowExpressMan) {
		this.isShowExpressMan = isShowExpressMan;
	}

	public boolean isIsStandard() {
		return isStandard;
	}

	/**
	 * This is the last accessor pair. The class has no constructor, so every instance starts from
	 * the field initialisers above.
	 */
	public void setIsStandard(boolean isStandard) {
		this.isStandard = isStandard;
	}

}
