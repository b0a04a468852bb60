/*
 * Joins a product id and an order number into one string, and splits the order number back out.
 */
package com.MyUtils;

public class StringUtils
{
	//商品id与订单号都不含的分隔符
	private static final String SEPARATOR = "#";

	public static String createStr(String productId, String orderNum)
	{
		return productId + SEPARATOR + orderNum;
	}

	public static String getOrderNum(String str)
	{
		// Without a separator, indexOf gives -1, so the whole string is returned.
		return str.substring(str.indexOf(SEPARATOR) + 1);
	}
}
