/*
 * Connects the host SDK layer to vivo payments through the SdkIFace contract. init stores the
 * channel credentials in static fields, and doBilling turns a fee in cents into a signed order
 * request. InitialPayTask sends that request off the UI thread and, if the verified reply has code
 * 200, either opens vivo's pay screen or hands the charge to an SMS SDK, as chooseSDK selects.
 * Results reach sdkPayCallBack through payResultListener. init must run before doBilling, and
 * since payCode, money and appName are static, a second doBilling before the first finishes
 * overwrites the values that later callbacks report.
 */
package com.plugin.Channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ConsumeCodeEntity;
import com.daqu.sdk.control.data.SdkEntity;
import com.daqu.sdk.control.sdk.SDKIFaceCallBack;
import com.daqu.sdk.control.sdk.SdkIFace;
import com.pridanix.kxlml.vivo.R;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ChannelSdkVivo implements SdkIFace {
	
	/**
	 * Passed as the first argument of every sdkPayCallBack call, so the host can tell which
	 * channel reported.
	 */
	private int SDKID = 21;
	
	//用来区分支付方式(0、1走vivo支付，其他走短信支付)
	public static int chooseSDK = 0;
	
	public VivoPayInfo vivoPayInfo;
	
	/**
	 * Maps vivo's outcome to the host callback: a true result with message "0" is success, and any
	 * other true result is a failure. A false result with "-1" is a cancel, while "-2", "-3",
	 * "-4", "-6" and anything else are failures with their own text. Every branch reports the
	 * static payCode of the latest doBilling.
	 */
	public VivoPayCallback payResultListener = new VivoPayCallback(){

		@Override
		public void onVivoPayResult(String transNo, boolean result,
				String resultMsg) {
			if(result){
				if(resultMsg.equals("0")){
					Log.w(TAG, "pay success!!  payCode:"+payCode);
					sdkPayCallBack.doSuccess(SDKID, payCode);
					
				}else{
					Log.w(TAG, "pay failed!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "pay failed!");
				}
			}else{
				if(resultMsg.equals("-1")){
					Log.w(TAG, "pay cancel!!  payCode:"+payCode);
					sdkPayCallBack.doCancel(SDKID, payCode);
					
				}else if(resultMsg.equals("-2")){
					Log.w(TAG, "other error!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "other error!");
				
				}else if(resultMsg.equals("-3")){
					Log.w(TAG, "parameter error!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "parameter error!");
					
				}else if(resultMsg.equals("-4")){
					Log.w(TAG, "time out!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "time out!");
					
				}else if(resultMsg.equals("-6")){
					Log.w(TAG, "init failed!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "init failed!");
					
				}else{
					Log.w(TAG, "other failed!!  payCode:"+payCode);
					sdkPayCallBack.doFail(SDKID, payCode, "other failed!");
				}
			}
		}
		
	};
	
	
	
	private Activity mContext;
	
	private String TAG = "Unity";
	
	public  Timer mTimer ;
	    
	/**
	 * Message code that IAPHandler turns into a "Time Out" failure.
	 */
	public static final int TimeOut = 1000;

	private ProgressDialog mProgress = null;
	
	private static String money1,appName;
	private static double money;
	private static String payCode;
	/**
	 * Two-decimal amount text sent as orderAmount and used again in VivoPayInfo, e.g. 600 cents
	 * becomes 6.0 and then "6.00".
	 */
	DecimalFormat format_d = new DecimalFormat("0.00");
	public static String APP_ID, Cp_ID, App_key;
	
	public static SDKIFaceCallBack sdkPayCallBack;

	IAPHandler mHandler = new IAPHandler();

	@Override
	public void init(Context con, SdkEntity sdkEntity, SDKIFaceCallBack callback) {
		// The cast requires the caller to pass an Activity, because it is later used for dialogs,
		// toasts and payNow.
		mContext = (Activity) con;
		sdkPayCallBack = callback;
		//vivo 支付的id格式  appId-storeId
		if (sdkEntity.getAppId() != null && !"0".equals(sdkEntity.getAppId()) && sdkEntity.getAppKey() != null
				&& !"0".equals(sdkEntity.getAppKey())) {
			String[] arr = sdkEntity.getAppId().split("-");
			APP_ID = arr[0];
			Cp_ID = arr[1];
			App_key = sdkEntity.getAppKey();
		} else {
			Log.w(TAG, "sdk.xml AppId and App_key is error!");
		}
	}

	@Override
	public int getSdkId() {
		return SDKID;
	}

	@Override
	public void sdkLogin(ISDKLoginCallBack callback) {

	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void doBilling(ConsumeCodeEntity codeEntity) {
		money1 = (float)(codeEntity.getFeeNum()/100.0)+"";
		// A fee of 1990 cents gives 19.9 here, which becomes "19.90" in the request.
		money = codeEntity.getFeeNum()/(double)100;
		// Only logs the amount in three forms; the try is needed because parse declares
		// ParseException.
		try {
			Log.w(TAG, "money============="+money+",format_d.format(money)==="+format_d.format(money)+
					",,,,,format_d.parse(Double.toString(money)).doubleValue()==="+format_d.parse(Double.toString(money)).doubleValue());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		appName =codeEntity.getName();//商品名字
		Log.w(TAG, "appName============="+appName );
		
		payCode = codeEntity.getKey();//计费点编号
		Log.w(TAG, "payCode============="+payCode );
		
		// Fourteen digits of local time, from year down to seconds.
		@SuppressWarnings("deprecation")
		String orderTime = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		//用uuid生成唯一商户订单号
		String uuid = UUID.randomUUID().toString().replaceAll("-", "");

		// A random UUID with its dashes removed gives a 32-character hex order number, so every
		// doBilling call starts a new order.
		String orderNum = uuid;
		
		String notifyUrl = "http://pay-notify.example/gateway/vivo.dll";
		String version = "1.0.0";

		// There are eleven slots for the eleven pairs below. The map holds only the nine signed
		// fields, since signature and signMethod are added after signing.
		NameValuePair[] param = new NameValuePair[11];
		int i = 0;
		// 发送给vivo服务器前的参数mapping
		Map<String, String> param_map = new HashMap<String, String>();
		// 异步通知地址
		param_map.put("notifyUrl", notifyUrl);
		// 总金额,单位元
		param_map.put("orderAmount", format_d.format(money));
		//商品描叙
		param_map.put("orderDesc", appName);
		// 商品名
		param_map.put("orderTitle", appName);
		// 下单时间
		param_map.put("orderTime", orderTime);

		param_map.put("storeId", Cp_ID);

		param_map.put("appId", APP_ID);
		// 商户定单号
		param_map.put("storeOrder", orderNum);
		param_map.put("version", version);
		// 订单签名
		String s = VivoSignUtils.getVivoSign(param_map, App_key);

		// These values must equal the ones put in param_map, or the signature in the request will
		// not match its fields.
		param[i++] = new BasicNameValuePair("notifyUrl", notifyUrl);
		param[i++] = new BasicNameValuePair("orderAmount", format_d.format(money));
		param[i++] = new BasicNameValuePair("orderDesc", appName);
		param[i++] = new BasicNameValuePair("orderTitle", appName);
		param[i++] = new BasicNameValuePair("orderTime", orderTime);
		param[i++] = new BasicNameValuePair("signature", s);
		param[i++] = new BasicNameValuePair("signMethod", "MD5");
		param[i++] = new BasicNameValuePair("storeId", Cp_ID);
		param[i++] = new BasicNameValuePair("appId", APP_ID);
		// 商户定单号
		param[i++] = new BasicNameValuePair("storeOrder", orderNum);
		param[i++] = new BasicNameValuePair("version", version);
		
		// Without a network no task starts and the failure is reported at once.
		boolean isNetworkValid = UtilTool.isNetworkAvailable(mContext);	
		if (isNetworkValid) {
			InitialPayTask task = new InitialPayTask();
			task.execute(param);
		}else{
			sdkPayCallBack.doFail(SDKID, payCode, "network is null！！");
			Toast.makeText(mContext, "网络未连接", Toast.LENGTH_LONG).show();
		}
		
		// Runs on both paths and only logs, so it does not affect the payment outcome.
		getBid();
		
	}

	/**
	 * The lifecycle, exit and more hooks below do nothing for this channel, and doMute always
	 * reports false.
	 */
	public void doPause() { 

	}

	public void doResume() {  

	}

	public void doExit() {
		
	}

	public void doMore() {

	}
	
	public boolean doMute() {
		return false;
	}
	
	/**
	 * 获取游戏bid
	 */
	private static void getBid(){
		File f = new File("/system/vivo-apps/apps.list");
		// A missing file is only logged; opening it then throws, and the catch below logs that.
		if(!f.exists())
				Log.d("iniFIle","file is not exist");
		try(BufferedReader	br	=	new	BufferedReader(new	FileReader(f)))
		{
			String	line	=	br.readLine();
			Log.d("iniFIle","content="+line);
		}catch(Exception	e){
			Log.d("iniFIle","getBid exception="+e.getMessage());
			e.printStackTrace();
		}
	}    

	/**
	 * 
	 * 一个AsyncTask，初使化支付
	 */
	private class InitialPayTask extends AsyncTask<NameValuePair, Integer, String> {

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before the request starts and closed in onPostExecute, so the
			// user cannot dismiss it with a touch outside while the order is created.
			mProgress = UtilTool.showProgress(mContext, null, 
					mContext.getResources().getString(R.string.ini_install), false, true);
			mProgress.show();
		}
		
		
		@Override
		protected String doInBackground(NameValuePair... params) {
			Log.w(TAG, "doInBackground");
			// Runs on a worker thread, so the blocking HTTP call does not stall the UI.
			NetworkRequestAgent agent = new NetworkRequestAgent();
			String result = agent.initialPayment(params);
			Log.w(TAG, result);

			return result;
		}

		
		@Override
		protected void onPostExecute(String result) {
			try{
				// Dismissed first so the dialog closes whatever the reply turns out to be.
				if(mProgress != null){
					mProgress.dismiss();
					mProgress = null;
				}
	
				// Each check reports its own failure: an empty reply gives ini_install_fail, a bad
				// signature gives ini_sign_fail, and a code other than 200 gives ini_install_fail.
				// Any JSON or SDK exception is caught below as ini_install_fail.
				if(!UtilTool.checkStringIsNull(result)){
					Log.w(TAG, "result=" + result);
					boolean isSignOk = UtilTool.checkSignature(result);
					if(isSignOk){
						JSONObject jsonVo = new JSONObject(result);
						String respCode = jsonVo.getString("respCode");
	
						if ("200".equals(respCode)) {
							// vivo订单号
							String transNo = jsonVo.getString("vivoOrder");
							String signature = jsonVo.getString("vivoSignature");
							Log.w(TAG, "appName:"+appName+",money:"+format_d.format(money)+",signature:"+signature+",transNo:"+transNo);
							// The product name serves as both title and description, and the
							// amount is the same formatted text that was signed.
							vivoPayInfo = new VivoPayInfo(appName, appName, format_d.format(money), signature, APP_ID, transNo, "test");
							Log.w("Unity", "chooseSDK:"+chooseSDK);
							if(chooseSDK == 0){
								VivoUnionSDK.payNow(mContext, vivoPayInfo, payResultListener,1);
							}else if(chooseSDK == 1){
								VivoUnionSDK.payNow(mContext, vivoPayInfo, payResultListener,2);
							}else{
									// The SMS fallback needs a positive id from SDKControl;
									// otherwise the charge fails with a message saying no
									// SMS-capable SDK exists.
									int smsId = SDKControl.getCurrentSmsSdkId();
									if(smsId > 0){
										SDKControl.pay(smsId, payCode, "TELECOM_SDK");
									}else{
										sdkPayCallBack.doFail(SDKID, payCode,"ERROR:当前没有支持SMS支付的SDK!");
									}
							}
							Log.w(TAG, "singlePayment:");
						} else {
							Log.w("Unity", "respCode!=200");
							sdkPayCallBack.doFail(SDKID, payCode, "ini_install_fail");
						}
						
					}else{
							sdkPayCallBack.doFail(SDKID, payCode, "ini_sign_fail");
					}
				}else{
						sdkPayCallBack.doFail(SDKID, payCode, "ini_install_fail");
				}

			}catch(Exception e) {
				Log.w("Unity", "result===Exception");
				sdkPayCallBack.doFail(SDKID, payCode, "ini_install_fail");
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private class IAPHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only the TimeOut code is handled, and any other message is ignored.
			case TimeOut:
				Log.w(TAG, "Time Out");
				sdkPayCallBack.doFail(SDKID, payCode, "Time Out");
				break;
			}
		}
	}




}
