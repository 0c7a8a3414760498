/*
 * IOException for connection failures that carries only a message; the int constants name failure
 * kinds, but the constructor stores none of them.
 */
package com.zenrelin.util;

import java.io.IOException;

public class SpduConnectionFailed extends IOException {
	public static final int NONETWORK = 0; // 当前没有网络
	public static final int CONNECTFAILED = 1; // 当前socket无法正常接收数据或发送数据关闭socket
	public static final int PROTOCOLERROR = 2; // 当前协议不一致或协议头有错误
	public static final int RETRYFAILED = 3; // 当前重试次数失败
	public static final int SOCKETTIMEOUT = 4; // 当前请求超时
	public static final int PROXYFAILED = 5; // 当前代理服务器连接失败
	public SpduConnectionFailed(String Message) {
		super(Message);
	}
}
