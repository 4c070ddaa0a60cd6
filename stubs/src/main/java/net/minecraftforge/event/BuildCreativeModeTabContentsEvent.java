// Stand-in for Forge's BuildCreativeModeTabContentsEvent (host class, not Forge): only the type.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no tab and takes no items, unlike Forge's.
 */
public class BuildCreativeModeTabContentsEvent extends Event {
}
