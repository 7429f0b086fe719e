/*
 * Runs automatic login for a remembered account and reports failure to an AutoLoginListener.
 * autoLogin takes one of two routes. The first is a token exchange request, made after filling in
 * the main openid and auth token saved under VivoBaseAccount. The second is a direct call into
 * AccountLoginManager. A LoginProgressDialog stays up on both routes. Sub-account results arrive
 * in onSubAccountGet, which either requests a temporary-account upgrade or schedules a delayed
 * task, and failures on either route funnel through onError.
 */
package com.vivo.sdkplugin.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.union.apps.presenter.BasePresenter;
import com.vivo.sdkplugin.account.AccountHelpers;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountLoginManager;
import com.vivo.sdkplugin.account.LoginCallback;
import com.vivo.sdkplugin.account.LoginDialogCallback;
import com.vivo.sdkplugin.account.ui.DialogCancelListener;
import com.vivo.unionsdk.LogUtils;
import com.vivo.unionsdk.RequestParamsHelper;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.ResourceUtils;
import com.vivo.unionsdk.VersionManager;
import com.vivo.unionsdk.net.RequestSender;
import com.vivo.unionsdk.report.DataReporter;
import com.vivo.unionsdk.ui.LoginProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自动登录：已有 sk 和 authToken 时直接登录，
 * 否则先从 VivoBaseAccount 中补全主账号信息，再用 openid 和 authToken 请求换取新的 token
 *
 */
public final class AutoLoginPresenter extends BasePresenter implements LoginCallback, LoginDialogCallback {
	private AutoLoginListener loginListener;
	private LoginProgressDialog loadingDialog;
	/**
	 * Assigned only on the direct route of autoLogin; retryLogin passes whatever it holds to
	 * onError.
	 */
	AccountInfo userInfo;
	Handler handler = new Handler();
	/**
	 * Cleared whenever the loading dialog is shown; while set, onSubAccountGet drops its result.
	 * This class never sets it itself.
	 */
	boolean cancelled;
	Activity activity;
	String packageName;

	/**
	 * Holds the isWakeUp value of the last autoLogin call, so loginFromIntent passes the same flag
	 * to completeLogin.
	 */
	private boolean silent = false;
	private DialogCancelListener dialogListener = new CancelDialogListener(this);

	public AutoLoginPresenter(Activity activity, String pkgName, View rootView, AutoLoginListener loginListener, LoginProgressDialog loadingDialog) {
		super(rootView);
		this.activity = activity;
		this.packageName = pkgName;
		this.loginListener = loginListener;
		this.loadingDialog = loadingDialog;
	}

	@Override
	protected void bindData(Object data) {

	}

	@Override
	protected void initView(View v) {
		// The presenter shows no screen of its own; progress appears only through the loading
		// dialog.
		rootView.setVisibility(View.INVISIBLE);
	}

	public void autoLogin(final AccountInfo user, boolean isWakeUp) {
		silent = isWakeUp;
		// A null account fails at once, with no dialog and no toast, and the listener receives
		// null.
		if (user == null) {
			onError(null, user);
		} else {
			showLoadingDialog(null);
			// The exchange route is taken when the stored version code for this openid is below
			// 620, or when sk or authToken is empty. Only with both present and a version of 620
			// or more does the account log in directly.
			if (VersionManager.getInstance(context).getVersionCode(user.getOpenId()) < 620 || TextUtils.isEmpty(user.getSk()) || TextUtils.isEmpty(user.getAuthToken())) {
				String pkgName = packageName;
				LogUtils.debug("AutoLoginPresenter", "exchangVivoToken by autologin, pkg=" + pkgName);
				SharedPreferences preferences = context.getSharedPreferences("VivoBaseAccount", Context.MODE_PRIVATE);
				if (preferences != null) {
					String openId = preferences.getString("openid", null);
					// Each key is read first globally and then with the package name as prefix.
					// Saved main values apply only when the stored openid equals this account's.
					// For example, if "openid" is empty but "<pkg>_openid" matches, a "mainopenid"
					// that differs from both the openid and the current main openid replaces the
					// current one.
					if (TextUtils.isEmpty(openId)) {
						openId = preferences.getString(pkgName + "_openid", null);
					}
					if (!TextUtils.isEmpty(openId) && openId.equals(user.getOpenId())) {
						String mainOpenId = preferences.getString("mainopenid", null);
						if (TextUtils.isEmpty(mainOpenId)) {
							mainOpenId = preferences.getString(pkgName + "_mainopenid", null);
						}
						if (!TextUtils.isEmpty(mainOpenId) && !mainOpenId.equals(openId) && !mainOpenId.equals(user.getMainOpenId())) {
							user.setMainOpenId(mainOpenId);
						}
						String mainAuthToken = preferences.getString("mainauthtoken", null);
						if (TextUtils.isEmpty(mainAuthToken)) {
							mainAuthToken = preferences.getString(pkgName + "_mainauthtoken", null);
						}
						if (!TextUtils.isEmpty(mainAuthToken) && !mainAuthToken.equals(user.getAuthToken())) {
							user.setAuthToken(mainAuthToken);
						}
					}
				}
				// The request sends the main openid and auth token, possibly just replaced above,
				// with writeCookie always "0". OpenIdGetCallback and OpenIdGetErrorCallback handle
				// the outcome.
				Map<String, String> params = new HashMap<String, String>();
				params.put("openid", user.getMainOpenId());
				params.put("authtoken", user.getAuthToken());
				params.put("writeCookie", "0");
				RequestParamsHelper.appendCommonParams(context, pkgName, params);
				RequestSender.send(context, 1, RequestUrls.EXCHANGE_TOKEN, params, new OpenIdGetCallback(this, user, isWakeUp), new OpenIdGetErrorCallback(this, context));
			} else {
				userInfo = user;
				if (userInfo.isVisitor()) {
					// A visitor needs both a vivo token and an sk to log in; otherwise onError
					// shows the visitor auto-login error.
					if (!TextUtils.isEmpty(user.getVivoToken()) && !TextUtils.isEmpty(user.getSk())) {
						AccountLoginManager.login(activity, packageName, user, this, null, isWakeUp);
					} else {
						String msg = ResourceUtils.getString("vivo_visiter_auto_login_error");
						onError(msg, user);
					}
				} else {
					// Without a stored password the account logs in by token; with one, the
					// password login also receives this presenter as its dialog callback.
					if(TextUtils.isEmpty(user.getPassword())){
						AccountLoginManager.loginByToken(activity, packageName, user, this, isWakeUp);
					}else{
						AccountLoginManager.login(activity, packageName, user, this, this, isWakeUp);
					}
				}
			}
		}
	}

