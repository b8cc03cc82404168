/*
 * Shows the profile screen: the user's name, fetched on every resume, above a list of actions that
 * initViewProp builds according to Constants.ClientType. Taps on the list come back through
 * onEventClick, which dispatches on the ProfileItem id. Depending on the id, it opens
 * UpdateProfileActivity, UpdatePasswordActivity, PlaceSelectionActivity or FavoritesActivity, or
 * it logs out. Logging out clears both stored tokens and starts the screen that matches the client
 * type. Back presses go to the base activity's goToRoot, and the fragment registers itself as the
 * back listener whenever it becomes visible while attached.
 */
package com.almedex.gezginfest.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.Constants;

import java.util.ArrayList;

import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements ProfileListAdapter.EventClickListener {
    @BindView(R.id.profileTitle)
    TextView profileTitle;
    @BindView(R.id.profileNameSurname)
    TextView profileNameSurname;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;

    ProfileListAdapter profileListAdapter;
    ArrayList<ProfileItem> profileItems;

    public static ProfileFragment newInstance() {
        // The arguments Bundle is left empty; the fragment reads no input from it.
        Bundle args = new Bundle();

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().goToRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested on every resume, so the name shown is refreshed each time the
        // fragment returns to the foreground.
        requestData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached, so the back listener is registered
        // only once isAdded is also true.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initViewProp() {
        profileListAdapter = new ProfileListAdapter();
        profileItems = new ArrayList<>();
        // item ids: 0 = personal info, 1 = change password, 2 = change venue, 3 = logout, 4 = favorites
        profileItems.add(new ProfileItem(getResources().getString(R.string.personal_info), 0));
        // The favorites and change-venue rows exist only for client type 1, the one with events;
        // id 1, change password, is never added to the list.
        if (Constants.ClientType == 1) {
            profileItems.add(new ProfileItem(getResources().getString(R.string.favorites), 4));
            profileItems.add(new ProfileItem(getResources().getString(R.string.change_venue), 2));
        }

        // Logout must stay the last item added, because ProfileListAdapter styles the last
        // position as the logout row. With client type 1 the list is personal info, favorites,
        // change venue, logout; with any other type it is personal info, logout.
        profileItems.add(new ProfileItem(getResources().getString(R.string.logout), true, 3));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL , false);
        profileRecyclerView.setLayoutManager(linearLayoutManager);
        // setData copies these items into the adapter, so a change to profileItems after this line
        // needs another setData call.
        profileListAdapter.setData(profileItems);
        profileListAdapter.setEventClickListener(this);
        profileRecyclerView.setAdapter(profileListAdapter);

    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onEventClick(ProfileItem profileItem, int position) {
        // Rows are matched by the id given in initViewProp, not by position, so reordering the
        // list does not change what a tap does.
        if (profileItem.id == 0) {
            startActivity(new Intent(getContext(), UpdateProfileActivity.class));
        } else if (profileItem.id == 1) {
            startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
        } else if (profileItem.id == 2) {
            Intent intent = new Intent(getContext(), PlaceSelectionActivity.class);
            intent.putExtra("change_tag",true);
            // Started through the activity, so the result for REQUEST_CODE_SELECT_PLACE goes to the
            // activity and not to this fragment.
            getBaseActivity().startActivityForResult(intent, DashboardActivity.REQUEST_CODE_SELECT_PLACE);
        } else if (profileItem.id == 4) {
            startActivity(new Intent(getContext(), FavoritesActivity.class));
        } else if (profileItem.id == 3) {
            ((App)getBaseActivity().getApplication()).removeFirebaseCheck();
            // Both tokens are cleared before any navigation, so the next screen starts with no
            // stored token.
            UserDefault.getInstance().setToken(null);
            UserDefault.getInstance().setWebToken(null);

            // Client types 1 to 3 each get their own start screen; any other type clears the
            // tokens but starts no screen.
            if (Constants.ClientType == 1) {
                Intent intent = new Intent(getActivity(), PlaceSelectionActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance in the
                // task instead of stacking a new screen over them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (Constants.ClientType == 2) {
                Intent intent = new Intent(getActivity(), CafeHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else if (Constants.ClientType == 3) {
                Intent intent = new Intent(getActivity(), WebviewFestivalHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        System.out.println(profileItem.itemTitle);
    }

    void requestData(){
        String token = UserDefault.getInstance().getToken();

        // Only onSuccess acts, writing user.name into profileNameSurname; after a failed request
        // the name already shown stays.
        ServiceBuilder.getEndpoints().getProfile("Bearer " + token).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                profileNameSurname.setText(response.body().user.name);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

}
