/*
 * Keeps per-player charge state in two static maps keyed by UUID. startCharging resets the tick
 * count to 0 and incrementCharge adds one per call. stopCharging keeps the count readable, and
 * clear drops both entries.
 */
package com.calledex.enchantment.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ChargeManager {
    private static final Map<UUID, Integer> chargeTicks = new HashMap<>();
    private static final Map<UUID, Boolean> isCharging = new HashMap<>();

    public static void startCharging(UUID uuid) {
        isCharging.put(uuid, true);
        chargeTicks.put(uuid, 0);
    }

    public static void stopCharging(UUID uuid) {
        isCharging.put(uuid, false);
    }

    public static boolean isCharging(UUID uuid) {
        return isCharging.getOrDefault(uuid, false);
    }

    public static void incrementCharge(UUID uuid) {
        // merge stores 1 when no count exists yet.
        chargeTicks.merge(uuid, 1, Integer::sum);
    }

    public static int getCharge(UUID uuid) {
        return chargeTicks.getOrDefault(uuid, 0);
    }

    public static void clear(UUID uuid) {
        isCharging.remove(uuid);
        chargeTicks.remove(uuid);
    }
}
