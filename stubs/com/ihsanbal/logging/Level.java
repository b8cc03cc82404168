/* Stand-in for the ihsanbal LoggingInterceptor library (not served here): how much is logged;
 * BASIC is one line per request and one per response. */
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
