/*
 * Tracks reuse of pooled HTTP connections by using reflection to reach the hidden connection
 * object behind an HttpURLConnection. getConnObj chooses the lookup path by Android API level, and
 * the other connection helpers go through it. The weak map records when each underlying object was
 * last used, so a later request can tell it was reused and how long it sat idle. The property
 * helpers read or fill that object's stream fields to detect or mark a flagged connection. The
 * class also keeps a shared, deduplicated host list and a random socket-timeout trigger.
 */
package android.taobao.apirequest;

import android.annotation.SuppressLint;
import android.os.Build;
import android.taobao.util.TaoLog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

public class ApiConnectorUtil {
	public static List<HostPair> hostList = new ArrayList<HostPair>();
	/**
	 * Hosts are compared by exact string equality, so a duplicate returns early and the list holds
	 * one entry per host.
	 */
	public static void addHost(String host)
	{
		synchronized(hostList)
		{
			for(HostPair hp:hostList)
			{
				if(hp.mHost.equals(host))
				{
					return;
				}
			}
			hostList.add(new HostPair(host, 0L));
			printHostList();
		}
	}
	public static void printHostList()
	{
		StringBuilder sb = new StringBuilder();
		for(HostPair hostPair:hostList)
		{
			sb.append(hostPair.mHost+"\n");
		}
	}
	
	private static final String LOG_TAG = "ApiConnectorUtil";
	public static void checkTest(HttpURLConnection connection)
	{
		TaoLog.Logi(LOG_TAG, "socket:"+getConnProperty(connection,"outputStream")+ ", ssl:"+getConnProperty(connection,"sslOutputStream"));
	}
	/**
	 * Built only when a connection object is seen again, with m_exptime as the idle gap in
	 * milliseconds; the only caller passes 0 for the timeout flag.
	 */
	static class ConnReUsedResult{
		public int m_hashCode = 0;	//the ConnectioncHashCode
		public long m_exptime = 0;	//the time delta : this time send request :last time close connection
		public int m_isSocketTimeoutReused = 0; //whether the connection will cause the socket timeout exception 0/1
		
		public ConnReUsedResult(int hashcode, long time)
		{
			this(hashcode, time, 0);
		}
		
		public ConnReUsedResult(int hashcode, long time, int isException)
		{
			m_hashCode = hashcode;
			m_exptime = time;
			m_isSocketTimeoutReused = isException;
		}
		
		public ConnReUsedResult()
		{
			this(0, 0L, 0);
		}
		
	}
	public static class HostPair
	{
		String mHost;
		long mTime;
		public HostPair(String host, long startTime)
		{
			mHost = host;
			// addHost passes 0L as the start, so mTime there is just System.nanoTime() in
			// milliseconds; for example, 7,500,000,000 ns becomes 7500.
			mTime = (System.nanoTime() - startTime)/1000000;
		}
	}
	
	/**
	 * Maps each underlying connection object to the System.nanoTime() of its last use. Weak keys
	 * let entries vanish once that object is collected, and every access synchronizes on the map
	 * because WeakHashMap is not thread-safe.
	 */
	static WeakHashMap<Object,Long> connection_hashmap=new WeakHashMap<Object,Long>();
	/**
	 * Returns null for a null connection, an unreachable underlying object, or a first sighting; a
	 * repeat sighting refreshes the timestamp and reports the gap.
	 */
	public static ConnReUsedResult isConnReUsedWithWeakMap(HttpURLConnection connection)
	{
		ConnReUsedResult ret = null;
		if(null==connection) return ret;
		
		Object conn = getConnObj(connection);
		
		if(null==conn) return ret;
		synchronized (connection_hashmap){
			if(connection_hashmap.containsKey(conn))
			{
				//this connection is reused
				long now = System.nanoTime();
				// put returns the timestamp stored at the previous use, which containsKey has just
				// shown to be present.
				long tmp = connection_hashmap.put(conn, now);
				
				// For example, a previous stamp of 2,000,000,000 ns and a current one of
				// 2,350,000,000 ns give 350 ms.
				long exptime = (now - tmp)/1000000;	//nanoseconds to ms
				ret = new ConnReUsedResult(System.identityHashCode(conn), exptime, 0);
			}
			else
			{
				//this connection is first used
				connection_hashmap.put(conn, System.nanoTime());
			}
		}
		return ret;
	}

