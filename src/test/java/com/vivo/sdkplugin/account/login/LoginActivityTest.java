/*
 * Robolectric tests for LoginActivity and the helpers it relies on, run against a local
 * TestServer. AccountStore is a process-wide singleton that keeps accounts between tests, so each
 * test uses its own package name. The helpers open the page for a package, fill in and submit the
 * form, and perform a full login by waiting until the page finishes and the stored account has an
 * authToken. The tests cover password login, form widgets, errors, navigation targets, email
 * registration, the auto-login paths, recharge, helper masking and parser rules.
 */
package com.vivo.sdkplugin.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.pridanix.kxlml.vivo.R;
import com.vivo.sdkplugin.TestActivity;
import com.vivo.sdkplugin.account.AccountHelpers;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountStore;
import com.vivo.sdkplugin.account.parse.AccountInfoParser;
import com.vivo.sdkplugin.account.parse.LoginResponseParser;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.net.RequestError;
import com.vivo.unionsdk.server.TestServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * Static counter that keeps package names unique across the methods in one run, for example
	 * com.game.t0 and then com.game.t1.
	 */
	private static int packages;
	private String pkg;

	@Before
	public void setUp() throws Exception {
		// Started before each test so login requests have a server to answer them.
		TestServer.start();
		pkg = "com.game.t" + packages++;
	}

	private LoginActivity open(String pkgName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("pkgName", pkgName);
		// setup() takes the activity through create, start and resume, so the auto-login check in
		// onCreate has already run when this returns.
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	private void submit(LoginActivity page, String name, String pwd) {
		page.accountInput.setText(name);
		page.passwordInput.setText(pwd);
		page.findViewById(R.id.vivo_login_btn).performClick();
	}

	private AccountInfo logIn(String pkgName, String name) throws Exception {
		LoginActivity page = open(pkgName);
		submit(page, name, "secret");
		// The authToken is checked together with finishing because it comes from the token
		// exchange started in onSubAccountGet.
		TestServer.await(() -> page.isFinishing() && AccountStore.getInstance().getAccount(pkgName).getAuthToken() != null);
		return AccountStore.getInstance().getAccount(pkgName);
	}

	private static int jumpType(Intent intent) {
		assertEquals(JumpUtils.ACTION, intent.getAction());
		// Returns 0 when the intent has no jumpType extra.
		return intent.getIntExtra("jumpType", 0);
	}

	/**
	 * Registers a fake installed package with the given version code; the auto-login tests install
	 * version 620 before opening the page.
	 */
	private static void installAccountApp(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.vivo.sdkplugin";
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void loginWithNameAndPasswordStoresTheAccountWithItsTokens() throws Exception {
		AccountInfo account = logIn(pkg, "player-" + pkg);
		assertEquals("player-" + pkg, account.getName());
		assertFalse(account.getOpenId().isEmpty());
		assertFalse(account.getVivoToken().isEmpty());
		// The latest toast confirms that the success path ran.
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void typingShowsIconsAndClearButtonsThatClearTheFields() {
		LoginActivity page = open(pkg);
		page.accountInput.setText("a");
		page.passwordInput.setText("p");
		// Typing in both fields shows both clear buttons and switches both icons to their selected
		// drawables.
		assertEquals(View.VISIBLE, page.clearAccountButton.getVisibility());
		assertEquals(View.VISIBLE, page.clearPasswordButton.getVisibility());
		assertEquals(R.drawable.vivo_account_icon_selected, shadowOf(page.accountIcon.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.vivo_secret_icon_selected, shadowOf(page.passwordIcon.getBackground()).getCreatedFromResId());

		page.clearPasswordButton.performClick();
		assertEquals("a", page.accountInput.getText().toString());
		assertEquals("", page.passwordInput.getText().toString());
		// Clearing the password hides only its own button, as INVISIBLE, and keeps the account
		// text.
		assertEquals(View.INVISIBLE, page.clearPasswordButton.getVisibility());

		page.passwordInput.setText("p");
		page.clearAccountButton.performClick();
		assertEquals("", page.accountInput.getText().toString());
		assertEquals("", page.passwordInput.getText().toString());
		// Clearing the account also empties the password; its button becomes GONE rather than
		// INVISIBLE, and the icon reverts.
		assertEquals(View.GONE, page.clearAccountButton.getVisibility());
		assertEquals(R.drawable.vivo_account_icon_unselected, shadowOf(page.accountIcon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void emptyFieldsOrAWrongPasswordDoNotLogIn() throws Exception {
		LoginActivity page = open(pkg);
		submit(page, "someone", "");
		// An empty password is rejected locally with a toast, before any dialog is created.
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		// One earlier login under another package makes the account known to the server, so the
		// wrong password below fails with the 402 answer.
		logIn("com.game.other" + pkg, "known-" + pkg);
		submit(page, "known-" + pkg, "wrong");
		TestServer.await(() -> page.promptDialog.isShowing());
		assertEquals("账号或密码错误 (402)", ((android.widget.TextView) page.promptDialog.findViewById(R.id.vivo_prompt_message)).getText().toString());
		// While the prompt is showing, the form stays invisible; retry brings it back.
		assertEquals(View.INVISIBLE, page.rootView.getVisibility());
		page.promptDialog.findViewById(R.id.vivo_prompt_retry).performClick();
		assertFalse(page.promptDialog.isShowing());
		assertEquals(View.VISIBLE, page.rootView.getVisibility());
		// A failed login stores nothing for the package.
		assertNull(AccountStore.getInstance().getAccount(pkg));
	}

	@Test
	public void helpCodeLoginAndPromptOpenTheirTargets() throws Exception {
		LoginActivity page = open(pkg);
		ShadowActivity shadow = shadowOf(page);
		page.findViewById(R.id.vivo_help).performClick();
		// Help opens jump type 4; the prompt's jump button opens type 6 and closes the prompt.
		assertEquals(4, jumpType(shadow.getNextStartedActivity()));
		page.promptDialog.show();
		page.promptDialog.findViewById(R.id.vivo_prompt_jump).performClick();
		assertEquals(6, jumpType(shadow.getNextStartedActivity()));
		assertFalse(page.promptDialog.isShowing());

		page.findViewById(R.id.vivo_code_login).performClick();
		ShadowActivity.IntentForResult codeLogin = shadow.getNextStartedActivityForResult();
		// Code login is started for a result with type 5 and request code 100, which is the code
		// onActivityResult accepts.
		assertEquals(5, jumpType(codeLogin.intent));
		assertEquals(100, codeLogin.requestCode);
		Intent result = new Intent().putExtra("openid", "o-1").putExtra("name", "coder").putExtra("sk", "s");
		// Returning RESULT_OK with openid, name and sk completes the login and stores openid o-1.
		shadow.receiveResult(codeLogin.intent, Activity.RESULT_OK, result);
		TestServer.await(page::isFinishing);
		assertEquals("o-1", AccountStore.getInstance().getAccount(pkg).getOpenId());
	}

	@Test
	public void emailRegisterChecksTheAddressAndFillsTheAccountField() {
		LoginActivity page = open(pkg);
		// Without a SIM, the register form shows the user protocol view.
		shadowOf((TelephonyManager) page.getSystemService("phone")).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		page.findViewById(R.id.vivo_register_link).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.vivo_email_register_total_layout).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.vivo_user_protocol_view).getVisibility());
		android.widget.EditText email = (android.widget.EditText) page.findViewById(R.id.account_name_input);
		View next = page.findViewById(R.id.email_register_next_btn);

		next.performClick();
		// The next button rejects an empty address and then a malformed one, each with its own
		// toast.
		assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
		email.setText("not-an-address");
		next.performClick();
		assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
		email.setText("12345678901234567890123456789012345678@x.cn");
		// The 43-character text is cut to 40 characters by the input's length limit.
		assertEquals(40, email.getText().length());
		email.setText("me@example.com");
		next.performClick();
		assertEquals(View.GONE, page.findViewById(R.id.vivo_email_register_total_layout).getVisibility());
		// A valid address closes the register layout and fills in the account field.
		assertEquals("me@example.com", page.accountInput.getText().toString());

		shadowOf((TelephonyManager) page.getSystemService("phone")).setSimState(TelephonyManager.SIM_STATE_READY);
		page.findViewById(R.id.vivo_register_link).performClick();
		// With a ready SIM, the protocol view is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.vivo_user_protocol_view).getVisibility());
	}

	@Test
	public void autoLoginExchangesTheTokenOrReportsItOverdue() throws Exception {
		AccountInfo account = logIn(pkg, "auto-" + pkg);
		LoginActivity page = open(pkg);
		// With a stored account, the form is hidden at once and auto-login finishes the page with
		// the same openid.
		assertEquals(View.GONE, page.rootView.getVisibility());
		TestServer.await(page::isFinishing);
		assertEquals(account.getOpenId(), AccountStore.getInstance().getAccount(pkg).getOpenId());

		// A stale stored authToken makes the next auto-login fail as expired. The form comes back
		// with the name filled in, and the page stays open.
		AccountStore.getInstance().getAccount(pkg).setAuthToken("an old token");
		LoginActivity overdue = open(pkg);
		TestServer.await(() -> overdue.rootView.getVisibility() == View.VISIBLE);
		assertEquals("账号登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("auto-" + pkg, overdue.accountInput.getText().toString());
		assertFalse(overdue.isFinishing());

		// Storing the openid and a valid token under mainauthtoken in the VivoBaseAccount
		// preferences lets the next auto-login succeed despite the stale stored token.
		overdue.getSharedPreferences("VivoBaseAccount", 0).edit().putString("openid", account.getOpenId())
				.putString("mainauthtoken", account.getAuthToken()).commit();
		LoginActivity byMainToken = open(pkg);
		TestServer.await(byMainToken::isFinishing);
	}

	@Test
	public void autoLoginByTokenAndItsCancel() throws Exception {
		logIn(pkg, "token-" + pkg);
		// With version 620 installed, auto-login finishes the page.
		installAccountApp(620);
		LoginActivity page = open(pkg);
		TestServer.await(page::isFinishing);

		LoginActivity cancelled = open(pkg);
		// Cancelling the newest dialog and then running the looper shows the form with the name
		// filled in.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, cancelled.rootView.getVisibility());
		assertEquals("token-" + pkg, cancelled.accountInput.getText().toString());
		// Half a second of real time lets the background answer arrive, and running the looper for
		// five seconds then executes delayed tasks. The page must still not finish, because the
		// cancel flag blocks completion.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(cancelled.isFinishing());
	}

	@Test
	public void visitorAutoLoginUpgradesTheTemporaryAccount() throws Exception {
		installAccountApp(620);
		// A visitor account with all its tokens is stored directly, without a login request.
		AccountInfo visitor = new AccountInfo();
		visitor.setName("guest-" + pkg);
		visitor.setPassword("guest-pwd");
		visitor.setVisitor(true);
		visitor.setSk("sk");
		visitor.setVivoToken("vt");
		visitor.setAuthToken("at");
		AccountStore.getInstance().onLoginSuccess(pkg, visitor);
		LoginActivity page = open(pkg);
		TestServer.await(page::isFinishing);
		AccountInfo upgraded = AccountStore.getInstance().getAccount(pkg);
		// After the upgrade, the stored account keeps the visitor flag and password and has
		// remindUpgrade 1.
		assertTrue(upgraded.isVisitor());
		assertEquals("guest-pwd", upgraded.getPassword());
		assertEquals(1, upgraded.getRemindUpgrade());
	}

	@Test
	public void rechargeAfterLoginAnswersUnpaid() throws Exception {
		// An account is stored under com.vivo.sdkplugin before the recharge is attempted.
		logIn("com.vivo.sdkplugin", "payer-" + pkg);
		// Builds the test page; the only child of its content view is the recharge button clicked
		// next.
		TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
		((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// This is RechargeResultCallback's formatting of a false result with the message -1.
		assertEquals("recharge failed: -1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountHelpersMaskAndEncrypt() {
		// Masking examples: the email keeps its first four characters, the last character before @
		// and the domain; the phone number keeps 3 + 4 digits; "abc" keeps both ends; "ab" keeps
		// only the first character.
		assertEquals("abcd**g@mail.com", AccountHelpers.maskAccount("abcdefg@mail.com"));
		assertEquals("138****5678", AccountHelpers.maskAccount("13812345678"));
		assertEquals("a*c", AccountHelpers.maskAccount("abc"));
		assertEquals("a*", AccountHelpers.maskAccount("ab"));
		String encrypted = AccountHelpers.encryptAccount("13812345678");
		assertFalse(encrypted.isEmpty());
		// Encryption gives non-empty text that decrypts back to the input.
		assertEquals("13812345678", AccountHelpers.decryptAccount(encrypted));
		AccountInfo temp = new AccountInfo();
		// A fresh account needs no upgrade, and forceUpgrade 1 turns it on.
		assertFalse(AccountHelpers.shouldShowUpgrade(temp));
		temp.setForceUpgrade(1);
		assertTrue(AccountHelpers.shouldShowUpgrade(temp));
	}

	@Test
	public void parserRulesForNeedAuthVisitorAndOverdue() throws Exception {
		LoginResponseParser parser = new LoginResponseParser(RuntimeEnvironment.getApplication());
		AccountInfo auth = (AccountInfo) parser.parse(new JSONObject(
				"{retcode:200,data:{id:'7',needAuth:true,loginCode:'c1',visitor:'1'}}")).getData();
		// With needAuth true, the parser keeps needAuth and loginCode but leaves the id null and
		// visitor false, even though id '7' and visitor '1' are given.
		assertTrue(auth.isNeedAuth());
		assertEquals("c1", auth.getLoginCode());
		assertNull(auth.getAccountId());
		assertFalse(auth.isVisitor());
		AccountInfo notVisitor = (AccountInfo) parser.parse(new JSONObject(
				"{retcode:200,data:{id:'7',needAuth:false,visitor:'true'}}")).getData();
		// Without needAuth, the id is copied, but the string 'true' still does not set visitor.
		assertEquals("7", notVisitor.getAccountId());
		assertFalse(notVisitor.isVisitor());

		com.vivo.unionsdk.ResourceUtils.init(RuntimeEnvironment.getApplication());
		try {
			// retcode 441 makes the parser throw RequestError with the expired-login message;
			// reaching the next line would mean nothing was thrown.
			new AccountInfoParser(RuntimeEnvironment.getApplication()).parse(new JSONObject("{retcode:441,msg:'x'}"));
			throw new AssertionError("no error");
		} catch (RequestError e) {
			assertEquals("账号登录已过期，请重新登录", e.getMessage());
		}
	}
}
