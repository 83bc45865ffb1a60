/*
 * Binding field ids; _all, zero, stands for a change to every observable field.
 */
package com.alletia.medevents;

public class BR {
  public static final int _all = 0;
}
