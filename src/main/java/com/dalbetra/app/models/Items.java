package com.dalbetra.app.models;

/**
 * One row of the navigation drawer: a title and an icon resource (the second line is unused).
 */
public class Items {
	private String title;
	private int icon;

	public Items(String title, String second, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() { return title; }

	public int getIcon() { return icon; }
}
