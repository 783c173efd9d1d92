package com.obvivex.downloadersdk.exception;

/**
 * A failed connection or download, handed to the download callbacks.
 */
public class DownloadException extends Exception {
}
