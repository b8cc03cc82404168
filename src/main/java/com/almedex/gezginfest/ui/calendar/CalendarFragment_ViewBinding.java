/*
 * Fills CalendarFragment's bound fields from its inflated view: the constructor looks up the frame
 * and three tab containers by id and type, then loads the down drawable and three strings from the
 * view's context. unbind nulls only the four view fields, leaving the drawable and strings in
 * place.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time with a message naming the field when the id is
    // absent or the view has another type, rather than leaving a null for later.
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrame'", FrameLayout.class);
    target.musicContainer = Utils.findRequiredViewAsType(source, R.id.musicContainer, "field 'musicContainer'", ConstraintLayout.class);
    target.foodContainer = Utils.findRequiredViewAsType(source, R.id.foodContainer, "field 'foodContainer'", ConstraintLayout.class);
    target.cultureContainer = Utils.findRequiredViewAsType(source, R.id.cultureContainer, "field 'cultureContainer'", ConstraintLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.down = ContextCompat.getDrawable(context, R.drawable.down);
    target.connectionError = res.getString(R.string.internet_connection_error);
    target.errorTitle = res.getString(R.string.error);
    target.okBtn = res.getString(R.string.btn_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // Clearing target on the first call makes the binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentFrame = null;
    target.musicContainer = null;
    target.foodContainer = null;
    target.cultureContainer = null;
  }
}
