/*
 * Holds the error code that Gson fills in from a response's JSON.
 */
package com.melroNo;

public class ResponseBean
{
	//0: 订单已支付
	private int error;

	public int getError()
	{
		return error;
	}
}
