/*
 * Runs the payment screen for one online transaction passed in through the launching intent. It
 * shows the merchant, the total and the products, and lists a wallet-balance entry followed by the
 * user's saved cards so one can be chosen for payment. The list instance creditCards is shared
 * with OnlinePaymentCardItemsListAdapter, and the adapter reports taps back so that selectedCard
 * and the adapter's selectedPos stay in step. Paying goes through a confirmation dialog and then
 * to the balance or the card endpoint, depending on the chosen entry's isBalance flag. A 200 reply
 * carrying html opens PaymentVerifyActivity; a 200 without html shows a success dialog whose OK
 * finishes the screen. The back icon asks for confirmation and then rejects the transaction on the
 * server, and the activity listens on the default EventBus from onCreate to onDestroy.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.DialogProductListAdapter;
import com.almedex.gezginfest.databinding.ActivityOnlinePaymentBinding;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DisplayUtils;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlinePaymentActivity extends AppCompatActivity {
    ActivityOnlinePaymentBinding binding;
    OnlinePaymentCardItemsListAdapter cardItemsListAdapter;
    /**
     * Owned here but handed by reference to the adapter, so refilling this list and calling
     * notifyDataSetChanged is how the rows update; index 0 is reserved for the balance entry.
     */
    List<CardModel> creditCards = new ArrayList<>();
    /**
     * Stays null until the user taps a row; payOnlineTransaction reads it to refuse payment or to
     * choose the balance or card endpoint.
     */
    CardModel selectedCard;
    /**
     * The transaction this screen pays for; it is read in onCreate and in every request builder,
     * so the launching intent must carry it.
     */
    OnlineTransactionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key must match the one the launcher used; everything below dereferences
        // response.transaction, so a missing extra fails here at startup.
        response = (OnlineTransactionResponse) getIntent().getSerializableExtra("OnlineTransactionResponse");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_payment);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OnlinePaymentActivity.this, RecyclerView.VERTICAL, false);
        binding.creditCardsList.setLayoutManager(linearLayoutManager);
        binding.creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(0, 1));

        // The listener moves the highlight: it redraws the previously selected row as unselected,
        // stores the tapped row's index in selectedPos, and redraws that row. The order matters,
        // because onBindViewHolder compares each position with selectedPos. For example, moving
        // from the balance row at 0 to a card at 2 rebinds 0 and then 2.
        cardItemsListAdapter = new OnlinePaymentCardItemsListAdapter(creditCards, OnlinePaymentActivity.this, new OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener() {
            @Override
            public void onClick(CardModel cardModel) {
                cardItemsListAdapter.notifyItemChanged(cardItemsListAdapter.selectedPos);
                // indexOf searches the same list the adapter renders, so the index found is the
                // row position.
                cardItemsListAdapter.selectedPos = creditCards.indexOf(cardModel);
                cardItemsListAdapter.notifyItemChanged(cardItemsListAdapter.selectedPos);
                // Kept alongside selectedPos so the payment code has the model itself, including
                // its isBalance flag and token.
                selectedCard = cardModel;
            }
        });
        binding.creditCardsList.setAdapter(cardItemsListAdapter);

        binding.ivCreateProfileActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling does nothing; only confirming sends the rejection to the server.
                ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.NORMAL)
                        .setDescription("Ödeme işlemi iptal edilecek.\nOnaylıyor musunuz?")
                        .setTitle(getResources().getString(R.string.warning))
                        .setYesButtonText("Evet");
                modalDialog.setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                        rejectTransaction();

                    }

                    @Override
                    public void cancelClicked() {

                    }
                });


            }
        });

        // The balance and card requests run concurrently and may finish in either order. Neither
        // depends on the other, because the balance text lives in the adapter and the card list
        // lives in creditCards; each callback triggers its own refresh.
        requestCreditData();
        requestCreditCards();
        // Needs response.transaction.merchant to be present in the intent extra.
        binding.merchantNameTextView.setText(response.transaction.merchant.name);

        // Registration is paired with unregister in onDestroy, so the subscription lasts as long
        // as the activity does.
        EventBus.getDefault().register(this);
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOnlineTransaction();
            }
        });
        // The total amount is shown exactly as the server sent it, with the lira sign in front and
        // no formatting applied.
        binding.totalAmountTV.setText("₺ " + response.transaction.totalAmount);
        // Draws a black background with 20dp corners; getRoundedBackground converts the 20dp to
        // pixels.
        binding.totalAmountTV.setBackground(getRoundedBackground(R.color.black,20));
        binding.payButton.setText("Ödeme Yap ("+response.transaction.totalAmount+" TL )");

        DialogProductListAdapter adapter = new DialogProductListAdapter(OnlinePaymentActivity.this,null);


        // Items are handed to the products adapter only when the list is non-null and non-empty;
        // otherwise the adapter keeps its own initial contents.
        if (response.transactionProducts != null && response.transactionProducts.size() > 0){
            adapter.setItems(response.transactionProducts);
        }
        binding.transactionProductsRV.setLayoutManager(new LinearLayoutManager(OnlinePaymentActivity.this));
        binding.transactionProductsRV.addItemDecoration(new EqualSpacingItemDecoration(DisplayUtils.dpToPx(10), 1));
        binding.transactionProductsRV.setAdapter(adapter);

    }

    /**
     * Builds a fresh filled shape for each call. The color is a resource id resolved against this
     * activity's theme, and the radius is in dp and converted to pixels through DisplayUtils.
     */
    public GradientDrawable getRoundedBackground(int backgroundColor , int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(radius, this));
        gradientDrawable.setColor(ContextCompat.getColor(OnlinePaymentActivity.this, backgroundColor));

        return gradientDrawable;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With MAIN thread mode, finish runs on the UI thread whatever thread posted the event; this
     * is how another screen can close this one, for example after verification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseOnlinePaymentEvent(CloseOnlinePaymentEvent event) {
        finish();
    }

    /**
     * Hides the list and shows the progress bar while the request is running. Any HTTP reply, even
     * an error status, rebuilds the list, whereas a network failure leaves the list hidden and
     * creditCards unchanged.
     */
    void requestCreditCards() {
        binding.creditCardsListContainer.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getCards("Bearer " + token).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(@NonNull Call<CardsResponse> call, @NonNull Response<CardsResponse> response) {
                // The list is cleared first so that a repeated call does not duplicate entries.
                creditCards.clear();
                // The synthetic balance entry must be first, because the adapter renders position
                // 0 as the balance row whatever the list holds. For example, two saved cards give
                // the list [balance, card1, card2].
                CardModel myBalance = new CardModel();
                myBalance.isBalance = true;
                creditCards.add(myBalance);
                if (response.code() == 200) {
                    creditCards.addAll(response.body().cards);
                    cardItemsListAdapter.notifyDataSetChanged();
                } else {
                    cardItemsListAdapter.notifyDataSetChanged();
                }
                binding.creditCardsListContainer.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<CardsResponse> call, @NonNull Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.creditCardsListContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Without a selection (for example, when the card request failed and the list stayed hidden),
     * only an error dialog is shown and no request is sent. Otherwise the user confirms the
     * amount, and OK chooses the endpoint by the selected entry's isBalance flag.
     */
    public void payOnlineTransaction() {
        if (selectedCard == null) {
            ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
        } else {
            ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.NORMAL)
                    .setDescription(response.transaction.totalAmount + " TL tutarında ödeme yapılacak.Onaylıyor musunuz?")
                    .setTitle(getResources().getString(R.string.warning))
                    .setYesButtonText(getResources().getString(R.string.modal_ok));
            modalDialog.setClickListener(new ModalDialog.ClickListener() {
                @Override
                public void okeyClicked() {
                    if (selectedCard.isBalance) {
                        makePaymentWithBalance();
                    } else {
                        makePaymentWithCard();
                    }
                }

                @Override
                public void cancelClicked() {

                }
            });

        }
    }

    /**
     * Sends the transaction id, the selected card's token and the branch id. Inside the callback,
     * the name response refers to the HTTP reply and hides the transaction field.
     */
    public void makePaymentWithCard() {

        OnlinePaymentRequest request = new OnlinePaymentRequest();
        request.transactionId = response.transaction.id;
        request.card_token = selectedCard.token;
        request.branch_id = Constants.BranchId;
        String token = UserDefault.getInstance().getToken();

        ServiceBuilder.getEndpoints().payOnlineTransaction("Bearer " + token,request).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {

                System.out.println("response code:" + response.code());
                if (response.code() == 200) {
                    // A non-null html field means the bank wants an extra verification step: the
                    // Base64 payload is decoded and its UTF-8 text is passed as the htmlData
                    // extra. This activity stays open underneath.
                    if (response.body().html != null) {

                        // Decode Base64 encoded string
                        byte[] decodedBytes = Base64.decode(response.body().html, Base64.DEFAULT);

                        // Convert bytes to String using UTF-8 encoding
                        String decodedString;
                        try {
                            // This String constructor declares the checked
                            // UnsupportedEncodingException, so the compiler requires the
                            // try/catch, even though UTF-8 is one of the standard charsets every
                            // Java platform supports.
                            decodedString = new String(decodedBytes, "UTF-8");
                            Intent intent = new Intent(OnlinePaymentActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra("htmlData",decodedString);
                            startActivity(intent);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // A 200 reply without html means the payment completed directly; the
                        // server's message is shown, and OK closes the screen.
                        ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam");
                        modalDialog.setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                finish();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });

                    }

                } else {
                    // For an error status, ErrorConverter turns the error body into a
                    // BaseResponse, and its message is put inside the fixed error text.
                    BaseResponse errorRespose = ErrorConverter.parseError(response);
                    ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.\nBankanızdan dönen yanıt : " + errorRespose.message + "\n\n" + "Eğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                showConnectionError();
            }
        });

    }

    /**
     * Uses the same flow as makePaymentWithCard but sends no card_token and calls the balance
     * endpoint. The three outcomes are handled the same way: verification page, success dialog, or
     * error dialog.
     */
    public void makePaymentWithBalance() {

        OnlinePaymentRequest request = new OnlinePaymentRequest();
        request.transactionId = response.transaction.id;
        request.branch_id = Constants.BranchId;
        String token = UserDefault.getInstance().getToken();

        ServiceBuilder.getEndpoints().payOnlineTransactionWithBalance("Bearer " + token,request).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {

                System.out.println("response code:" + response.code());
                if (response.code() == 200) {

                    if (response.body().html != null) {

                        // Decode Base64 encoded string
                        byte[] decodedBytes = Base64.decode(response.body().html, Base64.DEFAULT);

                        // Convert bytes to String using UTF-8 encoding
                        String decodedString;
                        try {
                            decodedString = new String(decodedBytes, "UTF-8");
                            Intent intent = new Intent(OnlinePaymentActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra("htmlData",decodedString);
                            startActivity(intent);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                    } else {
                        ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam");
                        modalDialog.setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                finish();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });

                    }

                } else {
                    BaseResponse errorRespose = ErrorConverter.parseError(response);
                    ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.\nBankanızdan dönen yanıt : " + errorRespose.message + "\n\n" + "Eğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                showConnectionError();
            }
        });


    }


    /** The error shown when a request of this screen cannot reach the server. */
    private void showConnectionError() {
        ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(getString(R.string.internet_connection_error))
                .setTitle("Hata")
                .setYesButtonText("Tamam");
    }

    /**
     * Skipped entirely when no token is stored, so the adapter keeps its default balance text. A
     * 200 reply with an amount shows "₺ " plus the amount, a non-200 reply shows "₺ 0.0", and a
     * 200 reply with no body or amount keeps the previous text.
     */
    private void requestCreditData() {

        String token = UserDefault.getInstance().getToken();
        if (token != null) {

            ServiceBuilder.getEndpoints().getBalance("Bearer " + token).enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceResponse> call, @NonNull Response<BalanceResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().amount != null) {
                            // setMyBalance only stores the string; the notifyDataSetChanged below
                            // is what makes the balance row rebind and show it.
                            cardItemsListAdapter.setMyBalance("₺ " + response.body().amount);
                        }

                    } else {
                        cardItemsListAdapter.setMyBalance("₺ " + "0.0");

                    }
                    cardItemsListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(@NonNull Call<BalanceResponse> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * Sends the user id and the transaction id to the reject endpoint. On a 200 reply it calls
     * onBackPressed to leave the screen; otherwise it shows the server's error message.
     */
    void rejectTransaction(){
        String token = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        ServiceBuilder.getEndpoints().rejectOnlineTransaction("Bearer " + token,userId,response.transaction.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.code() == 200) {
                    onBackPressed();
                } else {
                    BaseResponse errorRespose = ErrorConverter.parseError(response);
                    ModalDialog modalDialog = new ModalDialog(OnlinePaymentActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(errorRespose.message)
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                showConnectionError();
            }
        });
    }
}
