/*
 * Full-screen dialog that asks for an amount and passes the typed text to a ClickListener when the
 * yes button is tapped. Views are looked up in onCreate, which runs when the dialog is shown or
 * created. setTitle and setYesButtonText use those views, so they only work after that point,
 * while setClickListener can be called at any time.
 */
package com.almedex.gezginfest.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;

import java.text.DecimalFormatSymbols;

public class CreditInputDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public Button yesButton;
    public TextView titleText;
    ClickListener clickListener;
    private ConstraintLayout backgroundLayout;
    TextInputEditText priceInputEditText;
    ImageView closeButton;

    public CreditInputDialog(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        // Called after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        yesButton = findViewById(R.id.yesButton);
        closeButton = findViewById(R.id.closeButton);
        titleText = findViewById(R.id.titleText);
        backgroundLayout = findViewById(R.id.dialogBackground);
        priceInputEditText = findViewById(R.id.priceInputEditText);
        // Taken from the default locale, for example a comma in locales that write decimals that
        // way. The key listener then allows only digits and that character, but it does not limit
        // how many times or where the separator appears.
        final char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        priceInputEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + separator));
        yesButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public CreditInputDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public void focus() {
        // Posting defers the work until the field is attached. TextView handles a DPAD_CENTER
        // key-up on a focused editable field by showing the soft keyboard.
        priceInputEditText.post(new Runnable() {
            @Override public void run() {
                priceInputEditText.requestFocus();
                priceInputEditText.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            }
        });
    }

    public CreditInputDialog setYesButtonText(String yesButtonText) {
        yesButton.setText(yesButtonText);
        return this;
    }

    public CreditInputDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every click ends in dismiss, including ids not matched by the switch, because of the
        // call after it.
        switch (v.getId()) {
            case R.id.yesButton:
                if(clickListener!=null){
                    // The raw text is passed unparsed and may be empty or use the locale's
                    // separator, so the listener must parse it itself.
                    clickListener.okeyClicked(priceInputEditText.getText().toString());
                }
                dismiss();
                break;
            case R.id.closeButton:
                dismiss();
                break;
        }
        dismiss();
    }

    public interface  ClickListener{
        void okeyClicked(String price);
    }
}
