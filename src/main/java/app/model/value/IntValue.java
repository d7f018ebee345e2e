/*
 * Holder type whose constructor takes an int but stores no field.
 */
package app.model.value;

public class IntValue {
    public IntValue(int value) {
    }
}
