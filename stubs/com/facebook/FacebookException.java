/* Stand-in for the Facebook SDK (can't sign in here): a failed sign-in; the local account never
 * fails, so none is raised. */
package com.facebook;

public class FacebookException extends RuntimeException {
}
