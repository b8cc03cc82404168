/*
 * Binds the views of the event detail screen to fields of an EventDetailActivity and wires five
 * clickable views to its handler methods. The constructor looks up each view by id under a source
 * view, casts it and stores it on the activity. For each clickable view it also keeps the view in
 * a field of this binder. unbind reverses that work and may run only once: it nulls the activity's
 * view fields, detaches every click listener and drops the binder's own references.
 */
package com.almedex.gezginfest.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private EventDetailActivity target;

  /**
   * This and the view fields below hold each view that gets a click listener, so unbind can detach
   * that listener again.
   */
  private View descriptionView;

  private View favoriteButtonView;

  private View moreBtnView;

  private View orderContainerView;

  private View backButtonView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field in its message,
    // when the id is missing under source or the view is not of the given class; binding stops at
    // the first such failure.
    target.ivEventBackground = Utils.findRequiredViewAsType(source, R.id.ivEventBackground, "field 'ivEventBackground'", TImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.infoViewDetailActivity = Utils.findRequiredViewAsType(source, R.id.infoViewDetailActivity, "field 'infoViewDetailActivity'", InfoView.class);
    target.tvEventDetailHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvEventDetailHeaderTitle, "field 'tvEventDetailHeaderTitle'", TextView.class);
    target.tvEventDetailDateInfo = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDateInfo, "field 'tvEventDetailDateInfo'", TextView.class);
    target.tvEventDetailDoorsOpen = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDoorsOpen, "field 'tvEventDetailDoorsOpen'", TextView.class);
    // The description text and the more button further down both call onClickMoreInfo, so a tap on
    // either runs the same handler.
    view = Utils.findRequiredView(source, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription' and method 'onClickMoreInfo'");
    target.tvEventDetailDescription = Utils.castView(view, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription'", TextView.class);
    descriptionView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInfo();
      }
    });
    target.tvEventDetailType = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType, "field 'tvEventDetailType'", TextView.class);
    target.tvEventDetailType2 = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType2, "field 'tvEventDetailType2'", TextView.class);
    target.flEventDetailYoutube = Utils.findRequiredViewAsType(source, R.id.flEventDetailYoutube, "field 'flEventDetailYoutube'", FrameLayout.class);
    target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.llTicketsContainer, "field 'llTicketsContainer'", LinearLayout.class);
    target.eventTypeContainer = Utils.findRequiredViewAsType(source, R.id.eventTypeContainer, "field 'eventTypeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eventFavoriteButton, "field 'eventFavoriteButton' and method 'favoriteAction'");
    target.eventFavoriteButton = Utils.castView(view, R.id.eventFavoriteButton, "field 'eventFavoriteButton'", ImageView.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn' and method 'onClickMoreInfo'");
    target.tvEventDetailMoreBtn = Utils.castView(view, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn'", TextView.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInfo();
      }
    });
    target.openHourTitle = Utils.findRequiredViewAsType(source, R.id.openHourTitle, "field 'openHourTitle'", TextView.class);
    target.ticketsTitle = Utils.findRequiredViewAsType(source, R.id.ticketsTitle, "field 'ticketsTitle'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.orderDataContainer = Utils.findRequiredViewAsType(source, R.id.orderDataContainer, "field 'orderDataContainer'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.orderContainer, "field 'orderContainer' and method 'onViewClicked'");
    target.orderContainer = Utils.castView(view, R.id.orderContainer, "field 'orderContainer'", ConstraintLayout.class);
    orderContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ticketSellNotActiveContainer = Utils.findRequiredViewAsType(source, R.id.ticketSellNotActiveContainer, "field 'ticketSellNotActiveContainer'", ConstraintLayout.class);
    // Only a listener is bound here, with no activity field; the view is kept in backButtonView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivEventDetailBack, "method 'onBackPressedEmptyBackStack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields stops it from holding the views after unbinding; any activity
    // code that reads them afterwards sees null.
    target.ivEventBackground = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.infoViewDetailActivity = null;
    target.tvEventDetailHeaderTitle = null;
    target.tvEventDetailDateInfo = null;
    target.tvEventDetailDoorsOpen = null;
    target.tvEventDetailDescription = null;
    target.tvEventDetailType = null;
    target.tvEventDetailType2 = null;
    target.flEventDetailYoutube = null;
    target.llTicketsContainer = null;
    target.eventTypeContainer = null;
    target.eventFavoriteButton = null;
    target.tvEventDetailMoreBtn = null;
    target.openHourTitle = null;
    target.ticketsTitle = null;
    target.orderTotal = null;
    target.orderDataContainer = null;
    target.progressBar = null;
    target.orderContainer = null;
    target.ticketSellNotActiveContainer = null;

    // The listeners must be removed because each anonymous listener holds the final target, so a
    // view left with one would keep the activity reachable.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    orderContainerView.setOnClickListener(null);
    orderContainerView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
