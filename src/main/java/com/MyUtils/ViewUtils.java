/*
 * Looks up layout and view ids by resource name in the app's own package; an unknown name gives 0.
 */
package com.MyUtils;

import android.content.Context;

public class ViewUtils
{
	public static int getLayout(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
