/*
 * Reply wrapping a single branch's details.
 */
package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.BranchModel;

public class BranchDetailResponse {
    public BranchModel branchModel;
}
