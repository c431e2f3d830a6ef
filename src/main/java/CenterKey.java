/**
 * Callback for a press of the center (select) key.
 */
public interface CenterKey {
    
    public void centerKeyPressed();
}
