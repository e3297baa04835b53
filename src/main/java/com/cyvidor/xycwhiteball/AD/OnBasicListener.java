/*
 * Callback that reports success or failure together with a string result.
 */
package com.cyvidor.xycwhiteball.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String data);
}
