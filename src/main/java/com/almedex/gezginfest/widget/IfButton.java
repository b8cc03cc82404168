/*
 * A custom button that inflates its own layout of a text label, a spinner and an icon. It reads
 * optional XML attributes for text, background colour and text colours, and moves between three
 * visual states. Every constructor runs init, which binds the child views first, then applies the
 * attributes and finally the starting state. setButtonState is the one place that decides which
 * children show and which text colour applies.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

public class IfButton extends FrameLayout {
    /**
     * Marker for a colour attribute that was not given. getResourceId returns it when the
     * attribute is absent, and the checks below then skip the colour lookup.
     */
    private int NOT_SET = -1;
    /**
     * Holds only the starting state read from ifIsValid. isValid() reads buttonState instead, so
     * this field does not follow later setButtonState calls.
     */
    private boolean isValid;
    private String buttonText;
    private int buttonBackgroundColor = NOT_SET;
    private int textValidColor = NOT_SET;
    private int textInValidColor = NOT_SET;
    private ButtonState buttonState = ButtonState.INVALID;

    @BindView(R.id.tvViewIfButtonText)
    TextView tvViewIfButtonText;
    @BindView(R.id.loading)
    ProgressBar progressBar;
    @BindView(R.id.ctaIcon)
    ImageView ctaIcon;

    public IfButton(Context context) {
        super(context);
        init(null);
    }

    public IfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IfButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public boolean isValid() {
        return buttonState == ButtonState.VALID;
    }

    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_if_button, this);
        // inflate with this as root returns this, so binding here fills the three child fields.
        // That must happen before setText or setButtonState below use them.
        ButterKnife.bind(view);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IfButton);
            try {
                buttonText = a.getString(R.styleable.IfButton_ifText);
                // These hold colour resource ids, not colour values. ContextCompat.getColor
                // resolves them each time they are used.
                buttonBackgroundColor = a.getResourceId(R.styleable.IfButton_ifBackgroundColor, NOT_SET);
                textValidColor = a.getResourceId(R.styleable.IfButton_ifTextValidColor, NOT_SET);
                textInValidColor = a.getResourceId(R.styleable.IfButton_ifTextInvalidColor, NOT_SET);
                isValid = a.getBoolean(R.styleable.IfButton_ifIsValid, false);
            } finally {
                a.recycle();
            }
        }
        // Without attrs the colour fields keep NOT_SET, so no colour is looked up.
        if (buttonBackgroundColor != NOT_SET) {
            GradientDrawable shape = new GradientDrawable();
            // The radius is in pixels, so the rounding does not scale with screen density.
            shape.setCornerRadius(15);
            shape.setColor(ContextCompat.getColor(getContext(), buttonBackgroundColor));
            setBackground(shape);
        }
        if (buttonText != null) {
            setText(buttonText);
        }

        setButtonState(isValid ? ButtonState.VALID : ButtonState.INVALID);
    }

    public void setText(String text) {
        tvViewIfButtonText.setText(text);
    }

    /**
     * Expects a colour value, not a resource id, and tints only the spinner.
     */
    public void setColor(int color) {
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setButtonState(ButtonState buttonState){
        this.buttonState = buttonState;
        switch (buttonState){
            case INVALID:
                // A text colour is applied only if its attribute was given. With just
                // ifTextValidColor set, going from VALID back to INVALID keeps the valid colour.
                if (textInValidColor != NOT_SET)
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textInValidColor));

                progressBar.setVisibility(GONE);
                tvViewIfButtonText.setVisibility(VISIBLE);
                ctaIcon.setVisibility(VISIBLE);
                break;

            case VALID:
                if (textValidColor != NOT_SET)
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textValidColor));

                progressBar.setVisibility(GONE);
                // Restores the text that PROGRESS hid, as INVALID does.
                tvViewIfButtonText.setVisibility(VISIBLE);
                ctaIcon.setVisibility(VISIBLE);
                break;

            case PROGRESS:
                // INVISIBLE rather than GONE keeps the text and icon taking up space, so the
                // button does not shrink while the spinner shows. The text colour is left as it
                // was.
                tvViewIfButtonText.setVisibility(INVISIBLE);
                ctaIcon.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                break;

            default:
                break;
        }
    }

    public enum ButtonState {
        INVALID,
        VALID,
        PROGRESS
    }
}
