/*
 * Registers six entity types, all in MobCategory.MISC, under the calledex_s_enchantment namespace.
 * Each entry's supplier builds an EntityType from a constructor reference and a chain of builder
 * settings. The suppliers run only during the entity type registry event, and only once
 * ENTITY_TYPES is on the mod event bus. The string passed to the last builder call matches each
 * registry path. Several paths also name enchantments, which live in a separate registry.
 */
package com.calledex.enchantment.init;

import com.calledex.enchantment.entity.PhantomEntity;
import com.calledex.enchantment.entity.SonicBoomEntity;
import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.entity.SwordWaveEntity;
import com.calledex.enchantment.entity.ThrownShieldEntity;
import com.calledex.enchantment.entity.WindGustEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds all DeferredRegister instances for entity types in the mod.
 */
public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "calledex_s_enchantment");

    /**
     * SonicBoomEntity::new must fit the entity factory shape, which takes the EntityType and the
     * Level, or this line does not compile.
     */
    public static final RegistryObject<EntityType<SonicBoomEntity>> SONIC_BOOM =
            ENTITY_TYPES.register("sonic_boom", () -> EntityType.Builder.<SonicBoomEntity>m_20704_(SonicBoomEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_("sonic_boom"));

    /**
     * sword_wave and phantom are the only entries that add setShouldReceiveVelocityUpdates(true).
     * This Forge builder option has velocity changes sent to clients for these entities.
     */
    public static final RegistryObject<EntityType<SwordWaveEntity>> SWORD_WAVE =
            ENTITY_TYPES.register("sword_wave", () -> EntityType.Builder.<SwordWaveEntity>m_20704_(SwordWaveEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(16)
                    .m_20717_(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("sword_wave"));

    /**
     * wind_gust is the only entry whose two builder floats differ, 0.5 then 1.5.
     */
    public static final RegistryObject<EntityType<WindGustEntity>> WIND_GUST =
            ENTITY_TYPES.register("wind_gust", () -> EntityType.Builder.<WindGustEntity>m_20704_(WindGustEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.5f)
                    .m_20712_("wind_gust"));

    public static final RegistryObject<EntityType<ThrownShieldEntity>> THROWN_SHIELD =
            ENTITY_TYPES.register("thrown_shield", () -> EntityType.Builder.<ThrownShieldEntity>m_20704_(ThrownShieldEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 0.6f)
                    .m_20702_(10)
                    .m_20712_("thrown_shield"));

    public static final RegistryObject<EntityType<SwordSpiritEntity>> SWORD_SPIRIT =
            ENTITY_TYPES.register("sword_spirit", () -> EntityType.Builder.<SwordSpiritEntity>m_20704_(SwordSpiritEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(10)
                    .m_20712_("sword_spirit"));

    /**
     * phantom uses the same builder chain and values as sword_wave, and differs only in its
     * constructor and path.
     */
    public static final RegistryObject<EntityType<PhantomEntity>> PHANTOM =
            ENTITY_TYPES.register("phantom", () -> EntityType.Builder.<PhantomEntity>m_20704_(PhantomEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(10)
                    .m_20717_(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("phantom"));
}
