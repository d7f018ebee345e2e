/*
 * Mutable holder for one String, kept in the public text field.
 */
package app.model.value;

public class TextValue {
    public String text;

    public TextValue(String value) {
        text = value;
    }
}
