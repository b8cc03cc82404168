/*
 * Checks App.checkFirebaseTransaction for a user registered moments before. With the session
 * stored by TestHost, it must post a sticky CloseOnlinePaymentEvent whose transactionId is 0 and
 * start no activity. setUp clears the previous test's session and sticky events and makes sure the
 * backend runs. tearDown waits until every request and its follow-up calls are done, so no answer
 * lands in the next test.
 */
package com.almedex.gezginfest.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void watchingANewUserFindsTheNodeMadeAtRegistrationAndOpensNoPayment() throws Exception {
        TestHost.signInNewUser();
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
        // The event arrives asynchronously, so the main looper is run until it is posted. Because
        // signOut removed every sticky event in setUp, a stale event from an earlier test cannot
        // end this wait.
        TestHost.waitUntil(() -> EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class) != null);
        assertEquals(0, EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class).transactionId);
        // A transaction id of 0 must open no payment screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
