/*
 * Serializable envelope for a server reply: a success flag, error code and message, untyped data
 * or errorData payloads that callers map to request-specific beans, and a flag set when the reply
 * was read from cache.
 */
package com.base.network.net.bean;

import java.io.Serializable;

/**
 * 服务器返回的response信息
 */
public class BaseServerResponse implements Serializable {

	public static final long serialVersionUID = 2561159070460523099L;
	/** 返回的状态，true表示成功 */
	public boolean success;
	/** 错误码 */
	public int errorCode;
	/** 服务器前端返回的错误信息 */
	public String msg;
    /**
     * 服务器返回的无错误时的数据结构，对于不同的请求，服务器返回的数据结构不同 </br>
     * 需要根据不同的请求，用不同的bean对象接受该数据对象
     */
	public Object data;
	/**
	 * 服务器返回的有错误时的数据 </br>
	 * 与data对象一样，String或者对应的实体bean对象
	 */
	public Object errorData;
	
	/**
	 * 本来数据是来自与缓存还是网络的标记位
	 */
	public boolean isFromCache = false;

	
	@Override
	public String toString() {
		// Fields are joined with no separators, null payloads print as empty text, and isFromCache
		// is left out.
		return new StringBuffer().append("success:").append(success).append("errorcode:").append(errorCode).append("msg:").append(msg)
				.append("data:").append(data == null?"":data.toString()).append("errorData:").append(errorData == null?"":errorData.toString())
				.toString();
	}
	
}
