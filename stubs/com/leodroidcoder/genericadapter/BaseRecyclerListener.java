/* Stand-in for the generic-adapter library (not served here): the base type of a list's listener. */
package com.leodroidcoder.genericadapter;

public interface BaseRecyclerListener {
}
