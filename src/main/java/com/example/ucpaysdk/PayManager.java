/*
 * Connects the game to the UC game SDK for initialization, login, payment and exit through one
 * lazily created instance, whose activity is set by Init; every other entry point reads that
 * activity, so Init must run first. Pay moves to the UI thread, looks the product up in
 * ProductItems, generates an order number that is kept in memory and recorded through PayUtils,
 * and passes the parameters to the SDK. The static event receiver reacts to SDK results and uses
 * the remembered order to report success. CkeckPay runs the PayUtils pending-order pass on a
 * background thread while isFirst is still set.
 */
package com.example.ucpaysdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.MyUtils.LogUtils;
import com.MyUtils.NetworkUtils;
import com.MyUtils.SharedPreferencesUtils;
import com.MyUtils.StringUtils;
import com.MyUtils.ToastUtils;
import com.melroNo.PayUtils;

public class PayManager {
	private static PayManager payManager;
	private Activity activity;
	//存放orderId
	private String curOrderId="";
	//存放orderNum
	private String curOrderNum="";
	//是否还未检查过未完成的订单
	protected static boolean isFirst=true;

	private static final String NotieyUrl="";

	private static PayManager getInstance()
	{
		if(payManager == null)
			payManager = new PayManager();
		return payManager;
	}
	public static void Init(Activity activity)
	{
		PayManager.getInstance().init(activity);
	}
	private void init(Activity activity)
	{
		this.activity = activity;
		SharedPreferencesUtils.initSharedPreferences(activity);
		// The receiver is registered before initSdk, so its handlers are in place when the SDK
		// reports the init result.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		ParamInfo gpi = new ParamInfo();
		// AppId must parse as an int; a non-numeric value throws NumberFormatException here,
		// before initSdk is reached.
		gpi.setGameId(Integer.parseInt(Constants.AppId));
		if(Constants.isLANDSCAPE){
			gpi.setOrientation(UCOrientation.LANDSCAPE);
		}else{
			gpi.setOrientation(UCOrientation.PORTRAIT);
		}
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gpi);
		try {
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Static and shared, so each handler goes through getInstance() to read the activity and order
	 * fields set by Init and pay; OnDestroy unregisters it.
	 */
	private static SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        //监听初始化结果

        @Subscribe(event = 1)
        private void onInitSucc() {
            LogUtils.log("sdk初始化成功");
			ToastUtils.show(getInstance().activity.getApplicationContext(), "初始化成功");
		}

        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {

            // Both fields start empty and are only filled by createOrderId, so a success event
            // with no order started in this process gets result "01" and reports nothing;
            // otherwise it gets "00" and PaySuccess is called.
            if (getInstance().curOrderId.isEmpty() || getInstance().curOrderNum.isEmpty()) {
            	data.putString("result", "01");
            }else {
				// 正常支付成功
				data.putString("result", "00");
				PaySuccess(StringUtils.createStr(getInstance().curOrderId,getInstance().curOrderNum));
			}
        }
        //支付返回
        @Subscribe(event = 8)
        private void onPayFailed(String msg) {
            // 支付失败
            LogUtils.log("支付失败: msg = " + msg);
            getInstance().payError(msg);
        }
        //UC退出
        @Subscribe(event = 15)
        private void onExitSucc() {
			ToastUtils.show(getInstance().activity, "退出");
			System.exit(0);
        }
        //UC取消退出
        @Subscribe(event = 16)
        private void onExitCanceled() {
			ToastUtils.show(getInstance().activity, "放弃退出，继续游戏");
		}
    };
	
    public static void PaySuccess(String orderIdAndOrderNum)
    {
    	LogUtils.log(orderIdAndOrderNum);
    	// On a non-main thread a Looper is prepared so the toast has a looper to post to;
    	// Looper.loop() then keeps running on that thread and does not return unless the looper is
    	// quit.
    	if (Looper.getMainLooper() == Looper.myLooper()) {
			ToastUtils.show(PayManager.getInstance().activity, "orderNumAndOrderId:"+orderIdAndOrderNum);
		} else {
			Looper.prepare();
			ToastUtils.show(PayManager.getInstance().activity, "orderNumAndOrderId:"+orderIdAndOrderNum);
			Looper.loop();
		}
    }
	public static void OnDestroy(){
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}

	public static void Pay(final String orderId)
	{
		// Pay may be called from any thread, but the SDK call is made on the activity's UI thread.
		getInstance().activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayManager.getInstance().pay(orderId);
			}
		});
	}
	private void pay(String orderId){
		SDKParams sdkParams =createParams(orderId);
		try {
			 UCGameSdk.defaultSdk().pay(activity, sdkParams);
		} catch (IllegalArgumentException e){
		}catch (AliNotInitException e) {
			// A not-initialized error is shown, the SDK is re-initialized, and the same id is paid
			// again, which also generates a new order number through createParams.
			payError(e.getMessage());
			Init(getInstance().activity);
			pay(orderId);
		}catch (AliLackActivityException e) {
		}
	}



	private void payError(String message){
		ToastUtils.show(activity, "支付失败，错误信息："+message);
	}

	private SDKParams createParams(String orderId){
		SDKParams sdkParams=new SDKParams();
		int inx=ProductItems.getIndex(orderId);
		// 999 is the not-found value from getIndex; for example "gempack_2500" gives index 0, so
		// the order is "2500钻石" for "10.00".
		if(inx==999)
		{
			Toast.makeText(activity,"未找到该商品",Toast.LENGTH_LONG).show();
			sdkParams=null;
		}else
		{
			sdkParams.put("app_name", ProductItems.PayAppName);
			sdkParams.put("product_name", ProductItems.ProductName[inx]);
			sdkParams.put("order_amount", ProductItems.MoneyAmount[inx]);
			sdkParams.put("cp_order_id", createOrderId(orderId));
		}
		return sdkParams;
	}

	private String createOrderId(String orderId){
		//生成CPorderId
		String OrderNum=System.currentTimeMillis()+orderId;
		// Example: a time of 123 and id "noads" give "123noads"; the plain id and this number are
		// both kept so onPaySucc can report them.
		curOrderId=orderId;
		curOrderNum=OrderNum;
		//记录该订单,用于补单
		PayUtils.addOrderId(OrderNum,orderId);
		return OrderNum;
	}

	public static void Exit()
	{
		PayManager.getInstance().exit();
	}
	private void exit()
	{
		try {
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}
	public static void CkeckPay()
	{
		// When offline, the method returns before starting the thread and leaves isFirst set, so a
		// later call can still run the pass.
		if(!NetworkUtils.isNetWorkAvailable(getInstance().activity))
		{
			Toast.makeText(getInstance().activity, "无网络，无法进行补单，请开启网络后重启游戏", Toast.LENGTH_LONG).show();
			return;
		}
		// The pending-order pass runs off the calling thread.
		new Thread(new Runnable() {
    		@Override
    		public void run() {
    			//第一次链接需要检查是否有没有完成的订单
    			if(isFirst)
    			{
    				PayUtils.selectOrderToPay();
    				// isFirst is cleared only after the pass returns.
    				isFirst=false;
    			}
    		}
    	}).start();
	}

	public static void DelOrderId(String orderIdAndOrderNum)
	{
		PayUtils.delOrderId(orderIdAndOrderNum);
	}

	public static void Login()
	{
		try {
			// Any exception from login is printed and not passed on.
			UCGameSdk.defaultSdk().login(getInstance().activity,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
