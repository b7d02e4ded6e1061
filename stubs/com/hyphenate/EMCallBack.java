/*
 * Stand-in for the Hyphenate chat SDK's callback of a login or a file download.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
