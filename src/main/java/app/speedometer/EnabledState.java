/*
 * Two enabled states, each holding a private string value.
 */
package app.speedometer;

public enum EnabledState {
    DEFAULT("enabled"),
    DISABLED("disabled")
    ;

    private String value;
    EnabledState (String val){
        value = val;
    }
}
