/*
 * Collects card holder, number, expiry month, expiry year and CVC from five text fields, checks
 * that none is empty, and posts them as an AddCreditCardRequest with the stored token. While the
 * request is in flight, the saving flag is set and the save button is swapped for the progress
 * bar; both callback paths restore the button and clear the flag. A 200 response finishes the
 * activity with RESULT_OK, and any other code shows the server's parsed message in an error
 * dialog.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a new card for the user. On success the result is RESULT_OK, so the callers reload their
 * card lists.
 */
public class AddCreditCardActivity extends BaseActivity {

    /**
     * Filled by AddCreditCardActivity_ViewBinding from the layout returned by getLayoutId; each id
     * must exist in that layout, or binding fails.
     */
    @BindView(R.id.cardHolderEditText)
    TextInputEditText cardHolderEditText;
    @BindView(R.id.cardNumberEditText)
    TextInputEditText cardNumberEditText;
    @BindView(R.id.expireMonthEditText)
    TextInputEditText expireMonthEditText;
    @BindView(R.id.expireYearEditText)
    TextInputEditText expireYearEditText;
    @BindView(R.id.cvcEditText)
    TextInputEditText cvcEditText;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Guards saveCard against a second request while one is in flight.
     */
    boolean saving = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    /**
     * Closes through superOnBackPressed without calling setResult, so the caller gets the default
     * cancelled result.
     */
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.saveButton)
    public void saveCard() {
        // Only the holder name is trimmed; the other fields are sent exactly as typed, so a field
        // holding only spaces passes the empty check.
        String cardHolderName = cardHolderEditText.getText().toString().trim();
        String cardNumber = cardNumberEditText.getText().toString();
        String expireMonth = expireMonthEditText.getText().toString();
        String expireYear = expireYearEditText.getText().toString();
        String cvc = cvcEditText.getText().toString();

        // The empty check runs before the saving guard, so a tap with an empty field shows this
        // dialog even while a save is pending.
        if (cardHolderName.equals("") || cardNumber.equals("") || expireMonth.equals("")
                || expireYear.equals("") || cvc.equals("")) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen kart bilgilerinin tamamını giriniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
            return;
        }

        // A second tap while a request is pending stops here; the binding's debouncing listener
        // only drops taps that come very close together.
        if (saving) {
            return;
        }

        saving = true;

        saveButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        AddCreditCardRequest request = new AddCreditCardRequest();
        request.cardHolderName = cardHolderName;
        request.cardNumber = cardNumber;
        request.expireMonth = expireMonth;
        request.expireYear = expireYear;
        request.cvc = cvc;

        // The token is read on each save and passed as the first argument of addCreditCard,
        // prefixed with "Bearer ".
        String token = UserDefault.getInstance().getToken();
        Call<BaseResponse> call = ServiceBuilder.getEndpoints().addCreditCard("Bearer " + token, request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The form is reset first in both callbacks, so it becomes usable again whatever
                // the outcome.
                saveButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                saving = false;

                // Only exactly 200 counts as success; 201 or any other 2xx code goes to the error
                // branch.
                if (response.code() == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // ErrorConverter turns the error response into a BaseResponse, and its message
                    // becomes the dialog text.
                    BaseResponse errorResponse = ErrorConverter.parseError(response);
                    ModalDialog dialog = new ModalDialog(AddCreditCardActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(errorResponse.message)
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                saveButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                saving = false;
            }
        });
    }
}
