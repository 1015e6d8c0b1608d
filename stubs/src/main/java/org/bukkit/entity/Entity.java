// Stand-in for the Bukkit server API (not to be had here): only the members the plug-in and the stand-in console use.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;

public interface Entity {
    EntityType getType();

    Location getLocation();

    boolean teleport(Location location);

    /** The other entities within x, y and z blocks of this one along each axis. */
    List<Entity> getNearbyEntities(double x, double y, double z);
}