	/**
	 * Refreshes the last-use stamp without checking for reuse, so the next isConnReUsedWithWeakMap
	 * call measures the gap from this moment.
	 */
	public static void updateConnUsedTimeWithWeakMap(HttpURLConnection connection)
	{
		if(null==connection) return ;
		synchronized (connection_hashmap){
			Object conn = getConnObj(connection);
			connection_hashmap.put(conn, System.nanoTime());
		}
	}
	private static final String HTTP_MONITOR_UTIL = "httpMonitorUtil";
	/**
	 * this function return weather a socket will cause the socket close and reopen exception in the next time
	 * @param connection
	 * @return:
	 * 	true:the connection will make the next connect throw exception and will re-new this connection 
	 * 	false:the connection will not cause problem
	 */
	protected static boolean isExceptionConnReused(HttpURLConnection connection)
	{
		// True only when both the plain and the SSL output-stream fields are non-null; a missing
		// field makes getConnProperty return null, so the check is false.
		if(null != getConnProperty(connection, "outputStream") && null != getConnProperty(connection, "sslOutputStream"))
		{
			TaoLog.Loge(HTTP_MONITOR_UTIL, "exception conn reused!"+getConnHashCode(connection));
			return true;
		}
			
		return false;
	}
	
	/**
	 * used to mock httpexception flag
	 * @param connection
	 */
	public static void setHttpExceptionConnFlag(HttpURLConnection connection)
	{
		if(null == connection) TaoLog.Logi(HTTP_MONITOR_UTIL, "connection is null!");
		
		// Tries the SSL stream field first and falls back to the plain one only if the first was
		// already set or could not be written; the HTTPS variant below uses the reverse order.
		if(!setConnProperty(connection,"sslOutputStream",new FlagOutputStream())&&!setConnProperty(connection,"outputStream", new FlagOutputStream()))
		{
			TaoLog.Logw(HTTP_MONITOR_UTIL, "set setHttpExceptionConnFlag failed!");
			
		}
		TaoLog.Logi(LOG_TAG, "set setHttpExceptionConnFlag success!");
	}
	
	/**
	 * used to mock httpsexception flag
	 * @param connection
	 */
	public static void setHttpsExceptionConnFlag(HttpURLConnection connection)
	{
		if(null == connection) TaoLog.Logi(HTTP_MONITOR_UTIL, "connection is null!");

		if(!setConnProperty(connection,"outputStream", new FlagOutputStream())&&!setConnProperty(connection,"sslOutputStream",new FlagOutputStream()))
		{
			TaoLog.Logw(HTTP_MONITOR_UTIL, "set setHttpsExceptionConnFlag failed!");
			
		}
		TaoLog.Logi(LOG_TAG, "set setHttpsExceptionConnFlag success!");

	
	}
	
	//empty function
	public static void resetRequestConnectionProperty(HttpURLConnection connection,String msgs)
	{
	}
	
