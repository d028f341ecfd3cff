/*
 * Set type that also extends Collection and nc.a_2, declaring no members of its own.
 */
package app.collections;

import java.util.Collection;
import java.util.Set;

public interface ImmutableSet extends Set, Collection, nc.a_2 {
}
