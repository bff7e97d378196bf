package bus;

/**
 * An app event passed over the event bus; its type names what happened.
 */
public interface Event {

    String getType();
}
