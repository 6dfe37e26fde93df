/*
 * Wraps the inpuedittext layout, exposing its LinearLayout root both through getRoot and as
 * popupRoot, along with an EditText found inside it. inflate builds the layout detached, attaches
 * it on request and passes it to bind. bind fails with a NullPointerException naming the
 * EditText's ID if that child is absent.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class InpuedittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout popupRoot;

  @NonNull
  public final EditText toolEventPopupInput;

  private InpuedittextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popupRoot,
      @NonNull EditText toolEventPopupInput) {
    this.rootView = rootView;
    this.popupRoot = popupRoot;
    this.toolEventPopupInput = toolEventPopupInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InpuedittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InpuedittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the step below so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.inpuedittext, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InpuedittextBinding bind(@NonNull View rootView) {
    // Only one lookup assigns id, so the failure path can only ever name toolEvent_popup_input.
    int id;
    missingId: {
      // The root is cast rather than searched, so it cannot reach the missing-view path. A root of
      // another type throws ClassCastException before any lookup.
      LinearLayout popupRoot = (LinearLayout) rootView;

      id = R.id.toolEvent_popup_input;
      EditText toolEventPopupInput = ViewBindings.findChildViewById(rootView, id);
      if (toolEventPopupInput == null) {
        break missingId;
      }

      return new InpuedittextBinding((LinearLayout) rootView, popupRoot, toolEventPopupInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
