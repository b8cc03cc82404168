/*
 * Shows a full-screen welcome screen with a looping background video and three ways in: Facebook
 * sign-up, email or phone sign-up, and the login screen. A Facebook login result travels from
 * LoginManager through onActivityResult into callbackManager, then to handleFacebookAccessToken,
 * which asks the backend whether the Facebook account is known. A known account has its token, web
 * token and user id saved in UserDefault, and the home screen for Constants.ClientType is opened.
 * An unknown account goes to openAccountRegistration, which fills in name and email from the Graph
 * API before opening AccountRegistrationActivity.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.MutedVideoView;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MembershipDashboardActivity extends BaseActivity {

  private static final int RC_SIGN_IN = 9001;
  /**
   * Created in setFacebookLoginSetting during onCreate; onActivityResult dereferences it, so it
   * must exist before any result can arrive.
   */
  private CallbackManager callbackManager;

  @BindView(R.id.vvMembershipDashboardActivity) MutedVideoView vvMembershipDashboardActivity;
  @BindView(R.id.coverImageView) ImageView coverImageView;
  @BindView(R.id.ivMembershipDashboardActivityLogo) ImageView ivMembershipDashboardActivityLogo;

  @Override protected int getLayoutId() {
    return R.layout.activity_membership_dashboard;
  }

  @Override protected boolean isFullScreenActivity() {
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Client type 1 only shows the video view; type 2 also hides the cover image, using INVISIBLE
    // so its layout space is kept; any other value leaves the visibility set by the layout.
    if (Constants.ClientType == 1) {
      vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
    } else if (Constants.ClientType == 2) {
      vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
      coverImageView.setVisibility(View.INVISIBLE);
    }

    setFacebookLoginSetting();
  }

  @Override public void onResume() {
    super.onResume();
    // Every resume sets the video URI again and starts playback, so the video plays again after
    // returning from another screen; client types outside 1 to 3 get no video.
    if (Constants.ClientType == 1) {
      playBackgroundVideo();
    }
    if (Constants.ClientType == 2) {
      playBackgroundVideo();
    }
    if (Constants.ClientType == 3) {
      playBackgroundVideo();
    }
  }

  @Override protected void onBackPressedEmptyBackStack() {
    superOnBackPressed();
  }

  @OnClick(R.id.ibMembershipDashboardActivitySignUpFacebookBtn)
  public void onIbMembershipDashboardActivitySignUpFacebookBtnClicked() {
    // The email permission is needed because openAccountRegistration reads the email field from
    // the Graph response; the login result comes back through onActivityResult.
    LoginManager.getInstance()
        .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
  }

  @OnClick(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn)
  public void onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked() {
    // A null token skips the Graph lookup and opens registration with an empty
    // MemberRegistrationData.
    openAccountRegistration(null);
  }

  @OnClick(R.id.tvMembershipDashboardActivityLoginBtn)
  public void onTvMembershipDashboardActivityLoginBtnClicked() {
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without this forwarding the FacebookCallback registered on LoginManager would never be
    // called.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  private void setFacebookLoginSetting() {
    callbackManager = CallbackManager.Factory.create();
    // Cancel and error are ignored, so the user simply stays on this screen.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult loginResult) {
        handleFacebookAccessToken(loginResult.getAccessToken());
      }

      @Override public void onCancel() {
      }

      @Override public void onError(FacebookException exception) {
      }
    });
  }

  private void handleFacebookAccessToken(AccessToken token) {
    showFullScreenProgressDialog(false);

    // The backend receives the Facebook access token string; onSuccess means an account already
    // exists for it, and onError leads to registration with the same token.
    Call<LoginResponse> fbLoginCall = ServiceBuilder.getEndpoints().checkFacebookUser(token.getToken());
    fbLoginCall.enqueue(new NetworkCallback<LoginResponse>() {
      @Override public void onSuccess(Response<LoginResponse> response) {
        UserDefault.getInstance().setToken(response.body().token);
        UserDefault.getInstance().setWebToken(response.body().user.webToken);
        // The numeric id is stored as a string, e.g. 42 becomes "42".
        UserDefault.getInstance().setUserId("" + response.body().user.id);

        if (Constants.ClientType == 1) {
          Intent intent = new Intent(MembershipDashboardActivity.this, DashboardActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 2) {
          Intent intent = new Intent(MembershipDashboardActivity.this, CafeHomepageActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 3) {
          Intent intent = new Intent(MembershipDashboardActivity.this, WebviewFestivalHomepageActivity.class);
          startActivity(intent);
        }
        ((App) getApplication()).checkFirebaseTransaction();
      }

      // Unknown Facebook user: continue with account registration
      @Override public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
        openAccountRegistration(token);
      }

      @Override public void onConnectionFail() {
      }

      @Override public void showLoading() {
      }

      @Override public void hideLoading() {
        dismissFullScreenProgressDialog();
      }
    });
  }

  /**
   * With a token, an asynchronous Graph me request fetches id, name and email, and its callback
   * opens AccountRegistrationActivity; without a token that screen opens at once. Both paths pass
   * the data under the extra key MEMBER_REGISTRATION_DATA, which the registration screen must read
   * with the same key.
   */
  private void openAccountRegistration(AccessToken fbToken) {
    if (fbToken != null) {
      GraphRequest request = GraphRequest.newMeRequest(
        fbToken,
        new GraphRequest.GraphJSONObjectCallback() {
          @Override
          public void onCompleted(
            JSONObject object,
            GraphResponse response) {
            MemberRegistrationData memberRegistrationData = new MemberRegistrationData();
            if (fbToken != null) {
              // The token string is set before parsing, so registration still carries it when the
              // JSON lookups below fail.
              memberRegistrationData.fbToken = fbToken.getToken();
            }

            try {
              // getString throws JSONException when a field is absent, for example when no email
              // was granted; because both reads come before the assignments, a missing email
              // leaves the name unset too, and the catch opens registration with only the token.
              String userName = object.getString("name");
              String userMail = object.getString("email");

              memberRegistrationData.userEmail = userMail;
              memberRegistrationData.userName = userName;

              Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
              intent.putExtra("MEMBER_REGISTRATION_DATA", memberRegistrationData);
              startActivity(intent);
            } catch (JSONException e) {
              e.printStackTrace();
              Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
              intent.putExtra("MEMBER_REGISTRATION_DATA", memberRegistrationData);
              startActivity(intent);
            }
          }
        });
      Bundle parameters = new Bundle();
      // The Graph API returns only the listed fields; name and email are the ones the callback
      // reads.
      parameters.putString("fields", "id,name,email");
      request.setParameters(parameters);
      request.executeAsync();
    } else {

      MemberRegistrationData memberRegistrationData = new MemberRegistrationData();

      Intent intent = new Intent(this, AccountRegistrationActivity.class);
      intent.putExtra("MEMBER_REGISTRATION_DATA", memberRegistrationData);
      startActivity(intent);
    }
  }

  private void playBackgroundVideo() {
    // The URI points at the raw video resource bundled in this app's own package.
    Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_background);
    vvMembershipDashboardActivity.setVideoURI(video);

    vvMembershipDashboardActivity.start();
    // Looping is switched on once the MediaPlayer is prepared, so the background video repeats
    // without end.
    vvMembershipDashboardActivity.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
    vvMembershipDashboardActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Mark the error as handled so no error dialog is shown
        return true;
      }
    });
  }
}
