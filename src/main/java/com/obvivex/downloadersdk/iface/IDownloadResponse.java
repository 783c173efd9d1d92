package com.obvivex.downloadersdk.iface;

import com.obvivex.downloadersdk.exception.DownloadException;

/**
 * 文件下载回调
 *  
 */
public interface IDownloadResponse {
	
	/**
	 * 启动下载时回调
	 */
	public void onStarted();
	
	/**
	 * 正在链接
	 */
	public void onConnecting();
	
	/**
	 * 服务连接成功后的回调
	 * @param contentLength 文件大小
	 * @param startPosition 文件段开始位置
	 * @param supportRange 服务端是否支持断点续传
	 */
	public void onConnected(long contentLength, long startPosition, boolean supportRange);
	
	/**
	 * 连接失败回调
	 */
	public void onConnectFailed(DownloadException e);

	/**
	 * 连接被取消
	 */
	public void onConnectCanceled();

	/**
	 * 下载过程中的回调
	 * @param downloadedSize	已下载文件大小
	 * @param totalSize			总文件大小
	 * @param downloadSpeed		下载速度
	 */
	public void onDownloadProgress(long downloadedSize, long totalSize,
			int downloadSpeed);

	/**
	 * 下载完成回调
	 */
	public void onDownloadCompleted();
	
	/**
	 * 暂停下载回调
	 */
	public void onDownloadPaused();

	/**
	 * 下载任务被撤销
	 */
	public void onDownloadCanceled();
	
	/**
	 * 下载失败回调
	 */
	public void onDownloadFailed(DownloadException e);
}
