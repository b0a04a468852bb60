/*
 * Requests rewarded video ads through a lazily created instance holding the activity from
 * InitVideo, which must run first. ShowVideo remembers the caller's id and starts a load; when the
 * SDK reports the ad ready, the listener stores the controller and shows it immediately. On
 * completion the remembered id is passed to ADManager.VideoSuccess, while close and error
 * callbacks only release the controller.
 */
package com.example.ucad.sdkUtils;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.MyUtils.ToastUtils;
import com.example.ucad.Constants;
import com.example.ucad.ADManager;

public class VideoUtils
{
	public static VideoUtils videoUtils;

	private NGAVideoController mController;
	private Activity activity;
	private String videoId;

	public static VideoUtils getInstance()
	{
		if(videoUtils==null)
		{
			videoUtils=new VideoUtils();
		}
		return videoUtils;
	}

	public static void InitVideo(Activity activity)
	{
		VideoUtils.getInstance().initVideo(activity);
	}

	private void initVideo(Activity activity)
	{
		this.activity=activity;
	}

	public static void ShowVideo(String videoId)
	{
		VideoUtils.getInstance().showVideo(videoId);
	}

	private void showVideo(String videoId)
	{
		// Only one id is kept, so if two requests overlap, the completion callback reports the
		// newer id.
		this.videoId=videoId;
		NGAVideoProperties properties=new NGAVideoProperties(activity,Constants.AppId,Constants.Video);
		properties.setListener(mAdListener);
		NGASDK ngasdk=NGASDKFactory.getNGASDK();

		ngasdk.loadAd(properties);

	}

	NGAVideoListener mAdListener=new NGAVideoListener() {

		@Override
		public void onShowAd() {
			ToastUtils.show(activity, "onShowAd");
		}

		@Override
		public void onClickAd() {
			ToastUtils.show(activity, "onClickAd");
		}

		@Override
		public void onCloseAd() {
			// Close destroys and clears the controller; nothing is reported to ADManager here, so
			// closing without a completion callback produces no VideoSuccess call.
			mController.destroyAd();
			mController=null;

			ToastUtils.show(activity, "onCloseAd");
		}

		@Override
		public void onErrorAd(int errCode, String message) {
			// The controller reference is dropped without calling destroyAd.
			mController=null;
			ToastUtils.show(activity, String.format("onErrorAd code=%s, message=%s", errCode,message));
		}


		@Override
		public void onRequestAd() {
			ToastUtils.show(activity, "onRequestAd");
		}

		@Override
		public void onCompletedAd() {
			// 可以根据您的需求来处理
			mController.destroyAd();
			ToastUtils.show(activity, "onCompletedAd  \ufffd\ufffd\ufffdid:"+videoId);
			// The controller is destroyed but not cleared here; the reference is cleared later in
			// onCloseAd.
			ADManager.VideoSuccess(videoId);
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			mController=(NGAVideoController) controller;
			ToastUtils.show(activity, "onReadyAd");
			// 展示广告需要使用之前load到的广告控制器
			mController.showAd();

		}


	};
}
