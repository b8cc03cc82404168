package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * Latest Android version code; message is shown when the installed build is older.
 */
public class VersionResponse extends BaseResponse {
    public int androidVersion;
}
