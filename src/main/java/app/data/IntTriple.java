/*
 * Mutable holder of three public ints; implements IntValues directly, not via IntPair.
 */
package app.data;

import datatypes.IntValues;

public final class IntTriple implements IntValues {
  public int first;
  public int second;
  public int third;
}
