/*
 * Sets the app up at process start. It parses the JSON config asset into ApplicationConfig, copies
 * the client fields into Constants, starts OneSignal push and requests the push id. For a
 * logged-in user it then watches the Firebase node users/<userId>. When that node's transaction
 * flag is true, it asks the backend for the open transaction and launches OnlinePaymentActivity on
 * success. Otherwise it posts a sticky CloseOnlinePaymentEvent carrying the last transaction id it
 * stored.
 */
package com.almedex.gezginfest.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.notification.ExampleNotificationOpenedHandler;
import com.almedex.gezginfest.ui.wallet.OnlinePaymentActivity;
import com.almedex.gezginfest.util.ConfigParserUtil;
import com.almedex.gezginfest.util.Constants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class App extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static App applicationInstance;
    /**
     * Filled asynchronously by the OneSignal callback in getPushId, then cached for later calls.
     */
    private static String pushId;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        ButterKnife.setDebug(false);

        //Get Client Config
        String configJsonString = ConfigParserUtil.getAssetJsonData(getApplicationContext());
        Gson gson = new Gson();
        // Gson maps the asset's JSON keys onto ApplicationConfig's public fields that have the
        // same names.
        ApplicationConfig applicationConfig = gson.fromJson(configJsonString, ApplicationConfig.class);

        //Set Configuration data to constant fields
        Constants.ClientType = applicationConfig.clientType;
        Constants.ClientId = applicationConfig.clientId;
        Constants.BranchId = applicationConfig.branchId;

        //Enable Push
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this))
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // The return value is ignored here. The call only starts the asynchronous fetch, so later
        // callers can get the cached id.
        getPushId();
        checkFirebaseTransaction();


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the startup code.
        MultiDex.install(this);
    }

    public static App getInstance() {
        return applicationInstance;
    }

    /**
     * While the id is null, each call registers a OneSignal callback and returns null at once. A
     * non-null id is returned only after a callback has run.
     */
    public static String getPushId() {
        if (pushId == null) {
            OneSignal.idsAvailable((userId, registrationId) -> pushId = userId);
        }
        return pushId;
    }

    /**
     * Kept in a field so removeFirebaseCheck can detach this same listener instance.
     */
    ValueEventListener valueEventListener;
    /**
     * Holds the id from the last successful backend check and is 0 until then; the close event
     * carries it.
     */
    private int transactionId;

    public void checkFirebaseTransaction() {
        if (UserDefault.getInstance().isLoggedIn()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();

            String userId = UserDefault.getInstance().getUserId();
            DatabaseReference myRef = database.getReference("users").child(userId);

            // The listener fires once with the node's current value and again on every change.
            // Each call adds another listener and replaces the stored one, so removeFirebaseCheck
            // detaches only the most recent.
            myRef.addValueEventListener(valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Map data = (Map) dataSnapshot.getValue();
                    // A missing user node or "transaction" key counts as no open transaction.
                    boolean status = data != null && Boolean.TRUE.equals(data.get("transaction"));
                    System.out.println("Test Bool:" + status);
                    if (status) {
                        checkOnlineTransaction();
                    } else {
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the latest close event.
                        EventBus.getDefault().postSticky(new CloseOnlinePaymentEvent(transactionId));
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    public void removeFirebaseCheck() {
        if (UserDefault.getInstance().isLoggedIn()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();

            String userId = UserDefault.getInstance().getUserId();
            if (userId == null)
                return;
            DatabaseReference myRef = database.getReference("users").child(userId);
            myRef.removeEventListener(valueEventListener);


        }
    }

    void checkOnlineTransaction() {
        String token = UserDefault.getInstance().getToken();
        // The stored token is sent as a Bearer authorization value, with the user id identifying
        // whose transactions to check.
        Call<OnlineTransactionResponse> call = ServiceBuilder.getEndpoints().checkTransactions("Bearer " + token, UserDefault.getInstance().getUserId());
        call.enqueue(new NetworkCallbackNew<OnlineTransactionResponse>() {
            @Override
            public void onSuccess(OnlineTransactionResponse response) {
                // Only a status of "success" opens the payment screen; other statuses and errors
                // are ignored.
                if (response.status.equals("success")) {
                    transactionId = response.transaction.id;
                    Intent dialogIntent = new Intent(getApplicationContext(), OnlinePaymentActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialogIntent.putExtra("OnlineTransactionResponse", response);
                    startActivity(dialogIntent);
                }
            }

            @Override
            public void onError(BaseResponse error, Response<OnlineTransactionResponse> response) {

            }
        });
    }

}
