/*
 * Abstract base for dialog fragments. It inflates the subclass layout, binds ButterKnife to it and
 * unbinds when the view is destroyed. The dialog it creates has no title bar, and a back press is
 * routed to onBackPress when the subclass asks to listen for it.
 */
package com.almedex.gezginfest.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment
        implements FragmentTagInterface {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract boolean isListenBackPressed();

    protected abstract void onBackPress();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(getLayoutId(), parent);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // An anonymous Dialog subclass is used so the back press can be intercepted before the
        // default dismiss.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isListenBackPressed()) {
                    onBackPress();
                } else {
                    super.onBackPressed();
                }
            }
        };
        // The no-title feature is requested right after construction, before any content is set,
        // since a window feature cannot be requested once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
