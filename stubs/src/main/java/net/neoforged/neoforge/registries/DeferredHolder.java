// Stand-in for the loader's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    public DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    /**
     * An unregistered id doesn't throw here, unlike NeoForge's holder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) registry.get(id); }

    public ResourceLocation getId() { return id; }
}
