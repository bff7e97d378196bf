package py;

/**
 * Which popup animation {@link AnimationProvider} builds.
 */
public enum AnimationType {
    SHOW,
    DISMISS
}
