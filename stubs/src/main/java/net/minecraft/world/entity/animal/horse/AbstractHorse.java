// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Mob {
    /**
     * Plain fields here; Minecraft keeps the tame flag and owner in synced entity data.
     */
    private boolean tamed;
    @Nullable
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public boolean m_30614_() { return tamed; }
    public void m_30651_(boolean tamed) { this.tamed = tamed; }
    @Nullable
    public UUID m_21805_() { return owner; }
    public void m_30586_(@Nullable UUID owner) { this.owner = owner; }
}
