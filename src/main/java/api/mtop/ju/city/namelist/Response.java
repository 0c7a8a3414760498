/*
 * Holds this call's reply as a list of strings in result.
 */
package api.mtop.ju.city.namelist;

import java.util.ArrayList;

public class Response
{
	public ArrayList<String> result;
}
