/*
 * Binds the popup_start layout, rooted at a FrameLayout, to five children: two LinearLayouts, a
 * TextView, an ImageView and a FrameLayout. Callers either use inflate, which builds the tree
 * unattached, adds it to a parent on request and then binds, or pass an existing root straight to
 * bind. bind searches for the children in declaration order and stops at the first absent one.
 * That child's ID becomes a resource name in the thrown NullPointerException.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class PopupStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout popupStartCloseL;

  @NonNull
  public final LinearLayout popupStartCloseT;

  @NonNull
  public final TextView popupStartCloseTx;

  @NonNull
  public final ImageView popupStartImageEvent;

  @NonNull
  public final FrameLayout popupStartWebWrapper;

  private PopupStartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout popupStartCloseL,
      @NonNull LinearLayout popupStartCloseT, @NonNull TextView popupStartCloseTx,
      @NonNull ImageView popupStartImageEvent, @NonNull FrameLayout popupStartWebWrapper) {
    this.rootView = rootView;
    this.popupStartCloseL = popupStartCloseL;
    this.popupStartCloseT = popupStartCloseT;
    this.popupStartCloseTx = popupStartCloseTx;
    this.popupStartImageEvent = popupStartImageEvent;
    this.popupStartWebWrapper = popupStartWebWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static PopupStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the popup's own FrameLayout, which bind
    // then expects.
    View root = inflater.inflate(R.layout.popup_start, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before its
      // children are checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStartBinding bind(@NonNull View rootView) {
    // Only the last assigned ID matters: with five lookups in sequence, a missing
    // popup_start_close_t is reported even if later children are also absent.
    int id;
    missingId: {
      id = R.id.popup_start_close_l;
      // The search covers the root's descendants, so these children need not be direct children of
      // the FrameLayout.
      LinearLayout popupStartCloseL = ViewBindings.findChildViewById(rootView, id);
      if (popupStartCloseL == null) {
        break missingId;
      }

      id = R.id.popup_start_close_t;
      LinearLayout popupStartCloseT = ViewBindings.findChildViewById(rootView, id);
      if (popupStartCloseT == null) {
        break missingId;
      }

      id = R.id.popup_start_close_tx;
      TextView popupStartCloseTx = ViewBindings.findChildViewById(rootView, id);
      if (popupStartCloseTx == null) {
        break missingId;
      }

      id = R.id.popup_start_image_event;
      ImageView popupStartImageEvent = ViewBindings.findChildViewById(rootView, id);
      if (popupStartImageEvent == null) {
        break missingId;
      }

      id = R.id.popup_start_web_wrapper;
      FrameLayout popupStartWebWrapper = ViewBindings.findChildViewById(rootView, id);
      if (popupStartWebWrapper == null) {
        break missingId;
      }

      // All five children are confirmed non-null at this point; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new PopupStartBinding((FrameLayout) rootView, popupStartCloseL, popupStartCloseT,
          popupStartCloseTx, popupStartImageEvent, popupStartWebWrapper);
    }
    // The resource name has the form package:type/entry. For example, a missing wrapper reads
    // "com.telvevex.telvevex:id/popup_start_web_wrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
