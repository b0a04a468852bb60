/*
 * Loads and shows full-screen insert ads through a lazily created instance holding the activity
 * from InitInsert, which must run first. Each ShowInsert call builds new properties and starts a
 * fresh load. When the SDK reports the ad ready, the listener keeps the controller and shows it at
 * once; the close callback cancels and closes it.
 */
package com.example.ucad.sdkUtils;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

import com.MyUtils.ToastUtils;
import com.example.ucad.Constants;

public class InsertUtils
{
	public static InsertUtils insertUtils;

	private NGAInsertController mController;
	private NGAInsertProperties mProperties;
	private Activity activity;


	public static InsertUtils getInstance()
	{
		if(insertUtils==null)
		{
			insertUtils=new InsertUtils();
		}
		return insertUtils;
	}

	public static void InitInsert(Activity activity)
	{
		InsertUtils.getInstance().initInsert(activity);
	}

	private void initInsert(Activity activity)
	{
		this.activity=activity;
	}

	public static void ShowInsert()
	{
		InsertUtils.getInstance().showInsert();
	}

	private void showInsert()
	{
		// The last argument is null, so no host view is given for this ad type.
		mProperties=new NGAInsertProperties(activity, Constants.AppId, Constants.Insert,null);
		mProperties.setListener(mAdListener);
		NGASDK sdk=NGASDKFactory.getNGASDK();

		sdk.loadAd(mProperties);
	}

	private void showAd(Activity activity)
	{
		if(mController!=null)
		{
			mController.showAd();
		}
	}
	private void closeAd(Activity activity)
	{
		if(mController!=null)
		{
			// cancelAd runs before closeAd in both closing paths.
			mController.cancelAd();
			mController.closeAd();
		}
	}
	/**
	 * Unlike closeAd this also clears mController, so later showAd or closeAd calls do nothing
	 * until another ad is ready, and a second destroyAd call is a no-op.
	 */
	public void destroyAd(Activity activity){
		if(mController!=null){
			mController.cancelAd();
			mController.closeAd();
			mController = null;
		}
	}

	NGAInsertListener mAdListener=new NGAInsertListener() {

		@Override
		public void onShowAd() {
			ToastUtils.show(activity, "onShowAd");
		}

		@Override
		public void onRequestAd() {
			ToastUtils.show(activity, "onRequestAd");
		}

		@Override
		public void onCloseAd() {
			ToastUtils.show(activity, "onCloseAd");
			closeAd(activity);
		}

		@Override
		public void onClickAd() {
			ToastUtils.show(activity, "onClickAd");
		}

		@Override
		public void onErrorAd(int errorCode, String message) {
			ToastUtils.show(activity, "onErrorAd errorCode:"+errorCode+", message:"+message);
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// Each ready callback replaces the stored controller.
			mController=(NGAInsertController) controller;
			ToastUtils.show(activity, "onReadyAd");
			showAd(activity);

		}
	};
}
