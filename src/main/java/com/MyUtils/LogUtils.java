/*
 * Writes a debug-level Android log line under one fixed tag.
 */
package com.MyUtils;

import android.util.Log;

public class LogUtils
{
	public static void log(String message)
	{
		Log.d("LogUtils", message);
	}
}
