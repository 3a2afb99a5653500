/*
 * A member-less enum used only as a holder for the int constants one through seven, also gathered
 * in order in ALL.
 */
package app.speedometer;

public enum IntFlags {
    ;

    public final static int ONE = 1;
    public final static int TWO = 2;
    public final static int THREE = 3;
    public final static int FOUR = 4;
    public final static int FIVE = 5;
    public final static int SIX = 6;
    public final static int SEVEN = 7;
	
	private static final int ALL[] = {ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN};
}
