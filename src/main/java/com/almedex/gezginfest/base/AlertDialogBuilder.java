/*
 * A fluent builder for alert dialogs. Each setter only stores its value and returns the builder,
 * so nothing is built until create(). create() inflates the custom alert_dialog layout, fills it
 * from the stored values and wraps it in an AlertDialog. The primary button is always shown. The
 * secondary button is shown only when its text was set, and both buttons dismiss the dialog after
 * running their listener.
 */
package com.almedex.gezginfest.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;

public class AlertDialogBuilder {

    private View.OnClickListener primaryButtonListener, secondaryButtonListener;
    private Activity context;
    /**
     * -1 means no icon was set; in that case create leaves the icon view as the layout defines it.
     */
    private int icon = -1;
    private String title, message, primaryButtonText, secondaryButtonText;
    /**
     * Defaults to false, so a dialog cannot be cancelled by back or an outside tap unless
     * setCancellable(true) is called.
     */
    private boolean cancellable;

    public AlertDialogBuilder(Activity activity) {
        this.context = activity;
    }

    /**
     * The int overloads resolve the string resource at once, through the activity passed to the
     * constructor.
     */
    public AlertDialogBuilder setTitle(int title) {
        this.title = context.getString(title);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int message) {
        this.message = context.getString(message);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Takes a drawable resource id, which create loads with ContextCompat.getDrawable.
     */
    public AlertDialogBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AlertDialogBuilder setPrimaryButton(String text, View.OnClickListener listener) {
        this.primaryButtonListener = listener;
        this.primaryButtonText = text;
        return this;
    }

    public AlertDialogBuilder setSecondaryButton(String text, View.OnClickListener listener) {
        this.secondaryButtonListener = listener;
        this.secondaryButtonText = text;
        return this;
    }

    public AlertDialogBuilder setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Inflated with no parent because the AlertDialog hosts the view through setView.
        final View alertDialogView = LayoutInflater
                .from(context).inflate(R.layout.alert_dialog, null);

        alertDialogBuilder.setView(alertDialogView);
        alertDialogBuilder.setCancelable(cancellable);

        ImageView iconView = alertDialogView.findViewById(R.id.ivAlertIcon);
        TextView titleView = alertDialogView.findViewById(R.id.tvAlertTitle);
        TextView messageView = alertDialogView.findViewById(R.id.tvAlertText);
        AppCompatButton secondaryButton = alertDialogView.findViewById(R.id.btnAlertSecondary);
        AppCompatButton primaryButton = alertDialogView.findViewById(R.id.btnAlertPrimary);

        titleView.setText(title);
        messageView.setText(message);
        primaryButton.setText(primaryButtonText);
        secondaryButton.setText(secondaryButtonText);

        if (icon != -1) {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, icon));
        }

        // The dialog is created before the click handlers are attached, so the lambdas can dismiss
        // this same instance.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // A null primary listener is allowed; the button then only dismisses the dialog.
        primaryButton.setOnClickListener(v -> {
            if (primaryButtonListener != null) {
                primaryButtonListener.onClick(v);
            }
            alertDialog.dismiss();
        });
        // The secondary button depends on its text, not on its listener. Text with a null listener
        // gives a button that only dismisses; no text hides the button entirely.
        if (secondaryButtonText != null) {
            secondaryButton.setOnClickListener(v -> {
                if (secondaryButtonListener != null) {
                    secondaryButtonListener.onClick(v);
                }
                alertDialog.dismiss();
            });
        } else {
            secondaryButton.setVisibility(View.GONE);
        }
        return alertDialog;
    }

}
