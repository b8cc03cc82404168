/*
 * Single-button notice dialog: onCreate inflates a centred, full-width layout over a transparent
 * window and finds the yes button, description and icon. It then styles the button black with
 * white text. setDescription fills in the message, and a tap on the button dismisses the dialog.
 * The description view exists only after onCreate, so setDescription needs the dialog created
 * first, for example by show().
 */
package com.almedex.gezginfest.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.util.DisplayUtils;

public class StarEarnedModalDialog extends Dialog implements android.view.View.OnClickListener{

    public StarEarnedModalDialog(Context context) {
        super(context);
        this.context = context;

    }

    public Dialog d;
    public Button yesButton;
    public TextView descriptionText;
    public ImageView iconImageView;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_star_earned_modal);
        // A transparent decor view means only the layout's own background shows around its edges.
        getWindow().getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Window window = getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        yesButton = findViewById(R.id.yesButton);

        descriptionText=findViewById(R.id.descriptionText);
        iconImageView=findViewById(R.id.iconImageView);

        yesButton.setOnClickListener(this);
        // Rounded 5 dp black drawable, built by getRoundedBackground.
        yesButton.setBackground(getRoundedBackground(R.color.black,5));
        yesButton.setTextColor(context.getResources().getColor(R.color.white));

    }


    public StarEarnedModalDialog setDescription(String description){
        descriptionText.setText(description);
        return this;
    }



    /**
     * Radius is in dp and color is a colour resource id; each call builds a new drawable.
     */
    public GradientDrawable getRoundedBackground(int color,int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.convertDpToPixel(radius,context));
        drawable.setColor(ContextCompat.getColor(context,color));
        return drawable;
    }

    /**
     * Only the yes button is wired to this listener, so every click closes the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yesButton:
                dismiss();
                break;
        }
        dismiss();
    }



}
