/*
 * Groups the four animation resources of a fragment transaction, stored and returned in the order
 * enter, exit, pop enter, pop exit. ENTER_FROM_RIGHT uses enter_from_right, exit_to_left,
 * enter_from_left and exit_to_right in that order.
 */
package com.almedex.gezginfest.viewtransaction;

import com.almedex.gezginfest.R;

/**
 * Enter, exit, pop-enter and pop-exit animations of a fragment transaction.
 */
public enum TransactionAnimation {
    ENTER_FROM_RIGHT(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    /**
     * The argument order is the same as in the four-argument
     * FragmentTransaction.setCustomAnimations.
     */
    TransactionAnimation(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
