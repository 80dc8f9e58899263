// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderers.register(type, provider);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        public Set<String> getSkins() { return EntityRenderers.SKINS.keySet(); }

        @SuppressWarnings("unchecked")
        public <T extends Player, R extends LivingEntityRenderer<T, ? extends EntityModel<T>>> R getSkin(String skinName) {
            return (R) EntityRenderers.SKINS.get(skinName);
        }
    }
}
