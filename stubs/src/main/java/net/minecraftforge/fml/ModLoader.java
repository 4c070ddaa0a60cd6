// Stand-in for Forge's mod loading (host class, not Forge): one loader for the example and the tests.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {

    private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();

    /**
     * Loads each mod whose META-INF/mods.toml is on the classpath, as a client does: constructs its
     * listed @Mod class, registers its @Mod.EventBusSubscriber classes, then fires registration,
     * common setup and client setup.
     */
    public static void load() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> ids = new ArrayList<>();
            for (Config mod : new TomlParser().parse(modsToml).<List<Config>>get("mods")) {
                ids.add(mod.get("modId"));
            }
            List<Class<?>> classes = classesBeside(modsToml, loader);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                if (!ids.contains(mod.value())) {
                    throw new IllegalStateException("mods.toml does not list the mod " + mod.value() + " of " + type.getName());
                }
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                MODS.put(mod.value(), context);
                Language.load(mod.value());
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                boolean modBus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD;
                (modBus ? MODS.get(subscriber.modid()).getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent is posted once for all entries, while Forge posts one per registry, each
        // carrying that registry's key.
        postToMods(new RegisterEvent());
        postToMods(new FMLCommonSetupEvent());
        MinecraftServer.runQueuedWork();
        postToMods(new FMLClientSetupEvent());
    }

    /**
     * The world loads: each SERVER config is read from dir/serverconfig/modid-server.toml, a missing
     * file or value taking its default, then ModConfigEvent.Loading is posted on the mod's bus.
     */
    public static void loadServerConfigs(Path dir) {
        MODS.forEach((id, context) -> {
            ForgeConfigSpec spec = context.getConfig(ModConfig.Type.SERVER);
            if (spec == null) return;
            // A missing file is read as empty and nothing is written, whereas Forge creates the
            // server config file filled with the defaults.
            spec.load(new TomlParser().parse(dir.resolve("serverconfig").resolve(id + "-server.toml"), FileNotFoundAction.READ_NOTHING));
            context.getModEventBus().post(new ModConfigEvent.Loading());
        });
    }

    private static void postToMods(Event event) {
        MODS.values().forEach(context -> context.getModEventBus().post(event));
    }

    /** Every class in the jar or folder that holds this mods.toml. */
    private static List<Class<?>> classesBeside(URL modsToml, ClassLoader loader) throws Exception {
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // opened by an earlier load
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
