/*
 * Finds the launcher activity the way a home screen tap would and starts it through Robolectric's
 * full lifecycle. It prints the loaded address and the quick menu rows instead of asserting
 * anything. It reads MainActivity.mWebView directly, so it relies on the launcher activity being
 * MainActivity.
 */
package com.telvevex.telvevex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android would, from the launcher intent that the manifest
 * declares, and prints what the screen shows. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName and asSubclass throw if the manifest names a class that is missing or is
        // not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Started " + launcher.getSimpleName());
        System.out.println("WebView loads: " + shadowOf(MainActivity.mWebView).getLastLoadedUrl());
        // The fab click makes the list visible before the rows are read.
        activity.findViewById(R.id.fab).performClick();
        RecyclerView quickList = activity.findViewById(R.id.quick_list);
        // Robolectric does not lay views out on its own, so measuring and laying out at 600 by
        // 2000 pixels makes the RecyclerView create its row views and getChildCount return more
        // than zero.
        quickList.measure(0, 0);
        quickList.layout(0, 0, 600, 2000);
        System.out.println("Quick menu:");
        for (int i = 0; i < quickList.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) quickList.getChildAt(i);
            TextView icon = row.findViewById(R.id.icon);
            TextView text = row.findViewById(R.id.text);
            System.out.println("  " + icon.getText() + "  " + text.getText());
        }
    }
}
