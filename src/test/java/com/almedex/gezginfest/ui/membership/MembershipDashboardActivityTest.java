/*
 * Checks the membership hub: its background video, its login link, and both outcomes of the
 * Facebook button. The Facebook account the app sees is set through LocalAccount. A known account
 * signs in, stores id and token, opens the home screen and leads to a sticky
 * CloseOnlinePaymentEvent. An unknown one is sent on to the registration form with its name,
 * e-mail and token.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.facebook.LocalAccount;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MembershipDashboardActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        // The backend is set up, but its handle is not needed here.
        TestHost.server();
        // Loads the client settings the same way the sign-up form tests do.
        AccountRegistrationActivityTest.loadClient();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void hubPlaysTheBackgroundVideoAndOpensTheLogin() {
        MembershipDashboardActivity hub = Robolectric.buildActivity(MembershipDashboardActivity.class).setup().get();

        ShadowVideoView video = shadowOf(hub.vvMembershipDashboardActivity);
        assertEquals(View.VISIBLE, hub.vvMembershipDashboardActivity.getVisibility());
        // The video comes from the raw resource video_background, addressed by package name and
        // resource id.
        assertEquals("android.resource://com.almedex.gezginfest/" + R.raw.video_background, video.getVideoURIString());
        // The shadow reports the video as started right after setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        hub.findViewById(R.id.tvMembershipDashboardActivityLoginBtn).performClick();
        TestHost.started(LoginActivity.class);
    }

    @Test
    public void knownFacebookAccountSignsInOpensTheHomeAndWatchesTransactions() {
        // Client type 3 leads to the festival web homepage after sign-in.
        Constants.ClientType = 3;
        MembershipDashboardActivity hub = Robolectric.buildActivity(MembershipDashboardActivity.class).setup().get();

        hub.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();

        TestHost.started(WebviewFestivalHomepageActivity.class);
        // The current Facebook account matches backend user 1.
        assertEquals("1", UserDefault.getInstance().getUserId());
        assertNotNull(UserDefault.getInstance().getToken());
        // The latest dialog is no longer showing once sign-in is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Watching transactions is checked by waiting for a sticky CloseOnlinePaymentEvent on the
        // default EventBus.
        TestHost.waitUntil(() -> EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class) != null);
    }

    @Test
    public void unknownFacebookAccountGoesToRegistrationWithItsEmailAndName() {
        // Switches to a Facebook account the backend does not know; the finally block sets the
        // first account again so later tests see it.
        LocalAccount.set("1000000000000002", "Ece Demir", "ece.demir@example.com", "another-facebook-token");
        try {
            MembershipDashboardActivity hub = Robolectric.buildActivity(MembershipDashboardActivity.class).setup().get();

            hub.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();

            Intent intent = TestHost.started(AccountRegistrationActivity.class);
            // The hub passes the Facebook name and token to registration in a
            // MemberRegistrationData extra.
            MemberRegistrationData data = (MemberRegistrationData) intent.getSerializableExtra(AccountRegistrationActivity.MEMBER_REGISTRATION_DATA);
            assertEquals("Ece Demir", data.userName);
            assertEquals("another-facebook-token", data.fbToken);
            // No sign-in happened, so no token is stored.
            assertNull(UserDefault.getInstance().getToken());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Building the form from the same intent shows the e-mail from the data prefilled.
            AccountRegistrationActivity form = Robolectric.buildActivity(AccountRegistrationActivity.class, intent).setup().get();
            assertEquals("ece.demir@example.com", form.etAccountRegistrationActivityEmail.getText().toString());
        } finally {
            LocalAccount.set("1000000000000001", "Deniz Yılmaz", "deniz.yilmaz@example.com", "local-facebook-token");
        }
    }
}
