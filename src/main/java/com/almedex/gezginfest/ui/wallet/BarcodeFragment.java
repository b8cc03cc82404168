/*
 * Shows the user's barcode as a QR image and as grouped text, loading it from the server whenever
 * the fragment becomes visible. The view is inflated through data binding, and getQrCode runs once
 * the view exists and again each time a pager marks the fragment visible. Each call clears what
 * was shown before, shows the progress bar, and fills in the image and text when the response
 * arrives.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.WalletBoxItemAdapter;
import com.almedex.gezginfest.databinding.ActivityBarcodeViewBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import java.util.List;

import net.glxn.qrgen.android.QRCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeFragment extends Fragment {

    ActivityBarcodeViewBinding binding;



    private List<Transaction> transactions;


    private TransactionsListAdapter transactionsAdapter;

    WalletBoxItemAdapter walletBoxItemAdapter;


    private List<WalletBoxItemModel> walletBoxItems;


    /**
     * Creates the fragment with an empty arguments bundle. No arguments are read.
     */
    public static BarcodeFragment newInstance() {

        Bundle bundle = new Bundle();
        BarcodeFragment fragment = new BarcodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Visibility changes reload the barcode, but only while the fragment is attached, so it
     * refreshes each time the user returns to this page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {

            getQrCode();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_barcode_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the barcode as soon as the view exists. Together with the visibility hint, the
        // barcode can be requested twice when the fragment first appears.
        getQrCode();
    }



    /**
     * Clears the old image and text first, so a stale barcode is not shown while a new one loads.
     * No request is sent when there is no stored token.
     */
    public void getQrCode(){
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.barcodeText.setText("");
        binding.barcodeImageView.setImageDrawable(null);
        String token = UserDefault.getInstance().getToken();
        if (token != null) {
            ServiceBuilder.getEndpoints().getBarcode("Bearer "+token).enqueue(new Callback<BarcodeResponse>() {
                @Override
                public void onResponse(Call<BarcodeResponse> call, final Response<BarcodeResponse> response) {
                    // The answer can arrive after the user left the screen; nothing is shown then.
                    if (!isAdded()) {
                        return;
                    }
                    // A non-success answer, such as an expired session, has no body.
                    if (response.body() == null) {
                        showError(ErrorConverter.parseError(response).message);
                        return;
                    }
                    // The bitmap and text are set inside a runnable posted to the activity's UI
                    // thread, since they change views.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The QR image is drawn at 400 by 400 pixels from the barcode string
                            // in the response.
                            Bitmap myBitmap = QRCode.from(response.body().barcode).withSize(400,400).bitmap();
                            binding.barcodeImageView.setImageBitmap(myBitmap);
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            String barcode=response.body().barcode;
                            // Group the barcode digits in blocks of three separated by dashes
                            String barcodeText="";
                            // Text such as "12345678" becomes "123-456-78": the first block has no
                            // dash, and Math.min keeps the last, shorter block inside the string.
                            for(int i=0; i< barcode.length(); i+=3){
                                if(i==0){
                                    barcodeText+=barcode.substring(i, Math.min(i + 3, barcode.length()));
                                }
                                else{
                                    barcodeText+="-"+barcode.substring(i, Math.min(i + 3, barcode.length()));
                                }

                            }
                            binding.barcodeText.setText(barcodeText);
                        }
                    });


                }

                @Override
                public void onFailure(Call<BarcodeResponse> call, Throwable t) {
                    if (isAdded()) {
                        showError(getString(R.string.internet_connection_error));
                    }
                }
            });

        }
    }

    /**
     * Stops the progress bar and tells the user why no barcode is shown.
     */
    private void showError(String message) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        ModalDialog modal = new ModalDialog(getActivity());
        modal.show();
        modal.setModalType(ModalDialog.ModalType.ERROR).setTitle(getString(R.string.error)).setDescription(message).setYesButtonText(getString(R.string.modal_ok));
    }







}
