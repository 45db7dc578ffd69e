/*
 * Holds three named int layout ids, each copied into readers at compile time.
 */
package app.resource.ids;

public abstract class LayoutIds {

	public static final int layoutMain = 2131427330;
	public static final int layoutDetail = 2131427361;
	public static final int layoutList = 2131427374;
}
