/*
 * Lets the user top up a wallet balance. The card list and the balance are fetched with the stored
 * bearer token through Retrofit callbacks; the user then taps a card row and an amount, and
 * makePayment posts the payment. The choice is kept in selectedCard and selectedPrice: list taps,
 * the tier buttons and the custom-amount dialog write them, and makePayment reads them. A 200
 * payment reply either carries Base64 HTML, which is decoded and handed to PaymentVerifyActivity,
 * or ends in a success dialog whose OK finishes the screen. currentAmount holds the last fetched
 * balance between onResume refreshes, and the paying flag keeps a second payment from starting
 * while one is in flight.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for topping up the wallet balance: pick a saved card, pick an amount, then send a payment
 * request. The balance is refreshed on every resume, and the screen closes itself once such a
 * refresh shows the balance has changed.
 */
public class AddCreditActivity extends BaseActivity {

    @BindView(R.id.balanceTextView)
    TextView currentCredit;
    @BindView(R.id.dateTextView)
    TextView latestDate;
    @BindView(R.id.creditCardsList)
    RecyclerView creditCardsList;
    @BindView(R.id.openScanner)
    ConstraintLayout openScanner;
    @BindView(R.id.addNewCardContainer)
    ConstraintLayout addNewCardContainer;
    @BindView(R.id.creditCardsListContainer)
    ConstraintLayout creditCardsListContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.addCreditTextView)
    TextView addCreditTextView;
    @BindView(R.id.priceTierOther)
    Button priceTierOther;
    @BindView(R.id.priceTier3)
    Button priceTier3;
    @BindView(R.id.priceTier2)
    Button priceTier2;
    @BindView(R.id.priceTier1)
    Button priceTier1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;

    /**
     * Backing list for the card RecyclerView, cleared and refilled in place by requestCreditCards;
     * a row flagged isAddCard opens the add-card screen instead of becoming a payable card.
     */
    List<CardModel> creditCards;
    CardItemsListAdapter adapter;
    /**
     * Card whose token makePayment sends; null until a real card row is tapped, and set back to
     * null when the add-card row is tapped.
     */
    CardModel selectedCard;

    /**
     * Amount in TL sent as request.amount; it starts at 15, the same value as the first tier, and
     * is a double, so labels render it as "15.0".
     */
    double selectedPrice = 15;
    /**
     * Set while a payment call is pending and cleared in both callbacks; makePayment returns early
     * while it is true.
     */
    boolean paying = false;
    /**
     * Last balance parsed by requestCreditData; 0 means no balance has been recorded yet, so the
     * next refresh is not compared against it.
     */
    private float currentAmount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // The bound view fields are used right after this call, so binding must be complete when
        // super.onCreate returns.
        super.onCreate(savedInstance);

        //region recyclerview configuration
        creditCards = new ArrayList<>();
        LinearLayoutManager lln = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        creditCardsList.setLayoutManager(lln);
        creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(0, 1));

        adapter = new CardItemsListAdapter(creditCards, this);
        creditCardsList.setAdapter(adapter);
        creditCardsList.addOnItemTouchListener(new RecyclerItemClickListener(this, creditCardsList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Redraws the previously selected row, moves selectedPos, then redraws the new
                // row, so both the old and the new row repaint their highlight.
                adapter.notifyItemChanged(adapter.selectedPos);
                adapter.selectedPos = position;
                adapter.notifyItemChanged(adapter.selectedPos);

                // The list can hold a pseudo-row flagged isAddCard. Tapping it opens the add-card
                // screen and clears selectedCard, since no card row looks selected any more.
                if (!creditCards.get(position).isAddCard) {
                    selectedCard = creditCards.get(position);
                } else {
                    selectedCard = null;
                    // This path uses startActivity, not startActivityForResult, so
                    // onActivityResult is not involved; the list is reloaded by the
                    // requestCreditCards call in onResume when the user comes back.
                    Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        //endregion

        requestCreditCards();

        // With the default of 15 the label reads "Yükleme Yap ( 15.0 TL )", because a double is
        // concatenated into the text.
        addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");

        addNewCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                // Request code 1000 is matched in onActivityResult to reload the cards when the
                // add-card screen returns RESULT_OK.
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return for request 1000 triggers a reload here; onResume also reloads
        // on every return.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            requestCreditCards();
        }
    }

    /**
     * Hides the list and shows the spinner until the reply arrives. A 200 reply replaces the list
     * contents with the server's cards. Any other status empties the list and keeps the container
     * hidden. A transport failure hides both the spinner and the container but leaves the previous
     * cards in the list. Called from onCreate, onResume and onActivityResult.
     */
    void requestCreditCards() {
        creditCardsListContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String token = UserDefault.getInstance().getToken();

        Call<CardsResponse> call = ServiceBuilder.getEndpoints().getCards("Bearer " + token);
        call.enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                if (response.code() == 200) {
                    creditCards.clear();
                    creditCards.addAll(response.body().cards);
                    adapter.notifyDataSetChanged();
                    creditCardsListContainer.setVisibility(View.VISIBLE);
                } else {
                    creditCards.clear();
                    adapter.notifyDataSetChanged();
                    creditCardsListContainer.setVisibility(View.GONE);
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                creditCardsListContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stamps the screen with the current time in the dd_MM_yyyy__HH_mm pattern, just before
        // the balance is fetched.
        latestDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance()));
        // Balance first, then cards; the two calls run independently, and their replies may arrive
        // in either order.
        requestCreditData();
        requestCreditCards();
    }

    /**
     * Fetches the balance and compares it with the previous value. A change after a payment, for
     * example 40 to 55 after a 15 TL top-up, closes the screen. A non-200 reply, such as an
     * expired session, has no body and leaves the shown balance as it was.
     */
    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();
        Call<BalanceResponse> call = ServiceBuilder.getEndpoints().getBalance("Bearer " + token);

        call.enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                if (response.code() != 200) {
                    return;
                }
                currentCredit.setText(response.body().amount + " TL");

                // Edge case: a balance of exactly 0 is stored as 0, which reads as no previous
                // amount. So a change from 0 TL to 15 TL does not close the screen.
                if (currentAmount != 0 && currentAmount != Float.parseFloat(response.body().amount)) {
                    //bakiye güncellendi. bu activiteden çık.
                    superOnBackPressed();
                }

                currentAmount = Float.parseFloat(response.body().amount);
            }

            // A transport failure leaves both the shown balance and currentAmount unchanged.
            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Back navigation with an empty back stack goes straight to superOnBackPressed; the header
     * back button reaches the same path through onViewClicked().
     */
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick({R.id.priceTier1, R.id.priceTier2, R.id.priceTier3, R.id.priceTierOther})
    public void onViewClicked(View view) {

        // Each fixed tier sets selectedPrice and rewrites the label. It gives only its own button
        // the card background and pink_red text, and turns the other three back to a plain black
        // button. For example, tier 2 sets 25, so the label becomes "Yükleme Yap ( 25.0 TL )".
        switch (view.getId()) {
            case R.id.priceTier1:
                selectedPrice = 15;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier2.setBackground(null);
                priceTier3.setBackground(null);
                priceTier1.setTextColor(getResources().getColor(R.color.pink_red));
                priceTier2.setTextColor(getResources().getColor(R.color.black));
                priceTier3.setTextColor(getResources().getColor(R.color.black));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));
                break;
            // The fixed tiers never reset priceTierOther's text, so after a custom amount that
            // button keeps showing it, for example "12.5 TL", while a fixed tier is selected.
            case R.id.priceTier2:
                selectedPrice = 25;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackground(null);
                priceTier2.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier3.setBackground(null);
                priceTier1.setTextColor(getResources().getColor(R.color.black));
                priceTier2.setTextColor(getResources().getColor(R.color.pink_red));
                priceTier3.setTextColor(getResources().getColor(R.color.black));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));

                break;
            case R.id.priceTier3:
                selectedPrice = 50;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackground(null);
                priceTier2.setBackground(null);
                priceTier3.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier1.setTextColor(getResources().getColor(R.color.black));
                priceTier2.setTextColor(getResources().getColor(R.color.black));
                priceTier3.setTextColor(getResources().getColor(R.color.pink_red));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));

                break;
            case R.id.priceTierOther:
                //open dialog

                CreditInputDialog dialog = new CreditInputDialog(this);
                dialog.show();
                dialog.focus();
                // Only OK is handled; a valid entry moves the highlight from the tiers to the
                // custom button.
                dialog.setClickListener(new CreditInputDialog.ClickListener() {
                    @Override
                    public void okeyClicked(String value) {
                        // The comma is mapped to a dot so a decimal typed as "12,5" parses as
                        // 12.5. An entry that is not a number, such as "" or ",", or that is no
                        // more than zero, such as "0" or "0,0", is ignored and the old amount stays.
                        double typedPrice;
                        try {
                            typedPrice = Double.parseDouble(value.replace(',', '.'));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (typedPrice > 0) {
                            selectedPrice = typedPrice;
                            addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                            priceTierOther.setBackgroundResource(R.drawable.item_credit_card_background);
                            priceTier1.setBackground(null);
                            priceTier2.setBackground(null);
                            priceTier3.setBackground(null);
                            // The custom button shows the parsed value, so "12,5" appears as "12.5
                            // TL" and "20" as "20.0 TL".
                            priceTierOther.setText(selectedPrice + " TL");
                            priceTier1.setTextColor(getResources().getColor(R.color.black));
                            priceTier2.setTextColor(getResources().getColor(R.color.black));
                            priceTier3.setTextColor(getResources().getColor(R.color.black));
                            priceTierOther.setTextColor(getResources().getColor(R.color.pink_red));

                        }
                    }
                });

                break;
        }
    }

    @OnClick(R.id.openScanner)
    public void makePayment() {
        // The card check runs before the paying guard, so a tap with no card selected shows the
        // error dialog even while a payment is pending.
        if (selectedCard == null) {
            //hiçbir kredi kartı seçmedi.
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
            return;
        }

        if (paying) {
            return;
        }

        // Set before the request is built and cleared in every branch of both callbacks, so
        // repeated taps while the call is pending do nothing.
        paying = true;

        // The spinner takes the label's place for as long as the payment call runs.
        addCreditTextView.setVisibility(View.INVISIBLE);
        progressBar2.setVisibility(View.VISIBLE);

        //region create request

        PaymentRequest request = new PaymentRequest();
        request.amount = selectedPrice;
        request.card_token = selectedCard.token;

        // branch_id is filled only when Constants.ClientType is 1; otherwise this method leaves it
        // untouched.
        if (Constants.ClientType == 1) {
            request.branch_id = UserDefault.getInstance().getSelectedBranch().id;
        }
        //endregion

        //region send payment
        String token = UserDefault.getInstance().getToken();
        // Amount and card token travel in the request body, and the stored user token goes in the
        // Bearer header.
        Call<PaymentResponse> call = ServiceBuilder.getEndpoints().payment("Bearer " + token, request);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                System.out.println("response code:" + response.code());
                if (response.code() == 200) {
                    // A 200 reply is split on html. When it is present, a verification page must
                    // be shown. When it is absent, the reply's message is shown as a success.
                    if (response.body().html != null) {
                        //verification required, show the returned html page
                        byte[] bytes = Base64.decode(response.body().html, Base64.DEFAULT);

                        try {
                            String decodedString = new String(bytes, "UTF-8");
                            Intent intent = new Intent(AddCreditActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra("htmlData", decodedString);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                        dialog.show();
                        dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam")
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        finish();
                                    }

                                    @Override
                                    public void cancelClicked() {

                                    }
                                });

                        // The dialog's OK closes the screen, so the refresh only shows the new
                        // balance: with no previous amount it is not taken as a change.
                        currentAmount = 0;
                        requestCreditData(); //get credit
                    }
                } else {
                    //error
                    BaseResponse errorResponse = ErrorConverter.parseError(response);
                    String description = "Ödeme sırasında bir hata oluştu.\n" +
                            "Bankanızdan dönen yanıt : " + errorResponse.message + "\n\n" +
                            "Eğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.";
                    ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(description)
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }

                // Runs after every branch of a received reply, including the one that starts
                // PaymentVerifyActivity, so the pay button is usable again once the reply is
                // handled.
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                paying = false;
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // With no reply at all, the connection-error string is shown and the button is
                // restored the same way as above.
                ModalDialog dialog = new ModalDialog(AddCreditActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getString(R.string.internet_connection_error))
                        .setTitle("Hata")
                        .setYesButtonText("Tamam");
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                paying = false;
            }
        });
        //endregion
    }
}
