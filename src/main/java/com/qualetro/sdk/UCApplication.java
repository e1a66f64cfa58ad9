/*
 * Application subclass that keeps an activity list and a reference to itself, and at startup looks
 * up the current process name by pid to compare it with the package name.
 */
package com.qualetro.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UCApplication extends Application {

    private ArrayList<Activity> activities;
    private UCApplication mInstance;
    
    @Override
    public void onCreate() {
        super.onCreate();
        activities = new ArrayList<Activity>();
        mInstance = this;
        try {
			// If getProcessName returns null, equals throws, and the surrounding catch absorbs it.
			String processName = getProcessName(this, android.os.Process.myPid());
			if (processName.equals(getPackageName())) {
			    
			}
		} catch (Exception e) {
			
		}
    }

	/**
	 * Scans the running processes for the given pid and returns null when none matches.
	 */
	public String getProcessName(Context cxt, int pid) {
		ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
			if (procInfo.pid == pid) {
				return procInfo.processName;
			}
		}
		return null;
	}

}
