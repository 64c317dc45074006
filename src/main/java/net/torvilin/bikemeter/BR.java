/*
 * Data binding field ids for this module; only _all, value 0, exists here.
 */
package net.torvilin.bikemeter;

public class BR {
  public static final int _all = 0;
}
