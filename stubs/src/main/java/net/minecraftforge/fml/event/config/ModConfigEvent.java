// Stand-in for Forge's ModConfigEvent (host class, not Forge): posted on the mod bus once a config is read.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public abstract class ModConfigEvent extends Event {

    /**
     * Unlike Forge's, this carries no config, so a listener cannot ask which one loaded.
     */
    public static class Loading extends ModConfigEvent {
    }
}
