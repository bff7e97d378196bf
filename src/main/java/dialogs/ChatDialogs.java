package dialogs;

/**
 * The dialogs of the visitors chat tab. SeeMeChatsFragment holds a field of this type and calls
 * no member of it.
 */
public class ChatDialogs {
}
