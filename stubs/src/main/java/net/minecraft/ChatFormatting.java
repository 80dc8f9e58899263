// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, GOLD, RED, BOLD
}
