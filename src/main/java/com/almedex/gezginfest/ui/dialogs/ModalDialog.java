/*
 * Reusable confirmation dialog: onCreate inflates a centred, full-width layout over a transparent
 * window, looks up its buttons, texts, icon and background, and routes both buttons to onClick.
 * Callers then configure it through chained setters such as setTitle, setDescription and
 * setModalType, which restyle those shared views. An optional ClickListener hears which button was
 * pressed before the dialog dismisses itself. Views are found only in onCreate, so the setters
 * need the dialog created first, for example by show(); before that the view fields are null.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.util.DisplayUtils;

public class ModalDialog extends Dialog implements android.view.View.OnClickListener{

    /**
     * Keeps the context for colour lookups and dp conversion in the styling helpers.
     */
    public ModalDialog(Context context) {
        super(context);
        this.context = context;

    }

    public Dialog d;
    public Button yesButton, noButton;
    public TextView titleText,descriptionText;
    public ImageView iconImageView;
    private ConstraintLayout backgroundLayout;
    public Context context;

    public enum ModalType{
        ERROR, NORMAL, POSITIVE
    }

    /**
     * Optional; onClick checks it for null before calling it.
     */
    ClickListener clickListener;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_modal);
        // A transparent decor view means only the layout's own rounded background shows, not a
        // square window frame.
        getWindow().getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Window window = getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
        titleText=findViewById(R.id.titleText);
        descriptionText=findViewById(R.id.descriptionText);
        iconImageView=findViewById(R.id.iconImageView);
        backgroundLayout=findViewById(R.id.dialogBackground);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

    }



    public ModalDialog setTitle(String title){
        titleText.setText(title);
        return this;
    }

    public ModalDialog setDescription(String description){
        descriptionText.setText(description);
        return this;
    }

    public ModalDialog setYesButtonText(String yesButtonText){
        yesButton.setText(yesButtonText);
        return this;
    }

    public ModalDialog setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
        return this;
    }

    /**
     * Each type picks an icon, shows or hides the no button, and sets colours, using a 13 dp
     * radius for the panel and 5 dp for buttons. ERROR and POSITIVE hide the no button, so only
     * okeyClicked can fire. A value matching none of the three, null included, leaves the views as
     * they were.
     */
    public ModalDialog setModalType(ModalType modalType){
        if(modalType==ModalType.ERROR){
            iconImageView.setImageResource(R.drawable.ic_error_icon);

            noButton.setVisibility(View.GONE);

            backgroundLayout.setBackground(getRoundedBackground(R.color.rouge,13));
            yesButton.setBackground(getRoundedBackground(R.color.light_black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackground(getRoundedBackground(R.color.rouge,13));
        }else if(modalType==ModalType.NORMAL){
            iconImageView.setImageResource(R.drawable.ic_info_icon);

            noButton.setVisibility(View.VISIBLE);
            noButton.setBackground(getRoundedBackground(R.color.very_light_pink3,5));
            noButton.setTextColor(context.getResources().getColor(R.color.black));
            yesButton.setBackground(getRoundedBackground(R.color.black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.black));
            descriptionText.setTextColor(context.getResources().getColor(R.color.black));
            backgroundLayout.setBackground(getRoundedBackground(R.color.white,13));

        }else if(modalType==ModalType.POSITIVE){
            // POSITIVE leaves the no button's background and text colour unchanged.
            noButton.setVisibility(View.GONE);
            iconImageView.setImageResource(R.drawable.ic_check_beyaz);
            yesButton.setBackground(getRoundedBackground(R.color.light_black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.white));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackground(getRoundedBackground(R.color.greenish_teal,13));
        }
        return this;
    }



    /**
     * Builds a new solid drawable on each call. Radius is in dp and is turned into pixels for this
     * context through DisplayUtils, and color is a colour resource id, not a colour value.
     */
    public GradientDrawable getRoundedBackground(int color,int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.convertDpToPixel(radius,context));
        drawable.setColor(ContextCompat.getColor(context,color));
        return drawable;
    }

    /**
     * Buttons are told apart by id. Yes sends okeyClicked and no sends cancelClicked, and the
     * dialog dismisses whether or not a listener is set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yesButton:
                if(clickListener!=null)clickListener.okeyClicked();
                dismiss();
                break;


            case R.id.noButton:
                if(clickListener!=null)clickListener.cancelClicked();
                dismiss();
                break;
        }
        dismiss();
    }


    /**
     * Callback for the two buttons; each method runs just before the dialog is dismissed.
     */
    public interface ClickListener{
        void okeyClicked();
        void cancelClicked();
    }
}
