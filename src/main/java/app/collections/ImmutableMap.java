/*
 * Map type that also extends nc.a_2 and hands out a MapBuilder from builder().
 */
package app.collections;

import java.util.Map;

public interface ImmutableMap extends Map, nc.a_2 {
    MapBuilder builder();
}
