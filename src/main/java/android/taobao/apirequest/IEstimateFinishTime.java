package android.taobao.apirequest;

import com.taobao.verify.Verifier;

/**
 * 接口: IEstimateFinishTime
 */
public interface IEstimateFinishTime {

	/**
	 * Always String.class, because the Verifier branch is never taken.
	 */
	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	/**
	 * @param finishTime 
	 * 需要的时间，单位是s秒，-1代表需要转菊花。
	 * @param api 具体api是什么，用于查询一些时间预估。
	 */
	public void onEstimateFinishTime(int finishTime, String api);
}
