/*
 * Holds a trace task parsed from a fastjson reply: taskId and session come from the top level,
 * while the trace mode and a timing Strategy come from its data object. makeInfo returns null on
 * any parse failure. A missing or bad strategy only leaves strategy null, which isStop treats as
 * stopped.
 */
package com.taobao.tao.log.query;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop返回的任务状态（追踪的状态信息）
 */
public class TaskStatusInfo implements IMTOPDataObject {

	/**
	 * 任务Id
	 */
	private String taskId;
	/**
	 * 追踪模式
	 */
	private TraceMode traceMode;
	/**
	 * session
	 */
	private String session;
	/**
	 * 策略
	 */
	private Strategy strategy;
	/**
	 * 扩展数据
	 */
	private Map<String, Object> extension;

	/**
	 * makeInfo upper-cases the text before valueOf, so "batch" maps to BATCH; any other name makes
	 * makeInfo return null.
	 */
	public enum TraceMode {
		REALTIME, BATCH, OTHERS
	}

	public static class Strategy implements IMTOPDataObject{
		/**
		 * 请求应答时间（秒）
		 */
		public long returnTime;
		/**
		 * 结束时间(毫秒)
		 */
		public long endTime;
		/**
		 * 执行次数
		 */
		public int executeTimes;
		/**
		 * 查询频率
		 */
		public int queryFrequency;
		/**
		 * 安全控制项
		 */
		public String security;
		/**
		 * 追踪模式
		 */
		public TraceMode type;
		/**
		 * 扩展项
		 */
		public Object extension;

		public static Strategy makeStrategy(JSONObject json) {
			Strategy strategy = null;
			try {
				strategy = new Strategy();
				strategy.returnTime = json.getLong("returnTime");
				// returnTime is in seconds and endTime in milliseconds from now; e.g. returnTime
				// 30 sets endTime 30000 ms after parsing.
				strategy.endTime = System.currentTimeMillis() + strategy.returnTime * 1000;
				strategy.executeTimes = json.getInteger("executeTimes");
				strategy.queryFrequency = json.getInteger("queryFrequency");
				strategy.security = json.getString("security");
			} catch (JSONException | NullPointerException e) {
				e.printStackTrace();
				strategy = null;
			}

			return strategy;
		}
	}

	/**
	 * json解析成任务，解析失败时返回null
	 * 
	 * @param json
	 *            内容
	 */
	public static TaskStatusInfo makeInfo(JSONObject json) {
		// Null when json is null or parsing fails.
		TaskStatusInfo info = null;
		if (json != null) {
			try {
				// A missing data object or traceMode makes the lines below throw, and the catch
				// leaves info null.
				JSONObject dataJson = json.getJSONObject("data");

				TaskStatusInfo parsed = new TaskStatusInfo();
				parsed.traceMode = TraceMode.valueOf(dataJson.getString("traceMode").toUpperCase());
				parsed.taskId = json.getString("taskId");
				parsed.session = json.getString("session");
				// A missing strategy passes null to makeStrategy, which returns null instead of
				// failing the whole parse.
				parsed.strategy = Strategy.makeStrategy(dataJson.getJSONObject("strategy"));
				info = parsed;
			} catch (JSONException | NullPointerException | IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public TraceMode getTraceMode() {
		return traceMode;
	}

	public void setTraceMode(TraceMode traceMode) {
		this.traceMode = traceMode;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Object getExtension() {
		return extension;
	}

	public void setExtension(Map<String, Object> extension) {
		this.extension = extension;
	}

	public Strategy getStrategy() {
		return strategy;
	}

	public void setStrategy(Strategy strategy) {
		this.strategy = strategy;
	}

	public String getSession() {
		return session;
	}
	
	/**
	 * 是否停止任务（无服务下发或者达到结束时间）
	 */
	public boolean isStop(){
		// Stopped when no strategy was parsed or when its endTime has been reached.
		return strategy == null ? true : strategy.endTime <= System.currentTimeMillis();
	}
}
