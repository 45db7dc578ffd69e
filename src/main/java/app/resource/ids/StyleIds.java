/*
 * Holds one named int style id, copied into readers at compile time.
 */
package app.resource.ids;

public abstract class StyleIds {

	public static final int styleDefault = 2131820544;
}
