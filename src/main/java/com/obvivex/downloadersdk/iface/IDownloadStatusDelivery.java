/*
 * Declares one method that takes an NQDownloadStatus to dispatch download callbacks.
 */
package com.obvivex.downloadersdk.iface;

import com.obvivex.downloadersdk.bean.NQDownloadStatus;

/**
 * 分发下载回调任务
 * 
 */
public interface IDownloadStatusDelivery {
	public void post(NQDownloadStatus status);
}
