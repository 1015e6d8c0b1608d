package fr.zalvenix.marriagemastergui.traits;

import net.citizensnpcs.api.trait.Trait;

/**
 * Marks a Citizens NPC as a priest.
 */
public class TraitPriest extends Trait {

	public TraitPriest() {
		super("TraitPriest");
	}
}
