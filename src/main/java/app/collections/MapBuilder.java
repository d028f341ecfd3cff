/*
 * Mutable map that also extends nc.d_2 and turns its contents into an ImmutableMap through
 * build().
 */
package app.collections;

import java.util.Map;

public interface MapBuilder extends Map, nc.d_2 {
    ImmutableMap build();
}
