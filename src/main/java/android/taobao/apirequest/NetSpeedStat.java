/*
 * Collects network statistics in a singleton shared by callers. onConnStart and onConnEnd must be
 * called in pairs for each request. Between them they keep three StatRecord objects (all
 * connections, type 1, and every other type) that count open connections, peak concurrency,
 * finished requests, response bytes and busy time. onSpdyConnError keeps a per-IP error counter in
 * mIPs, which isSpdyDowngrade reads, and eventFromSpdu sums connection-reuse events. report
 * commits these figures through TBS.Ext.commitEvent at most once a minute after its first call,
 * then resets the records.
 */
package android.taobao.apirequest;

import android.taobao.util.NetWork;
import android.taobao.util.TaoLog;

import com.zenrelin.util.SpduEvent;
import com.zenrelin.util.SpduEventListener;
import com.taobao.statistic.TBS;

import java.util.concurrent.ConcurrentHashMap;

public class NetSpeedStat implements SpduEventListener{
	boolean DEBUG = false;
	/**
	 * One group's counters: count is the number of connections open now, maxCount the peak of
	 * count, totalCount the connections finished, and spendTime the wall-clock time during which
	 * count was above zero. startTime marks the start of the current busy period while calTiming
	 * is true.
	 */
	class StatRecord {
		private boolean calTiming;
		private long startTime;
		private int count;
		private int totalCount;
		private int maxCount;
		private long spendTime;
		private long totalSpdySize;
		private long totalHttpSize;
		
		StatRecord(){
			calTiming = false;
			startTime = 0;
			count = 0;
			totalCount = 0;
			maxCount = 0;
			spendTime = 0;
			totalSpdySize = 0;
			totalHttpSize = 0;
		}
		
		/**
		 * Starts a new reporting window but keeps count, because connections still open will call
		 * onConnEnd later; if any are open, timing restarts from now so the next window only
		 * counts time after the reset.
		 */
		void reset(){
			calTiming = count > 0;
			startTime = calTiming ? System.currentTimeMillis() : 0;
			totalCount = 0;
			maxCount = 0;
			spendTime = 0;
			totalSpdySize = 0;
			totalHttpSize = 0;
		}
	}
	
	StatRecord totalRecord = new StatRecord();
	StatRecord httpRecord = new StatRecord();
	StatRecord spdyRecord = new StatRecord();
	/**
	 * Bytes of SPDY responses since creation; unlike the records it is never reset, and
	 * onSpdyConnError compares it with 1024.
	 */
	private long accumulateSpdySize = 0;
	
	private static class SingletonHolder {
        private static NetSpeedStat instance = new NetSpeedStat();
    }
    public static NetSpeedStat instance() {
        return SingletonHolder.instance;
    }
    
    private long tcpreuse = 0;
    private long tcpcount = 0;
    
    /**
     * True for any IP with an entry in mIPs, both those still counting errors and those marked -1.
     */
    public boolean isSpdyDowngrade(String ip){
    	return this.mIPs.containsKey(ip);
    }
    
    private final ConcurrentHashMap<String, Integer> mIPs = new ConcurrentHashMap<String, Integer>(16);
    
    public NetSpeedStat(){
    	
    }
    
    /**
     * Opens a busy period on the first concurrent connection and raises the peak count; type 1
     * goes to spdyRecord and any other type to httpRecord, and onConnEnd must receive the same
     * type.
     */
    public void onConnStart(final String url,int type){
    	synchronized (totalRecord) {
			if(!totalRecord.calTiming){
				totalRecord.calTiming = true;
				totalRecord.startTime = System.currentTimeMillis();
			}
			totalRecord.count++;
			if(totalRecord.count > totalRecord.maxCount){
				totalRecord.maxCount = totalRecord.count;
			}
		}
    	if(DEBUG) TaoLog.Logd("NetSpeedStat", "@@@onConnStart totalRecord.totalcount:"+totalRecord.totalCount+" url = "+url+", startTime"+totalRecord.startTime);
    	
    	switch(type){
    	case 1:
    		synchronized (spdyRecord) {
    			if(!spdyRecord.calTiming){
    				spdyRecord.calTiming = true;
    				spdyRecord.startTime = System.currentTimeMillis();
    				if(DEBUG) TaoLog.Logd("NetSpeedStat", "onConnStart spdy startTime"+spdyRecord.startTime);
    			}
    			spdyRecord.count++;
    			if(spdyRecord.count > spdyRecord.maxCount){
    				spdyRecord.maxCount = spdyRecord.count;
    			}
    		}
    		break;
    	default:
    		synchronized (httpRecord) {
    			if(!httpRecord.calTiming){
    				httpRecord.calTiming = true;
    				httpRecord.startTime = System.currentTimeMillis();
    				if(DEBUG) TaoLog.Logd("NetSpeedStat", "onConnStart http: startTime"+httpRecord.startTime);
    			}
    			httpRecord.count++;
    			if(httpRecord.count > httpRecord.maxCount){
    				httpRecord.maxCount = httpRecord.count;
    			}
    		}
    		break;
    	}
    }
    
