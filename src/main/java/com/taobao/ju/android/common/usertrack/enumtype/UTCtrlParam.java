/*
 * Defines a closed set of named constants with no data or behaviour of their own. Each constant
 * stands for one labelled control, list, page or event, and most are grouped under a screen prefix
 * such as JRT_, SHT_, ITEMDETAIL_, ORDER_, SETTING_ or CART_. Callers can pass, compare and switch
 * on these values, turn one into its exact name with name() or toString(), and turn a name back
 * into a constant with valueOf(). valueOf() matches case-sensitively, throws
 * IllegalArgumentException for an unknown name and throws NullPointerException for null. Each
 * constant's ordinal() is its position in the declaration, so declaration order matters to any
 * code that stores or compares ordinals.
 */
package com.taobao.ju.android.common.usertrack.enumtype;

public enum UTCtrlParam {
    /**
     * 静默下载
     */
    SLIENT_DOWNLOAD,
    /**
     * 扩展数据过大错误
     */
    EXT_DATA_SIZE_ERROR,
    /**
     * 返回顶部
     */
    EXT_BACK_TO_TOP,
    /**
     * 创建本地消息
     */
    EXT_LOCAL_NOTIFICATION,
    /**
     * hotpatch启动事件
     */
    ANDROID_HOTPATCH_SUCCESS,
    /**
     * hotpatch启动事件
     */
    ANDROID_HOTPATCH_ERROR,
    /**
     * h5 sign存在异常调用
     */
    ILLEGEAL_SIGN_HTTP_INVOKE,
    /**
     * action view 接收
     */
    EXT_ACTION_VIEW_RECEIVER,
    /**
     * 埋点 作用于页面Lwp状态
     */
    EXT_LWP_STATUS,/** 购物车选中项分决总价、按钮文字更新*/

    /**
     * The doc comment written after EXT_LWP_STATUS's comma documents this constant, because a doc
     * comment attaches to the next declaration that follows it. Moving either constant means
     * carrying that comment along with this one.
     */
    EXT_CART_SEPARATE_PAY,
    /**
     * Name lookups never mix this up with SHARE, SHARE_COUPON or SHARE_DIALOG further down.
     * valueOf compares whole names exactly, so "SHARE" resolves only to SHARE, and a switch case
     * on one of them never matches the others.
     */
    SHARE_STATUS,
    /**
     * 增加代理
     * true: 以代理方式添加
     * false: 不是代理方式添加
     */
    EXT_ADDRESS_AGENCY,
    /**
     * luaview
     */
    EXT_LUAVIEW,
    /**
     * Stays a separate value from POPLAYER_LOAD in the final block. Code that handles both must
     * test for each, since a shared word in two names creates no link between enum constants.
     */
    EXT_POPLAYER,
    /**
     * 按钮
     */
    BTN,
    /**
     * 事件
     */
    EVENT,
    /**
     * tabbar 点击或者重复点击
     */
    TABBAR,
    /**
     * 列表
     */
    LIST,
    /**
     * 对话框
     */
    DIALOG,
    /**
     * 版本更新
     */
    UPDATE,
    /**
     * 浮层
     */
    FLOAT_VIEW,
    /**
     * 浮层上报： 页面打开的时候上报。
     */
    FLOAT_VIEW_LOAD,
    /**
     * 浮层上报：点击关闭的时候上报。
     */
    FLOAT_VIEW_NOT_JUMP,
    /**
     * 分享
     */
    SHARE,
    /**
     * 优惠券分享
     */
    SHARE_COUPON,
    /**
     * 分享弹层
     */
    SHARE_DIALOG,
    /**
     * 系统介入
     */
    BOXSYS,
    /**
     * 系统介入BOX页面banner点击
     */
    BOX_PAGE_BANNER,
    // ////////////////[聚吃页相关的控件和埋点]///////////////////
    /**
     * 今日推荐聚吃tab
     */
    TAB_JRT,
    /**
     * 上海聚吃tab
     */
    TAB_SHT,
    /**
     * 品牌聚吃tab
     */
    TAB_PPT,
    /**
     * 今日推荐聚吃topbar左侧按钮
     */
    JRT_BTN_TOPBAR_LEFT,
    /**
     * 今日推荐聚吃topbar右侧按钮
     */
    JRT_BTN_TOPBAR_RIGHT,
    /**
     * 今日推荐聚吃tab
     */
    JRT_TAB,
    /**
     * 今日推荐聚吃topbar工具条（关于、帮助、聚吃进口页等）
     */
    @Deprecated
    JRT_BTN_TOPBAR_TOOL,
    /**
     * 今日推荐快捷
     */
    JRT_BTN_QUICK,
    /**
     * 今日推荐聚吃topbar分类
     */
    JRT_BTN_QUICK_CATEGORY,
    /**
     * 今日推荐聚吃topbar链接
     */
    JRT_BTN_QUICK_LINK,
    /**
     * 今日推荐聚吃搜索
     */
    JRT_BTN_QUICK_SEARCH,
    /**
     * 今日推荐banner
     */
    JRT_BTN_BANNER,
    /**
     * 今日推荐banner曝光
     */
    JRT_BANNER_EXPOSE,
    /**
     * 今日推荐刷新按钮
     */
    JRT_BTN_REFRESH,
    /**
     * 今日推荐的今日必抢
     */
    JRT_CARD_MUSTBUY,
    /**
     * 今日推荐的今日新闻
     */
    JRT_BTN_TODAY_NEWS,
    /**
     * 今日推荐聚吃列表
     */
    JRT_LIST,
    /**
     * 今日推荐聚吃排序按钮
     */
    JRT_LIST_SORT,
    /**
     * 今日推荐聚吃列表-商品预览
     */
    JRT_LIST_GOODS_PREVIEW,
    /**
     * 今日推荐-品牌
     */
    JRT_LIST_BRAND,
    /**
     * 今日推荐聚吃列表加载
     */
    JRT_LIST_LOAD,
    /**
     * 今日推荐品牌加载
     */
    JRT_LIST_BRAND_LOAD,
    /**
     * 今日推荐聚吃列表更多
     */
    JRT_LIST_MORE,
    /**
     * 今日推荐品牌更多
     */
    JRT_LIST_BRAND_MORE,
    /**
     * 今日推荐聚吃列表刷新
     */
    JRT_LIST_REFRESH,
    /**
     * 今日推荐聚吃 长按切轮播图模式
     */
    JRT_LIST_WHEEL_MODE,

