/*
 * Abstract gd.e_2 subclass that keeps its message in a field and returns that field from
 * getMessage().
 */
package app.json;

public abstract class JsonException extends gd.e_2 {
    public final String message;

    public JsonException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
