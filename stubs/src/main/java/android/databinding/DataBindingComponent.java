// Stand-in for the data-binding compiler's generated DataBindingComponent (android.databinding): the app's binding adapters are all static, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
