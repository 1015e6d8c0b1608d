// Stand-in for the Minecraft server (not to be had here): loads plug-ins from their plugin.yml, dispatches
// commands and events, ticks a scheduler, and reads a console of one line a step (README: "The console").
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as server, plug-in manager and scheduler at once. Each console line is split into at most
 * three words, acts on a player, an NPC or the event handlers, and has any runtime failure printed
 * rather than ending the loop; every line but stop then advances one tick. Stop disables plug-ins
 * in the reverse of their enabling order and clears handlers and tasks. Events go to every
 * registered handler whose parameter type accepts them, in registration order, and tasks run when
 * their due tick comes, repeating by their period.
 */
public class StubServer implements Server, PluginManager, BukkitScheduler {
    final PrintStream out;
    private final File dir;
    private final World world = () -> "world";
    /** Online players and spawned NPCs, searched by getNearbyEntities. */
    final List<Entity> entities = new ArrayList<>();
    private final Map<String, StubPlayer> players = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final StubCitizens citizens = new StubCitizens();
    private long tick;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[Console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data in dir/plugins, printing to out; MarriageMaster is enabled first. */
    public StubServer(File dir, PrintStream out) {
        this.dir = dir;
        this.out = out;
        Bukkit.setServer(this);
        CitizensAPI.setImplementation(citizens);
        enable(new StubMarriageMaster(), "MarriageMaster");
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File("."),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (String plugin : args) {
            server.load(new File(plugin));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        if (line == null) {
            server.run("stop");
        }
    }

    /** Loads a plug-in jar (or classes folder) from its plugin.yml, in a class loader of its own, and enables it. */
    public Plugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> c = findLoadedClass(name);
                try {
                    return c != null ? c : findClass(name);
                } catch (ClassNotFoundException e) {
                    return super.loadClass(name, resolve);
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        enable(plugin, (String) description.get("name"));
        return plugin;
    }

    private void enable(JavaPlugin plugin, String name) {
        Logger logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }
        };
        plugin.init(this, new File(dir, "plugins/" + name), logger);
        plugins.put(name, plugin);
        plugin.onEnable();
    }

    /** Runs one console line, then one tick; false once the server has stopped. */
    public boolean run(String line) {
        String[] w = line.trim().split(" ", 3);
        try {
            switch (w[0]) {
            case "join":
                StubPlayer joined = players.computeIfAbsent(w[1], name -> new StubPlayer(this, name,
                        UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))));
                joined.location = w.length > 2 ? location(w[2]) : new Location(world, 0, 64, 0);
                out.println(w[1] + " joined the game");
                if (!joined.online) {
                    joined.online = true;
                    entities.add(joined);
                }
                break;
            case "perm":
                player(w[1]).permissions.add(w[2]);
                break;
            case "move":
                player(w[1]).location = location(w[2]);
                break;
            case "cmd":
                player(w[1]).performCommand(w[2]);
                break;
            case "click":
                callEvent(new InventoryClickEvent(player(w[1]).getOpenInventory(), Integer.parseInt(w[2])));
                break;
            case "give":
                player(w[1]).inventory.addItem(new ItemStack(Material.valueOf(w[2])));
                break;
            case "look":
                player(w[1]).look();
                break;
            case "chat":
                // The chat event is called on the console thread here, while Bukkit usually fires
                // it from an asynchronous chat thread.
                callEvent(new AsyncPlayerChatEvent(player(w[1]), w[2]));
                break;
            case "quit":
                StubPlayer left = player(w[1]);
                callEvent(new PlayerQuitEvent(left));
                left.online = false;
                left.closeInventory();
                entities.remove(left);
                break;
            case "npc":
                String[] type = w[2].split(" ", 2);
                NPC npc = citizens.createNPC(EntityType.valueOf(type[0].toUpperCase()), w[1]);
                npc.spawn(location(type[1]));
                out.println("NPC " + npc.getName() + " has id " + npc.getId());
                break;
            case "rightclick":
                callEvent(new NPCRightClickEvent(citizens.getById(Integer.parseInt(w[2])), player(w[1])));
                break;
            case "wait":
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    tick();
                }
                break;
            case "stop":
                List<Plugin> enabled = new ArrayList<>(plugins.values());
                for (int i = enabled.size() - 1; i >= 0; i--) {
                    enabled.get(i).onDisable();
                }
                plugins.clear();
                handlers.clear();
                tasks.clear();
                out.println("Server stopped");
                return false;
            default:
                out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
        tick();
        return true;
    }

    private StubPlayer player(String name) {
        StubPlayer player = players.get(name);
        if (player == null || !player.online) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Location location(String xyz) {
        String[] c = xyz.trim().split(" +");
        return new Location(world, Double.parseDouble(c[0]), Double.parseDouble(c[1]), Double.parseDouble(c[2]));
    }

    boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    private void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.next == tick) {
                task.next += task.period;
                // A period of zero or below runs the task once here, whereas Bukkit's runTaskTimer
                // repeats a zero period every tick.
                task.cancelled = task.period <= 0;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace(out);
                }
            }
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (StubPlayer player : players.values()) {
            if (player.online) {
                online.add(player);
            }
        }
        return online;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StubPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        // An unknown UUID gives null here, whereas Bukkit returns an OfflinePlayer for any UUID.
        return null;
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StubInventory(owner, size, title);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return plugins.containsKey(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument and each handler's priority and ignoreCancelled setting are ignored.
        // Bukkit orders handlers by priority and can skip cancelled events, while this calls them
        // in registration order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                    (e.getCause() == null ? e : e.getCause()).printStackTrace(out);
                }
            }
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(task, tick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    private static class Task implements BukkitTask {
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
