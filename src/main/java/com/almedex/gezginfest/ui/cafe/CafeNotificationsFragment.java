/*
 * Shows the client's notifications as a vertical list. initViewProp creates the adapter without a
 * click handler, and onViewCreated asks the server for Constants.ClientId's notifications and
 * passes a successful body to that adapter. While the tab is visible the fragment is the
 * activity's back-press listener. Errors, offline failures and loading callbacks do nothing, so on
 * failure the list stays as it was.
 */
package com.almedex.gezginfest.ui.cafe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeNotificationListAdapter;
import com.almedex.gezginfest.util.Constants;

import java.util.List;

import retrofit2.Response;

/**
 * Notifications tab of the cafe and web festival homes: the client's messages, in the order the
 * server sends them.
 */
@SuppressWarnings("ConstantConditions")
public class CafeNotificationsFragment extends BaseFragment {

    /**
     * No arguments are needed; the bundle stays empty.
     */
    public static CafeNotificationsFragment newInstance() {
        Bundle args = new Bundle();
        CafeNotificationsFragment fragment = new CafeNotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rvCafeNotifications)
    RecyclerView rvCafeNotifications;

    CafeNotificationListAdapter cafeNotificationListAdapter;

    @Override
    public void onBackPressed() {
        // Back on this tab goes to the activity's goToRoot.
        getBaseActivity().goToRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps registration from happening before the fragment has an activity.
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    public String getFragmentTag() {
        // Built from the class name, so every instance shares one tag.
        return getClass().getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time the view is created, so a recreated view loads the list again.
        ServiceBuilder
                .getEndpoints()
                .getNotifications(Constants.ClientId)
                .enqueue(new NetworkCallback<List<NotificationResponse>>() {
                    @Override
                    public void onSuccess(Response<List<NotificationResponse>> response) {
                        // The adapter from initViewProp must exist by the time the reply arrives.
                        cafeNotificationListAdapter.setItems(response.body());
                    }

                    // Server errors, like the other callbacks below, show nothing to the user.
                    @Override
                    public void onError(BaseResponse baseResponse, Response<List<NotificationResponse>> response) {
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

    @Override
    protected void initViewProp() {
        // Rows only show the message; tapping one does nothing.
        cafeNotificationListAdapter = new CafeNotificationListAdapter(getContext(), null);
        rvCafeNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCafeNotifications.setAdapter(cafeNotificationListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_notifications;
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }
}
