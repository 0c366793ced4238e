/*
 * Mutable record of one request's start time, duration, method, response body, response headers
 * and an identifier string; the constructor sets all six fields, and each getter and setter pair
 * reads or replaces one of them.
 */
package com.base.network.net.bean;

public class AppExcepionInfo {

	private long startTime;
	/**
	 * Filled from the constructor's timeConsume argument and exposed as
	 * getmTimeConsume/setmTimeConsume; no unit or range is checked here.
	 */
	private long mTimeConsume;
	private String requestMethod;
	private String responseString;
	private String uuid;
	private String responseHeader;
	
	public AppExcepionInfo(long startTime, long timeConsume,
			String requestMethod, String responseString, String uuid,
			String responseHeader) {
		super();
		this.startTime = startTime;
		mTimeConsume = timeConsume;
		this.requestMethod = requestMethod;
		this.responseString = responseString;
		this.uuid = uuid;
		this.responseHeader = responseHeader;
	}
	
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getmTimeConsume() {
		return mTimeConsume;
	}
	public void setmTimeConsume(long mTimeConsume) {
		this.mTimeConsume = mTimeConsume;
	}
	public String getRequestMethod() {
		return requestMethod;
	}
	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}
	public String getResponseString() {
		return responseString;
	}
	public void setResponseString(String responseString) {
		this.responseString = responseString;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getResponseHeader() {
		return responseHeader;
	}
	public void setResponseHeader(String responseHeader) {
		this.responseHeader = responseHeader;
	}
	
}
