/*
 * Turns payment SDK callbacks into a result table for the registered delegate, with code "1" for a
 * pay response and "-1" for an error, and then posts a log message through a shared Handler.
 * getInstance creates one instance on first use. Its private constructor builds the Handler, so
 * the first getInstance call must run on a thread with a Looper. setPayDelegate must be called
 * before any callback arrives, because both callbacks call the delegate directly.
 */
package com.qualetro.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.qualetro.sdkInterface.InterfaceCallbackDelegate;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListener implements SDKCallbackListener{
	private static final String TAG = "JNI_PayListener";
	private static final int HANDLER_SHOW_DIALOG = 1;
	private static PayListener _instance = null;
	public static PayListener getInstance(){
		if(_instance == null){
			_instance = new PayListener();
		}
		return _instance;
	}
	private InterfaceCallbackDelegate payDelegate;
	private Context sContext;
	/**
	 * Static, but assigned in the constructor, which runs once for the singleton; messages are
	 * handled on the looper of the thread that created it.
	 */
	private static Handler handler;
	
	public void setPayDelegate(InterfaceCallbackDelegate payDelegate){
		this.payDelegate = payDelegate;
	}
	
	private PayListener(){
		super();
		initHandler();
	}
	
	@Override
	public void onErrorResponse(SDKError error) {
		Hashtable<String, String> result = new Hashtable<String, String>();
		result.put("code", String.valueOf(-1));
		
		payDelegate.onPayCallback(result);
		
		String msg = error.getMessage();
		if(TextUtils.isEmpty(msg)){
			msg = "SDK occur error!";
		}
		
		Message message = new Message();
		message.what = HANDLER_SHOW_DIALOG;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void onSuccessful(int type, Response response) {
		// 101: pay response
		if(response.getType() == 101){
			Hashtable<String, String> result = new Hashtable<String, String>();
			result.put("code", String.valueOf(1));
			
			payDelegate.onPayCallback(result);
			
			response.setMessage("00");
			JSONObject ob = null;
			try {
				// getString throws when a key is missing, so data lacking any required field skips
				// the Handler message, but the delegate has already received code 1.
				if(!TextUtils.isEmpty(response.getData())){
					ob = new JSONObject(response.getData());
					String cp_order_id = ob.getString("CP_ORDER_ID");// 商品的订单id
					String trade_id = ob.getString("TRADE_ID"); // 支付后的订单id
					String pay_money = ob.getString("PAY_MONEY"); // 支付金额
					String pay_type = ob.getString("PAY_TYPE"); // 支付的类型
					String order_status = ob.getString("ORDER_STATUS"); // 订单状态
					String order_finish_time = ob.getString("ORDER_FINISH_TIME"); // 订单的完成时间
					String pro_name = ob.getString("PRO_NAME"); // 商品的名字
					String ext_info = ob.optString("EXT_INFO"); // 自定义的内容
					String attach_info = ob.optString("ATTACH_INFO");// 平台方需要回传的内容
					
					Message msg = new Message();
					msg.what = HANDLER_SHOW_DIALOG;
					String data = response.getData();
					if (data != null) {
						msg.obj = data;
					}
					// The response status goes in arg1, while obj carries the raw JSON text.
					msg.arg1 = response.getStatus();
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void initHandler(){
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only logs the message; nothing here shows a dialog or reads the payload.
				Log.i(TAG, msg.toString());
			}
		};
	}
	
	public void setContext(Context context){
		sContext = context;
	}

}
