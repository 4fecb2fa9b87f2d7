// Stand-in for the push SDK's ActionValue (not served here): one action's value from a push
// payload.
package com.urbanairship.actions;

public final class ActionValue {
    private final Object value;

    public ActionValue(Object value) {
        this.value = value;
    }

    /** The value if it is a string, else defaultValue. */
    public String getString(String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }
}
