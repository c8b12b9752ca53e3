package listeners;

/**
 * What a favourites row hands its clicks to (FvrtAdCallback).
 */
public interface ActionListener {
}
