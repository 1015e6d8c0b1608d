package fr.zalvenix.marriagemastergui.utils;

/**
 * ANSI colour codes for console lines.
 */
public class ConsoleColor {
	public static final String PURPLE = "\u001B[35m";
	public static final String RESET = "\u001B[0m";
}
