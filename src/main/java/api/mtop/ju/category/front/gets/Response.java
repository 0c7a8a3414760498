/*
 * Holds the returned categories as a list of CategoryMO.
 */
package api.mtop.ju.category.front.gets;

import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;

public class Response
{
	public ArrayList<CategoryMO> result;
}
