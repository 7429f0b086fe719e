/*
 * Presents the email registration section. initView looks up its views by resource name and
 * attaches the protocol, input and next-button listeners. showRegisterLayout and
 * hideRegisterLayout toggle the whole section. The input, icon, activity, package name and
 * callback stay package-visible because those listeners read them directly, and a valid email
 * leaves through the EmailSubmitListener given to setCallback.
 */
package com.vivo.sdkplugin.account.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.union.apps.presenter.BasePresenter;
import com.vivo.unionsdk.report.DataReporter;

/**
 * 邮箱注册界面
 *
 */
public final class EmailRegisterPresenter extends BasePresenter {
    private View layout;
    private TextView protocolView;
    EditText emailInput;
    private Button nextButton;
    ImageView icon;
    /**
     * Null until setCallback runs; EmailNextClickListener checks for null before use.
     */
    EmailSubmitListener callback;
    Activity activity;
    String packageName;

    public EmailRegisterPresenter(Activity activity, String pkgName, View rootView) {
        super(rootView);
        this.activity = activity;
        this.packageName = pkgName;
    }

    @Override
    protected void bindData(Object data) {

    }

    @Override
    protected void initView(View v) {
        layout = findView("vivo_email_register_total_layout");
        protocolView = (TextView) findView("vivo_user_protocol_view");
        emailInput = (EditText) findView("account_name_input");
        nextButton = (Button) findView("email_register_next_btn");
        icon = (ImageView) findView("vivo_email_icon");

        protocolView.setOnClickListener(new ProtocolClickListener(this));
        emailInput.addTextChangedListener(new EmailInputWatcher(this));
        nextButton.setOnClickListener(new EmailNextClickListener(this));
    }

    /**
     * Reports event "010" each time the section is shown; with isSim true the user protocol link
     * is hidden.
     */
    public void showRegisterLayout(boolean isSim) {
        DataReporter.report(context, "010", "--", packageName, null);
        layout.setVisibility(View.VISIBLE);
        if (isSim) {
            protocolView.setVisibility(View.GONE);
        } else {
            protocolView.setVisibility(View.VISIBLE);
        }
    }

    public void hideRegisterLayout() {
        layout.setVisibility(View.GONE);
    }

    public void setCallback(EmailSubmitListener callback) {
        this.callback = callback;
    }


}
