/*
 * Requests a personal page; userId is boxed so it may be null.
 */
package com.seldera.huafou.module.http.request;

public class PersonalPageRequest {
	public Integer userId;

	public PersonalPageRequest(Integer userId) {
		this.userId = userId;
	}
}
