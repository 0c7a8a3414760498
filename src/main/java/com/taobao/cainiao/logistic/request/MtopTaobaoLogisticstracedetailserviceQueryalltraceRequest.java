/*
 * Holds the parameters of one call to the full trace query, with public fields for the company
 * code, waybill number, order code, client parameters, scene, actor, appName and
 * ignoreInvalidNode, which are assigned directly. Twenty-three private booleans, each starting
 * false, are reached only through isIs/setIs pairs. Unlike the trace-list request, isOnlineService
 * is private here and has accessors, and this class adds isShowTaobaoPingjia and
 * isShowAppointment. Nothing validates or combines values, so the object holds exactly what
 * callers set.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoLogisticstracedetailserviceQueryalltraceRequest implements IMTOPDataObject {
	// API名
	public String API_NAME = "mtop.taobao.logisticstracedetailservice.queryalltrace";
	// 版本号
	public String VERSION = "1.0";
	// 是否需要ECODE
	public boolean NEED_ECODE = false;
	// 需要Session
	public boolean NEED_SESSION = true;
	// 物流公司编码
	public String cpCode = null;
	// true:展示维权 false:不展示
	private boolean isShowComplaint = false;
	/**
	 * Private and false until setIsShowStationProxyOrder is called; the class offers no other way
	 * to change it.
	 */
	private boolean isShowStationProxyOrder = false;
	// 客户端参数
	public String clientParams = null;
	// true:展示淘宝的评价 false:不展示
	private boolean isShowTaobaoPingjia = false;
	// true:显示最新进度  false:不显示
	private boolean isShowDeliveryProgress = false;
	/**
	 * Defaults to false like the fields around it; only the accessor pair below changes it.
	 */
	private boolean isShowServiceProvider = false;
	private boolean isUnique = false;
	// true:预约揽件 false:不展示
	private boolean isShowAppointment = false;
	// true:标准的物流状态 false:正常
	private boolean isStandardActionCode = false;
	// true 展示最后的服务 false 不展示最后的服务
	private boolean isShowLastOneService = false;
	/**
	 * Spelled AccoutOut here and in its accessors, as in the trace-list request, so a rename must
	 * change every one of them.
	 */
	private boolean isAccoutOut = false;
	/**
	 * Public, null until assigned, and not checked by anything in this class.
	 */
	public String scene = null;
	// 运单号
	public String mailNo = null;
	// true:有进度条  false:没有
	private boolean isShowProgressbar = false;
	private boolean isShowTemporalityService = false;
	// true：展示交易详情 false：不展示
	private boolean isShowTradeDetail = false;
	// true：显示快递员信息 false：不显示
	private boolean isShowExpressMan = false;
	// true：显示发货详情 false：不显示
	private boolean isShowConsignDetail = false;
	private boolean isShowCommonService = false;
	/**
	 * Private with isIsOnlineService and setIsOnlineService here, while the trace-list request
	 * exposes the same name as a public field. Code that fills both requests must therefore set it
	 * in two different ways.
	 */
	private boolean isOnlineService = false;
	public String appName = null;
	// true 所有详细的轨迹信息 false 截断的
	private boolean isShowAllDetail = false;
	public String actor = null;
	// 是否展示异常信息
	private boolean isShowExceptionDetail = false;
	/**
	 * Public and without accessors, unlike most booleans in this class, so it is set by direct
	 * field assignment.
	 */
	public boolean ignoreInvalidNode = false;
	// true 标准的轨迹 false 正常的
	private boolean isStandard = false;
	// 是否展示评价
	private boolean isShowPingjia = false;
	/**
	 * Defaults to false and changes only through setIsOrderByAction.
	 */
	private boolean isOrderByAction = false;
	// 订单号
	public String orderCode = null;
	/**
	 * This is the last field. With no constructor, a new instance keeps these initial values until
	 * setters or direct assignments change them.
	 */
	private boolean isShowItem = false;

	/**
	 * The getter name adds is to the field name isShowComplaint, the JavaBeans form for a boolean
	 * property of that name. Keep the field and accessor names in step when renaming.
	 */
	public boolean isIsShowComplaint() {
		return isShowComplaint;
	}

	/**
	 * Stores the argument as is; a later call overwrites it.
	 */
	public void setIsShowComplaint(boolean isShowComplaint) {
		this.isShowComplaint = isShowComplaint;
	}

	public boolean isIsShowStationProxyOrder() {
		return isShowStationProxyOrder;
	}

	public void setIsShowStationProxyOrder(boolean isShowStationProxyOrder) {
		this.isShowStationProxyOrder = isShowStationProxyOrder;
	}

	/**
	 * This accessor pair exists only in this request, not in the trace-list request.
	 */
	public boolean isIsShowTaobaoPingjia() {
		return isShowTaobaoPingjia;
	}

	public void setIsShowTaobaoPingjia(boolean isShowTaobaoPingjia) {
		this.isShowTaobaoPingjia = isShowTaobaoPingjia;
	}

	public boolean isIsShowDeliveryProgress() {
		return isShowDeliveryProgress;
	}

	public void setIsShowDeliveryProgress(boolean isShowDeliveryProgress) {
		this.isShowDeliveryProgress = isShowDeliveryProgress;
	}

	public boolean isIsShowServiceProvider() {
		return isShowServiceProvider;
	}

	public void setIsShowServiceProvider(boolean isShowServiceProvider) {
		this.isShowServiceProvider = isShowServiceProvider;
	}

	public boolean isIsUnique() {
		return isUnique;
	}

	public void setIsUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	/**
	 * Another switch with no counterpart in the trace-list request.
	 */
	public boolean isIsShowAppointment() {
		return isShowAppointment;
	}

	public void setIsShowAppointment(boolean isShowAppointment) {
		this.isShowAppointment = isShowAppointment;
	}

	public boolean isIsStandardActionCode() {
		return isStandardActionCode;
	}

	public void setIsStandardActionCode(boolean isStandardActionCode) {
		this.isStandardActionCode = isStandardActionCode;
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

	public boolean isIsShowProgressbar() {
		return isShowProgressbar;
	}

	public void setIsShowProgressbar(boolean isShowProgressbar) {
		this.isShowProgressbar = isShowProgressbar;
	}

	public boolean isIsShowTemporalityService() {
		return isShowTemporalityService;
	}

	public void setIsShowTemporalityService(boolean isShowTemporalityService) {
		this.isShowTemporalityService = isShowTemporalityService;
	}

	public boolean isIsShowTradeDetail() {
		return isShowTradeDetail;
	}

	public void setIsShowTradeDetail(boolean isShowTradeDetail) {
		this.isShowTradeDetail = isShowTradeDetail;
	}

	public boolean isIsShowExpressMan() {
		return isShowExpressMan;
	}

	public void setIsShowExpressMan(boolean isShowExpressMan) {
		this.isShowExpressMan = isShowExpressMan;
	}

	public boolean isIsShowConsignDetail() {
		return isShowConsignDetail;
	}

	public void setIsShowConsignDetail(boolean isShowConsignDetail) {
		this.isShowConsignDetail = isShowConsignDetail;
	}

	public boolean isIsShowCommonService() {
		return isShowCommonService;
	}

	public void setIsShowCommonService(boolean isShowCommonService) {
		this.isShowCommonService = isShowCommonService;
	}

	/**
	 * These accessors exist because isOnlineService is private in this class.
	 */
	public boolean isIsOnlineService() {
		return isOnlineService;
	}

	public void setIsOnlineService(boolean isOnlineService) {
		this.isOnlineService = isOnlineService;
	}

	public boolean isIsShowAllDetail() {
		return isShowAllDetail;
	}

	public void setIsShowAllDetail(boolean isShowAllDetail) {
		this.isShowAllDetail = isShowAllDetail;
	}

	public boolean isIsShowExceptionDetail() {
		return isShowExceptionDetail;
	}

	public void setIsShowExceptionDetail(boolean isShowExceptionDetail) {
		this.isShowExceptionDetail = isShowExceptionDetail;
	}

	public boolean isIsStandard() {
		return isStandard;
	}

	public void setIsStandard(boolean isStandard) {
		this.isStandard = isStandard;
	}

	public boolean isIsShowPingjia() {
		return isShowPingjia;
	}

	public void setIsShowPingjia(boolean isShowPingjia) {
		this.isShowPingjia = isShowPingjia;
	}

	public boolean isIsOrderByAction() {
		return isOrderByAction;
	}

	public void setIsOrderByAction(boolean isOrderByAction) {
		this.isOrderByAction = isOrderByAction;
	}

	public boolean isIsShowItem() {
		return isShowItem;
	}

	/**
	 * A plain assignment like every setter here; no method in the class combines or checks the
	 * flags.
	 */
	public void setIsShowItem(boolean isShowItem) {
		this.isShowItem = isShowItem;
	}

}
