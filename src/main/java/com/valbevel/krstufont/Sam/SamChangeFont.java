/*
 * Sends the user to a Settings screen for picking a font, chosen by the running Android API level.
 * go() reads Build.VERSION.SDK_INT and calls exactly one private helper. Each helper targets a
 * specific activity in the com.android.settings package. When that activity is absent, the helper
 * falls back to a broader screen and shows a toast naming the entry to tap.
 */
package com.valbevel.krstufont.Sam;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Toast;

public class SamChangeFont {
	
	/**
	 * Activity used to query the package manager, show toasts and launch every intent; it must be
	 * non-null before go() is called.
	 */
	Activity context;
	
	public SamChangeFont(Activity context) {
		this.context = context;
	}
	
	
	public void go() {
		int sdk = Build.VERSION.SDK_INT;
	// Only 28 is matched exactly, so higher levels fall through to the sdk >= 23 branch: 30 runs
	// marshmallow(), as does 25, while 22 runs lollipop().
	if (sdk==28) {
		pie();
	} else if (sdk==26 || sdk==27) {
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
		// resolveActivity returns null when no installed activity matches the explicit class,
		// which is how the fallback is chosen before anything is started.
		ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
		if (resolved == null) {
			intent= new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click Font and screen zoom", Toast.LENGTH_SHORT).show();
		}
		context.startActivity(intent);
	}
	
	private void pie() {
		Intent sint = new Intent(Intent.ACTION_MAIN);
        sint.addCategory(Intent.CATEGORY_LAUNCHER);
        sint.setComponent(new ComponentName("com.android.settings",
            "com.android.settings.Settings$SecFontStylenActivity"));
            sint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the first component is missing, startActivity throws ActivityNotFoundException and
        // the second component is tried; a failure there is not caught and leaves go().
        try {

        context.startActivity(sint);

        } catch (ActivityNotFoundException e) {

            Intent sint2 = new Intent(Intent.ACTION_MAIN);

            sint2.addCategory(Intent.CATEGORY_LAUNCHER);

            sint2.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$SecFontSizeActivity"));

                sint2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(sint2);

            Toast.makeText(context, "Click -> Font style", Toast.LENGTH_SHORT).show();

        }
	}
	
	private void marshmallow() {
		Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
        intent.setClassName("com.android.settings", "com.android.settings.FontPreviewTablet");
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
			intent= new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click -> Font and screen zoom", Toast.LENGTH_SHORT).show();
		}
		context.startActivity(intent);
	}
	
	private void lollipop() {
		Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
        intent.setClassName("com.android.settings", "com.android.settings.flipfont.FontListProgressActivity");
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
			intent= new Intent("android.settings.DISPLAY_SETTINGS");
			Toast.makeText(context, "Click -> Font style", Toast.LENGTH_SHORT).show();
		}
		context.startActivity(intent);
	}
	
	

}
