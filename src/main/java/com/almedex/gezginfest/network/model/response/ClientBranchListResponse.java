/*
 * Reply listing the branches of the client.
 */
package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.BranchModel;

import java.util.List;

public class ClientBranchListResponse {
    public List<BranchModel> clientBranches;
}
