/*
 * Shows the user's saved payment cards in a vertical list, fetched from the server with the stored
 * bearer token, and lets the user delete a card after confirming in a dialog or open
 * AddCreditCardActivity to add one. The creditCards list is shared with the adapter, so each
 * refresh clears and refills that same list and then notifies the adapter rather than handing over
 * a new list. requestCreditCards is the one reload path: it runs in onCreate, after a successful
 * delete, and when the add screen returns RESULT_OK for request code 1000. While a load is
 * running, the content container is hidden and the loading view is shown.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ActivityPaymentMethodsMainBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodsMainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used by every other method and network callback to reach the views, so
     * none of them may run before setContentView.
     */
    ActivityPaymentMethodsMainBinding binding;

    CardItemsListAdapter adapter;

    /**
     * The same instance is given to the adapter; it is only cleared and refilled, never
     * reassigned, so the adapter always reads the current rows.
     */
    List<CardModel> creditCards;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods_main);

        // Created before the adapter so that the adapter is built on this exact list.
        creditCards = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(new EqualSpacingItemDecoration(0, 1));

        adapter = new CardItemsListAdapter(creditCards, this);
        adapter.setPaymentMethods(true);

        adapter.setOnRemoveItemClickListener(new CardItemsListAdapter.OnRemoveItemClickListener() {
            @Override
            public void onRemoveItemClick(int position) {
                // position is the adapter's row index, which matches creditCards because the
                // adapter was built on this same list.
                final CardModel card = creditCards.get(position);
                ModalDialog dialog = new ModalDialog(PaymentMethodsMainActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.NORMAL)
                        .setDescription("Kredi kartınız silinecektir.\nOnaylıyor musunuz?")
                        .setTitle(getResources().getString(R.string.warning))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
                dialog.setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                        // The card is the one tapped when the dialog opened, so a list refreshed
                        // before OK is pressed still deletes that card.
                        removeCreditCard(card);
                    }

                    // Cancelling leaves both the card and the list untouched.
                    @Override
                    public void cancelClicked() {

                    }
                });
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // The adapter is attached first, so the first response fills a list that is already on
        // screen.
        requestCreditCards();

        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.addNewCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentMethodsMainActivity.this, AddCreditCardActivity.class);
                // The request code 1000 must match the check in onActivityResult, because only
                // that code triggers a reload.
                startActivityForResult(intent,1000);
            }
        });
    }

    /**
     * Deletes the card by its token, then reloads the whole list from the server rather than
     * removing the row locally.
     */
    private void removeCreditCard(CardModel card) {
        String token = UserDefault.getInstance().getToken();
        // The server identifies the card by card.token, not by its list position, and the user
        // token goes in as a Bearer authorization value.
        Call<BaseResponse> call = ServiceBuilder.getEndpoints().deleteCreditCard("Bearer " + token, card.token);
        call.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only a successful delete refreshes the list; errors and connection failures
                // leave the list unchanged and tell the user why.
                requestCreditCards();
            }

            @Override
            public void onError(BaseResponse error, Response<BaseResponse> response) {
                ModalDialog modal = new ModalDialog(PaymentMethodsMainActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR).setTitle(getString(R.string.error)).setDescription(error.message).setYesButtonText(getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                ModalDialog modal = new ModalDialog(PaymentMethodsMainActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR).setTitle(getString(R.string.error)).setDescription(getString(R.string.internet_connection_error)).setYesButtonText(getString(R.string.modal_ok));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add, meaning any result other than RESULT_OK, leaves the list as
        // it is.
        if(requestCode == 1000){
            if(resultCode == RESULT_OK){
                requestCreditCards();
            }
        }
    }

    void requestCreditCards(){
        // INVISIBLE rather than GONE keeps the container's space in the layout while the loading
        // view shows.
        binding.containerLayout.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        String token = UserDefault.getInstance().getToken();
        Call<CardsResponse> call = ServiceBuilder.getEndpoints().getCards("Bearer "+ token);
        call.enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                binding.containerLayout.setVisibility(View.VISIBLE);
                // Only HTTP 200 counts as success. Any other code, even another 2xx such as 204,
                // empties the list and shows the no-card view.
                if(response.code() == 200){
                    creditCards.clear();
                    creditCards.addAll(response.body().cards);
                    adapter.notifyDataSetChanged();
                    // A 200 with an empty cards array also ends in the no-card view.
                    if(creditCards.size() >0){
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.noCardViewContainer.setVisibility(View.GONE);
                    }else{
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noCardViewContainer.setVisibility(View.VISIBLE);
                    }

                }else{
                    creditCards.clear();
                    binding.recyclerView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    binding.noCardViewContainer.setVisibility(View.VISIBLE);
                }
                // Runs after either branch, so the loading view never stays up after a response.
                binding.loading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                // A network failure only restores the container and hides the loading view; rows
                // from the last successful load stay as they were.
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.INVISIBLE);
            }
        });
    }
}
