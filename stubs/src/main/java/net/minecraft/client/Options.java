// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping();
    public final KeyMapping f_92095_ = new KeyMapping();
}
