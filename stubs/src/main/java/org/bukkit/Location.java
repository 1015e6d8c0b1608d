// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Writes no yaw or pitch, unlike Bukkit, whose serialize also stores both and leaves out the
     * world when it is null.
     */
    public Map<String, Object> serialize() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("world", world.getName());
        data.put("x", x);
        data.put("y", y);
        data.put("z", z);
        return data;
    }

    public static Location deserialize(Map<String, Object> args) {
        return new Location(Bukkit.getWorld((String) args.get("world")), ((Number) args.get("x")).doubleValue(),
                ((Number) args.get("y")).doubleValue(), ((Number) args.get("z")).doubleValue());
    }

    @Override
    public String toString() {
        return world.getName() + " " + x + " " + y + " " + z;
    }
}
