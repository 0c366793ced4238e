/*
 * Builds the phone login body with the verification code. When a push registration id exists, it
 * also carries the device's push info.
 */
package com.seldera.huafou.module.http.request;

import android.text.TextUtils;

import com.seldera.huafou.utils.GlobalData;

import java.util.ArrayList;
import java.util.List;

public class LoginRequest {

	public String phone;
	public String verifyCode;
	public List<PushInfo> push;

	public LoginRequest(String phone, String verifyCode) {
		this.phone = phone;
		this.verifyCode = verifyCode;
		// With a null or empty reg ID, push stays null and Gson leaves it out of the body.
		if (!TextUtils.isEmpty(GlobalData.getInstance().getRegID())) {
			push = new ArrayList<>();
			PushInfo pushInfo = new PushInfo(0, GlobalData.getInstance().getRegID());
			push.add(pushInfo);
		}
	}

}
