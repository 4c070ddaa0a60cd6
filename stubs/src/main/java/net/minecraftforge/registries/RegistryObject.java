// Stand-in for Forge's RegistryObject (host class, not Forge): an entry that exists once registration has run.
package net.minecraftforge.registries;

public class RegistryObject<T> {

    private T value;

    void set(T value) {
        this.value = value;
    }

    public T get() {
        // Forge throws NullPointerException here, not IllegalStateException.
        if (value == null) throw new IllegalStateException("Registry Object not present");
        return value;
    }
}
