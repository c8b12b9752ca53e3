package app.data;

/**
 * Mutable holder that adds fields third through sixth to those of IntPair.
 */
public final class IntQuad extends IntPair {
  public int third;
  public int fourth;
  public int fifth;
  public int sixth;
}
