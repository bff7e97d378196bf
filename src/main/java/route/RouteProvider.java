package route;

/**
 * A holder of route handler methods (each marked with the action prefix it serves) that the router
 * looks up by reflection.
 */
public interface RouteProvider {
}
