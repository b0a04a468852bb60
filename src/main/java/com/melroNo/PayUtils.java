/*
 * Keeps pending payment entries in shared preferences and asks a server for each entry's status.
 * addOrderId appends an id to a list joined with "||" and stored under PAY_ID_KEY, and also stores
 * the order id under that id as its key. selectOrderToPay sends one GET per stored entry through
 * HttpUtils, whose callback calls checkOrderResult. That method reports success to PayManager when
 * the stored value exists, or removes the entry through delOrderId when the error field is
 * non-zero.
 */
package com.melroNo;

import android.util.Log;

import com.MyUtils.JsonUtils;
import com.MyUtils.LogUtils;
import com.MyUtils.SharedPreferencesUtils;
import com.MyUtils.StringUtils;
import com.example.ucpaysdk.PayManager;

public class PayUtils
{
	public static String PAY_ID_KEY = "JiuYouPay";
	
	public static String CurOrderId = "";
	
	public static void addOrderId(String id, String orderID)
	{

		String ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);

		if (isEmpty(ids))
		{

			ids = id;
		} else
		{

			// Example: an empty list plus "a" gives "a"; adding "b" then gives "a||b".
			ids += "||" + id;
		}

		SharedPreferencesUtils.setStringDate(PAY_ID_KEY, ids);
		SharedPreferencesUtils.setStringDate(id, orderID);
	}

	public static void delOrderId(String id)
	{

		String ids = "";
		String newids = "";

		// 获取订单号
		String ID = StringUtils.getOrderNum(id);
		// 获取简易数据
		ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		// 简易数据非空判断
		Log.e(PAY_ID_KEY, "delPayID:ids:" + ids);
		// The list is rebuilt without any entry equal to ID, so duplicates are all removed. An
		// empty stored list writes "" back.
		if (!isEmpty(ids))
		{
			// 获取所有订单
			String[] IDsplit = ids.split("\\|\\|");
			Log.e(PAY_ID_KEY, "delPayID:IDsplit:" + IDsplit.length);
			// 遍历删除
			for (int i = 0; i < IDsplit.length; i++)
			{
				if (!IDsplit[i].equals(ID))
				{

					if (newids.isEmpty())
					{
						newids = IDsplit[i];
					} else
					{
						newids += "||" + IDsplit[i];
					}
				}
			}

		}

		// 保存新订单号合集
		Log.e(PAY_ID_KEY, "delPayID:" + newids);
		SharedPreferencesUtils.setStringDate(PAY_ID_KEY, newids);
	}

	public static String[] getAllOrder() 
	{
		String ids = SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		Log.e(PAY_ID_KEY, "getPayCpOrderNumbers:" + ids);
		if (!isEmpty(ids)) {
			// split takes a regular expression, so the pipes are escaped: "a||b" becomes
			// ["a","b"]. Null is returned when nothing is stored, which selectOrderToPay checks
			// for.
			return ids.split("\\|\\|");
		}
		return null;
	}
	
	public static String getid(String idString)
	{
		String id = "";

		// Each id is also a preference key whose value is the order id saved by addOrderId.
		String temp = SharedPreferencesUtils.getStringDate(idString);

		if (!isEmpty(temp))
		{
			id = temp;
		}

		return id;
	}
	
	/**
	 * 判断对象是否为空的静态方法
	 */
	public static boolean isEmpty(Object obj)
	{
		boolean result = false;

		try
		{
			if (obj != null)
			{

				String s = String.valueOf(obj);

				// The literal text "null" also counts as empty, as does any object whose
				// String.valueOf gives it.
				if (s.equals("null") || s.equals(""))
				{
					result = true;
				} else
				{

					result = false;
				}
			} else
			{

				result = true;
			}
		} catch (Exception e)
		{

			return result;
		}
		return result;
	}
	
	
	
	
	
	
	
	
	/**
	 * 获取未处理完成的列表 向服务器请求查询支付结果
	 */
	public static void selectOrderToPay(){
		String[] orders = getAllOrder();
		if (orders != null) {
			for (String s : orders) {
				selectOrder(s);
			}
		}
	}
	
	/**
	 * 向服务器请求查询支付结果
	 * 
	 * @param orderid
	 */
	private static void selectOrder(String orderid) {
		// This is overwritten on each request, so after the loop in selectOrderToPay it holds the
		// last entry.
		CurOrderId = orderid;
		String url = createUrl(orderid);
		LogUtils.log(""+url);
		HttpUtils.doGet(url);
	}
	
	public static void checkOrderResult(String respones, String orderid) {
		LogUtils.log("" + respones);
		ResponseBean bean = JsonUtils.jsonToObject(respones);
		// An error value of 0 takes the success path. Any other value removes the order from the
		// pending list.
		if (bean.getError() == 0) {
			LogUtils.log("");
			String id  = getid(orderid);
			if (!id.isEmpty()) {
				LogUtils.log(""+id);
				PayManager.PaySuccess(StringUtils.createStr(id, orderid));
			}else{
				LogUtils.log("订单信息为空");
			}
		} else {
			String id  = getid(orderid);
			delOrderId(StringUtils.createStr(id, orderid));
		}
	}

	private static final String MUrl = "http://pay.example/index.php?m=sdk&c=order&a=jiuyou_status&orderId=";
	
	private static String createUrl(String orderid)
	{
		// The URL is the fixed prefix plus the raw order id, appended without encoding.
		StringBuffer stringBuffer = new StringBuffer(MUrl);
		stringBuffer.append(orderid);
		return stringBuffer.toString();
	}
	
	
	
	
}
