// Stand-in for the host; not Minecraft or Forge code.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The stand-in's mod loader, running as a client with an integrated server: finds each mod by its
 * META-INF/mods.toml, constructs its @Mod class, registers its @Mod.EventBusSubscriber classes, and
 * fires the loading events in the game's order.
 */
public class Loader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();

    /** One scanned class: its @Mod id, or its subscriber's mod id, bus and sides. */
    private static final class Scan extends ClassVisitor {
        String name, modId, subscriberModId = "", bus = "FORGE";
        boolean subscriber, client = true;

        Scan() { super(Opcodes.ASM9); }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (MOD.equals(descriptor)) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) { modId = (String) value; }
                };
            }
            if (!SUBSCRIBER.equals(descriptor)) return null;
            subscriber = true;
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String key, Object value) { subscriberModId = (String) value; }

                @Override
                public void visitEnum(String key, String desc, String value) { bus = value; }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    client = false;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitEnum(String k, String desc, String value) { client |= value.equals("CLIENT"); }
                    };
                }
            };
        }
    }

    public static synchronized Map<String, FMLJavaModLoadingContext> load() {
        if (!MODS.isEmpty()) return MODS;
        try {
            Enumeration<URL> tomls = ClassLoader.getSystemResources("META-INF/mods.toml");
            List<Scan> subscribers = new ArrayList<>();
            Map<String, String> modClasses = new LinkedHashMap<>();
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                String modId = readModId(toml);
                for (Scan scan : scanClasses(toml)) {
                    if (scan.modId != null) modClasses.put(scan.modId, scan.name);
                    // Forge registers each subscriber only for its owning mod's declared dist and
                    // bus; a subscriber with an empty modid is matched here only against the first
                    // modId of its mods.toml.
                    if (scan.subscriber && scan.client && (scan.subscriberModId.isEmpty() || scan.subscriberModId.equals(modId))) {
                        subscribers.add(scan);
                    }
                }
            }
            for (Map.Entry<String, String> mod : modClasses.entrySet()) {
                Language.loadMod(mod.getKey());
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
                FMLJavaModLoadingContext.set(context);
                Class.forName(mod.getValue()).getConstructor().newInstance();
                MODS.put(mod.getKey(), context);
            }
            for (Scan scan : subscribers) {
                Class<?> cls = Class.forName(scan.name);
                // Mod bus subscribers join every mod's bus here; Forge registers them only on the
                // bus of the mod they belong to.
                if (scan.bus.equals("MOD")) MODS.values().forEach(c -> c.getModEventBus().register(cls));
                else MinecraftForge.EVENT_BUS.register(cls);
            }
            FMLJavaModLoadingContext.set(null);
            fireLoadingEvents();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        return MODS;
    }

    /**
     * Posts no setup events such as FMLCommonSetupEvent or FMLClientSetupEvent, which Forge fires
     * on each mod bus after registration.
     */
    private static void fireLoadingEvents() {
        ForgeRegistries.ITEMS.getValues();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) postToMods(new RegisterEvent(registry));
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderers.createAll();
        postToMods(new EntityRenderersEvent.AddLayers());
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) postToMods(new BuildCreativeModeTabContentsEvent(tab));
    }

    private static void postToMods(Event event) {
        MODS.values().forEach(c -> c.getModEventBus().post(event));
    }

    private static String readModId(URL toml) throws IOException {
        try (InputStream in = toml.openStream()) {
            // Only the first modId is read, while a Forge mods.toml may list several mods, each of
            // which Forge loads.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("No modId in " + toml);
            return m.group(1);
        }
    }

    /** Reads the annotations of every class beside the mods.toml, without loading any class. */
    private static List<Scan> scanClasses(URL toml) throws IOException {
        List<Scan> scans = new ArrayList<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            try (JarFile jar = new JarFile(url.substring("jar:file:".length(), url.indexOf("!/")))) {
                for (var entry : java.util.Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            scans.add(scan(in.readAllBytes()));
                        }
                    }
                }
            }
        } else {
            Path root = Paths.get(java.net.URI.create(url)).getParent().getParent();
            try (var files = Files.walk(root)) {
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) scans.add(scan(Files.readAllBytes(p)));
            }
        }
        return scans;
    }

    private static Scan scan(byte[] bytes) {
        Scan scan = new Scan();
        new ClassReader(bytes).accept(scan, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return scan;
    }

    public static void main(String[] args) {
        load();
        StartReport.print(MODS.keySet());
    }
}
