// Stand-in for a server entity (not to be had here): a type and a location in the stand-in server's one world.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class StubEntity implements LivingEntity {
    protected final StubServer server;
    private final EntityType type;
    Location location;

    public StubEntity(StubServer server, EntityType type) {
        this.server = server;
        this.type = type;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    /**
     * Compares entity positions only, unlike Bukkit, which returns entities whose bounding boxes
     * meet this entity's box grown by x, y and z.
     */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : server.entities) {
            Location at = other.getLocation();
            if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }
}