    /**
     * 上海聚吃城市按钮
     */
    SHT_BTN_City,
    /**
     * 上海聚吃城市元宝表Banner按钮
     */
    SHT_BTN_BANNER,
    /**
     * 上海聚吃大分类按钮
     */
    SHT_BTN_CATEGORY,
    /**
     * 上海聚吃列表
     */
    SHT_LIST,
    /**
     * 上海聚吃列表加载
     */
    SHT_LIST_LOAD,
    /**
     * 上海聚吃列表更多
     */
    SHT_LIST_MORE,
    /**
     * 上海聚吃列表刷新
     */
    SHT_LIST_REFRESH,
    /**
     * 上海聚吃 ：选择城市页 的 城市选择
     */
    SHTCityChoose_BTN_CityCancel,
    /**
     * 上海聚吃 ：选择城市页 的 ListView
     */
    SHTCityChoose_LIST,
    /**
     * 上海聚吃大类页返回按钮
     */
    SHT_CATEGORY_BACK,
    /**
     * 上海聚吃大类页标签栏
     */
    SHT_CATEGORY_TAB,
    /**
     * 上海聚吃大类页标签栏分类
     */
    SHT_CATEGORY_TAB_Cat,
    /**
     * 上海聚吃大类页标签栏地区
     */
    SHT_CATEGORY_TAB_Area,
    /**
     * 上海聚吃大类页标签栏排序
     */
    SHT_CATEGORY_TAB_Sort,
    /**
     * 上海聚吃大类页列表
     */
    SHT_CATEGORY_LIST,
    /**
     * 上海聚吃大类页列表加载
     */
    SHT_CATEGORY_LIST_LOAD,
    /**
     * 上海聚吃大类页列表刷新
     */
    SHT_CATEGORY_LIST_REFRESH,
    /**
     * 品牌聚吃tab
     */
    PPT_TAB,
    /**
     * 品牌聚吃banner
     */
    PPT_BTN_BANNER,
    /**
     * 品牌聚吃列表
     */
    PPT_LIST,
    /**
     * 品牌聚吃列表加载
     */
    PPT_LIST_LOAD,
    /**
     * 品牌聚吃列表刷新
     */
    PPT_LIST_REFRESH,
    /**
     * 品牌聚吃二级页面返回
     */
    PPT_DETAIL_BACK,
    /**
     * 品牌聚吃二级页面列表
     */
    PPT_DETAIL_LIST,
    /**
     * 品牌聚吃二级页面列表加载
     */
    PPT_DETAIL_LIST_LOAD,
    /**
     * 品牌聚吃二级页面列表刷新
     */
    PPT_DETAIL_LIST_REFRESH,
    /**
     * 商品详情页返回按钮
     */
    ITEMDETAIL_BTN_Back,
    /**
     * 商品详情页关闭
     */
    ITEMDETAIL_BTN_Close,
    /**
     * 商品详情页进入购物车
     */
    ITEMDETAIL_BTN_ToCart,
    /**
     * 商品详情页分享
     */
    ITEMDETAIL_BTN_Share,
    /**
     * 商品详情页并行页面按钮
     */
    ITEMDETAIL_BTN_ParallelBrowse,
    /**
     * 商品详情页并行页面
     */
    ITEMDETAIL_ParallelBrowse,
    /**
     * 商品详情页并行页面列表
     */
    ITEMDETAIL_LIST_ParallelBrowse,
    /**
     * 商品详情页显示所有图片的列表
     */
    ITEMDETAIL_BTN_ShowImageList,
    /**
     * 商品详情页查看地图按钮
     */
    ITEMDETAIL_BTN_Map,
    /**
     * 商品详情页电话按钮
     */
    ITEMDETAIL_BTN_Tel,
    /**
     * 商品详情页商家列表按钮
     */
    ITEMDETAIL_BTN_ShopList,
    /**
     * 商品详情页评论tab
     */
    ITEMDETAIL_BTN_Comment,
    /**
     * 商品详情页填充标签
     */
    ITEMDETAIL_BTN_CommentTag,
    /**
     * 商品详情页查看更多评论
     */
    ITEMDETAIL_BTN_CommentMore,
    /**
     * 商品详情页店铺推荐
     */
    ITEMDETAIL_BTN_ShopRecommend,
    /**
     * 商品详情页优惠券选择按钮
     */
    ITEMDETAIL_BTN_Coupon,
    /**
     * 商品详情页活动按钮
     */
    ITEMDETAIL_BTN_Activity,
    /**
     * 商品详情页展开优惠券
     */
    ITEMDETAIL_BTN_CouponExpend,
    /**
     * 商品详情页加入购物车按钮
     */
    ITEMDETAIL_BTN_AddCart,
    /**
     * 商品详情页购买按钮
     */
    ITEMDETAIL_BTN_Buy,
    /**
     * 商品详情页款式
     */
    ITEMDETAIL_BTN_SKU,
    /**
     * 商品详情页落地页展开SKU完成按钮
     */
    ITEMDETAIL_BTN_SKU_DONE,
    /**
     * 商品详情页收藏
     */
    ITEMDETAIL_BTN_Collect,
    /**
     * 商品详情页浮层优惠券
     */
    ITEMDETAIL_BTN_FloatCoupon,
    /**
     * 商品详情页落地页刷新
     */
    ITEMDETAIL_BTN_Refresh,
    /**
     * 商品详情页
     */
    ITEMDETAIL_PAGE_Detail,
    /**
     * 商品详情页tab点击 图文详情tab 评论顶贴tab
     */
    ITEMDETAIL_TAB,
    /**
     * 商品详情页顶帖
     */
    ITEMDETAIL_BTN_Like,


