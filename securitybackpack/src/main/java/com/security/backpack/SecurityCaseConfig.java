/*
 * Declares the Security Case's server-side settings as a Forge config spec. When ModConfigEvent
 * fires on the mod bus, onLoad copies each value into a plain static field. The rest of the mod
 * can then read those fields without going through the spec. Until the first load, the int fields
 * are 0 and costGrowthType is null.
 */
package com.security.backpack;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * SERVER config of the Security Case: its base size, how far it grows and what each expansion
 * costs in diamonds. The plain fields hold the loaded values once a world has loaded.
 */
@Mod.EventBusSubscriber(modid = SecurityBackpack.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SecurityCaseConfig {

    /**
     * Static fields initialise in text order. BUILDER must come before the five defines, and SPEC
     * must come after them, or the built spec would lack those values.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue SLOTS = BUILDER
            .comment("Case slots every player starts with")
            .defineInRange("slots", 2, 1, 64);

    private static final ForgeConfigSpec.IntValue MAX_EXPANDABLE_SLOTS = BUILDER
            .comment("Most expansions a case can take, one slot each")
            .defineInRange("maxExpandableSlots", 6, 0, 64);

    private static final ForgeConfigSpec.IntValue MIN_COST = BUILDER
            .comment("Diamonds the first expansion costs")
            .defineInRange("minCost", 4, 0, 2304);

    private static final ForgeConfigSpec.IntValue GROWTH_FACTOR = BUILDER
            .comment("How the cost grows with each expansion, read by costGrowthType")
            .defineInRange("growthFactor", 2, 0, 64);

    private static final ForgeConfigSpec.EnumValue<CostGrowthType> COST_GROWTH_TYPE = BUILDER
            .comment("ADDITIVE, EXPONENTIAL or FIBONACCI")
            .defineEnum("costGrowthType", CostGrowthType.ADDITIVE);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int slots;
    public static int maxExpandableSlots;
    public static int minCost;
    public static int growthFactor;
    public static CostGrowthType costGrowthType;

    public enum CostGrowthType {
        ADDITIVE,
        EXPONENTIAL,
        FIBONACCI
    }

    /**
     * Every field is overwritten on each event, so a reloaded file replaces all five values at
     * once.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        slots = SLOTS.get();
        maxExpandableSlots = MAX_EXPANDABLE_SLOTS.get();
        minCost = MIN_COST.get();
        growthFactor = GROWTH_FACTOR.get();
        costGrowthType = COST_GROWTH_TYPE.get();
    }
}
