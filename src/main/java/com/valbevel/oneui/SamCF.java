/*
 * Opens a Settings screen for choosing a font, picking the target by the running Android API
 * level. go() calls exactly one private helper. Each helper tries a specific activity in
 * com.android.settings and, when it is absent, falls back to a broader screen with a toast naming
 * the entry to tap. Every launch carries FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * starting an activity from a Context that is not an Activity, such as an application context.
 */
package com.valbevel.oneui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Toast;

public class SamCF {
	
	Context context;

	public SamCF(Context context) {
		this.context = context;
	}

	public void go() {
		int sdk = Build.VERSION.SDK_INT;
		// Only 28 matches exactly; levels above it, such as 30, and levels 23 to 25 all run
		// marshmallow().
		if (sdk == 28) {
			pie();
		} else if (sdk == 26 || sdk == 27) {
			oreo();
		} else if (sdk >= 23) {
			marshmallow();
		} else {
			lollipop();
		}
	}

	private void oreo() {
		Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
		intent.setClassName("com.android.settings", "com.samsung.android.settings.display.FontPreview");
		// A null result means the explicit class is not installed, so the plain display settings
		// action is used instead.
		ResolveInfo resolved = context.getPackageManager()
				.resolveActivity(intent, 0);
		if (resolved == null) {
			intent = new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click Font and screen zoom",
					Toast.LENGTH_SHORT).show();
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void pie() {
		Intent sint = new Intent(Intent.ACTION_MAIN);
		sint.addCategory(Intent.CATEGORY_LAUNCHER);
		sint.setComponent(new ComponentName("com.android.settings",
				"com.android.settings.Settings$SecFontStylenActivity"));
		sint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// An ActivityNotFoundException from the first component switches to the second one; if
		// that also fails, the exception leaves go() uncaught.
		try {

			context.startActivity(sint);

		} catch (ActivityNotFoundException e) {

			Intent sint2 = new Intent(Intent.ACTION_MAIN);

			sint2.addCategory(Intent.CATEGORY_LAUNCHER);

			sint2.setComponent(new ComponentName("com.android.settings",
					"com.android.settings.Settings$SecFontSizeActivity"));

			sint2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(sint2);

			Toast.makeText(context, "Click -> Font style", Toast.LENGTH_SHORT)
					.show();

		}
	}

	private void marshmallow() {
		Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
		intent.setClassName("com.android.settings", "com.android.settings.FontPreviewTablet");
		ResolveInfo resolved = context.getPackageManager()
				.resolveActivity(intent, 0);
		if (resolved == null) {
			intent = new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click -> Font and screen zoom",
					Toast.LENGTH_SHORT).show();
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void lollipop() {
		Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
		intent.setClassName("com.android.settings", "com.android.settings.flipfont.FontListProgressActivity");
		ResolveInfo resolved = context.getPackageManager()
				.resolveActivity(intent, 0);
		if (resolved == null) {
			intent = new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click -> Font style", Toast.LENGTH_SHORT)
					.show();
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
