/*
 * Binding ids, one int each: _all is 0, then cardName to visible are 1 to 4.
 */
package com.almedex.gezginfest;

public class BR {
  public static final int _all = 0;

  public static final int cardName = 1;

  public static final int cardNumber = 2;

  public static final int myBalance = 3;

  public static final int visible = 4;
}