    /**
     * 我的桔子入口点击
     */
    WD_BTN,
    /**
     * 我的桔子TopBar左侧按钮
     */
    WD_BTN_TOPBAR_LEFT,
    /**
     * 我的桔子TopBar右侧按钮
     */
    WD_BTN_TOPBAR_RIGHT,
    /**
     * 我的桔子登录按钮
     */
    WD_BTN_Login,


    /**
     * 我的订单返回按钮
     */
    ORDER_LIST_BACK,
    /**
     * 我的订单标签栏
     */
    ORDER_LIST_TAB,
    /**
     * 我的订单列表
     */
    ORDER_LIST,
    /**
     * 我的订单刷新
     */
    ORDER_LIST_REFRESH,
    /**
     * 我的订单点击取消
     */
    ORDER_LIST_CANCEL,
    /**
     * 我的订单点击删除
     */
    ORDER_LIST_DELETE,
    /**
     * 我的订单点击付款
     */
    ORDER_LIST_PAY,
    /**
     * 我的订单点击评价
     */
    ORDER_LIST_RATE,
    /**
     * 我的订单点击物流
     */
    ORDER_LIST_DELIVERY,
    /**
     * 我的订单点击亲友代付
     */
    ORDER_LIST_FRIENDPAY,
    /**
     * 我的订单点击确认收货
     */
    ORDER_LIST_CONFIRM,
    /**
     * 我的订单点击展期收货
     */
    ORDER_LIST_DELAY,


