/*
 * Holds the game SDK identifier and the orientation switch read by PayManager.init.
 */
package com.example.ucpaysdk;

public class Constants {
	/**
	 * SDK接入相关参数
	 */
	public static final String AppId="0000000";
	//切换横屏、竖屏
	public static final boolean isLANDSCAPE=true;
}
