/*
 * Uncaught-exception handler that passes crashes in the main process to a stored default handler
 * and kills the current process otherwise. If the handler or context is null, the exception is
 * ignored. getProcessName is also what App uses to find the main process.
 */
package com.syratix.chechengwang.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    /**
     * Matches the current pid against the running app processes and returns an empty string when
     * no entry matches.
     */
    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return processName;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (defaultHandler == null || context == null) {
            return;
        }
        String processName = getProcessName(context);
        // The main process is the one whose name equals the package name.
        if (context.getPackageName().equals(processName)) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
