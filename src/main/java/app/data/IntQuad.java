package app.data;

/**
 * Mutable holder that adds fields third through sixth to those of IntRecord.
 */
public final class IntQuad extends IntRecord {
  public int third;
  public int fourth;
  public int fifth;
  public int sixth;
}
