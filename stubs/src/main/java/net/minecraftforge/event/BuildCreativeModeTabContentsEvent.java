// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) { this.tab = tab; }

    public CreativeModeTab getTab() { return tab; }

    /**
     * Adds straight to the tab's display list, with no tab visibility as in Forge.
     */
    @Override
    public void m_246342_(ItemStack stack) { tab.getDisplayItems().add(stack); }
}