    public void clear(){
    	this.mIPs.clear();
    }
    
    private long connTotalTime = 0;
    private long connTotalCount = 0;
    private long bitmapTotalTime = 0;
    private long bitmapTotalCount = 0;
    public void onBitmapEnd(long elapseTime){
    	bitmapTotalTime += elapseTime;
    	bitmapTotalCount += 1;
    }
    /**
     * len is the response body length, or 0 when there is no result or no byte data; bytes are
     * filed as SPDY or HTTP by res.isUseSpdy(), not by type.
     */
    public void onConnEnd(final String url,int type,ApiResult res, long elapseTime){
    	connTotalTime += elapseTime;
    	connTotalCount++;
    	long len = 0;
    	if (res!=null && res.bytedata!=null){
    		len = res.bytedata.length;
    	}
    	synchronized (totalRecord) {
    		totalRecord.count--;
    		totalRecord.totalCount++;
    		if(res!=null && res.isUseSpdy()){
    			totalRecord.totalSpdySize += len;
    			accumulateSpdySize += len;
    		}else {
    			totalRecord.totalHttpSize += len;
    		}
			// Busy time is added only when the last open connection ends, so overlapping
			// connections count once: one open from 0 to 100 ms and another from 50 to 150 ms add
			// 150 ms, not 200.
			if(totalRecord.count==0){
				totalRecord.calTiming = false;
				totalRecord.spendTime  += System.currentTimeMillis()-totalRecord.startTime;
			}
		}
    	
    	switch(type){
    	case 1:
    		synchronized (spdyRecord) {
    			spdyRecord.count--;
    			spdyRecord.totalCount++;
    			if(res!=null && res.isUseSpdy()){
        			spdyRecord.totalSpdySize += len;
        		}else {
        			TaoLog.Logw("TaoSdk.ApiRequest", "spdy connEnd: should spdy way!");
        			spdyRecord.totalHttpSize += len;
        		}
    			if(spdyRecord.count==0){
    				spdyRecord.calTiming = false;
    				spdyRecord.spendTime  += System.currentTimeMillis()-spdyRecord.startTime;
    			}
    		}
    		break;
    	default:
    		synchronized (httpRecord) {
    			httpRecord.count--;
    			httpRecord.totalCount++;
    			httpRecord.totalHttpSize += len;
    			if(httpRecord.count==0){
    				httpRecord.calTiming = false;
    				httpRecord.spendTime  += System.currentTimeMillis()-httpRecord.startTime;
    			}
    		}
    		break;
    	}
    	
    	if(DEBUG){
    		TaoLog.Logd("NetSpeedStat", "@@@ onConnEnd total count: "+totalRecord.count+", totalcount:"+totalRecord.totalCount+", total size:"+(totalRecord.totalSpdySize+totalRecord.totalHttpSize)+",time:"+totalRecord.spendTime+",url: "+url);
        	TaoLog.Logd("NetSpeedStat", "onConnEnd spdy count: "+spdyRecord.count+", totalcount:"+spdyRecord.totalCount+", spdyRecord size:"+spdyRecord.totalSpdySize+",time:"+spdyRecord.spendTime);
        	TaoLog.Logd("NetSpeedStat", "onConnEnd http count: "+httpRecord.count+", totalcount:"+httpRecord.totalCount+", httpRecord size:"+httpRecord.totalHttpSize+",time:"+httpRecord.spendTime);
    	}
    }
    
    /**
     * Counts SPDY connection errors per IP, only while the network is available; code 404 is
     * ignored.
     */
    public void onSpdyConnError(String ip, int ret, String des){
		if (NetWork.isNetworkAvailable(ApiRequestMgr.getInstance().m_Context) ) {
			switch(ret){
			case 404:
				break;
			default:
				if (!this.mIPs.containsKey(ip)) {
					Integer counter = new Integer(0);
					TaoLog.Logw("TaoSdk.ApiRequest", "spdy downgrade for ip:,code:"+ret+",des="+des);
					this.mIPs.put(ip, counter);
				}

				Integer c = this.mIPs.get(ip);

				// A negative value marks an IP already reported, so later errors do nothing. With
				// accumulateSpdySize above 1024, the first error stores 0 and raises it to 1, the
				// next two raise it to 2 and 3, and the fourth commits event code 1 with
				// speedReport() and stores -1; with 1024 bytes or fewer, the first error is
				// committed at once.
				if (c != null && c.intValue() >= 0) {
					if (c.intValue() < 3 && this.accumulateSpdySize > 1024) {
						c = c.intValue() + 1;
						this.mIPs.put(ip, c);
					} else {
						TBS.Ext.commitEvent(EVENTID, 1, ret, "des:" + des + ",ip:"+ip+",r="+this.speedReport());
						this.mIPs.put(ip, -1);
					}
				}
				break;
			}
		}
	}
    
