/*
 * Parses a JSON string into a ResponseBean using a new Gson instance.
 */
package com.MyUtils;

import com.google.gson.Gson;
import com.melroNo.ResponseBean;

public class JsonUtils
{
	public static ResponseBean jsonToObject(String json)
	{
		return new Gson().fromJson(json, ResponseBean.class);
	}
}
