/*
 * Adds a public int third to IntPair's first and second.
 */
package app.data;

public final class IntTripleExtended extends IntPair {
  public int third;
}
