/*
 * Gives typed access to the popup_finish layout: a FrameLayout root holding two Buttons, an
 * ImageView and a nested FrameLayout. inflate creates the views detached from any parent,
 * optionally attaches them, and then calls bind. bind can also be used on a view tree inflated
 * elsewhere. It resolves the four children in a fixed order and throws a NullPointerException at
 * the first missing one; on success every public field is non-null.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class PopupFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button popupFinishBtnCancel;

  @NonNull
  public final Button popupFinishBtnFinish;

  @NonNull
  public final ImageView popupFinishImageEvent;

  @NonNull
  public final FrameLayout popupFinishWebWrapper;

  private PopupFinishBinding(@NonNull FrameLayout rootView, @NonNull Button popupFinishBtnCancel,
      @NonNull Button popupFinishBtnFinish, @NonNull ImageView popupFinishImageEvent,
      @NonNull FrameLayout popupFinishWebWrapper) {
    this.rootView = rootView;
    this.popupFinishBtnCancel = popupFinishBtnCancel;
    this.popupFinishBtnFinish = popupFinishBtnFinish;
    this.popupFinishImageEvent = popupFinishImageEvent;
    this.popupFinishWebWrapper = popupFinishWebWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that inflate created or bind received, typed more narrowly than
    // View.
    return rootView;
  }

  @NonNull
  public static PopupFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the popup's root; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.popup_finish, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFinishBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can report exactly which child
    // stopped the binding.
    int id;
    missingId: {
      id = R.id.popup_finish_btn_cancel;
      // Lookups search among the root's descendants, so each child may sit at any depth below the
      // FrameLayout root.
      Button popupFinishBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupFinishBtnCancel == null) {
        break missingId;
      }

      id = R.id.popup_finish_btn_finish;
      Button popupFinishBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (popupFinishBtnFinish == null) {
        break missingId;
      }

      id = R.id.popup_finish_image_event;
      ImageView popupFinishImageEvent = ViewBindings.findChildViewById(rootView, id);
      if (popupFinishImageEvent == null) {
        break missingId;
      }

      id = R.id.popup_finish_web_wrapper;
      FrameLayout popupFinishWebWrapper = ViewBindings.findChildViewById(rootView, id);
      if (popupFinishWebWrapper == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires a FrameLayout root.
      return new PopupFinishBinding((FrameLayout) rootView, popupFinishBtnCancel,
          popupFinishBtnFinish, popupFinishImageEvent, popupFinishWebWrapper);
    }
    // getResourceName returns package:type/entry. A missing cancel button yields "Missing required
    // view with ID: com.telvevex.telvevex:id/popup_finish_btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