	/**
	 * Writes the named field only while it is null, returning true just in that case. An existing
	 * value, a null connection, a missing field or any reflection error returns false.
	 */
	static boolean setConnProperty(HttpURLConnection connection,String property,Object value)
	{
		if(null == connection) return false;
		
		Object connObj = getConnObj(connection);
		
		if(null == connObj) return false;
		
		try {
		    Field field = connObj.getClass().getDeclaredField(property);
		    field.setAccessible(true);
		    if(field.get(connObj)==null)
		    {
		    	field.set(connObj, value);
		    	return true;
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		    return false;
		}
		return false;
	}
	
	/**
	 * Returns null both when the field holds null and when it cannot be read, so callers cannot
	 * tell these cases apart.
	 */
	public static Object getConnProperty(HttpURLConnection connection,String property)
	{
		if(null == connection) return null;
		
		Object connObj = getConnObj(connection);
		
		if(null == connObj) return null;
		
		try {
		    Field field = connObj.getClass().getDeclaredField(property);
		    field.setAccessible(true);
		    return field.get(connObj);
		} catch (Exception e) {
		    e.printStackTrace();
		    return null;
		}
	}
	
	protected static int getConnHashCode(HttpURLConnection connection)
	{
		Object obj = getConnObj(connection);
		int ret = 0;
		if(obj != null) 
		{
			ret = System.identityHashCode(obj);
			// identityHashCode can be negative, and such values are reported as 0, the same as a
			// missing object.
			return (ret > 0)?ret:0;
		}
		
		return 0;
		
	}
	
	@SuppressLint("NewApi")
	protected static Object getConnObj(HttpURLConnection connection)
	{
		// Below API level 14 the object is read from fields; from level 14 on it is reached
		// through the getHttpEngine method. Either path returns null when the expected member is
		// absent.
		if(android.os.Build.VERSION.SDK_INT <14)
			return getConnDownIceCream(connection);
		else
			return getConnUpIceCream(connection);
	}
	
	/**
	 * closes the socket and streams of the underlying connection object
	 * @param connection
	 */
	public static void forceCloseConnection(HttpURLConnection connection)
	{
		if(null == connection) return ;
		
		Object conn = getConnObj(connection);
		if(null == conn) return ;
		
		// holds the connection only while the close call is in progress
		Object obj = conn;
		try {
		    // Invokes the underlying object's closeSocketAndStreams by reflection; any failure,
		    // including the method's absence, is logged and swallowed.
		    Method method = conn.getClass().getDeclaredMethod("closeSocketAndStreams");
		    method.setAccessible(true);
		    method.invoke(conn);
		    obj = null;
		    TaoLog.Logw(HTTP_MONITOR_UTIL,"forceclose success:"+System.identityHashCode(obj));
		    return;
		} catch (Exception e) {
		    e.printStackTrace();
		    TaoLog.Logw(HTTP_MONITOR_UTIL,"forceclose Exception:"+System.identityHashCode(obj)+" ,"+e.getMessage());
		    return ;
		}
		
		
	}
	
	
	private static Object getConnDownIceCream(HttpURLConnection connection)
	{
		Object ret = null;
		String socketNameField = "connection";
		Field field;
		try {
			// Plain connections expose a "connection" field directly; its absence is taken as an
			// HTTPS connection, whose httpsEngine holds that field instead.
			field = connection.getClass().getDeclaredField(socketNameField);
			if (field!=null) {
				field.setAccessible(true);
				return field.get(connection);
			}
		} catch (NoSuchFieldException e) {
			TaoLog.Logi(HTTP_MONITOR_UTIL, "https connection");
			//try to read https filed			
			ret = getHttpsConnDownIceCream(connection);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return ret;
	}
	private static Object getHttpsConnDownIceCream(HttpURLConnection connection)
	{
		Object ret = null;
		Field field;
		
		Class<?> cls = connection.getClass();
		try {
			field = cls.getDeclaredField("httpsEngine");
			field.setAccessible(true);
			Object engine = field.get(connection);
			if(engine != null)
			{
				Class<?> cls2 = engine.getClass();
				String socketNameField = "connection";
				field = cls2.getDeclaredField(socketNameField);
				if (field!=null) {
					field.setAccessible(true);
					ret = field.get(engine);
				}
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	private static Object getConnUpIceCream(HttpURLConnection connection)
	{
		Object ret = null;

		String getHttpEngineMethod="getHttpEngine";
		Method method;
		Field field;
		
		try {
			method = connection.getClass().getDeclaredMethod(getHttpEngineMethod);
			method.setAccessible(true);
			Object engine = method.invoke(connection);
			// A null engine leaves ret null, so callers get null.
			if(engine != null)
			{
				String socketNameField = "connection";
				//find the real socket object
				field = engine.getClass().getDeclaredField(socketNameField);
				if (field!=null) {
					field.setAccessible(true);
					ret = field.get(engine);
				}
			}
			
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			TaoLog.Logi(HTTP_MONITOR_UTIL, "can't not get field uperIceCream!");
			
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	/**
	 * randomly throw a SocketTimeoutException, if the return number is zero, then throw an Exception
	 * @param range
	 * @throws SocketTimeoutException 
	 */
	public static void randomThrowSocketTimeoutException(int range) throws SocketTimeoutException
	{
		Random ran=new Random();
		ran.setSeed(System.nanoTime());
		
		// nextInt needs a positive range and throws IllegalArgumentException otherwise; with a
		// range of 10, about one call in ten throws.
		int number=ran.nextInt(range);
		if(number == 0)
		{
			TaoLog.Logi("sockettimeout", "random Exception!");
			throw new SocketTimeoutException("random Exception!");
		}
		
		return ;
	}
	
	/**
	 * Discards every byte, because only its presence in a stream field matters, as the marker the
	 * flag methods set.
	 */
	static class FlagOutputStream extends OutputStream
	{

		@Override
		public void write(int oneByte) throws IOException {
			
		}
		
	}
	
}
