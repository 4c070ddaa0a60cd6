// Stand-in for Forge's Dist (host class, not Forge): the two sides.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
