/*
 * Connects MembershipDashboardActivity to its layout. The constructor finds each required view
 * under source, stores it in the activity's fields, and then wires three views to the activity's
 * click handlers. The click views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

public class MembershipDashboardActivity_ViewBinding implements Unbinder {
  private MembershipDashboardActivity target;

  /**
   * The Facebook sign-up button, kept only so unbind can clear its listener; the next two fields
   * do the same for the email/phone sign-up button and the login text.
   */
  private View view2131296509;

  private View view2131296508;

  private View view2131296879;

  public MembershipDashboardActivity_ViewBinding(MembershipDashboardActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipDashboardActivity_ViewBinding(final MembershipDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.vvMembershipDashboardActivity = Utils.findRequiredViewAsType(source, R.id.vvMembershipDashboardActivity, "field 'vvMembershipDashboardActivity'", MutedVideoView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.ivMembershipDashboardActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivMembershipDashboardActivityLogo, "field 'ivMembershipDashboardActivityLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpFacebookBtn, "method 'onIbMembershipDashboardActivitySignUpFacebookBtnClicked'");
    view2131296509 = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a quick double tap from
    // starting two Facebook logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn, "method 'onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMembershipDashboardActivityLoginBtn, "method 'onTvMembershipDashboardActivityLoginBtnClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMembershipDashboardActivityLoginBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipDashboardActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvMembershipDashboardActivity = null;
    target.coverImageView = null;
    target.ivMembershipDashboardActivityLogo = null;

    // The listeners hold the target activity, so they are removed as well as the fields.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
