/* Stand-in for the generic-adapter library (not served here): told the position of a tapped row. */
package com.leodroidcoder.genericadapter;

public interface OnRecyclerItemClickListener extends BaseRecyclerListener {
    void onItemClick(int position);
}
