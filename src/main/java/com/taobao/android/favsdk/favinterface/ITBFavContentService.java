package com.taobao.android.favsdk.favinterface;

/**
 * 内容收藏接口服务类
 *
 */
public interface ITBFavContentService {
    /**
     * @param bizType   业务类型
     * @param favId     商品id
     * @param title     标题
     * @param imgUrl    图片地址
     * @param sourceUrl 来源地址
     * @param callback  回调
     */
    void addFavoriteContent(int bizType, String favId, String title, String imgUrl, String sourceUrl,
                            String extra, ITBFavCallback callback);

    /**
     *
     * @param bizType   业务类型
     * @param favId     商品id
     * @param title     标题
     * @param imgUrl    图片地址
     * @param sourceUrl 来源地址
     * @param requestId requestId
     * @param tag 传递业务方自己的参数
     * @param callback  回调
     */
    void addFavoriteContent(int bizType, String favId, String title, String imgUrl, String sourceUrl,
                            String extra, int requestId, Object tag, ITBFavCallback callback);

    /**
     *
     * @param favId         商品id
     * @param callback      删除收藏后的回调
     */
    void deleteFavoriteContent(int bizType, String favId, ITBFavCallback callback);

    /**
     * @param requestId requestId
     * @param tag 传递业务方自己的参数
     * @param favId         商品id
     * @param callback      删除收藏后的回调
     */
    void deleteFavoriteContent(int bizType, String favId, int requestId, Object tag, ITBFavCallback callback);

    /**
     * 查询商品是否已经被收藏
     *
     * @param favId         商品Id
     * @param callback      回调接口
     */
    void isFavoriteContent(int bizType, String favId, ITBCheckCallback callback);

    /**
     * 设置业务编码(可选)
     * @param bizCode 业务编码
     */
    void setBizCode(String bizCode);
}
