/*
 * Mutable pair of public ints, first and second, implementing IntValues.
 */
package app.data;

import datatypes.IntValues;

public class IntPair implements IntValues {
  public int first;
  public int second;
}
