/*
 * Runs the shared font-settings cases against SamCF built on the application context; since that
 * is not an Activity, each started screen must carry the new-task flag.
 */
package com.valbevel.oneui;

import android.content.Context;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SamCF from the application context. */
@RunWith(RobolectricTestRunner.class)
public class SamCFTest extends FontSettingsCases {

	private final Context app = RuntimeEnvironment.getApplication();

	@Override
	protected Context context() {
		return app;
	}

	@Override
	protected void go() {
		new SamCF(app).go();
	}

	@Override
	protected boolean needsNewTask() {
		return true;
	}
}
