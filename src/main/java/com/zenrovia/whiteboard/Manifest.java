/*
 * Holds the C2D_MESSAGE permission name as a public string constant.
 */
package com.zenrovia.whiteboard;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.zenrovia.whiteboard.permission.C2D_MESSAGE";
  }
}
