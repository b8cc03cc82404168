package com.almedex.gezginfest.base;

/**
 * Names a fragment for its transaction and back stack entry.
 */
public interface FragmentTagInterface {
    String getFragmentTag();
}
