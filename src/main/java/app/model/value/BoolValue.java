/*
 * Mutable holder for one boolean; flag starts as the constructor's value.
 */
package app.model.value;

public class BoolValue {
    public boolean flag;

    public BoolValue(boolean value) {
        flag = value;
    }
}
