/*
 * Stores and reads strings in one private preferences file. initSharedPreferences must run first,
 * because until then the static field is null.
 */
package com.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils
{
	private static SharedPreferences preferences;

	public static void initSharedPreferences(Context context)
	{
		preferences = context.getSharedPreferences("MyUtils", Context.MODE_PRIVATE);
	}

	public static String getStringDate(String key)
	{
		return preferences.getString(key, "");
	}

	public static void setStringDate(String key, String value)
	{
		// apply commits the in-memory value at once and writes it to disk in the background.
		preferences.edit().putString(key, value).apply();
	}
}
