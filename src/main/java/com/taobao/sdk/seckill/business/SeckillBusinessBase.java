package com.taobao.sdk.seckill.business;

/**
 * 业务类的空基类
 */
class SeckillBusinessBase {

}
