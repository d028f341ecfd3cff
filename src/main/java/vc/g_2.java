/*
 * Declares one conversion: an implementer yields a d_2 through toInstant.
 */
package vc;

public interface g_2 {
    d_2 toInstant();
}
