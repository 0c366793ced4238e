/*
 * Asks for an SMS to be sent to the given phone.
 */
package com.seldera.huafou.module.http.request;

/**
 * 发送短信
 */
public class SendSmsRequest {

	public String phone;
	public SendSmsRequest(String phone) {
		this.phone = phone;
	}
}
