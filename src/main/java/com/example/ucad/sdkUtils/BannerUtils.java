/*
 * Shows one banner ad in a small window at the bottom centre of the screen, through a lazily
 * created instance that keeps the activity passed to InitBanner, so InitBanner must run before
 * ShowBanner. ShowBanner builds a fresh container view, adds it through the window manager and
 * asks the ad SDK to load into it. The listener then stores the controller it receives and shows
 * the ad. The static isClick flag blocks repeat ShowBanner calls until DestroyBanner detaches the
 * view or the ad's close callback hides it.
 */
package com.example.ucad.sdkUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAdController;

import com.MyUtils.ToastUtils;
import com.example.ucad.Constants;

public class BannerUtils
{
	public static BannerUtils bannerUtils;
	private NGABannerController mController;
	private NGABannerProperties mProperties;
	private RelativeLayout mBannerView;
	private ViewManager mWindowManager;
	/**
	 * Static, so the guard is shared by all callers; it is set after each showBanner and cleared
	 * by DestroyBanner and closeAd.
	 */
	private static boolean isClick=false;
	private Activity activity;

	public static BannerUtils getInstance()
	{
		if(bannerUtils==null)
		{
			bannerUtils=new BannerUtils();
		}
		return bannerUtils;
	}
	
	public static void InitBanner(Activity activity)
	{
		BannerUtils.getInstance().initBanner(activity);
	}

	private void initBanner(Activity activity)
	{
		this.activity=activity;
	}

	
	public static void ShowBanner()
	{
		if(!isClick)
		{
			BannerUtils.getInstance().showBanner();
			isClick=true;
		}
	}
	
	private void showBanner()
	{
		// The old container is detached before the field is overwritten, otherwise it would stay
		// on screen with no reference left to remove it; mWindowManager is already set here
		// because mBannerView is only non-null after an earlier showBanner.
		if(mBannerView!=null)
		{
			if(mBannerView.getParent()!=null)
			{
				mWindowManager.removeView(mBannerView);
			}
		}


		mBannerView=new RelativeLayout(activity);
		
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width=WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		
		
		params.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
		// Not focusable and not touch modal, so key input and touches outside the banner still
		// reach the activity underneath.
		params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mWindowManager=(WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		
		mWindowManager.addView(mBannerView, params);
		
		// The container is handed to the SDK as the host, and the ad is drawn into it once
		// onReadyAd fires.
		mProperties=new NGABannerProperties(activity, Constants.AppId, Constants.Banner, mBannerView);
		mProperties.setListener(mAdListener);
		NGASDK sdk=NGASDKFactory.getNGASDK();
		sdk.loadAd(mProperties);
	}
	
	public static void DestroyBanner()
	{
		BannerUtils utils=BannerUtils.getInstance();
		// The parent check makes a call with nothing attached, or a second call, do nothing except
		// reset the flag; the ad controller is not closed here.
		if(utils.mBannerView!=null&&utils.mBannerView.getParent()!=null)
		{
			utils.mWindowManager.removeView(utils.mBannerView);
		}
		isClick=false;
	}

	private void showAd(Activity activity)
	{
		if(mController!=null)
		{
			mController.showAd();
			mBannerView.setVisibility(View.VISIBLE);
		}
	}
	private void closeAd(Activity activity)
	{
		if(mController!=null)
		{
			// The container is only hidden and stays attached to the window, so the next
			// showBanner removes it before adding a new one.
			mBannerView.setVisibility(View.GONE);
			mController.closeAd();
			isClick=false;
		}
	}
	
	private void reShowBanner(int time)
	{
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				BannerUtils.getInstance().showBanner();
			}
		},time*1000);
		
	}
	
	NGABannerListener mAdListener=new NGABannerListener() {
		
		@Override
		public void onRequestAd() {
			ToastUtils.show(activity, "onRequestAd");
		}
		
		@Override
		public void onShowAd() {
			ToastUtils.show(activity, "onShowAd");
		}
		
		@Override
		public void onCloseAd() {
			ToastUtils.show(activity, "onCloseAd");
			closeAd(activity);
		}
		
		@Override
		public void onErrorAd(int errorCode, String message) {
			ToastUtils.show(activity, "onErrorAd errorCode:"+errorCode+", message:"+message);
		}
		
		@Override
		public void onClickAd() {
			ToastUtils.show(activity, "onClickAd");
		}
		
		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// The cast holds because this listener is only registered on banner properties.
			mController=(NGABannerController) controller;
			ToastUtils.show(activity, "onReadyAd");
			showAd(activity);
		}
	};
	
	private Handler handler=new Handler();
}
