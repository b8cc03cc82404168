/*
 * Startup screen that loads client settings from a bundled JSON asset, checks the installed app
 * version against the server, then opens the home screen for the configured client type. onCreate
 * fills the static Constants fields first, because both network calls and the later screens read
 * ClientId, ClientType and BranchId from them. The flow is a chain: the version callback either
 * shows a non-cancelable update dialog or calls openMain. openMain's callback stores the client in
 * ClientSettings and starts the next activity. Any network or server error ends on an error dialog
 * while the splash screen stays.
 */
package com.almedex.gezginfest.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.ApplicationConfig;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.ConfigParserUtil;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Starts very high so that, if the package lookup below fails, the installed version counts as
     * newer than any server version up to this value and no update is asked for.
     */
    int currentVersionCode = 1000000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionCode = pInfo.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }


        String jsonFileString = ConfigParserUtil.getAssetJsonData(getApplicationContext());

        Gson gson = new Gson();


        ApplicationConfig applicationConfig = gson.fromJson(jsonFileString, ApplicationConfig.class);


        Constants.ClientType = applicationConfig.clientType;
        Constants.ClientId = applicationConfig.clientId;
        Constants.BranchId = applicationConfig.branchId;
        ServiceBuilder.getEndpoints().getVersion(Constants.ClientId).enqueue(new NetworkCallback<VersionResponse>() {
            @Override
            public void onSuccess(Response<VersionResponse> response) {
                System.out.println("Test onSuccess");
                int latestVersionCode = response.body().androidVersion;

                System.out.println("Last Version:" + latestVersionCode);
                // Example: installed 12 and server 13 shows the update dialog and stops here, so
                // openMain is never called; installed 13 and server 13 goes on to openMain.
                if (currentVersionCode < latestVersionCode) {
                    ModalDialog v = new ModalDialog(SplashActivity.this);
                    // The dialog cannot be dismissed and its cancel handler does nothing, so from
                    // here the user can only follow the OK button to the store.
                    v.setCancelable(false);
                    v.show();
                    v.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(response.body().message)
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    final String appPackageName = getPackageName();
                                    // The market: link opens an installed store app; when no
                                    // activity handles it, the ActivityNotFoundException branch
                                    // opens the store's web page for the same package id.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }

                                @Override
                                public void cancelClicked() {
                                }
                            });
                } else {
                    openMain();

                }
            }

            @Override
            public void onError(BaseResponse errorBaseResponse, Response<VersionResponse> response) {
                // On a failed version check the app stays on the splash screen and shows the
                // server's message.
                System.out.println("Last Version:");
                showError(errorBaseResponse.message);
            }


            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                showError(getResources().getString(R.string.internet_connection_error));
            }
        });


    }

    /**
     * Fetches the client record for Constants.ClientId and routes by Constants.ClientType: 1 opens
     * place selection, 2 the cafe homepage, 3 the webview festival homepage. Any other value
     * stores the client but starts nothing, leaving the splash screen open.
     */
    public void openMain()
    {
        ServiceBuilder.getEndpoints().getClient(Constants.ClientId).enqueue(new NetworkCallback<ClientResponse>() {
            @Override
            public void onSuccess(Response<ClientResponse> response) {
                    // The client is stored before any activity is started, whatever the client
                    // type.
                    ClientSettings.getInstance().setClient(response.body().client);
                    if (Constants.ClientType == 1) {
                        Intent i = new Intent(SplashActivity.this, PlaceSelectionActivity.class);
                        startActivity(i);
                    } else if (Constants.ClientType == 2) {
                        Intent i = new Intent(SplashActivity.this, CafeHomepageActivity.class);
                        startActivity(i);
                    } else if (Constants.ClientType == 3) {
                        Intent i = new Intent(SplashActivity.this, WebviewFestivalHomepageActivity.class);
                        startActivity(i);
                    }
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientResponse> response) {
                showError(baseResponse.message);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                showError(getResources().getString(R.string.internet_connection_error));
            }
        });


    }

    /**
     * Tells the user why the app stays on the splash screen.
     */
    private void showError(String description) {
        // Used by every failure path of both requests; nothing after it retries, so the app stays
        // on this screen.
        ModalDialog v = new ModalDialog(SplashActivity.this);
        v.show();
        v.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(description)
                .setTitle(getResources().getString(R.string.error))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }
}
