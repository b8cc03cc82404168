/*
 * Robolectric tests of how the splash screen starts the app. They cover three paths: an update
 * modal when the backend reports a newer version, the home activity picked from
 * Constants.ClientType, and connection errors shown before or after the version request. Each test
 * begins signed out, with the backend taken from TestHost, and ends with TestHost.settle.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.NetworkModule;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.util.List;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Backend handle from TestHost; tests change its reported version and must put it back.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Signing out comes before fetching the server, so every test starts as a guest.
        TestHost.signOut();
        server = TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void olderAppGetsTheUpdateModalWithTheServersMessage() {
        // Version 2 with a message makes the running app count as older, so the splash must stop
        // at the update modal.
        server.setAndroidVersion(2, "Lütfen uygulamayı güncelleyin.");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            ModalDialog modal = TestHost.modal();
            assertEquals("Lütfen uygulamayı güncelleyin.", modal.descriptionText.getText().toString());
            // The modal cannot be cancelled and no activity is started, so the user cannot get
            // past the splash.
            assertFalse(shadowOf(modal).isCancelable());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restored in finally so later tests see version 1 and no message even when an
            // assertion fails.
            server.setAndroidVersion(1, "");
        }
    }

    @Test
    public void clientTypeChoosesTheHome() {
        // ClientType is left as the earlier steps left it here, and the splash goes to place
        // selection.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.started(PlaceSelectionActivity.class);

        Robolectric.buildActivity(SplashActivity.class).create();
        // ClientType is assigned only after create() returns, yet it still picks the home, so the
        // splash reads it in a later step.
        Constants.ClientType = 2;
        TestHost.started(CafeHomepageActivity.class);

        Robolectric.buildActivity(SplashActivity.class).create();
        Constants.ClientType = 3;
        TestHost.started(WebviewFestivalHomepageActivity.class);
    }

    @Test
    public void startingOfflineOrLosingTheConnectionBeforeTheClientSettingsShowsTheConnectionError() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the splash shows the error title and connection text without
        // reaching the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(List.of(context.getString(R.string.error), context.getString(R.string.internet_connection_error)),
                List.of(TestHost.modal().titleText.getText().toString(), TestHost.modal().descriptionText.getText().toString()));
        TestHost.modal().yesButton.performClick();

        // The version answer waits on the main looper while the connection drops.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Robolectric.buildActivity(SplashActivity.class).create();
        // Reaches OkHttp's dispatcher through Retrofit's call factory to see when the version
        // request has left the network layer.
        Dispatcher dispatcher = ((OkHttpClient) NetworkModule.getNetworkInstance().getRetrofitInstance().callFactory()).dispatcher();
        // The 10,000 ms deadline stops the wait from spinning forever if a call never finishes.
        long end = System.currentTimeMillis() + 10_000;
        while (dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // The connection is dropped after the HTTP call ends but before its answer is handled, so
        // handling the answer must notice the lost connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(context.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNoInternetModalAndTheRequestReportsAConnectionFailure() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(PlaceSelectionActivity.class).setup();
        assertEquals(context.getString(R.string.no_internet), TestHost.modal().descriptionText.getText().toString());

        // A one-element array lets the anonymous callback set a flag the test can read.
        boolean[] failed = new boolean[1];
        NetworkCallback<VersionResponse> callback = new NetworkCallback<VersionResponse>() {
            @Override
            public void onSuccess(Response<VersionResponse> response) {
            }

            @Override
            public void onError(BaseResponse error, Response<VersionResponse> response) {
            }

            @Override
            public void onConnectionFail() {
                failed[0] = true;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        };
        // The real version request is enqueued while offline; waitUntil passes only once the
        // callback reaches onConnectionFail.
        ServiceBuilder.getEndpoints().getVersion(Constants.ClientId).enqueue(callback);
        TestHost.waitUntil(() -> failed[0]);

        // A timeout or an unreadable answer is a failed call too.
        failed[0] = false;
        // onFailure is called directly with a null call; a timeout must land in onConnectionFail
        // like a dropped connection.
        callback.onFailure(null, new SocketTimeoutException("timeout"));
        assertTrue(failed[0]);
    }
}
