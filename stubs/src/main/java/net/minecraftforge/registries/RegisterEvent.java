// Stand-in for Forge's RegisterEvent (host class, not Forge): posted on each mod bus when registries fill.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this names no registry, so every listener fills on it.
 */
public class RegisterEvent extends Event {
}
