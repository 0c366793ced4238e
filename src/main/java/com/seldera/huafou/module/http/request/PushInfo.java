/*
 * Push channel code and device token. LoginRequest uses channel 0 with the reg ID.
 */
package com.seldera.huafou.module.http.request;

public class PushInfo {
	public int channel;
	public String deviceToken;

	public PushInfo(int channel, String deviceToken) {
		this.channel = channel;
		this.deviceToken = deviceToken;
	}
}
