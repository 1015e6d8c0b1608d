/*
 * Maps each message and GUI label constant to a key in language.yml and caches the translated
 * text. loadStrings must run first: it reads each constant's key from the given configuration,
 * turns & colour codes into chat colour codes, and stores the result in the static langmap.
 * getTrad then looks the text up by that key.
 */
package fr.zalvenix.marriagemastergui;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public enum Language {

	/**
	 * Player Message
	 */
	MSG_TP_REQUEST("msg.tprequest"),
	MSG_NOT_PRIEST("msg.notpriest"),
	MSG_CONSENT_DIVORCE_REQUEST_PLAYER("msg.consentdivorcerequest"),
	MSG_CONSENT_MARRY_REQUEST_PLAYER("msg.consentmarryrequest"),

	MSG_ACCEPT_PLAYER("msg.acceptplayer"),
	MSG_DECLINE_PLAYER("msg.declineplayer"),

	MSG_ACCEPT("msg.accept"),
	MSG_DECLINE("msg.decline"),

	MSG_DECLINE_MARRIAGE("msg.declinemarriage"),
	MSG_ACCEPT_MARRIAGE("msg.acceptmarriage"),

	MSG_ACCEPT_DIVORCE("msg.acceptdivoce"),
	MSG_DECLINE_DIVORCE("msg.declinedivoce"),

	MSG_WELCOMING_CHURCH("msg.welcomingchurch"),

	MSG_A_PARTNER_REFUSED_MARRIAGE_REQUEST_PLAYER("msg.partnerrefusedmarriagerequestplayer"),
	MSG_A_PARTNER_REFUSED_DIVORCE_RESQUEST_PLAYER("msg.partnerrefuseddivorcerequestplayer"),

	MSG_ACCEPT_TP_RESQUEST("msg.accepttprequest"),
	MSG_DECLINE_TP_RESQUEST("msg.declinetprequest"),

	MSG_A_PARTNER_REFUSED_TP_RESQUEST_PLAYER("msg.partnerrefusedtprequestplayer"),
	MSG_TIME_OUT_RESPOND_PARTNER_PLAYER("msg.timeoutrespondofpartnerplayer"),
	MSG_TIME_OUT_DIVORCE_PARTNER_PLAYER("msg.timeoutdivorceofpartnerplayer"),

	MSG_NOT_PERMISSION("msg.notpermission"),

	/**
	 * GUI
	 */
	GUI_COUPLES_LIST("gui.coupleslist"),

	GUI_MARRY_MENU("gui.marrymenu"),

	GUI_CHURCH("gui.church"),

	GUI_CITIZENS_PRIEST_LIST("gui.citizenspriestlist"),
	GUI_ONLINE_PRIEST_LIST("gui.onlinepriestlist"),

	GUI_CHURCH_DASHBOARD("gui.churchdashboard"),

	GUI_SET_CHURCH_LOCATION("gui.setchurchlocation"),
	GUI_TELEPORT_CHURCH_LOCATION("gui.teleportchurch"),

	GUI_NEW_NPC_PRIEST("gui.newnpcpriest"),

	GUI_WEDDING_DATE("gui.weddingdate"),

	GUI_PRIEST("gui.priest"),

	GUI_CONSOLE("gui.consoleoperator"),

	GUI_MORE_INFORMATION("gui.moreinformation"),

	/**
	 * Pages GUI
	 */
	PAGE_RETURN("page.return"),

	PAGE_LAST_PAGE("page.lastpage"),
	PAGE_NEXT_PAGE("page.nextpage"),
	PAGE_CURRENT_PAGE("page.currentpage"),

	PAGE_PRIEST_OFFLINE("page.priestoffline"),

	PAGE_TOTAL_COUPLE("page.totalcouple"),
	PAGE_TOTAL_PRIEST("page.totalpriest"),

	PAGE_TOTAL_CITIZENS_PRIEST("page.totalcitizenspriest"),

	/**
	 * Operator Message
	 */
	OP_SAVE_LOCATION_CHURCH("op.savelocationchurch"),

	OP_PRIEST_ON_CHURCH("op.priestonchuch"),

	OP_TIME_OUT_RESPOND_PARTNER_PRIEST("op.timeoutrespondofpartnerpriest"),
	OP_A_PARTNER_REFUSED_TP_RESQUEST_PRIEST("op.partnerrefusedtprequestpriest"),

	OP_TUTO_ADD_PRIEST("op.addpriestclick"),
	OP_NEW_PRIEST_MESSAGE("op.newpriestmessage");

	/**
	 * Dot-separated path into the YAML file; msg.accept, for example, is the entry accept inside
	 * the section msg.
	 */
	private String key;
	/**
	 * Filled by loadStrings and keyed by the same path strings, so getTrad returns null for any
	 * key not yet loaded.
	 */
	public static HashMap<String, String> langmap = new HashMap<>();

	private Language(String t) {
		key = t;
	}

	/**
	 * Returns the key rather than the constant name, and getTrad relies on this to find the cached
	 * text.
	 */
	public String toString() {
		return key;
	}

	public static String getTrad(Language l) {
		return langmap.get(l.toString());
	}

	public static void loadStrings(FileConfiguration config) {
		for (Language l : Language.values()) {
			// Example: a value of &aAccept becomes the green colour code followed by Accept. Main
			// sets the bundled file as defaults, so a key missing from the user's file falls back
			// to the bundled text.
			String value = ChatColor.translateAlternateColorCodes('&', config.getString(l.key));
			langmap.put(l.key, value);
		}
	}
}
