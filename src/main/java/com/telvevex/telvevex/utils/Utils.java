/*
 * Shows a standard alert with the app icon and a fixed title through AlertDialog.Builder, so
 * callers pass only the message, the two button labels and their listeners.
 */
package com.telvevex.telvevex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telvevex.telvevex.R;

/**
 * General Utilities
 */
public class Utils {

    Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Show a message dialog with two buttons
     *
     * @param activity Activity that shows the dialog
     * @param message  message to show
     */
    public void sendMessage(Activity activity, String message,
                            String positive, DialogInterface.OnClickListener positiveListener,
                            String negative, DialogInterface.OnClickListener negativeListener,
                            DialogInterface.OnCancelListener cancelListener) {
        // A null button listener just closes the dialog. The cancel listener runs when the dialog
        // is cancelled, for example with back, and not when a button is tapped.
        new AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.alert)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setOnCancelListener(cancelListener)
                .show();
    }
}
