/*
 * Factory contract that also receives a FragmentManagerCompat from its caller.
 */
package unnamed;

public interface HomeCallback extends BaseFactory {
    void setFragmentManager(FragmentManagerCompat fragmentManager);
}
