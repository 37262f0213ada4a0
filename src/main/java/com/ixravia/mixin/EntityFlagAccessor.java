/*
 * Lets callers invoke the entity class's flag-setting method, passing a flag index and boolean
 * value.
 */
package com.ixravia.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1297.class)
public interface EntityFlagAccessor {
    @Invoker("method_5729")
    void errrw$setFlag(int index, boolean value);
}
