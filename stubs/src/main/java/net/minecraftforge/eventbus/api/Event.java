// Stand-in for Forge's Event (host class, not Forge).
package net.minecraftforge.eventbus.api;

/**
 * Unlike Forge's Event, this cannot be canceled or given a result.
 */
public class Event {
}
