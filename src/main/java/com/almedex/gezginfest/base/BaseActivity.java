/*
 * Abstract base for the app's activities. Subclasses supply the layout, a full-screen flag and
 * what happens when back is pressed with an empty back stack. Every setContentView overload
 * rebinds ButterKnife, and onDestroy unbinds it. onResume blocks use without a network connection.
 * A back press goes to the registered listener, usually a fragment, or else pops the fragment back
 * stack. showFragment runs a FragmentBuilder as a dialog or as an add/replace transaction, and the
 * loading-dialog helpers move their work onto the main thread.
 */
package com.almedex.gezginfest.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.viewtransaction.FragmentBuilder;
import com.almedex.gezginfest.viewtransaction.TransactionAnimation;
import com.almedex.gezginfest.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    private Unbinder unbinder;
    private OnBackPressListener onBackPressedListener;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because requestWindowFeature throws once content
        // has been added.
        if (isFullScreenActivity()) {
            removeStatusBar();
        }

        setContentView(getLayoutId());
        // Locks the screen to portrait; the sensor still picks between normal and upside-down
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public void disableAutoFill() {
        // Excludes the whole view tree, descendants included, from autofill.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume. The dialog cannot be cancelled, and its OK button ends
        // the whole process with System.exit(0).
        if (!NetworkUtil.isConnectedToNet(this)) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.no_internet))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok))
                    .setClickListener(new ModalDialog.ClickListener() {
                        @Override
                        public void okeyClicked() {
                            System.exit(0);
                        }

                        @Override
                        public void cancelClicked() {

                        }
                    });
        }
    }
    protected abstract boolean isFullScreenActivity();

    private void removeStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after every setContentView makes the bound fields point into the current layout;
        // the previous unbinder is replaced.
        injectView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectView();
    }

    private void injectView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void setOnBackPressedListener(OnBackPressListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * One LoadingDialog is created lazily and reused. synchronized keeps this and the dismiss
     * method from interleaving.
     */
    private synchronized void createAndShowProgressDialog(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void showFullScreenProgressDialog(final boolean cancelable) {
        // Dialogs must be shown on the main thread. A call from any other thread is posted to the
        // main looper and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            createAndShowProgressDialog(cancelable);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> createAndShowProgressDialog(cancelable));
        }
    }

    public synchronized void dismissFullScreenProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // cancel dismisses the dialog and also fires any cancel listener set on it.
            loadingDialog.cancel();
        }
    }

    /**
     * The alert can be cancelled and has only a primary button; the secondary button is hidden
     * because no text is set for it.
     */
    public void showAlert(String title, String message, String confirmText, View.OnClickListener clickListener) {
        new AlertDialogBuilder(this)
                .setCancellable(true)
                .setTitle(title)
                .setMessage(message)
                .setPrimaryButton(confirmText, clickListener)
                .create().show();
    }

    @Override
    public void onBackPressed() {
        // A registered listener fully replaces the default handling. superOnBackPressed gives
        // subclasses the platform back behaviour.
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else {
            popFragment();
        }
    }

    protected void superOnBackPressed() {
        super.onBackPressed();
    }

    public void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStackImmediate pops the top entry synchronously, before this method returns.
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            onBackPressedEmptyBackStack();
        }
    }

    public void showFragment(FragmentBuilder fragmentBuilder) {
        String tag = fragmentBuilder.getFragment().getFragmentTag();

        int containerId = fragmentBuilder.getContainerId();

        FragmentManager fragmentManager = fragmentBuilder.getFragmentManager() != null
                ? fragmentBuilder.getFragmentManager() : getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A dialog is shown through DialogFragment.show with the fragment's tag. The animation,
        // container and back-stack settings apply only to the non-dialog path.
        if (fragmentBuilder.getFragmentType() == FragmentBuilder.FragmentType.DIALOG) {
            ((BaseDialogFragment) fragmentBuilder.getFragment()).show(fragmentManager, tag);
        } else {

            if (!fragmentBuilder.isSetFragment()) {
                // Add and replace need a fragment set on the builder; without one this throws
                // before any change is made.
                throw new RuntimeException("Fragment did not set");
            }

            TransactionAnimation transactionAnimation = fragmentBuilder.getTransactionAnimation();

            transaction.setCustomAnimations(transactionAnimation.getEnter(),
                    transactionAnimation.getExit(),
                    transactionAnimation.getPopEnter(),
                    transactionAnimation.getPopExit());


            if (fragmentBuilder.isClearBackStack()) {
                // goToPage(null) with POP_BACK_STACK_INCLUSIVE queues a pop of every back-stack
                // entry before the new fragment is committed.
                goToPage(null);
            }

            if (fragmentBuilder.getTransactionType() == FragmentBuilder.FragmentTransactionType.REPLACE) {
                transaction.replace(containerId, (BaseFragment) fragmentBuilder.getFragment(), tag);
            } else {
                transaction.add(containerId, (BaseFragment) fragmentBuilder.getFragment(), tag);
            }

            if (fragmentBuilder.isAddToBackStack()) {
                // The entry is named with the fragment's tag, so goToPage(tag) can later pop back
                // to and including it.
                transaction.addToBackStack(tag);
            }

            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change may
            // be lost if the activity is later restored from that state.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Pops the entry named tag and everything above it; a null tag pops the whole back stack.
     */
    public void goToPage(String tag) {
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void goToRoot() {

    }


    protected abstract void onBackPressedEmptyBackStack();
}
