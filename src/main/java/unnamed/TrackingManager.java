/*
 * Holds the application context and three lazily created trackers, each built from that context
 * and its own configuration file name. Each holder caches one instance, which getInstance creates
 * on first use under the holder's class lock. setAppContext therefore has to run before the first
 * getInstance, because a cached instance keeps the context it was built with.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.Map;

public final class TrackingManager {

    /**
     * Read only when an instance is constructed; changing it later does not affect instances
     * already cached.
     */
    public static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static final class PageTrackerHolder {

        private static String fileName;

        public static void setFileName(String fileName) {
            // Clearing the cached instance means the next getInstance is built from the new file
            // name instead of returning the tracker built from the old one.
            PageTrackerHolder.instance = null;
            PageTrackerHolder.fileName = fileName;
        }

        private static PageTracker2 instance;

        public final static synchronized PageTracker2 getInstance() {
            if (instance == null) {
                instance = new PageTracker2(appContext, fileName);
            }
            return instance;
        }

        private PageTrackerHolder() {
        }

        /**
         * Each of these forwards to the cached tracker, creating it on the first call.
         */
        public static String getActivityPageName(String activityName)  {
            return getInstance().getActivityPageName(activityName);
        }

        public static String getPageName(Activity activity)  {
            return getInstance().getPageName(activity);
        }

        public static Map<String, String> getPageParams(Activity activity) {
            return getInstance().getPageParams(activity);
        }

        public static Map<String, String> getUriParams(Activity activity, Uri uri) {
           return getInstance().getUriParams(activity, uri);
        }

        public static Map<String, String> getParamsForPage(String name, Uri uri) {
            return getInstance().getParamsForPage(name,uri);
        }
    }

    public static class PageMapperHolder {

        private static String fileName;

        public static void setFileName(String fileName) {
            PageMapperHolder.instance = null;
            PageMapperHolder.fileName = fileName;
        }
        private static PageNameMapper instance;

        public final static synchronized PageNameMapper getInstance() {
            if (instance == null) {
                instance = new PageNameMapper(appContext, fileName);
            }
            return instance;
        }

        private PageMapperHolder() {
        }

        /**
         * Delegates to the shared mapper, creating it on first use.
         */
        public static boolean isValidParam(String paraName) {
            return getInstance().isValid(paraName);
        }
    }


    public static class TrackerHolder {
		private static String fileName;

        public static void setFileName(String fileName) {
            TrackerHolder.instance = null;
            TrackerHolder.fileName = fileName;
        }

        private static ActivityTracker instance;

		public final static synchronized ActivityTracker getInstance() {
			if (instance == null) {
				instance = new ActivityTracker(appContext, fileName);
			}
			return instance;
		}

		private TrackerHolder() {
		}
	}
}
