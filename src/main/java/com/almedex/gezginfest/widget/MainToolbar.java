/*
 * An app bar that inflates its own layout with a title, a left back icon and a centre icon. It
 * reads an optional title and icons from XML attributes and has setters so screens can change them
 * at run time. init binds the child views before applying any attribute, because every later step
 * writes to those fields.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.almedex.gezginfest.R;

public class MainToolbar extends AppBarLayout {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivToolbarBackBtn)
    ImageView ivToolbarBackBtn;
    @BindView(R.id.ivToolbarCenterIcon)
    ImageView ivToolbarCenterIcon;

    private String title;
    /**
     * Marker returned by getResourceId when an icon attribute is absent. In that case the icon
     * keeps the visibility set in the layout.
     */
    private final int NOT_SET = -1;
    private int leftIcon = NOT_SET;
    private int centerIcon = NOT_SET;

    public MainToolbar(Context context) {
        super(context);
        init(null);
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.main_toolbar, this);
        ButterKnife.bind(view);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MainToolbar);
            try {
                title = a.getString(R.styleable.MainToolbar_mtHeaderTitle);
                leftIcon = a.getResourceId(R.styleable.MainToolbar_mtLeftIcon, NOT_SET);
                centerIcon = a.getResourceId(R.styleable.MainToolbar_mtCenterIcon, NOT_SET);
            } finally {
                a.recycle();
            }
        }

        // Without attrs these fields keep NOT_SET, so no icon is looked up.
        if (leftIcon != NOT_SET) {
            ivToolbarBackBtn.setVisibility(VISIBLE);
            ivToolbarBackBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIcon));
        }

        if (centerIcon != NOT_SET) {
            ivToolbarCenterIcon.setVisibility(VISIBLE);
            ivToolbarCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), centerIcon));
        }

        // This is also called with null when there is no title attribute, and setTitle then leaves
        // the layout's text as it is.
        setTitle(title);
    }

    public void setTitle(String title) {
        if (title != null)
            tvToolbarTitle.setText(title);
    }

    /**
     * Only the left icon gets this listener, so back navigation works only where that icon is
     * visible.
     */
    public void setOnBackPressListener(OnClickListener onBackPressListener) {
        ivToolbarBackBtn.setOnClickListener(onBackPressListener);
    }

    public void setCenterIconVisibility(int visibility) {
        ivToolbarCenterIcon.setVisibility(visibility);
    }

    public void setCenterIconDrawable(Drawable drawable) {
        ivToolbarCenterIcon.setImageDrawable(drawable);
        setCenterIconVisibility(VISIBLE);
    }

    public void setLeftIconVisibility(int visibility) {
        ivToolbarBackBtn.setVisibility(visibility);
    }

    /**
     * rotation sets an absolute angle, not an offset. Calling with 180 twice turns the icon only
     * once, and 0 turns it back, each over 200 ms.
     */
    public void rotateCenterIcon(int degree) {
        ivToolbarCenterIcon.animate().setDuration(200).rotation(degree).start();
    }
}