    /**
     * 订单详情返回按钮
     */
    ORDERDETAIL_BACK,
    /**
     * 订单详情按钮点击
     */
    ORDERDETAIL_BTN_DETAIL,
    /**
     * 订单详情商家电话按钮点击
     */
    ORDERDETAIL_BTN_TEL,
    /**
     * 订单详情商家地图查看地图点击
     */
    ORDERDETAIL_BTN_MAP,
    /**
     * 订单详情商家列表查看点击
     */
    ORDERDETAIL_BTN_SHOPLIST,
    /**
     * 订单详情支付点击
     */
    ORDERDETAIL_BTN_PAY,
    /**
     * 订单详情联系客服点击
     */
    ORDERDETAIL_BTN_CONTACT,
    /**
     * 订单详情支付取消点击
     */
    ORDERDETAIL_BTN_CANCEL,
    /**
     * 订单详情支删除点击
     */
    ORDERDETAIL_BTN_DELETE,
    /**
     * 订单详情物流点击
     */
    ORDERDETAIL_BTN_DELIVERY,
    /**
     * 订单详情亲友代付点击
     */
    ORDERDETAIL_BTN_FRIENDPAY,
    /**
     * 订单详情确认收货点击
     */
    ORDERDETAIL_BTN_CONFIRM,
    /**
     * 订单详情展期收货点击
     */
    ORDERDETAIL_BTN_DELAY,
    /**
     * 订单详情查看售后详情点击
     */
    ORDERDETAIL_BTN_AfterMarket,
    /**
     * 订单详情推荐列表
     */
    ORDERDETAIL_RECOMMEND_LIST,
    /**
     * 订单详情推荐列表加载
     */
    ORDERDETAIL_RECOMMEND_LIST_LOAD,

    /**
     * 订单提交返回按钮
     */
    ORDERSUBMIT_BACK,
    /**
     * 订单提交配送信息按钮
     */
    ORDERSUBMIT_BTN_Delivery,
    /**
     * 订单提交修改地址按钮
     */
    ORDERSUBMIT_BTN_ChangeAddress,
    /**
     * 订单提交支付方式按钮
     */
    ORDERSUBMIT_BTN_Pay,
    /**
     * 订单提交提交订单按钮
     */
    ORDERSUBMIT_BTN_CreateOrder,
    /**
     * 订单提交落地页提交订单按钮点击
     */
    ORDERSUBMIT_BTN_BuildOrder,
    /**
     * 订单提交落地页 前往购买按钮点击
     */
    ORDERSUBMIT_BTN_AdjustBuildOrder,



