package unnamed;

import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储数据的接口,可实现不同的缓存方式
 *
 */
public interface MiscDataStore {
	
	
	/**
	 * 保存对象到store
	 * @param t
	 * @return   是否成功
	 */
	boolean saveList(List<MiscData> t);
	
	/**
	 * 保存对象到store
	 * @param t
	 * @return   是否成功
	 */
	boolean updateList(List<MiscData> t);
	
	/**
	 * 从store获取数据
	 * @param param 获取数据所有必须的参数
	 * @return  返回对象
	 */
	MiscData getData(Object param);
	/**
	 * 从store获取数据
	 * @param param 获取数据所有必须的参数
	 * @return  返回对象
	 */
	ArrayList<MiscData> getDataList(List<MiscDataRequestObject> param);
}
