/*
 * Statistics reply; all of its fields come from the MyJuStatistics parent.
 */
package api.mtop.ju.myju.statistics.get;

import com.taobao.jusdk.model.MyJuStatistics;

public class Response extends MyJuStatistics{
}
