/*
 * Interface combining jd.c_2 and jd.a_2 that exposes its ld.c_2 content and an Element.
 */
package app.json;

public interface ElementContainer extends jd.c_2, jd.a_2 {
    ld.c_2 content();

    Element element();
}
