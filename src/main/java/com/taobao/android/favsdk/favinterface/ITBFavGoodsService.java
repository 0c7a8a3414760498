package com.taobao.android.favsdk.favinterface;

/**
 * 收藏接口服务类
 *
 */
public interface ITBFavGoodsService {
    /**
     *
     * @param favId         商品Id
     * @param callback      收藏之后回调接口
     */
    void addFavoriteItem(String favId, ITBFavCallback callback);

    /**
     * @param favId         商品Id
     * @param requestType   请求的类型，由用户自己设定
     * @param callback      收藏之后回调接口
     */
    void addFavoriteItem(String favId, int requestType, Object tag, ITBFavCallback callback);

    /**
     * @param favId         待删除的收藏id
     * @param callback      删除之后回调接口
     */
    void deleteFavoriteItem(String favId, ITBFavCallback callback);

    /**
     * @param favId         待删除的收藏id
     * @param requestType   请求的类型，由用户自己设定
     * @param tag           用户自己的数据
     * @param callback      删除之后回调接口
     */
    void deleteFavoriteItem(String favId, int requestType, Object tag, ITBFavCallback callback);

    /**
     * @param favIds        待删除的收藏id
     * @param callback      删除之后回调接口
     */
    void deleteFavoriteItems(String[] favIds, ITBFavCallback callback);

    /**
     * @param favIds        待删除的收藏id
     * @param requestType   请求的类型，由用户自己设定
     * @param tag           用户自己的数据
     * @param callback      删除之后回调接口
     */
    void deleteFavoriteItems(String[] favIds, int requestType, Object tag, ITBFavCallback callback);


    /**
     * 查询商品是否已经被收藏
     *
     * @param favId         商品Id
     * @param callback      回调接口
     */
    void isFavoriteItem(String favId, ITBCheckCallback callback);

    /**
     * 设置业务编码(可选)
     * @param bizCode 业务编码
     */
    void setBizCode(String bizCode);
}
