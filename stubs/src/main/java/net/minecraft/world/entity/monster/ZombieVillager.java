// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.npc.VillagerData;

public class ZombieVillager extends Zombie {
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }
    /**
     * Plain fields here; Minecraft keeps villager data in synced entity data.
     */
    private VillagerData villagerData = VillagerData.DEFAULT;
    private int villagerXp;

    public void m_34375_(VillagerData data) { this.villagerData = data; }
    public VillagerData getVillagerData() { return villagerData; }
    public void m_34373_(int xp) { this.villagerXp = xp; }
    public int getVillagerXp() { return villagerXp; }
}
