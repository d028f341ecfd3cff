/*
 * Empty interface that merges jd.d_2 and jd.b_2 into one type.
 */
package app.json;

public interface ElementMarker extends jd.d_2, jd.b_2 {
}
