package app.ui4;

/**
 * A state value wrapping optional content. ResetStateAction writes a fresh, empty one (null
 * content) instead of null, so readers always find an instance.
 */
public final class Content2 {
    public final Object content;

    public Content2(Object content) {
        this.content = content;
    }
}
