/*
 * Update check body; os is fixed at 1 and sent with the version name.
 */
package com.seldera.huafou.module.http.request;

/**
 * 更新请求参数
 *
 */
public class UpdateRequest {
	public int os = 1;
	public String versionName;

	public UpdateRequest(String versionName) {
		this.versionName = versionName;
	}
}
