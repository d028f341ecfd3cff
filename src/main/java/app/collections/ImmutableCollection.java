/*
 * Marker interface joining ImmutableSet, Collection and nc.a_2, adding no members.
 */
package app.collections;

import java.util.Collection;

public interface ImmutableCollection extends ImmutableSet, Collection, nc.a_2 {
}
