/*
 * A singleton that passes banner, interstitial and video ad requests to their helper classes. Init
 * stores the Activity. If the network is available, it also sets isInit and initializes all three
 * helpers. Each Show method posts to that Activity's UI thread and checks the network again. It
 * runs Init if the first attempt was skipped, then shows the ad, or shows a toast when offline.
 */
package com.example.ucad;

import android.app.Activity;

import com.MyUtils.NetworkUtils;
import com.MyUtils.ToastUtils;
import com.example.ucad.sdkUtils.BannerUtils;
import com.example.ucad.sdkUtils.InsertUtils;
import com.example.ucad.sdkUtils.VideoUtils;

public class ADManager 
{
	private Activity mActivity = null;
	/**
	 * The single shared instance, created on the first getInstance call.
	 */
	private static ADManager mSelf = null;
	/**
	 * This is true only after init ran with a network connection. The Show methods read it to
	 * retry initialization.
	 */
	private static boolean isInit = false;

	public static ADManager getInstance() 
	{
		if (mSelf == null) 
		{
			mSelf = new ADManager();
		}
		return mSelf;
	}

	public static void Init(Activity activity)
	{
		ADManager.getInstance().init(activity);
	}
	
	private void init(Activity activity)
	{
		// The activity is stored even when offline, so later Show calls still have an Activity to
		// post to and to initialize from.
		mActivity = activity;
		if (NetworkUtils.isNetWorkAvailable(mActivity)) 
		{	
			isInit = true;
			BannerUtils.InitBanner(mActivity);
			InsertUtils.InitInsert(mActivity);
			VideoUtils.InitVideo(mActivity);
		}

		
	}


	public static void ShowBanner()
	{
		// Precondition: Init must have run first, otherwise mActivity is null and this call throws
		// before anything is posted.
		ADManager.getInstance().mActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				if (NetworkUtils.isNetWorkAvailable(ADManager.getInstance().mActivity)) 
				{
					if (!isInit) 
					{
						// This covers a first Init that found no network: the helpers are
						// initialized here, just before the first show call needs them.
						ADManager.Init(ADManager.getInstance().mActivity);
					}
					
					BannerUtils.ShowBanner();
				}
				else 
				{
					ToastUtils.show(ADManager.getInstance().mActivity, "");
				}		
				
			}
		});
	}

	public static void ShowInsert() 
	{
		ADManager.getInstance().mActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				if (NetworkUtils.isNetWorkAvailable(ADManager.getInstance().mActivity)) 
				{
					if (!isInit) 
					{
						ADManager.Init(ADManager.getInstance().mActivity);
					}
					
					InsertUtils.ShowInsert();
				}
				else 
				{
					ToastUtils.show(ADManager.getInstance().mActivity, "");

				}	
				
			}
		});
	}

	/**
	 * videoId is final so the anonymous Runnable can capture it. It is passed unchanged to
	 * VideoUtils.
	 */
	public static void ShowVideo(final String videoId) 
	{
		ADManager.getInstance().mActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				if (NetworkUtils.isNetWorkAvailable(ADManager.getInstance().mActivity)) 
				{
					if (!isInit) 
					{
						ADManager.Init(ADManager.getInstance().mActivity);
					}
					
					VideoUtils.ShowVideo(videoId);
				}
				else 
				{
					ToastUtils.show(ADManager.getInstance().mActivity, "");

				}	
				
			}
		});
	}

	public static void VideoSuccess(String videoId) 
	{
		// Unlike the Show methods, this shows its toast directly on the calling thread without
		// posting to the UI thread.
		ToastUtils.show(ADManager.getInstance().mActivity, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+videoId);
	}

	   
}
