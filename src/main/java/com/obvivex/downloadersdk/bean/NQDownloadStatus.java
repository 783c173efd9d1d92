package com.obvivex.downloadersdk.bean;

/**
 * One download status, handed to IDownloadStatusDelivery.post for dispatch to the callbacks.
 */
public class NQDownloadStatus {
}
