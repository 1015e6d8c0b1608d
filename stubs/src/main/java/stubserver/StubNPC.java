// Stand-in for a Citizens NPC (not to be had here): a name, its traits and, once spawned, an entity.
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.api.trait.trait.MobType;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Keeps traits in a map keyed by class, starting with a MobType of the given type. Spawn builds
 * the matching stub entity from that type, places it and adds it to the server's entities, and the
 * stored location then comes from that entity.
 */
public class StubNPC implements NPC {
    private final int id;
    private final String name;
    private final Map<Class<? extends Trait>, Trait> traits = new HashMap<>();
    private StubEntity entity;

    public StubNPC(int id, EntityType type, String name) {
        this.id = id;
        this.name = name;
        MobType mobType = new MobType();
        mobType.setType(type);
        traits.put(MobType.class, mobType);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Entity getEntity() {
        return entity;
    }

    @Override
    public Location getStoredLocation() {
        return entity == null ? null : entity.getLocation();
    }

    /** A player-type NPC's entity is a player that is never online, as on a real server. */
    @Override
    public boolean spawn(Location at) {
        StubServer server = (StubServer) Bukkit.getServer();
        EntityType type = getTrait(MobType.class).getType();
        entity = type == EntityType.PLAYER ? new StubPlayer(server, name, UUID.randomUUID()) : new StubEntity(server, type);
        entity.location = at;
        server.entities.add(entity);
        return true;
    }

    @Override
    public boolean hasTrait(Class<? extends Trait> trait) {
        return traits.containsKey(trait);
    }

    @Override
    public void addTrait(Class<? extends Trait> trait) {
        Trait instance = CitizensAPI.getTraitFactory().getTrait(trait);
        if (instance != null) {
            traits.put(trait, instance);
        }
    }

    @Override
    public <T extends Trait> T getTrait(Class<T> trait) {
        return trait.cast(traits.get(trait));
    }
}
