/*
 * Central registry and cache for boxes. init sets the app version and registers each type's model
 * and box classes, which createModel and createBox instantiate by reflection. showBox looks up a
 * cached box by name and key, or else builds a model through a hash-keyed model cache, then
 * creates and loads a box and attaches it to the handler's container. One ReentrantLock guards
 * both caches, and box updates can be posted to a main-looper Handler that runs them on the UI
 * thread.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BoxManager
{
    private static final BoxManager instance = new BoxManager();
    
    /**
     * Read by VersionChecker to compare against each model's min and max version; 500 holds until
     * init sets it.
     */
    public static int appVersion = 500;
    
    private static Map<String, Class> modelClasses = new HashMap<String, Class>();   
    private static Map<String, Class> boxClasses = new HashMap<String, Class>();
    
    private Application application;
    private Lock lock = new ReentrantLock();

    private Map<String, BoxModel> modelCache = new HashMap<String, BoxModel>(8);
    private BoxCache boxCache = new BoxCache();
    /**
     * Messages with what 0 carry a Box and make it run update(true) on the main thread; clearCache
     * drops any still pending.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    Box b = (Box)msg.obj;
                    b.update(true);
                    break;
                
                default:
                    break;
            }
        }
    };
    
    public static void register(String type,  Class modelClass, Class boxClass)
    {
    	// A later registration for the same type replaces both classes.
    	modelClasses.put(type, modelClass);
    	boxClasses.put(type, boxClass);
    }
    
    public static BoxModel createModel(String type)
    {
    	BoxModel model = null;
    	Class modelClass = modelClasses.get(type);
    	
    	if (modelClass != null)
    	{
    		try
			{
				// newInstance needs an accessible no-argument constructor; failures are logged and
				// leave model null.
				model = (BoxModel) modelClass.newInstance();
				model.type = type;
			} catch (InstantiationException e)
			{
				LogUtil2.logError("BoxSys", e);
			} catch (IllegalAccessException e)
			{
				LogUtil2.logError("BoxSys", e);
			}
    	}
    	
    	if( model == null )
        {
            LogUtil2.logDebug("Boxsys2", "无法生成boxmodel" + type);
        }
    	
    	return model;
    }
    
    public static Box createBox(String type, Box father)
    {
    	if (type == null) return null;
    	
    	Box box = null;
    	Class boxClass = boxClasses.get(type);
    	
    	if (boxClass != null)
    	{
    		try
			{
				box = (Box) boxClass.newInstance();
				if (box != null) box.father = father;
			} catch (InstantiationException e)
			{
				LogUtil2.logError("BoxSys", e);
			} catch (IllegalAccessException e)
			{
				LogUtil2.logError("BoxSys", e);
			}
    	}
    	
    	if( box == null )
        {
            LogUtil2.logDebug("Boxsys2", "无法生成box" + type);
        }
    	
    	return box;
    }
    
    public static void init(Application application, int version)
    {
        appVersion = version;
        instance.application = application;
        
        // Types must be registered before showBox or ArrayModel create models; until then
        // createModel and createBox return null for them.
        register("banner", BannerModel.class, BannerBox.class);
        register("fulishe", NewsModel.class, NewsBox.class);
        register("button", ButtonModel.class, ButtonBox.class);
        register("group", GroupModel.class, GroupBox2.class);
        register("array", ArrayModel.class, ArrayBox.class);
        register("video", VideoModel.class, VideoBox.class);
        
        LogUtil2.logDebug("Boxsys2", "注册完成");
    }

    private static BoxModel getModel(Map modelData, boolean useCache)
    {
        // Null or empty data yields null before the lock is taken.
        if( null == modelData || modelData.size() == 0 ) return null;
        instance.lock.lock();
        try
        {
            String modelName = MapUtil.getString( modelData, "name" );
            String cacheKey = buildCacheKey(modelData, modelName);
            LogUtil2.logInfo("BoxSys",  "cacheKey: " + cacheKey + " , models size:" + instance.modelCache.size());
            BoxModel model = instance.modelCache.get(cacheKey);
            // useCache false skips the lookup, rebuilds the model and overwrites the cached entry
            // under the same key.
            if( model == null || !useCache )
            {
                String type = MapUtil.getString(modelData, "type");
                if (type == null)
                {
                	return null;
                }
                
                model = createModel(type);
            	if (model == null)
            	{
            		return null;
            	}
                if( !model.load( modelName, modelData ) )
                {
                    return null;
                }
                // Only models that load successfully are cached.
                instance.modelCache.put(cacheKey, model);
                LogUtil2.logInfo("BoxSys",  "put model to cache:" + cacheKey);
            }
            else
            {
                LogUtil2.logInfo("BoxSys",  "get model from cache:" + cacheKey);
                // This branch only logs every cached entry; the cached model is what gets
                // returned.
                Iterator<Map.Entry<String, BoxModel>> iterator = instance.modelCache.entrySet().iterator();
                while(iterator.hasNext())
                {
                    Map.Entry<String, BoxModel> entry = iterator.next();
                    LogUtil2.logInfo("BoxSys", "models key:" + entry.getKey() + " , value:" + entry.getValue());
                }
            }
            return model;
        }
        finally
        {
            instance.lock.unlock();
        }
    }
    
    /**
     * The key is the map's hashCode, followed by "_" and the name when the name is not blank: hash
     * 12345 with name "top" gives "12345_top", and with no name "12345". Maps with equal contents
     * have equal hash codes, so they share one cached model.
     */
    private static String buildCacheKey(final Map modelData, final String modelName)
    {
        String cacheKey = "";
        if (null != modelData)
        {
            int hashCode = modelData.hashCode();
            cacheKey = cacheKey + String.valueOf(hashCode);
        }
        if (ImageUrlHelper.isNotBlank(modelName))
        {
            cacheKey += "_" + modelName;
        }
        return cacheKey;
    }
    
    public static Box showBox(String name, String key, Map data, double width, double height, BoxHandler handler)
    {
        if (null == key || null == handler)
        {
            return null;
        }
        // 加锁操作
        instance.lock.lock();
        
        try
        {
            Box b = instance.boxCache.getBox(name, key);
            String size = "cache size --> " + instance.boxCache.buckets.size() + "";
                
            // A box is built only on a cache miss. A box that fails load is still shown and
            // returned but not cached, so the next call builds it again.
            if (b == null)
            { // 未找到，生成框
                BoxModel model = getModel( data, true);
                if( model == null )
                {
                    return null;
                }
                
                // father is null because this box is a root, so its updates reach the handler's
                // container directly.
                b = createBox(model.type, null);
                if (b == null)
                {
                	return null;
                }
                
                if (b.load(0, 0, width, height, handler, model))
                {
                    instance.boxCache.putBox(name, key, b);
                }
            }
            
            // The container is emptied after the box is found or built, and the box is then
            // attached again.
            if (handler.shouldClearContainer() && handler.getContainer() != null)
            {
                handler.getContainer().removeAllViews();
            }
            
            b.showOn(handler.getContainer());
            View v = b.boxView;
            return b;
        }
        finally
        {
            instance.lock.unlock();
        }
    }

    /** 释放box对象 */
    public static void releaseBox(String name,String key)
    {
        instance.lock.lock();
        try
        {
            instance.boxCache.removeBox(name, key);
        }
        finally
        {
            instance.lock.unlock();
        }
    }

    public static void scheduleUpdate(Box b)
    {
        instance.lock.lock();
        // Only queues the update; the Box runs update(true) later on the main thread.
        if (instance.uiHandler != null)
        {
            instance.uiHandler.obtainMessage(0, b).sendToTarget();
        }
        instance.lock.unlock();
    }

    public static void clearCache()
    {
        instance.lock.lock();
        // Every cached box is destroyed under the lock; queued updates are removed afterwards.
        instance.boxCache.clearAll();
        instance.lock.unlock();
        
        if (instance.uiHandler != null)
        {
            instance.uiHandler.removeMessages(0);
        }
    }
}
