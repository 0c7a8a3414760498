/*
 * Search request for mtop.ju.item.search version 1.0; every field is a String or a boxed number,
 * so each starts null until set, and the field comments list the accepted values for order,
 * itemType and queryType.
 */
package api.mtop.ju.item.search;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	
	/**
	 * 版本号
	 */  
	public String clientVersion;
	/**
	 * 客户端类型
	 */
	public String clientType;
	/**
	 * 排序字段，距离【distance】，开始时间【startTime】，价格【price】
	 */
	public String order;
	/**
	 * 开始时间：[0]全部，今日团[1]
	 */
	public Integer itemType;
	/**
	 * 商品分类
	 */
	public Long categoryId;
	/**
	 * 品牌
	 */
	public String brandCode;
	/**
	 * - 普通列表【normal】, 幻灯片【banner】，品牌列表【brand】，分类列表【category】，搜索【search】
	 */
	public String queryType;
	/**
	 * 页码
	 */
	public Integer currPage;
	/**
	 * 所在省/直辖市
	 */
	public String city;
	/**
	 * 所在市/县/区
	 */
	public Long areaId;
	/**
	 * 距离范围
	 */
	public Integer distance;
	/**
	 * 纬度
	 */
	public Double posx;
	/**
	 * 经度
	 */
	public Double posy;
	/**
	 * 标签 tag
	 */
	public String tag;
	/**
	 * 分页大小
	 */
	public Integer pageSize;
	
	public String getApi() {
		return "mtop.ju.item.search";
	}
	
	public String getV() {
		return "1.0";
	}

}
