/*
 * Checks three things about the application Robolectric starts from the manifest: it is a
 * UCApplication, it lives in BuildConfig's package, and getProcessName for the current pid returns
 * that package name.
 */
package com.qualetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;

import com.qualetro.shiwangemeixiangdao.uc.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UCApplicationTest {
	@Test
	public void startsFromManifestInBuildConfigPackage() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof UCApplication);
		assertEquals(BuildConfig.class.getPackage().getName(), app.getPackageName());
		// The test process is expected to be named after the package.
		assertEquals(app.getPackageName(), ((UCApplication) app).getProcessName(app, Process.myPid()));
	}
}
