// Stand-in for the route_utils annotations (not served by any registry): marks a fallback handler method with the action prefixes it serves; route.Router reads them by reflection.
package com.izanl.route_utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActivityRouteKey {
    String[] key();
}
