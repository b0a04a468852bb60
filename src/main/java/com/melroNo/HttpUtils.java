/*
 * Sends asynchronous GET requests with a new OkHttp client for each call. Successful responses go
 * to PayUtils.checkOrderResult together with the request's orderId query parameter. Failures are
 * only logged.
 */
package com.melroNo;

import com.MyUtils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils 
{

	private static Callback callBack = new Callback()
	{
		@Override
		public void onResponse(Call call, Response response) throws IOException
		{
			if (response.isSuccessful()) 
			{
				// The orderId is read back from the request URL, so each response stays paired
				// with its own order without shared state. The body can be read only once.
				PayUtils.checkOrderResult(response.body().string() ,call.request().url().queryParameter("orderId"));
			}
		}
		
		@Override
		public void onFailure(Call call, IOException e) 
		{
			 LogUtils.log("");
		}


	};
	
	
	public static void doGet(String url) 
	{
		OkHttpClient client = new OkHttpClient();

		Request request = new Request.Builder().get().url(url).build();

		client.newCall(request).enqueue(callBack);

	}
	
	
	
	
	
}
