/*
 * Builds a fixed in-memory catalogue of sixteen bundles from hard-coded data. Each bundle records
 * its package's activities, services, receivers, content providers, dependency list and a few
 * flags. The one static method creates a BundleListing and attaches an insertion-ordered map keyed
 * by package name. It then repeats one block per bundle: make a fresh BundleInfo and fresh
 * collections, attach the collections, set the scalar fields, fill the collections, and put the
 * BundleInfo into the map. Nothing is read from outside or kept between calls, so each call
 * returns a new, independent listing with entries in block order.
 */
package android.taobao.atlas.bundleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds no fields or instance state; the only member is a static factory, so there is nothing to
 * construct or initialise before calling it.
 */
public class AtlasBundleInfoGenerator {

    /**
     * Returns a newly allocated listing on every call, so callers may change the maps they get
     * back without affecting later calls. No argument is taken and no exception is thrown by the
     * shown code.
     */
    public static BundleListing generateBundleInfo() {
        // The listing is the single object handed back at the end; everything built below hangs
        // off its bundles map.
        BundleListing mBundleListing = new BundleListing();
        // A LinkedHashMap keeps bundles in insertion order, so iterating the listing visits them
        // in the order of the blocks below (luaview first, update last). A plain HashMap would
        // give an unpredictable order.
        LinkedHashMap<String, BundleListing.BundleInfo> bundles = new LinkedHashMap<>();
        // The map is attached before any entry is added. Because the field holds the same
        // reference, every later bundles.put is visible through the listing without a second
        // assignment.
        mBundleListing.bundles = bundles;
        // com.taobao.ju.luaview===============================================
        BundleListing.BundleInfo mBundleInfo = new BundleListing.BundleInfo();
        // Component maps use the fully qualified class name as key. Every value in this method is
        // false, and what the flag means is decided by the code that reads it.
        HashMap<String, Boolean> mActivities = new HashMap<>();
        HashMap<String, Boolean> mServices = new HashMap<>();
        HashMap<String, Boolean> mReceivers = new HashMap<>();
        HashMap<String, Boolean> mContentProviders = new HashMap<>();
        HashMap<String, String> mRemoteFragments = new HashMap<>();
        HashMap<String, String> mRemoteViews = new HashMap<>();
        HashMap<String, String> mRemoteTransactors = new HashMap<>();
        // The dependency list holds package names that are looked up as keys of the bundles map,
        // not class names.
        ArrayList<String> mDependency = new ArrayList<>();
        // The empty collections are attached first and filled afterwards. This works because the
        // BundleInfo fields point to the same objects the local variables still reference.
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        // The tag is an opaque string stored exactly as written; nothing here derives it from the
        // package name or checks it.
        mBundleInfo.unique_tag = "3imvwlnogip7d";
        // pkgName doubles as the map key at the put below, so it must be set before that put and
        // must differ between blocks.
        mBundleInfo.pkgName = "com.taobao.ju.luaview";
        // All bundles in this method are marked internal except the live bundle further down.
        mBundleInfo.isInternal = true;
        // isMBundle is false for all sixteen bundles built here.
        mBundleInfo.isMBundle = false;
        // This bundle declares exactly one activity and nothing else. Its dependency list stays
        // empty, and applicationName is never assigned in this block.
        mActivities.put("com.taobao.luaview.activity.LuaViewActivity", false);
        // Inserting under pkgName makes this the first key in iteration order. A second put with
        // the same name would replace the entry and keep its original position.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);


        // com.taobao.ju.android.detail=======================================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections are created for every block. Reusing the previous ones would be wrong
        // because the previous BundleInfo still references them, so new entries would also appear
        // under the earlier bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        // Left empty for this bundle, though the cart bundle later names this package as its
        // dependency.
        mDependency = new ArrayList<>();
        // The same attach-then-fill pattern repeats in every block below, so the order of these
        // assignments relative to the puts does not matter as long as the fresh objects are
        // created first.
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        // Opaque tag, stored as given like every other tag in this method.
        mBundleInfo.unique_tag = "1axb5gkohz6j";
        mBundleInfo.pkgName = "com.taobao.ju.android.detail";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // This is the first block to set applicationName, a fully qualified class name. Blocks
        // that skip this line leave the field at whatever default BundleInfo gives it.
        mBundleInfo.applicationName = "com.taobao.ju.android.detail.JuDetailApp";
        // Activity keys may come from packages other than the bundle's own package name. Here
        // several are under unrelated package roots, so the map is not restricted to classes under
        // pkgName.
        mActivities.put("com.taobao.ju.android.detail.activity.ItemDetailActivity", false);
        mActivities.put("com.taobao.ju.android.detail.activity.DetailSkuActivity", false);
        mActivities.put("com.taobao.detail.ask.TestActivity", false);
        mActivities.put("com.taobao.android.detail.kit.activity.SecKillAnswerActivity", false);
        mActivities.put("com.taobao.android.detail.kit.activity.HotAnswerActivity", false);
        mActivities.put("com.taobao.android.detail.kit.extract.gallery.GalleryActivity", false);
        mActivities.put("com.taobao.tao.sku.view.MainSkuActivity", false);
        mActivities.put("com.taobao.tao.sku.view.maccolor.MacColorSelectActivity", false);
        // Second entry in iteration order; the cart bundle's dependency resolves to this key.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.mascan =============================================================
        mBundleInfo = new BundleListing.BundleInfo();
        // New maps again, for the mascan bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "2ojtdet63up4n";
        mBundleInfo.pkgName = "com.taobao.ju.android.mascan";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // Two activities and one receiver are declared for mascan; services, providers and
        // dependencies stay empty.
        mActivities.put("com.taobao.ma.CameraActivity", false);
        mActivities.put("com.taobao.ma.ScanHistoryActivity", false);
        // Receivers use the same name-to-false layout as activities.
        mReceivers.put("com.taobao.ma.MiscDataBroadcastReceiver", false);
        // Third entry; mascan declares no applicationName.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.cart =================================================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the cart bundle, so its dependency list does not pick up entries
        // from mascan.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "2gkg8xqv9szq3";
        mBundleInfo.pkgName = "com.taobao.ju.android.cart";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // Cart names its own application class, like detail does.
        mBundleInfo.applicationName = "com.taobao.ju.android.cart.JuCartApp";
        mActivities.put("com.taobao.ju.android.cart.JuCartActivity", false);
        mActivities.put("com.taobao.ju.android.cart.similar.SimilarListActivity", false);
        // Cart's only dependency is the detail package. That entry was inserted earlier, so in
        // this case the dependency already exists in the map when cart is added.
        mDependency.add("com.taobao.ju.android.detail");
        // Fourth entry in iteration order.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.category ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the category bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "tynzy5gbzgi6";
        // Category has no applicationName set in its block.
        mBundleInfo.pkgName = "com.taobao.ju.android.category";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // Category declares a single activity.
        mActivities.put("com.taobao.ju.android.category.CategoryActivity", false);
        // The first dependency names the Android luaview package. That key is only inserted near
        // the end of the method, so a dependency can point at an entry that appears later in
        // iteration order. Dependency order therefore cannot be read from map order.
        mDependency.add("com.taobao.ju.android.luaview");
        mDependency.add("com.taobao.ju.luaview");
        // Fifth entry; its two dependencies are stored in the order added, Android luaview first
        // and then the plain luaview package.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.homepage ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the homepage bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "aw451x84nbvt";
        mBundleInfo.pkgName = "com.taobao.ju.android.homepage";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // Three activities are declared, one of them from a different package root than the bundle
        // name.
        mActivities.put("com.taobao.ju.android.homepage.HomeActivity", false);
        mActivities.put("com.taobao.ju.android.bulldozer.BulldozerActivity", false);
        mActivities.put("com.taobao.ju.android.homepage.HomeWeexActivity", false);
        // Homepage repeats category's two dependencies in the same order, again naming a key that
        // is inserted later.
        mDependency.add("com.taobao.ju.android.luaview");
        mDependency.add("com.taobao.ju.luaview");
        // Sixth entry in iteration order.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.interaction===============================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the interaction bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "2o5rqh62mbi5q";
        mBundleInfo.pkgName = "com.taobao.ju.android.interaction";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // This bundle declares only a service: its activity, receiver and provider maps stay
        // empty.
        mServices.put("com.taobao.ju.android.interaction.InteractionService", false);
        // Seventh entry; no applicationName and no dependencies.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.live=======================================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the live bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "1z9d83fhgrbj6";
        mBundleInfo.pkgName = "com.taobao.ju.android.live";
        // Live is the only block in this method that sets isInternal to false; all fifteen others
        // set it to true.
        mBundleInfo.isInternal = false;
        mBundleInfo.isMBundle = false;
        // Live names its own application class, so applicationName is set here even though the
        // bundle is not internal.
        mBundleInfo.applicationName = "com.taobao.ju.android.live.JuLiveApp";
        mActivities.put("com.taobao.ju.android.live.LiveVideoActivity", false);
        // Eighth entry in iteration order.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.julogin =======================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the julogin bundle, which carries the most components of any
        // block.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "10ssll68y6xov";
        mBundleInfo.pkgName = "com.taobao.ju.android.julogin";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // The application class sits under the bundle's own package, unlike the update bundle's.
        mBundleInfo.applicationName = "com.taobao.ju.android.julogin.JuLoginApplication";


        // Thirteen activities follow, most from package roots unrelated to the bundle name.
        // Because keys are full class names, distinct packages never collide even where simple
        // class names match elsewhere.
        mActivities.put("com.taobao.ju.android.ResultActivity", false);
        mActivities.put("com.taobao.android.login.AuthActivity", false);
        mActivities.put("com.taobao.login4android.scan.QrScanActivity", false);
        mActivities.put("com.taobao.login4android.login.LoginGatewayActivity", false);
        mActivities.put("com.ali.user.mobile.login.ui.H5ContainerActivity", false);
        mActivities.put("com.ali.user.mobile.login.ui.UserLoginActivity", false);
        mActivities.put("com.ali.user.mobile.webview.WebViewActivity", false);
        mActivities.put("com.ali.user.mobile.webview.AliUserRegisterWebviewActivity", false);
        mActivities.put("com.ali.user.mobile.webview.HtmlActivity", false);
        mActivities.put("com.ali.user.mobile.register.ui.AliUserRegisterActivity", false);
        mActivities.put("com.ali.user.mobile.register.ui.AliUserRegisterChoiceRegionActivity", false);
        mActivities.put("com.ali.user.mobile.ui.AliUserVerificationActivity", false);
        mActivities.put("com.ali.user.mobile.bind.NewAccountBindActivity", false);
        // One service is declared here, under the bundle's own package.
        mServices.put("com.taobao.ju.android.julogin.JuLoginService", false);
        // One receiver is declared; it shares a package prefix with one of the activities above.
        mReceivers.put("com.taobao.login4android.scan.QrScanReceiver", false);
        // Ninth entry; julogin lists no dependencies.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.luaview ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the Android luaview bundle, the key that category and homepage
        // already listed as a dependency.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "38eppkdvjlo2u";
        // This package name is distinct from the plain luaview package of the first block, so both
        // exist as separate keys.
        mBundleInfo.pkgName = "com.taobao.ju.android.luaview";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // The application class lives in a sub-package of the bundle name.
        mBundleInfo.applicationName = "com.taobao.ju.android.luaview.app.JuLuaViewApp";

        mActivities.put("com.taobao.ju.android.luaview.activity.LuaViewActivity", false);
        mActivities.put("com.taobao.ju.android.luaview.activity.LuaOrH5RouterActivity", false);
        mActivities.put("com.taobao.ju.android.luaview.activity.LuaFloateActivity", false);
        mServices.put("com.taobao.ju.android.luaview.global.JuLuaViewService", false);
        // Android luaview depends on the plain luaview package, which was inserted first, so the
        // chain category to Android luaview to luaview resolves through map lookups.
        mDependency.add("com.taobao.ju.luaview");
        // Tenth entry. Inserting it this late does not change the dependency lists recorded
        // earlier, because those are only strings.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // "com.taobao.ju.android.order" ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the order bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "2kmb8x51t1mn0";
        // Declared without quotes in the heading above, but stored as an ordinary package-name key
        // here.
        mBundleInfo.pkgName = "com.taobao.ju.android.order";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // Two activities are declared, each in its own sub-package of the bundle name.
        mActivities.put("com.taobao.ju.android.order.detail.ui.OrderDetailActivity", false);
        mActivities.put("com.taobao.ju.android.order.list.OrderListActivity", false);
        // Eleventh entry; no applicationName and no dependencies.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.pay ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the pay bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "1ujuwcphrbd2d";
        mBundleInfo.pkgName = "com.taobao.ju.android.pay";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // Four activities are declared, three of them outside the bundle's own package root.
        mActivities.put("com.taobao.ju.android.pay.PayActivity", false);
        mActivities.put("com.alipay.android.app.pay.MiniLaucherActivity", false);
        mActivities.put("com.alipay.android.app.ui.quickpay.window.MiniWebActivity", false);
        mActivities.put("com.alipay.android.app.ui.quickpay.window.MiniPayActivity", false);
        // A single service is declared, outside the bundle's own package root.
        mServices.put("com.alipay.android.app.MspService", false);
        // A single receiver, also from that outside package root.
        mReceivers.put("com.alipay.android.app.LiveConnectReceiver", false);
        // Twelfth entry; pay sets no applicationName.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.profile ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the profile bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "3jqc3e132z538";
        mBundleInfo.pkgName = "com.taobao.ju.android.profile";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;

        // Profile's only component is one activity.
        mActivities.put("com.taobao.ju.android.profile.MyProfileActivity", false);
        // Thirteenth entry in iteration order.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.jutrade ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the jutrade bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "1bz8joeyzhm9s";
        mBundleInfo.pkgName = "com.taobao.ju.android.jutrade";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;


        // A single purchase activity is the bundle's only declared component.
        mActivities.put("com.taobao.ju.android.jutrade.JuPurchaseActivity", false);
        // Fourteenth entry; no dependencies and no applicationName.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);

        // com.taobao.ju.android.voice ================================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the voice bundle.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "22vtu9sgpij99";
        mBundleInfo.pkgName = "com.taobao.ju.android.voice";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;


        // Voice declares one activity and nothing else.
        mActivities.put("com.taobao.ju.android.voice.VoiceRecognizeActivity", false);
        // Fifteenth entry in iteration order.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);


        // com.android.update ======================
        mBundleInfo = new BundleListing.BundleInfo();
        // Fresh collections for the update bundle, the last block and the one with the most
        // receivers.
        mActivities = new HashMap<>();
        mServices = new HashMap<>();
        mReceivers = new HashMap<>();
        mContentProviders = new HashMap<>();
        mRemoteFragments = new HashMap<>();
        mRemoteViews = new HashMap<>();
        mRemoteTransactors = new HashMap<>();
        mDependency = new ArrayList<>();
        mBundleInfo.activities = mActivities;
        mBundleInfo.services = mServices;
        mBundleInfo.receivers = mReceivers;
        mBundleInfo.contentProviders = mContentProviders;
        mBundleInfo.remoteFragments = mRemoteFragments;
        mBundleInfo.remoteViews = mRemoteViews;
        mBundleInfo.remoteTransactors = mRemoteTransactors;
        mBundleInfo.dependency = mDependency;
        mBundleInfo.unique_tag = "1u9653tg1jy2z";
        // This package name shares no prefix with the other fifteen bundles, but it is handled
        // exactly the same way as a map key.
        mBundleInfo.pkgName = "com.android.update";
        mBundleInfo.isInternal = true;
        mBundleInfo.isMBundle = false;
        // The application class is in a different package root from pkgName, which shows that
        // applicationName is stored independently and not derived from the bundle name.
        mBundleInfo.applicationName = "com.taobao.update.UpdateApplication";

        mActivities.put("com.taobao.test.UpdateSettingsActivity", false);
        // Two services are declared, one of them outside the update package tree.
        mServices.put("com.taobao.atlas.dexmerge.DexMergeService", false);
        mServices.put("com.taobao.update.test.DynamicTestService", false);
        // Eight receivers follow. Two pairs share simple class names but differ in package, so all
        // eight are distinct keys.
        mReceivers.put("com.taobao.atlas.update.AwoPatchReceiver", false);
        mReceivers.put("com.taobao.update.bundle.BundleInstalledExitAppReceiver", false);
        mReceivers.put("com.taobao.update.test.DynamicTestReceiver", false);
        mReceivers.put("com.taobao.update.test.MutiDynamicTestReceiver", false);
        mReceivers.put("com.taobao.update.test.AndFixTestReceiver", false);
        mReceivers.put("com.taobao.update.test.ApkTestReceiver", false);
        // Same simple name as an earlier receiver but a different package root, so it adds a new
        // key and does not overwrite.
        mReceivers.put("com.tmall.update.test.DynamicTestReceiver", false);
        mReceivers.put("com.tmall.update.test.ApkTestReceiver", false);
        // This is the only content provider declared anywhere in this method; every other bundle
        // leaves its provider map empty.
        mContentProviders.put("com.taobao.update.provider.UpdateProvider", false);
        // Sixteenth and last entry, so it is visited last when the listing's map is iterated.
        bundles.put(mBundleInfo.pkgName, mBundleInfo);
        // The listing is returned fully populated. No validation runs, so a dependency naming a
        // package absent from the map would pass through unchanged.
        return mBundleListing;
    }


}
