package com.calledex.enchantment.init;

import com.calledex.enchantment.enchantments.AirStepEnchantment;
import com.calledex.enchantment.enchantments.ArmorBreakEnchantment;
import com.calledex.enchantment.enchantments.ConductiveEnchantment;
import com.calledex.enchantment.enchantments.CorpseToxinInjectEnchantment;
import com.calledex.enchantment.enchantments.CurseBreakerEnchantment;
import com.calledex.enchantment.enchantments.CurseOfLoyaltyEnchantment;
import com.calledex.enchantment.enchantments.CurseOfWeaknessEnchantment;
import com.calledex.enchantment.enchantments.DecapitationEnchantment;
import com.calledex.enchantment.enchantments.ExplosiveArrowEnchantment;
import com.calledex.enchantment.enchantments.FlamingArrowEnchantment;
import com.calledex.enchantment.enchantments.FloatEnchantment;
import com.calledex.enchantment.enchantments.GatheringWindEnchantment;
import com.calledex.enchantment.enchantments.HeavyArmorEnchantment;
import com.calledex.enchantment.enchantments.IndestructibleEnchantment;
import com.calledex.enchantment.enchantments.LavaVisionEnchantment;
import com.calledex.enchantment.enchantments.LavaWalkerEnchantment;
import com.calledex.enchantment.enchantments.LightnessEnchantment;
import com.calledex.enchantment.enchantments.PhantomEnchantment;
import com.calledex.enchantment.enchantments.PhotosynthesisEnchantment;
import com.calledex.enchantment.enchantments.PoisonEnchantment;
import com.calledex.enchantment.enchantments.RiceShadowStrollEnchantment;
import com.calledex.enchantment.enchantments.ShieldThrowEnchantment;
import com.calledex.enchantment.enchantments.SonicBoomEnchantment;
import com.calledex.enchantment.enchantments.StaticStunEnchantment;
import com.calledex.enchantment.enchantments.SwordCultivationEnchantment;
import com.calledex.enchantment.enchantments.SwordSpiritEnchantment;
import com.calledex.enchantment.enchantments.SwordWaveEnchantment;
import com.calledex.enchantment.enchantments.TetanusBladeEnchantment;
import com.calledex.enchantment.enchantments.ToughnessEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds all DeferredRegister instances for enchantments in the mod.
 */
