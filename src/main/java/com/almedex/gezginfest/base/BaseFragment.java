/*
 * Abstract base for fragments. It inflates the subclass layout, binds ButterKnife and then calls
 * initViewProp so subclasses can configure the bound views. Once its view exists, a fragment that
 * listens for back presses and is visible registers itself with the host BaseActivity, and it
 * unbinds when its view is destroyed.
 */
package com.almedex.gezginfest.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements OnBackPressListener, FragmentTagInterface {

    protected abstract int getLayoutId();

    protected abstract void initViewProp();

    protected abstract boolean isListenBackPressed();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        injectViews(rootView);
        // This runs after binding, so the bound fields are already set when subclasses use them.
        initViewProp();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager builds its hidden pages too, with a false user visible hint; only the page shown
        // registers here, and the others register through setUserVisibleHint when they are shown.
        if (isListenBackPressed() && getUserVisibleHint()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    private void injectViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public BaseActivity getBaseActivity() {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

}
