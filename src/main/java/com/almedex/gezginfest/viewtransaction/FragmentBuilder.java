package com.almedex.gezginfest.viewtransaction;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.base.FragmentTagInterface;

import java.util.HashMap;

/**
 * Holds the settings for one fragment transaction; setters return this so calls can be chained,
 * except setClearBackStack, which returns void and so must be called on its own.
 */
public class FragmentBuilder {
    private FragmentTagInterface fragment;
    private FragmentType fragmentType;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Defaults: replace rather than add, no back stack entry, enter-from-right animation and no
     * back stack clearing, unless a setter changes them.
     */
    private FragmentTransactionType transactionType = FragmentTransactionType.REPLACE;
    private boolean addToBackStack = false;
    /**
     * Stays null until setSharedElementData is called; readers of getSharedElementData must allow
     * for null.
     */
    private HashMap<String, ? extends View> sharedElementData;
    private TransactionAnimation transactionAnimation = TransactionAnimation.ENTER_FROM_RIGHT;
    private boolean clearBackStack = false;

    /**
     * Construction with containerId.
     *
     * @param containerId the container id
     */
    public FragmentBuilder(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Sets shared element data.
     *
     * @param sharedElementData the shared element data
     * @return this
     */
    public FragmentBuilder setSharedElementData(HashMap<String, ? extends View> sharedElementData) {
        this.sharedElementData = sharedElementData;
        return this;
    }

    /**
     * Set the fragment that you want to transaction it.
     *
     * @param fragment the fragment
     * @return this
     */
    public FragmentBuilder setFragment(FragmentTagInterface fragment) {
        this.fragment = fragment;
        // Anything that is not a BaseFragment is typed DIALOG, including a null fragment;
        // fragmentType stays null only if setFragment is never called.
        fragmentType = (fragment instanceof BaseFragment) ? FragmentType.NORMAL : FragmentType.DIALOG;
        return this;
    }

    /**
     * Set @true if you like to add current transaction to back stack.
     *
     * @param addToBackStack @true or @false
     * @return this
     */
    public FragmentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    /**
     * Set transaction type : We've got 2 option here : {@link FragmentTransactionType#REPLACE} or {@link FragmentTransactionType#ADD}.
     *
     * @param transactionType the transaction type
     * @return this
     */
    public FragmentBuilder setTransactionType(FragmentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    /**
     * Use this if you don't like to use default animation {@link TransactionAnimation#ENTER_FROM_RIGHT}.
     *
     * @param transactionAnimation the transaction animation
     * @return this
     */
    public FragmentBuilder setTransactionAnimation(TransactionAnimation transactionAnimation) {
        this.transactionAnimation = transactionAnimation;
        return this;
    }

    /**
     * Use this to set a specific fragment manager.
     *
     * @param fragmentManager the fragment manager
     * @return this
     */
    public FragmentBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Sets flag that you like to clear back stack.
     *
     * @param mClearBackStack the clear back stack
     */
    public void setClearBackStack(boolean mClearBackStack) {
        this.clearBackStack = mClearBackStack;
    }

    /**
     * Gets fragment.
     *
     * @return the fragment
     */
    public FragmentTagInterface getFragment() {
        return fragment;
    }

    /**
     * Is clear back stack.
     *
     * @return the boolean
     */
    public boolean isClearBackStack() {
        return clearBackStack;
    }

    /**
     * Is set fragment.
     *
     * @return the boolean
     */
    public boolean isSetFragment() {
        // Lets callers check for a missing fragment before use, since the builder itself never
        // rejects a null one.
        return this.fragment != null;
    }

    /**
     * Gets container id.
     *
     * @return the container id
     */
    public int getContainerId() {
        return containerId;
    }

    /**
     * Gets transaction type.
     *
     * @return the transaction type
     */
    public FragmentTransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Is add to back stack.
     *
     * @return the boolean
     */
    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    /**
     * Gets transaction animation.
     *
     * @return the transaction animation
     */
    public TransactionAnimation getTransactionAnimation() {
        return transactionAnimation;
    }

    /**
     * Gets fragment manager.
     *
     * @return the fragment manager
     */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Gets fragment type.
     *
     * @return the fragment type
     */
    public FragmentType getFragmentType() {
        return fragmentType;
    }

    /**
     * Gets shared element data.
     *
     * @return the shared element data
     */
    public HashMap<String, ? extends View> getSharedElementData() {
        return sharedElementData;
    }

    /**
     * The enum Fragment type.
     */
    public enum FragmentType {
        /**
         * Normal fragment type.
         */
        NORMAL,
        /**
         * Dialog fragment type.
         */
        DIALOG
    }

    /**
     * The enum Fragment transaction type.
     */
    public enum FragmentTransactionType {
        /**
         * Replace fragment transaction type.
         */
        REPLACE,
        /**
         * Add fragment transaction type.
         */
        ADD,
    }
}
