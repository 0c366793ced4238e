/*
 * Receives a map of network performance results; NONE ignores them for callers that do not report.
 */
package com.base.network.net.bean;

import java.util.HashMap;

/**
 * 网络性能上报功能
 */
public interface PerformanceReport {
	/**
	 * 不需要上报功能
	 */
	PerformanceReport NONE = new PerformanceReport() {
		@Override
		public void send(HashMap<String, Object> result) {
		}
	};
	
	public void send(HashMap<String, Object> result);
}
