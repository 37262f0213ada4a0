/*
 * Runs at the end of the targeted living-entity method that takes a movement vector. When bounce
 * is enabled in the config, it passes the entity to the elytra bounce logic so its bounce state is
 * updated on every such call.
 */
package com.ixravia.mixin;

import com.ixravia.config.ModConfig;
import com.ixravia.features.elytra.ElytraBounce;

import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityBounceMixin {
    @Inject(method = "method_6091", at = @At("TAIL"))
    private void postTravel(class_243 movementInput, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        if (!config.elytraConfig.enableBounce) {
            return;
        }

        // The cast through Object is needed because the mixin class does not extend the target
        // type; at runtime this object is the entity.
        class_1309 self = (class_1309) (Object) this;
        ElytraBounce.updateBounceState(self);
    }
}