    final static int EVENTID = 29999;
    /**
     * Returns six comma-separated numbers: total bytes, total busy time, spdyRecord SPDY bytes,
     * its busy time, httpRecord HTTP bytes, and its busy time; a record still timing adds the time
     * from its startTime to now.
     */
    String speedReport(){
    	long httpspendTime = 0,spdyspendTime=0,normaltime = 0;
		if(totalRecord.calTiming){
			normaltime += System.currentTimeMillis()-totalRecord.startTime;
		}
		if(spdyRecord.calTiming){
			spdyspendTime += System.currentTimeMillis()-spdyRecord.startTime;
		}
		if(httpRecord.calTiming){
			httpspendTime += System.currentTimeMillis()-httpRecord.startTime;
		}
		
		return (totalRecord.totalSpdySize+totalRecord.totalHttpSize)+","+(normaltime+totalRecord.spendTime)
		+","+spdyRecord.totalSpdySize+","+(spdyspendTime+spdyRecord.spendTime)+","+httpRecord.totalHttpSize+","+(httpspendTime+httpRecord.spendTime);
    }
    
    long lastReportTime =-1;
    public void report(boolean force){
    	
    	// A forced call first commits the average connection time (code 4) and the average bitmap
    	// time (code 5) and clears those sums; the count checks keep the divisions away from zero.
    	if (force){
    		if (connTotalCount > 0){
    			TBS.Ext.commitEvent(EVENTID, 4,connTotalTime/connTotalCount);
    			connTotalCount = 0;
    			connTotalTime = 0;
    		}
    		if (bitmapTotalCount > 0){
    			TBS.Ext.commitEvent(EVENTID, 5,bitmapTotalTime/bitmapTotalCount);
    			bitmapTotalCount = 0;
    			bitmapTotalTime = 0;
    		}
    	}
    	// The first call always goes on and sets the clock; later calls go on only when more than
    	// 60000 ms have passed since the last call that went on, and otherwise return here.
    	if (lastReportTime == -1){
    		lastReportTime = System.currentTimeMillis();
    	}else if(System.currentTimeMillis()-lastReportTime > 60000){
    		lastReportTime = System.currentTimeMillis();
    	}else{
    		return;
    	}
    	TaoLog.Logw("spdu_netspeed", "conn resue stat  spdy:"+tcpreuse+", count:"+tcpcount);
    	// Reuse totals are committed and cleared only on a forced call that passed the time check;
    	// unforced calls leave them to accumulate.
    	if (tcpcount > 0 && force) {
    		TBS.Ext.commitEvent(29999, 2, tcpreuse,tcpcount);
    		tcpcount = tcpreuse = 0;
    	}
    	
    	synchronized (totalRecord) {
    		if(totalRecord.totalSpdySize+totalRecord.totalHttpSize>0){
    			TBS.Ext.commitEvent(EVENTID, 3, speedReport());
    		}
    		
    		TaoLog.Logw("spdu_netspeed", "conn speed stat  total size:"+(totalRecord.totalSpdySize+totalRecord.totalHttpSize)+", total time:"+totalRecord.spendTime
    				+", spdy size:"+spdyRecord.totalSpdySize+" ,spdy time:"+spdyRecord.spendTime
    				+", http size: "+httpRecord.totalHttpSize +", http time:"+httpRecord.spendTime);
    		TaoLog.Logw("spdu_netspeed", "conn count stat spdy count:"+spdyRecord.totalCount+", http Count:"+(httpRecord.totalCount)+" ,peekCount:"+totalRecord.maxCount);
    		
    		// Resetting all three records after the report starts the next window, with
    		// open-connection counts kept.
    		totalRecord.reset();
    		spdyRecord.reset();
    		httpRecord.reset();
		}
    	
    }

	@Override
	public void eventFromSpdu(SpduEvent event) {
		if(event!=null){
			switch(event.getEventType()){
			// Each connection-reuse event adds its reusability to tcpreuse and one to tcpcount, so
			// report can send both the sum and the number of events.
			case CONNECTIONREUSABILITY:
				tcpreuse += event.getReusability();
				++tcpcount;
				break;
			default:
				break;
			}
				
		}
	}
}