    /**
     * 设置页返回按钮
     */
    SETTING_BACK,
    /**
     * 设置页关于按钮
     */
    SETTING_BTN_About,
    /**
     * 设置页地址管理按钮
     */
    SETTING_BTN_Address,
    /**
     * 设置页蛋壳关于按钮
     */
    SETTING_BTN_About_Eggshell,
    /**
     * 设置页帮助按钮
     */
    SETTING_BTN_Help,
    /**
     * 设置页引导按钮
     */
    SETTING_BTN_Guide,
    /**
     * 设置页加入我们按钮
     */
    SETTING_BTN_JOIN_US,
    /**
     * 设置页省流量模式按钮
     */
    SETTING_BTN_SaveTrafficMode,
    /**
     * The name is mixed-case as written, and valueOf is case-sensitive, so a lookup must spell it
     * exactly as SETTING_BTN_QingQuYongPin; an all-upper-case string throws
     * IllegalArgumentException. The same holds for SHT_BTN_City, SHTCityChoose_LIST and the many
     * ITEMDETAIL_BTN_ constants with lower-case parts.
     */
    SETTING_BTN_QingQuYongPin,
    /**
     * 设置页快捷按钮是否被点击
     */
    SETTING_BTN_Shortcut,
    /**
     * 设置页设置商品预览按钮
     */
    SETTING_BTN_GoodsPreview,
    /**
     * 设置页多设设置
     */
    SETTING_BTN_ParallelBrowse,
    /**
     * 设置页设置推送设置
     */
    SETTING_BTN_Push,
    /**
     * 设置页设置缓存按钮
     */
    SETTING_BTN_Cache,
    /**
     * 设置页设置关于更新按钮
     */
    SETTING_BTN_Update,
    /**
     * 设置页分享按钮
     */
    SETTING_BTN_Share,
    /**
     * 设置页退出登录按钮
     */
    SETTING_BTN_Logout,
    /**
     * 关闭所有的通知栏
     */
    SETTING_BTN_CloseNotification,
    /**
     * 通知栏按钮
     */
    NOTIFICATION_BAR,


    /**
     * 聚推页返回
     */
    JT_BACK,
    /**
     * 聚推页切换不同的聚推页
     */
    JT_TAB,
    /**
     * 聚推快捷按钮
     */
    JT_BTN_QUICK,
    /**
     * 聚推分类按钮
     */
    JT_BTN_QUICK_CATEGORY,
    /**
     * 聚推商品
     */
    JT_LIST,
    /**
     * 聚推品牌
     */
    JT_LIST_BRAND,
    /**
     * 聚推商品加载
     */
    JT_LIST_LOAD,
    /**
     * 聚推品牌加载
     */
    JT_LIST_BRAND_LOAD,
    /**
     * 聚推品牌更多
     */
    JT_LIST_BRAND_MORE,
    /**
     * 聚推商品刷新
     */
    JT_LIST_REFRESH,
    /**
     * 无数据点击喜欢（自动拉取）
     */
    JT_LIST_LIKE,
    /**
     * JMP_LIST and TAG_LIST sit between the JT_ constants and JJZ_LIST, so they take the two
     * ordinals right after JT_LIST_LIKE. Inserting a constant anywhere above them moves both,
     * along with every constant below.
     */
    JMP_LIST,
    TAG_LIST,
    /**
     * 聚推中心聚见桔子
     */
    JJZ_LIST,
    /**
     * 评论列表返回按钮
     */
    COMMENT_LIST_BACK,
    /**
     * 评论列表加载
     */
    COMMENT_LIST_LOAD,
    /**
     * H5页面的返回
     */
    H5_BACK,
    /**
     * H5页面的刷新
     */
    H5_REFRESH,
    /**
     * H5页面的关闭
     */
    H5_CLOSE,
    /**
     * H5页面的Menu
     */
    H5_MENU,
    /**
     * 商家列表返回
     */
    SHOPLIST_BACK,
    /**
     * 商家列表
     */
    SHOPLIST_LIST,
    /**
     * 商家列表拨打电话
     */
    SHOPLIST_LIST_CALL,
    /**
     * 搜索返回
     */
    SEARCH_BACK,
    /**
     * 搜索
     */
    SEARCH_BTN_SEARCH,
    /**
     * 搜索清空按钮
     */
    SEARCH_BTN_CLEAR,
    /**
     * 搜索列表
     */
    SEARCH_LIST,
    /**
     * 搜索列表更多
     */
    SEARCH_LIST_LOAD,
    /**
     * 清空搜索历史
     */
    SEARCHHISTORY_CLEAR,
    /**
     * 加入搜索历史
     */
    SEARCHHISTORY_PLUS,
    /**
     * 搜索历史列表
     */
    SEARCHHISTORY_LIST,
    /**
     * 消息中心返回按钮
     */
    MSG_CATEGORY_BACK,
    /**
     * 消息中心列表
     */
    MSG_CATEGORY_LIST,
    /**
     * 消息中心返回按钮
     */
    MSG_CENTER_BACK,
    /**
     * 消息中心列表
     */
    MSG_CENTER_LIST,
    /**
     * 地图返回按钮
     */
    MAP_BACK,
    /**
     * 推送设置返回按钮
     */
    PUSHSETUP_BACK,
    /**
     * 推送设置页面开关
     */
    PUSHSETUP_SWITCH,
    /**
     * 推送设置页面免打扰时间
     */
    PUSHSETUP_TIME,

