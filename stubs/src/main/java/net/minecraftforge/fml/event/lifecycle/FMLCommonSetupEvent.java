// Stand-in for Forge's FMLCommonSetupEvent (host class, not Forge).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {

    /** Runs the work on the main thread once the event has been posted. */
    public void enqueueWork(Runnable work) {
        // Forge's enqueueWork returns a CompletableFuture; this one returns nothing.
        MinecraftServer.enqueue(work);
    }
}
