/*
 * Connects AllTransactionsActivity's bound view fields and its back-button click to views in the
 * inflated layout, and releases them on unbind. It has to run after the activity's layout exists,
 * since views are looked up by id.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AllTransactionsActivity_ViewBinding implements Unbinder {
  private AllTransactionsActivity target;

  private View ivCreateProfileActivityBackView;

  public AllTransactionsActivity_ViewBinding(AllTransactionsActivity target) {
    // With only the activity given, the window's decor view is used as the search root for all
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public AllTransactionsActivity_ViewBinding(final AllTransactionsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with a message naming the field, rather
    // than leaving the field null.
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onBackPressedEmptyBackStack'");
    ivCreateProfileActivityBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    AllTransactionsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionsRecyclerView = null;
    target.noDataLayout = null;
    target.progressBar = null;

    // Removing the listener stops the back view from holding a reference to the activity.
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
