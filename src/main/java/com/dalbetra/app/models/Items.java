package com.dalbetra.app.models;

/**
 * One row of the navigation drawer: a title, a second line and an icon resource.
 */
public class Items {
	private String title;
	private String second;
	private int icon;

	public Items(String title, String second, int icon) {
		this.title = title;
		this.second = second;
		this.icon = icon;
	}

	public String getTitle() { return title; }

	public String getSecond() { return second; }

	public int getIcon() { return icon; }
}
