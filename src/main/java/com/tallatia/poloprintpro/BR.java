/*
 * Fixed int ids, 0 through 11, one per data-binding variable; the bindings and the mapper's
 * id-to-name table in DataBinderMapperImpl must agree on these same numbers.
 */
package com.tallatia.poloprintpro;

/**
 * Ids of the data-binding variables, as the *BindingImpl classes number them.
 */
public class BR {
  public static final int _all = 0;

  public static final int camImageShow = 1;

  public static final int cameraIconVisible = 2;

  public static final int controlEnabled = 3;

  public static final int hasBed = 4;

  public static final int hasT1 = 5;

  public static final int isConnecting = 6;

  public static final int isLoading = 7;

  public static final int isLogining = 8;

  public static final int online = 9;

  public static final int printCancelEnabled = 10;

  public static final int snapInfoVisible = 11;
}
