/*
 * Holds the cases shared by the screen-opening font helpers; each subclass supplies the context to
 * inspect and a go() that runs its helper. goAt forces Build.VERSION.SDK_INT, runs go() and
 * asserts that exactly one activity was started, checking the new-task flag where the subclass
 * asks for it. restoreSdk puts the level back after every test. Cases fake installed settings
 * screens through the shadow package manager to steer which screen opens and which toast appears.
 */
package com.valbevel.oneui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The cases that SamCF and SamChangeFont share: each subclass gives its context and go(). */
public abstract class FontSettingsCases {

	protected abstract Context context();

	protected abstract void go();

	/** True where the context is no Activity, so each screen must start in a new task. */
	protected boolean needsNewTask() {
		return false;
	}

	@After
	public void restoreSdk() {
		// SDK_INT is a static field set by reflection, so without this reset a forced level would
		// carry over into later tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
	}

	/** Runs go() at the given SDK level and returns the one screen it started. */
	private Intent goAt(int sdk) {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		go();
		ShadowContextWrapper shadow = Shadow.extract(context());
		Intent started = shadow.getNextStartedActivity();
		assertNotNull(started);
		// A second started activity would mean go() opened more than one screen.
		assertNull(shadow.getNextStartedActivity());
		if (needsNewTask()) {
			// Android requires this flag when an activity is started from a context that is not an
			// Activity.
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
		return started;
	}

	private ComponentName install(String className, String action, String category) {
		ComponentName component = new ComponentName("com.android.settings", className);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		// The component is registered first, and the filter then makes it resolvable by the given
		// action and category.
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(component, filter);
		return component;
	}

	@Test
	public void withoutSamsungScreenOpensDisplaySettingsOnce() {
		// Levels and toasts pair by index; for example, level 26 expects "Click Font and screen
		// zoom". With nothing installed, every level opens the plain display settings action.
		int[] sdks = {35, 26, 21};
		String[] toasts = {"Click -> Font and screen zoom", "Click Font and screen zoom", "Click -> Font style"};
		for (int i = 0; i < sdks.length; i++) {
			Intent started = goAt(sdks[i]);
			assertEquals("android.settings.DISPLAY_SETTINGS", started.getAction());
			// A null component means the implicit action was sent, not an explicitly chosen
			// screen.
			assertNull(started.getComponent());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void opensTheFontPreviewWhenInstalled() {
		ComponentName preview = install("com.android.settings.FontPreviewTablet",
				"android.settings.DISPLAY_SETTINGS", Intent.CATEGORY_DEFAULT);

		assertEquals(preview, goAt(35).getComponent());
		// Opening the preview directly shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void pieFallsBackToTheFontSizeScreen() {
		ComponentName size = install("com.android.settings.Settings$SecFontSizeActivity",
				Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		// With this check, startActivity fails for any intent that resolves to no registered
		// activity, so at level 28 only the installed size screen can start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		assertEquals(size, goAt(28).getComponent());
		assertEquals("Click -> Font style", ShadowToast.getTextOfLatestToast());
	}
}
