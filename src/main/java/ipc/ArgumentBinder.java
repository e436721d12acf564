/*
 * Defines an object that binds its arguments into a BindableProgram and exposes a string key.
 */
package ipc;

public interface ArgumentBinder {
    void bindTo(BindableProgram program);

    String getKey();
}
