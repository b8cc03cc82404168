package com.almedex.gezginfest.adapters;

import com.almedex.gezginfest.network.NetworkCallbackNew;

/**
 * The list screens' name for NetworkCallbackNew: a 2xx reply gives its body to onSuccess, any
 * other reply its parsed error body to onError.
 */
public abstract class AppNetworkCallback<T> extends NetworkCallbackNew<T> {
}