    /**
     * 聚吃导航页关闭按钮
     */
    GUIDE_CLOSE,
    /**
     * 聚吃导航页上海按钮
     */
    GUIDE_OK,
    /**
     * 聚吃导航页滑动按钮
     */
    GUIDE_SCROLL,
    /**
     * 关于页返回按钮
     */
    ABOUT_BACK,
    /**
     * 关于页
     */
    ABOUT_COPYRIGHT,
    /**
     * Follows ABOUT_COPYRIGHT and comes just before the ADDRESS_ constants. A switch statement
     * over this type that lists ABOUT_ cases must name this one separately, because a switch
     * statement with no default does nothing for a constant it does not list.
     */
    ABOUT_DEVELOPER,
    /**
     * 地址修改页返回按钮
     */
    ADDRESS_MODIFY_BACK,
    /**
     * 地址修改页保存按钮
     */
    ADDRESS_MODIFY_SAVE,
    /**
     * 地址修改页设为默认按钮
     */
    ADDRESS_MODIFY_SETDEFAULT,
    /**
     * 地址修改页删除按钮
     */
    ADDRESS_MODIFY_DELETE,
    /**
     * 地址列表页返回按钮
     */
    ADDRESSLIST_BACK,
    /**
     * 地址列表页管理按钮
     */
    ADDRESSLIST_MANAGE,
    /**
     * 地址列表页新增按钮
     */
    ADDRESSLIST_ADDNEW,
    /**
     * 地址列表页列表
     */
    ADDRESSLIST_LIST,
    /**
     * 蛋壳拉取到收件人信息
     */
    ADDRESS_AGENCY,
    /**
     * 足迹页面历史记录返回按钮
     */
    BROWSEHISTORY_BACK,
    /**
     * 足迹页面历史记录列表
     */
    BROWSEHISTORY_LIST,
    /**
     * 足迹页面历史记录刷新
     */
    BROWSEHISTORY_LIST_REFRESH,
    /**
     * 足迹页面历史记录列表长按
     */
    BROWSEHISTORY_LIST_LONGCLICK,
    /**
     * JSC页面历史记录返回按钮
     */
    JSC_BACK,
    /**
     * JSC页面历史记录标签栏
     */
    JSC_TAB,
    /**
     * JSC页面历史记录关闭按钮
     */
    JSC_TAB_CLOSE,
    /**
     * JSC页面历史记录商品列表
     */
    JSC_LIST,
    /**
     * JSC页面历史记录商品刷新
     */
    JSC_LIST_REFRESH,
    /**
     * JSC页面历史记录商品列表加载
     */
    JSC_LIST_LOAD,
    /**
     * 商家商品返回按钮
     */
    SELLERGOODS_BACK,
    /**
     * 商家商品列表
     */
    SELLERGOODS_LIST,
    /**
     * 商家商品列表加载
     */
    SELLERGOODS_LIST_LOAD,
    /**
     * 商家商品列表刷新
     */
    SELLERGOODS_LIST_REFRESH,
    /**
     * Opens the cart group, but more CART_ constants are declared in the block at the end.
     * Iterating values() therefore yields cart constants in two separate runs, and a range of
     * ordinals starting here would pick up unrelated constants while missing the later cart ones.
     */
    CART_BTN_CHARGE,
    /**
     * 购物车编辑数量
     */
    CART_BTN_CHANGE_NUMER,
    /**
     * 购物车编辑模式上的编辑按钮
     */
    CART_BTN_EDIT_SHOP_GOODS,
    /**
     * 购物车编辑模式上的编辑按钮
     */
    CART_BTN_EDIT_ALL_GOODS,
    /**
     * 购物车查看商品详情
     */
    CART_BTN_GO_TO_DETAIL,
    /**
     * 购物车进入店铺首页
     */
    CART_BTN_GO_TO_SHOP,
    /**
     * 购物车清空失效的商品
     */
    CART_BTN_CLEAR_INVALID_GOODS,
    /**
     * 购物车删除选中
     */
    CART_BTN_DELETE_ALL_CHECKED,
    /**
     * 购物车去首页
     */
    CART_BTN_GO_TO_HOME,
    /**
     * 购物车商品全选
     */
    CART_BTN_CHECK_ALL,
    /**
     * 购物车单个商品选中
     */
    CART_BTN_CHECK_ITEM,
    /**
     * 购物车单个店铺下所有商品选中
     */
    CART_BTN_CHECK_SHOP,
    /**
     * 购物车显示确认删除对话框
     */
    CART_SHOW_CONFIRM_DELETE_DIALOG,
    /**
     * 购物车编辑模式删除商品
     */
    CART_BTN_DELETE_ITEM_IN_EDIT,
    /**
     * 快捷方式入口，第一个参数为CustomGUILaunchType type: 0,destop 1,tipbar
     */
    SHORTCUT_ENTRY,
    /**
     * 空白页面点击重新加载
     */
    BLANK_PAGE_LOAD,
    /**
     * 空白页面控制面板
     */
    BLANK_PAGE_BTN_COMMON,
    /**
     * 空白页面控制面板-系统设置
     */
    BLANK_PAGE_BTN_SYS_SETTING,
    /**
     * 外部打开的淘口令
     */
    EXT_TAO_PASSWORD,
    /**
     * 关闭触发的淘口令
     */
    TAO_PASSWORD_CANCEL,
    /**
     * ok触发的淘口令
     */
    TAO_PASSWORD_OK,
    /**
     * 引导提示加载
     */
    GUIDE_TIPS_LOAD,
    /**
     * 引导提示点击
     */
    GUIDE_TIPS_CLICK,

