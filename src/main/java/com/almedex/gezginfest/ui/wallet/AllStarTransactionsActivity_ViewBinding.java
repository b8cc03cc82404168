/*
 * Connects AllStarTransactionsActivity's annotated view fields and its back-button click to views
 * in the inflated layout, and undoes both on unbind. The constructor must run after the layout is
 * set, because it looks the views up by id.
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

public class AllStarTransactionsActivity_ViewBinding implements Unbinder {
  private AllStarTransactionsActivity target;

  private View ivCreateProfileActivityBackView;

  public AllStarTransactionsActivity_ViewBinding(AllStarTransactionsActivity target) {
    // With only the activity given, the window's decor view is used as the root, so every id is
    // searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AllStarTransactionsActivity_ViewBinding(final AllStarTransactionsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once with the quoted field name if the id is missing or the
    // view is of another type, rather than leaving a null field.
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onBackPressedEmptyBackStack'");
    ivCreateProfileActivityBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap runs the back action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    AllStarTransactionsActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionsRecyclerView = null;
    target.noDataLayout = null;
    target.progressBar = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
