/*
 * Single-method callback interface through which a HomeData object is delivered.
 */
package unnamed;

public interface HomeRefreshListener {

    void onHomeRefresh(HomeData homeData);
}