	private void showLoadingDialog(String tipMsg) {
		cancelled = false;
		// On a finishing activity nothing is shown, but cancelled has already been reset. An empty
		// tip uses the default logging-in message and keeps the tip area INVISIBLE.
		if (loadingDialog != null && !activity.isFinishing()) {
			if (!TextUtils.isEmpty(tipMsg)) {
				loadingDialog.setMessage(tipMsg);
				loadingDialog.setTipVisibility(View.VISIBLE);
			} else {
				loadingDialog.setMessage(ResourceUtils.getString("vivo_logining_message"));
				loadingDialog.setTipVisibility(View.INVISIBLE);
			}
			loadingDialog.setCancelListener(dialogListener);
			loadingDialog.show();
		}
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null && !activity.isFinishing()) {
			LogUtils.info("AutoLoginPresenter", "dialog close");
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onSubAccountGet(AccountInfo newAccount, ArrayList<AccountInfo> list) {
		if (cancelled) {
			LogUtils.debug("AutoLoginPresenter", "onSubAccountGet() cancelRequest.");
			return;
		}
		LogUtils.debug("AutoLoginPresenter", "onSubAccountGet,userInfo = " + newAccount + " mUserInfo:" + userInfo);
		if (newAccount == null) {
			return;
		}
		// A visitor sub account triggers an upgrade request with its main openid and vivo token.
		// Any other account shows the prefix, masked name, "/" and nickname, then is handed to
		// DelayedUserInfoTask after 3000 ms.
		if (newAccount.isVisitor()) {
			showLoadingDialog(ResourceUtils.getString("vivo_temp_auto_login_text"));
			LogUtils.debug("AutoLoginPresenter", "temp login, requestUpgrade");
			String openId = newAccount.getMainOpenId();
			Map<String, String> params = new HashMap<String, String>();
			params.put("openid", openId);
			params.put("vivotoken", newAccount.getVivoToken());
			RequestParamsHelper.appendCommonParams(activity, packageName, params);
			RequestSender.send(activity, 0, RequestUrls.UPGRADE_TEMP_ACCOUNT, params,
					new UpgradeRequestCallback(this, newAccount),
					new UpgradeRequestErrorCallback(this, activity)
			);
		} else {
			StringBuffer buffer = new StringBuffer(ResourceUtils.getString("vivo_login_now_prefix"))
					.append(AccountHelpers.maskAccount(newAccount.getName()))
					.append("/").append(newAccount.getNickname());
			showLoadingDialog(buffer.toString());
			handler.postDelayed(new DelayedUserInfoTask(this, newAccount), 3000);
		}

	}

	@Override
	public void onError(String errMsg, AccountInfo userInfo) {
		LogUtils.error("AutoLoginPresenter", "onError, errorMsg = " + errMsg + ", userInfo = " + userInfo);
		// The dialog closes before the toast and listener call, and report "007" with "0" is sent
		// on every failure, a null account included.
		this.dismissLoadingDialog();
		if (!TextUtils.isEmpty(errMsg)) {
			Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
		}
		loginListener.onAutoLoginFailed(userInfo);
		DataReporter.report(context, "007", "0", packageName, null);
	}

	public void loginFromIntent(Intent data) {
		// Builds a fresh local account from the intent extras and leaves the userInfo field
		// unchanged.
		AccountInfo userInfo = new AccountInfo();
		userInfo.setOpenId(data.getStringExtra("openid"));
		userInfo.setPhoneNum(data.getStringExtra("phonenum"));
		userInfo.setId(data.getStringExtra("id"));
		userInfo.setName(data.getStringExtra("name"));
		userInfo.setVisitor(data.getBooleanExtra("visitor", false));
		userInfo.setSk(data.getStringExtra("sk"));
		userInfo.setVivoToken(data.getStringExtra("vivotoken"));
		userInfo.setEmail(data.getStringExtra("email"));
		userInfo.setUuid(data.getStringExtra("uuid"));
		userInfo.setName(data.getStringExtra("name"));
		userInfo.setPassword(data.getStringExtra("pwd"));
		userInfo.setNickname(data.getStringExtra("nickname"));
		AccountLoginManager.completeLogin(activity, packageName, userInfo, this, silent);

	}

	/**
	 * 结束自动登录，按失败交给回调处理
	 */
	public void retryLogin() {
		onError(null, userInfo);
	}

	@Override
	public void onDialogClose() {
		dismissLoadingDialog();
	}
}
