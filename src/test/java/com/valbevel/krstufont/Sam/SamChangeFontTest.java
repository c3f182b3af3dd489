/*
 * Runs the shared font-settings cases against SamChangeFont built on a Robolectric Activity, so
 * started screens are read from that Activity and no new-task flag is required.
 */
package com.valbevel.krstufont.Sam;

import android.app.Activity;
import android.content.Context;

import com.valbevel.oneui.FontSettingsCases;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SamChangeFont from an Activity. */
@RunWith(RobolectricTestRunner.class)
public class SamChangeFontTest extends FontSettingsCases {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Override
	protected Context context() {
		return activity;
	}

	@Override
	protected void go() {
		new SamChangeFont(activity).go();
	}
}
