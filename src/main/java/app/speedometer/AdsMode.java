/*
 * Ad modes with string values; DISABLED carries a null value.
 */
package app.speedometer;

public enum AdsMode {
    WITH_ADS("with_ads"),
    WITHOUT_ADS("without_ads"),
    DISABLED(null);

    public String value;

    AdsMode (String val) {
        value = val;
    }

}
