// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    /**
     * Takes a bare message id here; Minecraft's constructor takes a damage type.
     */
    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String m_19385_() { return msgId; }
    @Nullable
    public Entity m_7639_() { return causingEntity; }
    @Nullable
    public Entity m_7640_() { return directEntity; }
}
