/*
 * Ad SDK identifiers. SplashActivity reads AppId for SDK setup and SPLASH_POS_ID for its splash
 * ad.
 */
package com.example.ucad;

public final class Constants {
	public static final String AppId = "";//appid
	public static final String SPLASH_POS_ID = "";//开屏
	public static final String Banner = "";//Banner广告ID
	public static final String Insert = "";//插屏广告ID
	public static final String Video = ""; //视频广告ID
}
