/*
 * Empty package-private class with no members or behaviour.
 */
package com.taobao.order;

class OrderEngineBase {

}
