/*
 * Adapts the UC game and payment SDKs to the IAP and app-delegate interfaces as one lazily created
 * instance. setApplicationContext must come first, because init, pay and exit all use the activity
 * it stores. configDeveloperInfo then registers the listeners and starts init, and the init
 * success callback sets the flag that isReady reads. Payment results go to the PayListener
 * singleton, which reports them to the delegate passed through setPayDelegate.
 */
package com.qualetro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.qualetro.sdkInterface.InterfaceAppDelegate;
import com.qualetro.sdkInterface.InterfaceCallbackDelegate;
import com.qualetro.sdkInterface.InterfaceIAP;

import java.util.Hashtable;

public class UCSDK implements InterfaceIAP, InterfaceAppDelegate 
{
	/**
	 * Written only by the init success callback, so it stays false after an init failure.
	 */
	boolean bIsReady = false;
	int nProb;
	String TAG = "UCSDK";  
	Activity activity;
	Hashtable<String, String> info;
	private static UCSDK instance = null;
	
	public static UCSDK getInstance(){
		if(instance == null){
			instance = new UCSDK();
		}
		return instance;
	}
	
	private void sdkinit(){
		Log.d("ddd","AppActivityon:sdkinit");
		// listener id 1: init callback, 0: SDK status callback
		UCGameSdk.defaultSdk().setCallback(1, mInitSdkCallbackListener);
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>(){
			@Override
			public void callback(int statuscode, String msg) {
				switch(statuscode){
				case 0:
					Log.d("ddd","UCGameSDKStatusCode.SUCCESS");
					// 成功
					break;
				default:
					Log.d("ddd","AppActivityon:sdkinit msg="+(TextUtils.isEmpty(msg) ? "SDK occur error!":msg));
					// 其他
					break;
				}
			}
		});
		try {
			Bundle payInitData = new Bundle();
			// An exception here is only printed and leaves bIsReady false, since readiness is set
			// only through the listener registered above.
			UCGameSdk.defaultSdk().init(activity, payInitData);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	private SDKCallbackListener mInitSdkCallbackListener = new SDKCallbackListener() {

        @Override
        public void onErrorResponse(SDKError error) {
            //初始化失败
        	Log.e("AppActivity", "支付初始化失败:"+error);
        }

        @Override
        public void onSuccessful(int type, Response response) {
            //初始化成功
        	bIsReady = true;
        	Log.d("AppActivity", "支付初始化成功，可以调用支付接口了");
        }
	};
	
	public void setApplicationContext(Context context)
	{
		// The cast throws ClassCastException when the context is not an Activity.
		activity = (Activity)context;
		PayListener.getInstance().setContext(activity);
	}
	
	public void configDeveloperInfo(Hashtable<String, String> devInfo)
	{
		// devInfo is never read; each call rebuilds the table with fixed values, re-registers the
		// listeners and runs init again.
		info = new Hashtable<String, String>();
		info.put("uc_mm_app_id", "mm_app_id");
		info.put("uc_mm_app_key", "mm_app_key");
		sdkinit();
	}
	
	public void setDebugMode(boolean bDebug)
	{
		Log.i(TAG,"setDebugMode");
	}
	
	public String getSDKVersion()
	{
		Log.i(TAG,"getSDKVersion");
		return null;
	}
	
	public String getPluginVersion()
	{
		Log.i(TAG,"getPluginVersion");
		return null;
	}	
	
	public void payForProduct(Hashtable<String, String> cpInfo)
	{
		// price comes in hundredths, so "600" becomes 6.0 and is sent as "6.0". A missing price
		// throws NullPointerException and a non-numeric one NumberFormatException, both outside
		// the try, so they reach the caller instead of the delegate.
		float price = Float.parseFloat(cpInfo.get("price")) / 100;
		// 提交数据
		Intent paramIntent = new Intent();
        paramIntent.putExtra("app_name", cpInfo.get("appName")); // 联网游戏名称
        paramIntent.putExtra("product_name", cpInfo.get("productName")); // 支付显示的商品名称
        paramIntent.putExtra("order_amount", String.valueOf(price)); // 商品的实际价格，单位元
        paramIntent.putExtra("pay_code", cpInfo.get("payCode")); // 商品的计费点
        
        try {
            SDKCore.pay(activity, paramIntent, PayListener.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start payment takes the same path as an SDK error, so the delegate
            // receives code -1.
            PayListener.getInstance().onErrorResponse(new SDKError(e.getMessage()));
        }
	}
	
	public void onStart()
	{
	}
	
	public void onDestroy()
	{
	}
	
	public void onResume()
	{
	}
	
	public void onPause()
	{
	}
	
	public void onStop()
	{
	}

	@Override
	public void exit() {
		// Posts to the UI thread so the SDK exit call runs there whatever thread calls exit.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				UCGameSdk.defaultSdk().exit(activity, new UCCallbackListener<String>() {
					
					@Override
					public void callback(int statuscode, String data) {
		                // Only status 10 ends the game, by finishing the activity and then killing
		                // the process; any other status leaves the app running.
		                if (10 == statuscode) {
		                    //退出游戏
		                    activity.finish();
		                    android.os.Process.killProcess(android.os.Process.myPid());
		                }
					}
				});
			}
		});
	}

	@Override
	public void moreGame() {
	}
	
	@Override
	public boolean isReady()
	{
		return bIsReady;
	}

	@Override
	public void setPayDelegate(InterfaceCallbackDelegate payDelegate) {
		PayListener.getInstance().setPayDelegate(payDelegate);
	}

	@Override
	public void onPayResult(Hashtable<String, String> result) {
		// Only logs; the delegate is notified by PayListener.
		Log.i(TAG, result.toString());
	}
}
