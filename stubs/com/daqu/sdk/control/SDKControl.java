// Stand-in for the channel SDK's control: reads assets/sdk.xml, loads the billing plug-ins it
// names, bills consume codes through them and hands their results to the game's callback.
package com.daqu.sdk.control;

import android.app.Activity;
import android.util.Log;

import com.daqu.sdk.control.data.ConsumeCodeEntity;
import com.daqu.sdk.control.data.PopupEntity;
import com.daqu.sdk.control.data.SdkEntity;
import com.daqu.sdk.control.sdk.SDKIFaceCallBack;
import com.daqu.sdk.control.sdk.SdkIFace;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SDKControl {
	private static final String TAG = "SDKControl";
	private static final Map<Integer, SdkIFace> sdks = new LinkedHashMap<Integer, SdkIFace>();
	private static final Map<String, ConsumeCodeEntity> codes = new HashMap<String, ConsumeCodeEntity>();
	private static final Map<Integer, PopupEntity> popups = new HashMap<Integer, PopupEntity>();
	private static int smsSdkId = -1;
	private static ISDKResultCallBack resultCallBack;

	public static void init(Activity activity, ISDKResultCallBack callback) {
		resultCallBack = callback;
		sdks.clear();
		codes.clear();
		popups.clear();
		smsSdkId = -1;
		try {
			InputStream in = activity.getAssets().open("sdk.xml");
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			in.close();
			NodeList list = doc.getElementsByTagName("code");
			for (int i = 0; i < list.getLength(); i++) {
				ConsumeCodeEntity code = new ConsumeCodeEntity((Element) list.item(i));
				codes.put(code.getKey(), code);
			}
			list = doc.getElementsByTagName("popup");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				popups.put(Integer.valueOf(e.getAttribute("id")), new PopupEntity(e, codes.get(e.getAttribute("key"))));
			}
			list = doc.getElementsByTagName("sdk");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				SdkIFace sdk = (SdkIFace) Class.forName(e.getAttribute("class")).newInstance();
				sdk.init(activity, new SdkEntity(e.getAttribute("appId"), e.getAttribute("appKey")), sdkCallBack);
				sdks.put(sdk.getSdkId(), sdk);
				if (Boolean.parseBoolean(e.getAttribute("sms"))) {
					smsSdkId = sdk.getSdkId();
				}
			}
			callback.doConfigSuccess();
		} catch (Exception e) {
			Log.e(TAG, "sdk.xml could not be loaded", e);
		}
	}

	/** Bills the consume code through the first SDK that sdk.xml names. */
	public static void pay(String key) {
		pay(sdks.isEmpty() ? -1 : sdks.keySet().iterator().next(), key, null);
	}

	public static void pay(int sdkId, String key, String payType) {
		SdkIFace sdk = sdks.get(sdkId);
		ConsumeCodeEntity code = codes.get(key);
		Log.w(TAG, "pay sdk=" + sdkId + " key=" + key + " type=" + payType);
		if (sdk == null || code == null) {
			resultCallBack.doFail(key, "no sdk or consume code");
		} else {
			sdk.doBilling(code);
		}
	}

	public static int getCurrentSmsSdkId() {
		return smsSdkId;
	}

	public static ConsumeCodeEntity getConsumeCodeEntity(String key) {
		return codes.get(key);
	}

	public static PopupEntity getPopupEntity(int id) {
		return popups.get(id);
	}

	private static final SDKIFaceCallBack sdkCallBack = new SDKIFaceCallBack() {
		@Override
		public void doSuccess(int sdkId, String key) {
			resultCallBack.doSuccess(key);
		}

		@Override
		public void doFail(int sdkId, String key, String message) {
			resultCallBack.doFail(key, message);
		}

		@Override
		public void doCancel(int sdkId, String key) {
			resultCallBack.doCancel(key);
		}
	};
}
