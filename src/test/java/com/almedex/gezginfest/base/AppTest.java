package com.almedex.gezginfest.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.membership.AccountRegistrationActivity;
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.NewSMSConfirmationActivity;
import com.almedex.gezginfest.util.ClientSettings;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
    }

    @Test
    public void signUpSendsThePushIdOfThisInstall() {
        Robolectric.buildActivity(SplashActivity.class).create();
        TestHost.waitUntil(() -> ClientSettings.getInstance().getClient() != null && App.getPushId() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountRegistrationActivity.class)
                .putExtra(AccountRegistrationActivity.MEMBER_REGISTRATION_DATA, new MemberRegistrationData());
        AccountRegistrationActivity registration = Robolectric.buildActivity(AccountRegistrationActivity.class, intent).setup().get();
        ((EditText) registration.findViewById(R.id.etAccountRegistrationActivityPhone)).setText("5327770010");
        ((EditText) registration.findViewById(R.id.etAccountRegistrationActivityEmail)).setText("bildirim@example.com");
        ((EditText) registration.findViewById(R.id.nameTextInputEditText)).setText("Bildirim");
        registration.findViewById(R.id.btnAccountRegistrationActivityCreateAccount).performClick();
        TestHost.started(NewSMSConfirmationActivity.class);

        assertNotNull(App.getPushId());
        assertEquals(App.getPushId(), server.pushId("+905327770010"));
    }

    @Test
    public void watchingANewUserFindsTheNodeMadeAtRegistrationAndOpensNoPayment() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        TestHost.signInNewUser();
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
        TestHost.waitUntil(() -> EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class) != null);
        assertEquals(0, EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class).transactionId);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
