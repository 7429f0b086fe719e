/*
 * Base for presenters bound to one root view: the constructor keeps the root and its context and
 * then calls initView for widget lookup, and bindData supplies data later.
 */
package com.union.apps.presenter;

import android.content.Context;
import android.view.View;

import com.vivo.unionsdk.ResourceUtils;

public abstract class BasePresenter {
	protected final View rootView;
	protected final Context context;

	public BasePresenter(View rootView) {
		this.rootView = rootView;
		this.context = rootView.getContext();
		// initView runs before any subclass constructor body, so subclass fields assigned in that
		// body are still unset while it executes.
		initView(rootView);
	}

	protected abstract void initView(View v);

	protected abstract void bindData(Object data);

	/** 按资源名查找 rootView 中的控件 */
	protected View findView(String name) {
		// The id is resolved at runtime from the resource name rather than from a compiled R
		// constant.
		return rootView.findViewById(ResourceUtils.getResourceId(name, "id"));
	}
}
