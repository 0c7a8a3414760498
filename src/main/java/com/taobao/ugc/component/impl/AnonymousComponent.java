/*
 * A form row that lets the user choose whether to post anonymously and shows the identity that
 * goes with that choice. setContext reads the fields, applies style and title, and seeds
 * anonymousFlag. It then calls AnonymousInfo.getAnonymousInfo with this component as the
 * IRemoteListener, so the identity list comes back through onSuccess or onError. Tapping the row
 * opens AnonymousActivity with the current flag and list, and the pick comes back in
 * onActivityResult. Both paths end in showAnonymous, which also overwrites anonymousFlag. publish
 * then writes that flag into the shared data.
 */
package com.taobao.ugc.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.activity.AnonymousActivity;
import com.taobao.ugc.component.domain.Anonymous;
import com.taobao.ugc.component.domain.AnonymousResultOutDo;
import com.taobao.ugc.component.input.fields.AnonymousFields;
import com.taobao.ugc.component.input.style.AnonymousStyle;
import com.taobao.ugc.component.model.AnonymousInfo;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

import java.util.List;

public class AnonymousComponent extends BaseComponent implements IRemoteListener {

	private View rootView;
	private TextView titleView;
	private ImageView avatarView;
	private TextView nickView;
	/**
	 * The current choice: seeded from the fields, replaced by the flag of whichever identity
	 * showAnonymous displays, and written out by publish.
	 */
	private boolean anonymousFlag;
	private TextView tagView;
	/**
	 * The identity list, taken either from the network reply or from the picker's "all" extra; it
	 * is null until one of them arrives.
	 */
	private List<Anonymous> anonymousList;
	/**
	 * Generated once per instance so onActivityResult handles only the result of this component's
	 * own picker launch.
	 */
	private int requestCode;

	public AnonymousComponent(AndroidContext context) {
		super(context);
		initViews();
		requestCode = RequestCodeGenerator.generateRequestCode();
	}

	private void initViews() {
		// Passing the parent view supplies layout params, but attachToRoot is false, so the row is
		// not added to the parent here.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_anonymous_component,
				getAndroidContext().getParentView(), false);
		titleView = (TextView) rootView.findViewById(R.id.ugc_anonymity_text);
		nickView = (TextView) rootView.findViewById(R.id.ugc_nick);
		avatarView = (ImageView) rootView.findViewById(R.id.ugc_avatar);
		tagView = (TextView) rootView.findViewById(R.id.ugc_anonymous_tag);

		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context context = getContext();
				Intent intent = new Intent(getContext(), AnonymousActivity.class);
				// The "boolean" extra carries the current flag. The "data" extra carries the list
				// as JSON and is left out while the list is null or empty.
				intent.putExtra("boolean", anonymousFlag);
				if (!CollectionUtils.isEmpty(anonymousList)) {
					intent.putExtra("data", JSON.toJSONString(anonymousList));
				}
				// Starting for a result needs an Activity context; with any other context the tap
				// does nothing.
				if (context instanceof Activity) {
					((Activity) context).startActivityForResult(intent, requestCode);
					// The slide-in animation is looked up by name at runtime; a result of 0 skips
					// the override and keeps the default transition.
					int anim = CommonUtils.getReflectionAnim(getContext(), "abc_slide_in_bottom");
					if (anim != 0) {
						((Activity) context).overridePendingTransition(anim, android.R.anim.fade_out);
					}
				}
			}
		});

	}

	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		// The fields object is serialized to a string and parsed into AnonymousFields; the style,
		// title text and starting flag all come from it.
		AnonymousFields fields = JSON.parseObject(context.getFields().toString(), AnonymousFields.class);
		applyStyle(fields.nativeStyle);
		ViewPropertyUtils.setText(titleView, fields.text);
		anonymousFlag = fields.isAnonymous;
		AnonymousInfo.getAnonymousInfo(this);
	}

	private void applyStyle(AnonymousStyle style) {
		// A missing nativeStyle leaves the values from the inflated layout in place.
		if (null != style) {
			ViewPropertyUtils.setBackgroundColor(rootView, style.backgroundColor);
			ViewPropertyUtils.setEnabled(rootView, style.enabled);
			ViewPropertyUtils.setTextFont(titleView, style.textFont);
			ViewPropertyUtils.setTextColor(titleView, style.textColor);
			ViewPropertyUtils.setTextColor(nickView, style.nickTextColor);
			ViewPropertyUtils.setTextFont(nickView, style.nickTextFont);
			ViewPropertyUtils.setHeight(rootView, style.height);
		}
	}

	@Override
	public View getView() {
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handled only for this component's request code, a RESULT_OK result and a non-null
		// intent.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
			Anonymous anon = JSON.parseObject(data.getStringExtra("data"), Anonymous.class);
			// The list is refreshed before showAnonymous, so that if "data" does not parse into an
			// identity, the fallback searches the newest list.
			updateAnonymousList(data);
			showAnonymous(anon);
		}
	}

	private void updateAnonymousList(Intent data) {
		if (data != null) {
			String dataJson = data.getStringExtra("all");
			if (!TextUtils.isEmpty(dataJson)) {
				// A missing, empty or empty-parsing "all" extra keeps the previous anonymousList.
				List<Anonymous> anonymousList = JSON.parseArray(dataJson, Anonymous.class);
				if (!CollectionUtils.isEmpty(anonymousList)) {
					this.anonymousList = anonymousList;
				}
			}
		}
	}

	private void showAnonymous(Anonymous anon) {
		// With no explicit choice, the first list entry whose anonymous flag equals anonymousFlag
		// is shown.
		if (anon == null) {
			anon = findMatchingAnonymous(anonymousList);
		}
		if (anon != null) {
			nickView.setText(anon.title);
			AdapterProvider.getImageAdapter().displayImage(anon.icon, avatarView);
			// Adopting the shown identity's flag keeps publish in step with what the user sees;
			// the tag is visible only for an anonymous identity.
			anonymousFlag = anon.anonymous;
			tagView.setVisibility(anonymousFlag ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void publish(OnPublishListener listener) {
		JSONObject resultObj = new JSONObject();
		// Only the boolean is merged, and success is reported at once with no validation step.
		resultObj.put("isAnonymous", anonymousFlag);
		mComponentContext.mergeDataJSONObject(resultObj);
		listener.onSuccess(null);
	}

	@Override
	public void onSuccess(NetworkResponse response) {
		String data = response.getData();
		if (!TextUtils.isEmpty(data)) {
			AnonymousResultOutDo anonymousOutDo = JSON.parseObject(data, AnonymousResultOutDo.class);
			// The list is replaced even when the result is empty, but the views are updated only
			// for a non-empty one.
			anonymousList = anonymousOutDo.getData().result;
			if (!CollectionUtils.isEmpty(anonymousList)) {
				showAnonymous(findMatchingAnonymous(anonymousList));
			}
		}
	}

	/**
	 * A linear scan that returns the first match, or null for a null or empty list or when nothing
	 * matches. Example: with the flag true and the list [public, anonymous], it returns the second
	 * entry.
	 */
	private Anonymous findMatchingAnonymous(List<Anonymous> list) {
		if (!CollectionUtils.isEmpty(list)) {
			for (Anonymous anonymous : list) {
				if (anonymousFlag == anonymous.anonymous) {
					return anonymous;
				}
			}
		}
		return null;
	}

	@Override
	public void onError(NetworkResponse response) {
		// Errors are only logged, and the views are left as they were.
		AppLogger.i(response.getErrorMsg());
	}
}
