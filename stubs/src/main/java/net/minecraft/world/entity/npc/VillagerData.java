// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.npc;

public record VillagerData(String type, String profession, int level) {
    public static final VillagerData DEFAULT = new VillagerData("plains", "none", 1);
}
