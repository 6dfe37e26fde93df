/*
 * Binds the list_view_setting layout's LinearLayout root to two TextViews and a CheckedTextView
 * inside it. inflate creates the tree without attaching, adds it to the given parent only when
 * asked, and then runs bind. bind looks up icon1, padding and text1 in that order and stops at the
 * first absent one. It turns that child's numeric ID back into a resource name for the exception
 * message.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class ListViewSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final TextView padding;

  /**
   * Typed as CheckedTextView, so callers can read and set its checked state as well as its text.
   */
  @NonNull
  public final CheckedTextView text1;

  private ListViewSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView icon1,
      @NonNull TextView padding, @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.padding = padding;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the returned view is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.list_view_setting, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewSettingBinding bind(@NonNull View rootView) {
    // Search order decides the message: if both padding and text1 are absent, id still holds
    // padding's ID at the break, so only padding is reported.
    int id;
    missingId: {
      id = R.id.icon1;
      TextView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.padding;
      TextView padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.text1;
      CheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; the three children have already been confirmed
      // non-null at this point.
      return new ListViewSettingBinding((LinearLayout) rootView, icon1, padding, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