    /**
     * 今日推荐的摇一摇
     */
    JRT_BTN_SHAKE,
    /**
     * 提示加载
     */
    PAGE_TIPS_LOAD,
    /**
     * 提示点击
     */
    PAGE_TIPS_CLICK,
    /**
     * 语音输入状态上报
     */
    VOICE_REC_STATUS,
    /**
     * 搜索列表排序
     */
    SEARCH_LIST_SORT,
    /**
     * 语音按钮
     */
    VOICE_BTN,

    // ////////////////[聚看直播相关的控件和埋点]///////////////////
    /**
     * 直播-点赞
     */
    LIVE_BUTTON_LIKE,
    /**
     * 直播-发送评论
     */
    LIVE_BUTTON_SEND,
    /**
     * 直播-进入商品详情
     */
    LIVE_BUTTON_GOODS,
    /**
     * 直播-加入购物车
     */
    LIVE_BUTTON_ADD_CART,
    /**
     * 直播-编辑清晰度
     */
    LIVE_BUTTON_DEFINITION,
    /**
     * 直播-关闭
     */
    LIVE_BUTTON_CLOSE,
    /**
     * 直播-上下滑手势
     */
    LIVE_GESTURE_SLIDE,
    /**
     * 直播-重播
     */
    LIVE_BUTTON_REPLAY,
    /**
     * 直播-视频暂停播放
     */
    LIVE_BUTTON_PLAY_PAUSE,
    /**
     * 直播-拖到进度条
     */
    LIVE_SEEKBAR,
    /**
     * 视频播放-进入全屏
     */
    VIDEO_FULL_SCREEN,
    /**
     * 视频首次点击播放
     */
    VIDEO_FIRST_PLAY,
    /**
     * From here to the closing brace, constants are listed several per line and sorted by name,
     * character by character, with upper case before lower case, rather than placed under their
     * screen sections. Appending a new constant after WEEX_RENDER_SUCCESS keeps every existing
     * ordinal unchanged. Inserting one into this run in sorted position shifts the ordinal of each
     * constant after it.
     */
    CART_BTN_DELETE_ITEM_IN_OTHER, CART_BTN_DIALOG_COUPON_ITEM_CLICK, CART_BTN_INVALID_SIMILIAR, CART_BTN_POP_SKU,
    CART_BTN_PROMOTION_ENTER, CART_BTN_SHOP_COUPON_CLICK, CART_BTN_SIMILIAR, CART_RECOMMEND_LIST,
    /**
     * CART_SIMILAR_LIST and CART_SIMILAR_LIST_LOAD are spelled differently from CART_BTN_SIMILIAR
     * and CART_BTN_INVALID_SIMILIAR. Each must be looked up exactly as written here, since valueOf
     * does no fuzzy matching.
     */
    CART_SHOW_INVALID_DELETE_DIALOG, CART_SIMILAR_LIST, CART_SIMILAR_LIST_LOAD, CHANNEL_DEVICE_CLICK,
    /**
     * EXT_HOME_ACT_oncreate and the three EXT_HotSpot_ constants keep their mixed case. For
     * example, valueOf("EXT_HOTSPOT_SHOW") throws IllegalArgumentException, while
     * valueOf("EXT_HotSpot_Show") returns the constant.
     */
    CHANNEL_DEVICE_CLOSE, CHANNEL_DEVICE_LOAD, EXT_HOME_ACT_oncreate, EXT_HotSpot_Close,
    /**
     * The five EXT_SHOW_STAGE_ constants, from Interfere through TabbarChange, are adjacent, so
     * their ordinals are consecutive. Still, nothing in the type groups them, and a switch must
     * name each one it handles.
     */
    EXT_HotSpot_Data, EXT_HotSpot_Show, EXT_SCAN_LUAVIEW, EXT_SHOW_STAGE_Interfere,
    EXT_SHOW_STAGE_LongTime, EXT_SHOW_STAGE_LuaRunning, EXT_SHOW_STAGE_NeedShow, EXT_SHOW_STAGE_RealShow,
    /**
     * GUIDE_SKIP is declared far from GUIDE_CLOSE, GUIDE_OK and GUIDE_SCROLL, so the GUIDE_
     * ordinals are not contiguous. The same applies to the six ITEMDETAIL_BTN_ constants here,
     * which are separated from the earlier ITEMDETAIL_ section.
     */
    EXT_SHOW_STAGE_TabbarChange, GUIDE_SKIP, ITEMDETAIL_BTN_RULE, ITEMDETAIL_BTN_SepBuy,
    ITEMDETAIL_BTN_SepJoin, ITEMDETAIL_BTN_SepMore, ITEMDETAIL_BTN_ShareJukouling, ITEMDETAIL_BTN_SingleBuy,
    /**
     * All nine JFL_ constants, JFL_CATEGORY through JFL_SEARCH, are declared only in this run, so
     * they hold consecutive ordinals in that sorted order.
     */
    JFL_CATEGORY, JFL_CATEGORY_MORE, JFL_LIST, JFL_LIST_BRAND,
    JFL_LIST_BRAND_LOAD, JFL_LIST_BRAND_MORE, JFL_LIST_LOAD, JFL_LIST_MORE,
    JFL_SEARCH, JKL_CLOSE, JKL_DIALOG_SHOW, JKL_OPEN,
    /**
     * JRT_BTN_TOPBAR is a different constant from JRT_BTN_TOPBAR_LEFT, JRT_BTN_TOPBAR_RIGHT and
     * JRT_BTN_TOPBAR_TOOL near the top. A lookup of "JRT_BTN_TOPBAR" returns only this one, and
     * the shared prefix gives no ordering link to the JRT_ section.
     */
    JRT_BRANDN_SCROLL, JRT_BTN_TOPBAR, MSG_HEADER_CLOSE, MSG_HEADER_OPEN,
    MSG_HEADER_SHOW, NOTIFICATION_SWITCH_STATE, POPLAYER_LOAD, PROFILE_RECOMMEND_LIST_LOAD_MORE,
    /**
     * RealAtmos carries no screen prefix and uses mixed case, so any code that selects constants
     * by prefix will not find it. A name lookup must match "RealAtmos" exactly.
     */
    RealAtmos, SCAN_BACK, SCAN_MENU_Light, SCAN_MENU_ScanPhotoLibrary,
    SCAN_MENU_ShowScanningHistory, SCAN_RESULT_BARCODE, SCAN_RESULT_LOADSO, SCAN_RESULT_LOGO_DETECT,
    /**
     * WEEX_RENDER_SUCCESS is the last constant, and the list may end without a semicolon only
     * because no fields or methods follow. Adding any member to the type needs a semicolon after
     * this constant. Constants appended after it leave all existing ordinals unchanged, from
     * SLIENT_DOWNLOAD at 0 onward.
     */
    SCAN_RESULT_PLAY_VIDEO, WEEX_DEGRADE_TO_H5, WEEX_RENDER_SUCCESS
}
