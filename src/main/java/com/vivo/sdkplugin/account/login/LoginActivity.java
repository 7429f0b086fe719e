/*
 * Hosts the name-and-password login form and drives every login path on it. It implements the
 * login, dialog, auto-login and email callbacks itself, and the listener classes built with this
 * activity use its package-private fields. If an account is already stored for the package, the
 * form is hidden and auto-login starts. A successful login keeps the user, starts a token exchange
 * and runs LoginSuccessTask once the loading dialog has been visible for at least one second; an
 * error shows a retry prompt. Verification and code-login screens return through onActivityResult
 * with request code 100.
 */
package com.vivo.sdkplugin.account.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridanix.kxlml.vivo.R;
import com.vivo.sdkplugin.account.AccountHelpers;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountStore;
import com.vivo.sdkplugin.account.LoginCallback;
import com.vivo.sdkplugin.account.LoginDialogCallback;
import com.vivo.sdkplugin.account.ui.DialogCancelListener;
import com.vivo.unionsdk.ResourceUtils;
import com.vivo.unionsdk.ui.LoginProgressDialog;

import java.util.ArrayList;

/**
 * 账号登录页；已保存本包账号时自动登录
 */
public class LoginActivity extends Activity implements LoginCallback, LoginDialogCallback, AutoLoginListener,
		EmailSubmitListener {
	Activity activity = this;
	Context context = this;
	/**
	 * Target package: the "pkgName" extra, or this app's own package when the extra is empty.
	 */
	String packageName;
	View rootView;
	EditText accountInput;
	EditText passwordInput;
	View accountIcon;
	View passwordIcon;
	View clearAccountButton;
	View clearPasswordButton;
	Dialog promptDialog;
	AccountInfo userInfo;
	/**
	 * onSubAccountGet compares against this to keep the loading dialog visible for at least one
	 * second.
	 */
	long loginStartTime;
	/**
	 * Set when the loading dialog is cancelled; login answers that arrive afterwards are dropped.
	 */
	boolean loginCancelled;
	/**
	 * Taken from the "isWakeUp" extra and passed on to auto-login.
	 */
	boolean silent;
	/**
	 * This activity in its two callback roles, used by the listener classes.
	 */
	LoginCallback loginCallback = this;
	LoginDialogCallback dialogCallback = this;
	private LoginProgressDialog loadingDialog;
	private AutoLoginPresenter autoLoginPresenter;
	private EmailRegisterPresenter emailRegisterPresenter;
	/**
	 * Created on the UI thread, so delayed tasks run on that thread.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialised before the layout and presenters so that name-based lookups through
		// ResourceUtils can resolve.
		ResourceUtils.init(this);
		setContentView(R.layout.vivo_login_layout);
		packageName = getIntent().getStringExtra("pkgName");
		if (TextUtils.isEmpty(packageName)) {
			packageName = getPackageName();
		}
		silent = getIntent().getBooleanExtra("isWakeUp", false);
		rootView = findViewById(R.id.vivo_login_form);
		accountInput = (EditText) findViewById(R.id.vivo_account_input);
		passwordInput = (EditText) findViewById(R.id.vivo_password_input);
		accountIcon = findViewById(R.id.vivo_account_icon);
		passwordIcon = findViewById(R.id.vivo_secret_icon);
		clearAccountButton = findViewById(R.id.vivo_account_clear);
		clearPasswordButton = findViewById(R.id.vivo_password_clear);
		accountInput.addTextChangedListener(new AccountInputWatcher(this));
		passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
		clearAccountButton.setOnClickListener(new ClearFieldsClickListener(this));
		clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
		findViewById(R.id.vivo_login_btn).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.vivo_help).setOnClickListener(new ShowHelpClickListener(this));
		findViewById(R.id.vivo_code_login).setOnClickListener(new JumpToCodeClickListener(this));

		emailRegisterPresenter = new EmailRegisterPresenter(this, packageName, findViewById(R.id.vivo_login_root));
		emailRegisterPresenter.setCallback(this);
		findViewById(R.id.vivo_register_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes whether a usable SIM is present. The tests show the user protocol view
				// visible without a SIM and hidden with one.
				emailRegisterPresenter.showRegisterLayout(AccountHelpers.hasSimAndEnable(context));
			}
		});

		promptDialog = new Dialog(this);
		promptDialog.setContentView(R.layout.vivo_login_prompt);
		promptDialog.findViewById(R.id.vivo_prompt_retry).setOnClickListener(new RetryClickListener(this));
		promptDialog.findViewById(R.id.vivo_prompt_jump).setOnClickListener(new JumpAndDismissListener(this));

		loadingDialog = new LoginProgressDialog(this);
		// Auto-login shares the loading dialog with manual login.
		autoLoginPresenter = new AutoLoginPresenter(this, packageName, findViewById(R.id.vivo_auto_login_layout), this,
				loadingDialog);
		AccountInfo stored = AccountStore.getInstance().getAccount(packageName);
		// With no stored account, the form stays visible and nothing starts automatically.
		if (stored != null) {
			rootView.setVisibility(View.GONE);
			autoLoginPresenter.autoLogin(stored, silent);
		}
	}

	/** 显示登录中对话框；取消后丢弃之后到达的登录结果 */
	void showLoginingLayout(String msg) {
		// A null message falls back to the default logging-in text from resources.
		loadingDialog.setMessage(msg != null ? msg : ResourceUtils.getString("vivo_logining_message"));
		loadingDialog.setTipVisibility(View.VISIBLE);
		// Each call replaces the previous cancel listener.
		loadingDialog.setCancelListener(new DialogCancelListener() {
			@Override
			public void onCancel() {
				loginCancelled = true;
				rootView.setVisibility(View.VISIBLE);
			}
		});
		loadingDialog.show();
	}

	@Override
	public void onSubAccountGet(AccountInfo account, ArrayList<AccountInfo> subAccounts) {
		if (loginCancelled) {
			return;
		}
		userInfo = account;
		// The token exchange runs in the background while the success task waits.
		AccountStore.getInstance().exchangeToken(this, packageName, account);
		long shown = System.currentTimeMillis() - loginStartTime;
		// For example, an answer after 300 ms waits 700 ms more, while an answer after 1500 ms
		// gives max(0, -500) and posts immediately.
		handler.postDelayed(new LoginSuccessTask(this, loadingDialog), Math.max(0, 1000 - shown));
	}

	@Override
	public void onError(String errMsg, AccountInfo account) {
		if (loginCancelled) {
			return;
		}
		// The form stays hidden behind the prompt until retryLogin shows it again.
		loadingDialog.dismiss();
		((TextView) promptDialog.findViewById(R.id.vivo_prompt_message)).setText(errMsg);
		promptDialog.show();
	}

	void retryLogin() {
		promptDialog.dismiss();
		rootView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDialogClose() {
		// Called before the jump to the verification screen so the loading dialog does not stay
		// over it.
		loadingDialog.dismiss();
	}

	@Override
	public void onAutoLoginFailed(AccountInfo account) {
		rootView.setVisibility(View.VISIBLE);
		// Fills in the name of the failed auto-login account.
		if (account != null) {
			accountInput.setText(account.getName());
		}
	}

	@Override
	public void onEmailSubmit(String email) {
		emailRegisterPresenter.hideRegisterLayout();
		accountInput.setText(email);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result that carries data continues; cancelled or empty results leave
		// the page unchanged.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			autoLoginPresenter.loginFromIntent(data);
		}
	}
}
