/* Stand-in for the Facebook SDK (can't sign in here): the answer to a Graph request, given beside its
 * JSON object. */
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
