/*
 * Empty package-private base type that DetailSecKillOrderBusiness extends; it declares no members.
 */
package com.taobao.sdk.seckill.business;

class BaseSeckillBusiness {
}
