/*
 * Assigns the two AppCompatTextView fields of an InfoView from views found by id under a source
 * view, and nulls them on unbind. The source defaults to the InfoView itself.
 */
package com.almedex.gezginfest.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class InfoView_ViewBinding implements Unbinder {
  private InfoView target;

  public InfoView_ViewBinding(InfoView target) {
    this(target, target);
  }

  public InfoView_ViewBinding(InfoView target, View source) {
    this.target = target;

    target.tvInfoViewName = Utils.findRequiredViewAsType(source, R.id.tvInfoViewName, "field 'tvInfoViewName'", AppCompatTextView.class);
    target.tvInfoViewDateAndHour = Utils.findRequiredViewAsType(source, R.id.tvInfoViewDateAndHour, "field 'tvInfoViewDateAndHour'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InfoView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoViewName = null;
    target.tvInfoViewDateAndHour = null;
  }
}
