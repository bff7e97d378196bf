package route;

/**
 * A holder of activity route handler methods (each marked with the action prefix it serves) that
 * the router looks up by reflection when the context is an Activity.
 */
public interface ActivityRouteTable {
}
