// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends net.minecraft.world.entity.Mob {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }
    /**
     * Plain field here; Minecraft stores villager data in synced entity data.
     */
    private VillagerData villagerData = VillagerData.DEFAULT;
    private int villagerXp;

    public VillagerData m_7141_() { return villagerData; }
    public void setVillagerData(VillagerData data) { this.villagerData = data; }
    public int m_7809_() { return villagerXp; }
    public void setVillagerXp(int xp) { this.villagerXp = xp; }
}
