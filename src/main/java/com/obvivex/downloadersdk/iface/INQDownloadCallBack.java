package com.obvivex.downloadersdk.iface;

import com.obvivex.downloadersdk.exception.DownloadException;

/**
 * 统一下载回调
 *  
 */
public interface INQDownloadCallBack {
	
	/**
	 * 启动下载时回调
	 */
	public void onStarted();
	
	/**
	 * 下载过程中的回调
	 * @param downloadedSize	已下载文件大小
	 * @param totalSize			总文件大小
	 * @param downloadSpeed		下载速度
	 */
	public void onProgress(long downloadedSize, long totalSize,
			int downloadSpeed);

	/**
	 * 下载完成回调
	 */
	public void onCompleted();

	/**
	 * 暂停下载回调
	 */
	public void onPaused();
	
	/**
	 * 下载任务被撤销
	 */
	public void onCanceled();
	
	/**
	 * 下载失败回调
	 */
	public void onFailed(DownloadException e);
}