public class ModEnchantments {
    /**
     * Every entry below gets the id calledex_s_enchantment:<path>. Enchanted items store that id,
     * so renaming a path or the namespace leaves enchantments on items in existing worlds
     * unresolved. Paths must be unique within this register. Registering the same path twice
     * throws during static initialisation, and that failure stops the whole class from loading.
     * The constructor references run only when the enchantment registry event fires, so no
     * enchantment object exists at class load. Calling get() on any RegistryObject here before
     * that event throws. None of these exist in game until this register is attached to the mod
     * event bus. Several paths are reused by entity types or effects: sonic_boom, sword_wave,
     * sword_spirit, phantom and armor_break. Each registry keeps its own ids, so these do not
     * collide, but renaming one does not rename its namesake.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "calledex_s_enchantment");

    // ==================== 自定义附魔注册 ====================

    //　盔甲耐久附魔
    public static final RegistryObject<Enchantment> INDESTRUCTIBLE =
            ENCHANTMENTS.register("indestructible", IndestructibleEnchantment::new);

    //　减轻
    public static final RegistryObject<Enchantment> LIGHTNESS =
            ENCHANTMENTS.register("lightness", LightnessEnchantment::new);

    //　岩浆行者
    public static final RegistryObject<Enchantment> LAVA_WALKER =
            ENCHANTMENTS.register("lava_walker", LavaWalkerEnchantment::new);

    // 粗壮
    public static final RegistryObject<Enchantment> TOUGHNESS =
            ENCHANTMENTS.register("toughness", ToughnessEnchantment::new);

    // 破伤风刀
    public static final RegistryObject<Enchantment> TETANUS_BLADE =
            ENCHANTMENTS.register("tetanus_blade", TetanusBladeEnchantment::new);

    // 剑修
    public static final RegistryObject<Enchantment> SWORD_CULTIVATION =
            ENCHANTMENTS.register("sword_cultivation", SwordCultivationEnchantment::new);

    // 斩首
    public static final RegistryObject<Enchantment> DECAPITATION =
            ENCHANTMENTS.register("decapitation", DecapitationEnchantment::new);

    // 光合作用
    public static final RegistryObject<Enchantment> PHOTOSYNTHESIS =
            ENCHANTMENTS.register("photosynthesis", PhotosynthesisEnchantment::new);

    // 音爆
    public static final RegistryObject<Enchantment> SONIC_BOOM =
            ENCHANTMENTS.register("sonic_boom", SonicBoomEnchantment::new);

    // 毒素
    public static final RegistryObject<Enchantment> POISON =
            ENCHANTMENTS.register("poison", PoisonEnchantment::new);

    // 诅咒破除术
    public static final RegistryObject<Enchantment> CURSE_BREAKER =
            ENCHANTMENTS.register("curse_breaker", CurseBreakerEnchantment::new);

    // 剑气
    public static final RegistryObject<Enchantment> SWORD_WAVE =
            ENCHANTMENTS.register("sword_wave", SwordWaveEnchantment::new);

    // 沉重铠甲
    public static final RegistryObject<Enchantment> HEAVY_ARMOR =
            ENCHANTMENTS.register("heavy_armor", HeavyArmorEnchantment::new);

    // 空步
    public static final RegistryObject<Enchantment> AIR_STEP =
            ENCHANTMENTS.register("air_step", AirStepEnchantment::new);

    // 破甲
    public static final RegistryObject<Enchantment> ARMOR_BREAK =
            ENCHANTMENTS.register("armor_break", ArmorBreakEnchantment::new);

    // 静电击晕
    public static final RegistryObject<Enchantment> STATIC_STUN =
            ENCHANTMENTS.register("static_stun", StaticStunEnchantment::new);

    // 导电
    public static final RegistryObject<Enchantment> CONDUCTIVE =
            ENCHANTMENTS.register("conductive", ConductiveEnchantment::new);

    // 聚风涡旋
    public static final RegistryObject<Enchantment> GATHERING_WIND =
            ENCHANTMENTS.register("gathering_wind", GatheringWindEnchantment::new);

    // 尸毒注射
    public static final RegistryObject<Enchantment> CORPSE_TOXIN_INJECT =
            ENCHANTMENTS.register("corpse_toxin_inject", CorpseToxinInjectEnchantment::new);

    // 熔岩视界
    public static final RegistryObject<Enchantment> LAVA_VISION =
            ENCHANTMENTS.register("lava_vision", LavaVisionEnchantment::new);

    // 爆破箭
    public static final RegistryObject<Enchantment> EXPLOSIVE_ARROW =
            ENCHANTMENTS.register("explosive_arrow", ExplosiveArrowEnchantment::new);

    // 燃烧箭
    public static final RegistryObject<Enchantment> FLAMING_ARROW =
            ENCHANTMENTS.register("flaming_arrow", FlamingArrowEnchantment::new);

    // 漂浮
    public static final RegistryObject<Enchantment> FLOAT =
            ENCHANTMENTS.register("float", FloatEnchantment::new);

    // 掷盾
    public static final RegistryObject<Enchantment> SHIELD_THROW =
            ENCHANTMENTS.register("shield_throw", ShieldThrowEnchantment::new);

    // Sword Spirit
    public static final RegistryObject<Enchantment> SWORD_SPIRIT =
            ENCHANTMENTS.register("sword_spirit", SwordSpiritEnchantment::new);

    // 米影漫步
    public static final RegistryObject<Enchantment> RICE_SHADOW_STROLL =
            ENCHANTMENTS.register("rice_shadow_stroll", RiceShadowStrollEnchantment::new);

    // Curse of Loyalty
    public static final RegistryObject<Enchantment> CURSE_OF_LOYALTY =
            ENCHANTMENTS.register("curse_of_loyalty", CurseOfLoyaltyEnchantment::new);

    // 虚弱诅咒
    public static final RegistryObject<Enchantment> CURSE_OF_WEAKNESS =
            ENCHANTMENTS.register("curse_of_weakness", CurseOfWeaknessEnchantment::new);

    // Phantom
    public static final RegistryObject<Enchantment> PHANTOM =
            ENCHANTMENTS.register("phantom", PhantomEnchantment::new);
}
