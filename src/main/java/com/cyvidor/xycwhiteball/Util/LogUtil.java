/*
 * Forwards a debug message to Android's Log.d only when DebugUtli reports a debug build for the
 * app context.
 */
package com.cyvidor.xycwhiteball.Util;

import android.util.Log;

import com.cyvidor.xycwhiteball.AD.MyApp;

/**
 * 日志工具类
 *
 */
public final class LogUtil {

    public static void d(String tag, String msg){
        if(DebugUtli.isDebugVersion(MyApp.getContext())){
            Log.d(tag,msg);
        }
    }
}
