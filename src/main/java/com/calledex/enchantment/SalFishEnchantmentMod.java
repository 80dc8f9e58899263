/*
 * Entry point of the mod. The constructor hooks the deferred registers for enchantments, creative
 * tabs, effects and entity types to the mod event bus, subscribes this instance to the Forge bus,
 * and registers two packet types on one shared network channel. Two nested subscriber classes then
 * listen on the mod bus. One runs on both sides and gives the sword spirit entity type its
 * attributes. The other runs on the client only and attaches the player overlay layer and the
 * entity renderers.
 */
package com.calledex.enchantment;

import com.calledex.enchantment.client.layer.PlayerPowerLayer;
import com.calledex.enchantment.client.renderer.PhantomRenderer;
import com.calledex.enchantment.client.renderer.SwordSpiritRenderer;
import com.calledex.enchantment.client.renderer.SwordWaveRenderer;
import com.calledex.enchantment.client.renderer.ThrownShieldRenderer;
import com.calledex.enchantment.client.renderer.WindGustRenderer;
import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.init.ModCreativeTabs;
import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.init.ModEntityTypes;
import com.calledex.enchantment.network.LightnessJumpPacket;
import com.calledex.enchantment.network.SwordWavePacket;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SalFishEnchantmentMod.MOD_ID)
public class SalFishEnchantmentMod {
    public static final String MOD_ID = "calledex_s_enchantment";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * The channel is named "main" in the mod's namespace and advertises protocol "1". Both
     * acceptance predicates return true, so a peer with any version string is accepted.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
            new ResourceLocation(MOD_ID, "main")
    ).clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).networkProtocolVersion(() -> "1").simpleChannel();

    public SalFishEnchantmentMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        // Discriminator 0 identifies this packet on the wire. This constructor runs on client and
        // server alike, so both sides bind the same id to the same class.
        CHANNEL.registerMessage(0, SwordWavePacket.class, SwordWavePacket::toBytes, SwordWavePacket::new, SwordWavePacket::handle);

        LOGGER.info("Sal Fish Enchantment Mod loaded!");

        // Discriminator 1 must differ from 0 above. Reusing an id on this channel would make the
        // two packet classes collide.
        CHANNEL.registerMessage(1,
                LightnessJumpPacket.class,
                LightnessJumpPacket::encode,
                LightnessJumpPacket::decode,
                LightnessJumpPacket::handle);
    }

    /**
     * Loaded on both sides, a dedicated server too, and listens on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEventSubscriber {

        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // A living entity type needs an attribute map registered before it can spawn. The
            // builder from createAttributes is finished here and stored against SWORD_SPIRIT.
            event.put(ModEntityTypes.SWORD_SPIRIT.get(), SwordSpiritEntity.createAttributes().m_22265_());
        }
    }

    /**
     * value = Dist.CLIENT keeps this class from loading on a dedicated server, where the renderer
     * classes it references do not exist.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEventSubscriber {

        @SubscribeEvent
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            // 遍历所有玩家皮肤类型 (例如 "default" (Steve), "slim" (Alex))
            // 并为每个皮肤类型的渲染器添加我们的自定义层
            for (String skinType : event.getSkins()) {
                // getSkin can return null for a skin name with no renderer, so the null check
                // below skips that entry.
                LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>> renderer = event.getSkin(skinType);
                if (renderer != null) {
                    // The wildcard-typed renderer cannot be cast straight to the concrete generic
                    // type PlayerPowerLayer expects. Going through the raw type first lets the
                    // cast compile unchecked.
                    LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> playerRenderer =
                            (LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>) (LivingEntityRenderer) renderer;

                    playerRenderer.m_115326_(new PlayerPowerLayer(playerRenderer));
                }
            }
        }

        /**
         * Each custom entity type is bound to a renderer factory that the client calls with a
         * renderer context.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntityTypes.SWORD_WAVE.get(), SwordWaveRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WIND_GUST.get(), WindGustRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.THROWN_SHIELD.get(), ThrownShieldRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SWORD_SPIRIT.get(), SwordSpiritRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.PHANTOM.get(), PhantomRenderer::new);
            // SONIC_BOOM gets NoopRenderer, so it exists in the world but draws nothing.
            event.registerEntityRenderer(ModEntityTypes.SONIC_BOOM.get(), NoopRenderer::new);
        }
    }
}
