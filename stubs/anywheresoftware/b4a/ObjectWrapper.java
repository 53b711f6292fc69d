// Stand-in for the B4A runtime (anywheresoftware.b4a.ObjectWrapper): what every wrapper offers.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
